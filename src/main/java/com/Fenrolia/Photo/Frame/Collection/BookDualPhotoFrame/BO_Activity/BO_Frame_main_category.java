/*
 * Shows the subcategories of one frame category in a single-column list. onCreate makes the window
 * full screen with a fade-in. When the network is up and a preference allows it, onCreate also
 * loads a banner and a header promo. It then asks for image-storage permissions, sets up the list
 * and calls loadSubcategories. loadSubcategories posts a request built from the "catid" intent
 * extra to a SubcategoryLoader, using a FrameCategoryCallback that holds this activity.
 * showCategoryList is static, takes this activity, and builds the list adapter from its items
 * field.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.api.ApiClient;
import app.collage.CategoryAdapter;
import app.frame.ui.FrameCategoryCallback;
import task.SubcategoryLoader;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import model.CategoryItem;

import java.util.ArrayList;

public class
BO_Frame_main_category extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Starts empty in onCreate. showCategoryList reads it to build the adapter.
     */
    public ArrayList<CategoryItem> items;
    public ArrayList<CategoryItem> select_items;
    public String searchText = "";
    public ApiClient apiHelper;
    public CircularProgressBar progressBar;
    public String clickTag;
    /**
     * Sent as the last argument of the request body in loadSubcategories.
     */
    public String catId;

    /**
     * Called from outside the activity. When loaded is false the list is only made visible
     * and no adapter is attached, so whatever adapter it already has stays. Any exception is
     * printed and swallowed.
     */
    public static void showCategoryList(final BO_Frame_main_category activity, Boolean loaded) {
try {
    if (loaded) {
        activity.recyclerView.setVisibility(View.VISIBLE);
        Log.e("#2totalsize", "" + activity.items.size());
        CategoryAdapter adapter = new CategoryAdapter(activity, activity.items);
        // Stable ids have to be set before the adapter is attached to a RecyclerView, so this call
        // must stay ahead of setAdapter.
        adapter.setHasStableIds(true);
        activity.recyclerView.setAdapter(adapter);
        // Each call with loaded true adds another touch listener and removes none of the earlier
        // ones.
        activity.recyclerView.addOnItemTouchListener(new BO_Activity_Main.GestureListenerHolder(activity, activity.recyclerView,new FrameCategoryListener(activity)));
    } else {
        activity.recyclerView.setVisibility(View.VISIBLE);
    }
} catch (Exception e) {
    e.printStackTrace();
}
    }

    /**
     * Offline, nothing is requested and the list stays empty. Online, it builds a body for the
     * "get_subcat_list4" method with 0 and "" as the middle arguments and catId last. Any
     * exception is logged and not rethrown, including the one from a null apiHelper if this runs
     * before onCreate sets it.
     */
    public final void loadSubcategories() {
        try {
            if (apiHelper.isNetworkAvailable()) {
                Log.e("#methodCat", "get_subcat_list4");
                new SubcategoryLoader(new FrameCategoryCallback(this), apiHelper.buildRequestBody("get_subcat_list4", 0, "", catId)).execute(new String[0]);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "#excc");
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_frame_main_category);
        // The mask and the value are both FLAG_FULLSCREEN, so only that one flag is switched on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Transition fade = new Fade();
        fade.setDuration(800);
        getWindow().setEnterTransition(fade);
        
            
            // Ads and the header are both skipped when offline, or when "Activity_FrameFestival"
            // holds anything other than its default of 1.
            if(LinkLauncher.isNetworkAvailable(BO_Frame_main_category.this) && AppPreferences.preferences.getInt("Activity_FrameFestival", 1) == 1 ){
                AdManager.loadAdSequences();
    
    
                try {
                    // A getIsAdShow value of 1 loads a banner. Any other value hides the ad
                    // container.
                    if (AppPreferences.getIsAdShow() == 1) {
                        // Both banner retry counters go back to 0 before a new load starts.
                        AdManager.admobBannerRetry=0;
                        AdManager.adManagerBannerRetry=0;
                        // bannerPlatform values "1" to "3" each call a different loader. "4" marks
                        // a custom banner as pending before showing it. With null or any other
                        // value no banner loads, but the container still gets its background
                        // colour below.
                        if (AdManager.bannerPlatform != null) {
                            if (AdManager.bannerPlatform.equals("1")) {
                                AdManager.loadFacebookBanner(BO_Frame_main_category.this, "100");
                            } else if (AdManager.bannerPlatform.equals("2")) {
                                AdManager.loadAdmobBanner(BO_Frame_main_category.this, AppPreferences.getAdmobBanner(), "100");
                            } else if (AdManager.bannerPlatform.equals("3")) {
                                AdManager.loadAdManagerBanner(BO_Frame_main_category.this, AppPreferences.getAdmanagerBanner(), "100");
                            } else if (AdManager.bannerPlatform.equals("4")) {
                                AdManager.customBannerPending=true;
                                AdManager.showBannerAd(BO_Frame_main_category.this, "100");
                            }
                            // Color.parseColor throws on a malformed colour string, and the catch
                            // below logs that.
                            findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    } else {
                        findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ErrorLogger.log(ex, "#1bancatch_ban");
                }
    
                RelativeLayout rl_header = (RelativeLayout) findViewById(R.id.rel_topque);
                ImageView iv_header = (ImageView) findViewById(R.id.top_qureka);

                    // This preference defaults to 0, so the header stays hidden unless it is set
                    // to 1.
                    if (AppPreferences.preferences.getInt("Header_Qureka_Ad", 0) == 1) {
                        rl_header.setVisibility(View.VISIBLE);
                        LinkLauncher.loadRandomQuizBanner(BO_Frame_main_category.this,iv_header);
                    } else {
                        rl_header.setVisibility(View.GONE);
                    }
                
            }
        // Runs only on API 22 and above. On 21 and below no permission is checked or requested.
        if (Build.VERSION.SDK_INT > 21) {
            boolean isPermitted = false;

            // From Android 13 (TIRAMISU) only READ_MEDIA_IMAGES is checked. Below that, both
            // external-storage permissions must be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isPermitted = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED);
            } else {
                isPermitted = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            }

            // Asks for whichever permissions this Android version checks above
            if (!isPermitted) {
                // The request does not block onCreate: the list setup below runs whether or not
                // the user grants it.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
                    ActivityCompat.requestPermissions(BO_Frame_main_category.this,(new String[] {android.Manifest.permission.READ_MEDIA_IMAGES}),1);
                else
                    ActivityCompat.requestPermissions(BO_Frame_main_category.this, (new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}), 1);
            }
        }

        ((ImageView) findViewById(R.id.imgback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Starts a new BO_Activity_Main without finishing, so this activity stays on the
                // back stack.
                Intent intent = new Intent(BO_Frame_main_category.this, BO_Activity_Main.class);
                startActivity(intent);
            }
        });
        try {
            clickTag = "startclick";
            recyclerView = (RecyclerView) findViewById(R.id.bg_cat_recycler);
            progressBar = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
            apiHelper = new ApiClient(this.getApplicationContext());
            items = new ArrayList<>();
            select_items = new ArrayList<>();
            // A missing "catid" extra gives 0, so catId becomes "0".
            catId = String.valueOf(getIntent().getIntExtra("catid", 0));
            Log.e("#catid", catId);
            Log.e("ASDFH", "nsdi");


            // A span count of 1 turns the grid into a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Tells RecyclerView that changes to the items do not change its own size, so it can
            // skip remeasuring itself.
            recyclerView.setHasFixedSize(true);


            // Called last because it reads apiHelper and catId, which are set just above.
            loadSubcategories();
        } catch (Exception e) {
            ErrorLogger.log(e, "#excc111");
        }

    }

    @Override
    public final void onBackPressed() {
        // Unlike the back arrow, this only ends the activity and opens nothing. Any Exception or
        // OutOfMemoryError from finish() is ignored.
        try {
            finish();
        } catch (Exception e) {
        }catch (OutOfMemoryError o){
        
        }
    }
    
    @Override
    public final void onDestroy() {
        // The static AdManager views are released before super.onDestroy(). The fields themselves
        // keep their references.
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.destroy();
        }
        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.destroy();
        }
       
        if (AdManager.nativeAdmobAd != null) {
            AdManager.nativeAdmobAd.destroy();
        }
        
        

        super.onDestroy();
    }

    @Override
    public final void onPause() {

        // The shared banner views are paused before super.onPause() and resumed before
        // super.onResume().
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.pause();
        }
        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {

        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.resume();
        }
        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.resume();
        }
        super.onResume();
    }
}

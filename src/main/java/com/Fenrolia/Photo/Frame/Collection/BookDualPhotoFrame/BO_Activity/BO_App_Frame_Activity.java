/*
 * Lists the image items of one category in a one-column RecyclerView, loading them from a server
 * page by page. onCreate may set up a banner and a header ad, reads the category extras from the
 * launching intent, and requests the first page through loadQuotes. loadQuotes sends a multipart
 * request via QuoteDetailTask. Its callback appends the results to items and allItems, advances
 * pageNumber, and either creates or refreshes the ImageListAdapter. updateListVisibility switches
 * between the list and the empty-state message, and ImageQuotesHolder gives the scroll listener a
 * reference to this activity for later pages. The banner views held in AdManager follow this
 * activity's resume, pause and destroy.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import interfaces.QuoteDetailCallback;
import logging.ErrorLogger;
import model.Quote;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.api.ApiClient;
import app.api.EndlessPageScrollListener;
import app.collage.ImageListAdapter;
import app.quote.task.QuoteDetailTask;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class BO_App_Frame_Activity extends Activity {

    /**
     * Static, so the value is shared by all instances and is overwritten each time this activity
     * is created.
     */
    public static String category;
    public static String categoryId;
    public ImageListAdapter adapter;
    /**
     * items is the list the adapter displays. allItems receives the same pages through addAll.
     */
    public ArrayList<Quote> items;
    public ArrayList<Quote> allItems;
    public RecyclerView recyclerView;
    public String categoryName, apiMethod;
    public ApiClient requestHelper;
    public ImageView backButton;
    /**
     * adapterReady chooses between creating the adapter and notifying it. noDataFlag is set when a
     * page comes back empty or the request fails.
     */
    public Boolean adapterReady = false, noDataFlag = false;
    public CircularProgressBar circularProgressBar;
    public LinearLayout emptyLayout;
    /**
     * The page to request next. It starts at 1 and increases only after a non-empty page.
     */
    public int pageNumber = 1;
    public ProgressBar progressBar;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bo_activity_app_frame);
        // Ads are set up only when a network is reported and the stored "Activity_Frame" value is
        // 1, which is also its default.
        if (LinkLauncher.isNetworkAvailable(BO_App_Frame_Activity.this) && AppPreferences.preferences.getInt("Activity_Frame", 1) == 1) {
            AdManager.loadAdSequences();

            try {
                if (AppPreferences.getIsAdShow() == 1) {
                    AdManager.admobBannerRetry = 0;
                    AdManager.adManagerBannerRetry = 0;
                    if (AdManager.bannerPlatform != null) {
                        if (AdManager.bannerPlatform.equals("1")) {
                            AdManager.loadFacebookBanner(BO_App_Frame_Activity.this, "100");
                        } else if (AdManager.bannerPlatform.equals("2")) {
                            AdManager.loadAdmobBanner(BO_App_Frame_Activity.this, AppPreferences.getAdmobBanner(), "100");
                        } else if (AdManager.bannerPlatform.equals("3")) {
                            AdManager.loadAdManagerBanner(BO_App_Frame_Activity.this, AppPreferences.getAdmanagerBanner(), "100");
                        } else if (AdManager.bannerPlatform.equals("4")) {
                            AdManager.customBannerPending = true;
                            AdManager.showBannerAd(BO_App_Frame_Activity.this, "100");
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    }
                    findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));

                } else {
                    findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Errors in the banner setup, including a malformed stored color, are only logged,
                // so the list still loads.
                ErrorLogger.log(e, "#1bancatch_ban");
            }

            //Header Qureka Ad
            RelativeLayout rl_topqureka = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView ic_topqureka = (ImageView) findViewById(R.id.top_qureka);

            // The header ad preference defaults to 0, so its layout stays hidden unless the value
            // is 1.
            if (AppPreferences.preferences.getInt("Header_Qureka_Ad", 0) == 1) {
                rl_topqureka.setVisibility(View.VISIBLE);
                LinkLauncher.loadRandomQuizBanner(BO_App_Frame_Activity.this, ic_topqureka);
            } else {
                rl_topqureka.setVisibility(View.GONE);
            }
        }

        circularProgressBar = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        requestHelper = new ApiClient(BO_App_Frame_Activity.this);
        Window window = getWindow();
        // The isRTL string resource is compared to "true" to flip the whole window to
        // right-to-left layout.
        if (requestHelper.context.getResources().getString(R.string.isRTL).equals("true")) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Lay the content out behind a transparent status bar
        Window statusWindow = getWindow();
        statusWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        statusWindow.setStatusBarColor(Color.TRANSPARENT);

        items = new ArrayList<Quote>();
        allItems = new ArrayList<Quote>();

        backButton = (ImageView) findViewById(R.id.imgback);
        titleText = (TextView) findViewById(R.id.port_txt_main);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);

        // getExtras() returns null when the launching intent has no extras, so callers must always
        // pass "cat", "catid" and "catName".
        category = getIntent().getExtras().getString("cat");
        categoryId = getIntent().getExtras().getString("catid");
        getIntent().getExtras().getString("cattype");
        categoryName = getIntent().getExtras().getString("catName");

        Log.e("#checkeditor", categoryId + "-" + category + "-" + categoryName);

        // A span count of 1 makes the grid a single column.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);

        if (categoryName != null) {
            titleText.setText("" + categoryName);
        }

        apiMethod = "get_image_quotes_cat_id4";
        Log.e("#catid1", categoryId);
        // The first page is requested right away, while pageNumber is still 1.
        loadQuotes(apiMethod);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Near the end of the list the listener posts ImageQuotesCategoryRunnable, which loads
        // the page at pageNumber.
        recyclerView.addOnScrollListener(new ImageQuotesHolder(this, mLayoutManager));

    }

    /**
     * Requests the page at pageNumber for categoryId. The callback runs onStart before the reply
     * and onEnd with the parsed result.
     */
    public void loadQuotes(String apiMethod) {
        try {
            // Without a network no request is sent: the empty layout shows the no-connection
            // message and both progress indicators are hidden.
            if (requestHelper.isNetworkAvailable()) {
                MultipartBody multipartBody = null;

                multipartBody = requestHelper.buildRequestBody(apiMethod, pageNumber, "", categoryId);

                QuoteDetailTask quoteDetailTask = new QuoteDetailTask(new QuoteDetailCallback() {
                    @Override
                    public void onStart() {
                        // The full-screen spinner replaces the list only when nothing has loaded
                        // yet. Once items holds earlier pages the list stays in view while the
                        // next page loads.
                        if (items.size() == 0) {
                            items.clear();
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            circularProgressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnd(String isSuccess, String verifyStatus, String message, ArrayList arrayList) {
                        // isSuccess "1" means the server answered. A verifyStatus of "-2" opens
                        // the invalid-user dialog, "-1" opens the unauthorized-access dialog, and
                        // any other value carries data.
                        if (isSuccess.equals("1")) {
                            Log.e("^success", isSuccess);

                            if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                                Log.e("^verifyStatus", verifyStatus);
                                // An empty page passes noDataFlag, now true, as the success flag.
                                // The list therefore stays visible if earlier pages filled items,
                                // and the no-quotes message appears only when items is empty.
                                if (arrayList.size() == 0) {
                                    noDataFlag = true;
                                    updateListVisibility(noDataFlag, getString(R.string.err_no_quotes_found));
                                } else {
                                    allItems.addAll(arrayList);

                                    for (int i = 0; i < arrayList.size(); i++) {
                                        items.add((Quote) arrayList.get(i));
                                    }
                                    // Example: a first page of 10 items leaves items at 10 and
                                    // pageNumber at 2, so the next load requests page 2. An empty
                                    // or failed reply leaves pageNumber unchanged.
                                    pageNumber++;
                                    // While adapterReady is false the adapter is created over
                                    // items and attached. Otherwise the existing adapter is told
                                    // its data changed.
                                    if (!adapterReady) {
                                        adapter = new ImageListAdapter(BO_App_Frame_Activity.this, false, items);
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                    updateListVisibility(true, getString(R.string.err_no_quotes_found));
                                }

                            } else if (verifyStatus.equals("-2")) {
                                requestHelper.showInvalidUserDialog(message);
                            } else {
                                requestHelper.showDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            // A failed reply passes false, so the list is hidden and the server
                            // message is shown even when earlier pages were loaded.
                            noDataFlag = true;
                            updateListVisibility(false, getString(R.string.err_server));
                        }
                        // Both progress indicators are hidden after every reply, whichever branch
                        // ran.
                        circularProgressBar.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                }, multipartBody);
                quoteDetailTask.execute();
            } else {
                updateListVisibility(false, getString(R.string.err_internet_not_conn));
                circularProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so the user sees no message and the indicators keep
            // their current state.
            e.printStackTrace();
        }
    }

    /**
     * Shows the list when the load succeeded and it holds items, otherwise the message in
     * emptyLayout.
     */
    public void updateListVisibility(Boolean isSuccess, String message) {
        // Example: after page 1 loads 10 items, an empty page 2 arrives here as true and the list
        // stays. A server error on page 2 arrives as false and the list is replaced by the
        // message.
        if (isSuccess && items.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ((TextView) emptyLayout.findViewById(R.id.tv_empty)).setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The frames list's scroll listener; EndlessPageScrollListener reads the activity's
     * noDataFlag and progressBar through it.
     */
    public static final class ImageQuotesHolder extends EndlessPageScrollListener {
        public final BO_App_Frame_Activity activity;

        public ImageQuotesHolder(BO_App_Frame_Activity activity, GridLayoutManager layoutManager) {
            super(layoutManager);
            this.activity = activity;
        }
    }

    @Override
    public void onResume() {
        // The banner views are static in AdManager, so this activity resumes and pauses them in
        // step with its own lifecycle.
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.resume();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.pause();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the shared banner views and the native ad object along with this activity.
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.destroy();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.destroy();
        if (AdManager.nativeAdmobAd != null)
            AdManager.nativeAdmobAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back just closes this list.
        finish();
    }
}

/*
 * Shows sticker categories in a two-row horizontal strip and images in a five-column grid, and
 * hands the picked image back to the calling screen. onCreate may start a banner ad. It then runs
 * initViews, which creates the lists and, when online, sends the category request, and
 * setupRecyclerViews, which wires touch handling to both lists. updateCategoryView builds the
 * category adapter from catItems or shows emptyMessage. loadImagesForCategory requests a
 * category's images at currentPage, and setEmptyMessage switches between the grid and the empty
 * layout. The static helpers reach the screen's state through their activity argument and its
 * public fields. Banner views live in AdManager's static fields and are paused, resumed and
 * destroyed along with this screen.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.api.ApiClient;
import app.api.EndlessScrollListener;
import app.collage.StickerAdapter;
import app.frame.ui.ActivityRefListener;
import app.frame.ui.QuotesLoadCallback;
import model.Quote;
import model.QuoteCategory;
import app.quote.task.QuoteCategoryTask;
import app.quote.task.QuoteDetailTask;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.bumptech.glide.Glide;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.MultipartBody;

/**
 * Lets the user pick an image from a sticker category. A pick stores its title in the static
 * selectedImageUrl and finishes with RESULT_OK; back finishes with RESULT_CANCELED.
 */
public class BO_CatStickerActivity extends Activity {

    /**
     * Static, so it keeps its value after this screen finishes, until the next pick overwrites it;
     * backing out leaves the previous pick in place.
     */
    public static String selectedImageUrl;
    public ImageView backButton;
    public RecyclerView categoryRecycler, imageRecycler;
    public LinearLayout emptyLayout;
    public TextView loadingText, loadingTextSecondary, emptyText;
    public CircularProgressBar progressBar;
    /**
     * catItems is the list handed to CatStickerAdapter in updateCategoryView, so its contents at
     * that moment are what the category strip shows.
     */
    public ArrayList<QuoteCategory> catItems, textCategories;
    public CatStickerAdapter categoryAdapter;
    /**
     * stickerItems is indexed directly by the grid's tap position, so its order must match what
     * the grid adapter displays; setEmptyMessage also checks its size.
     */
    public ArrayList<Quote> stickerItems, backupItems;
    public StickerAdapter gridAdapter;
    public CatStickerSpanLookup spanSizeLookup;
    public GridLayoutManager gridManager;
    public ApiClient apiClient;
    public String lastCategoryId = "";

    public String emptyMessage;
    public Boolean isLoading = false, hasMore = false;
    /**
     * Starts at 1 and is sent as-is by loadImagesForCategory, which never changes it.
     */
    public int currentPage = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_cat_sticker);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Relaxes StrictMode for the main thread, so disk or network work done on it is neither
        // reported nor penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Banner ad, only when online and enabled for this screen
        if (LinkLauncher.isNetworkAvailable(this) && AppPreferences.preferences.getInt("Activity_Sticker", 1) == 1) {


            // Called before bannerPlatform is read below.
            AdManager.loadAdSequences();

            try {
                if (AppPreferences.getIsAdShow() == 1) {
                    AdManager.admobBannerRetry = 0;
                    AdManager.adManagerBannerRetry = 0;
                    // A null platform skips every loader, though the background colour after this
                    // block is still set; a value other than "1" to "4" also loads nothing.
                    if (AdManager.bannerPlatform != null) {
                        if (AdManager.bannerPlatform.equals("1")) {
                            AdManager.loadFacebookBanner(this, "50");
                        } else if (AdManager.bannerPlatform.equals("2")) {
                            AdManager.loadAdmobBanner(this, AppPreferences.getAdmobBanner(), "50");
                        } else if (AdManager.bannerPlatform.equals("3")) {
                            AdManager.loadAdManagerBanner(this, AppPreferences.getAdmanagerBanner(), "50");
                        } else if (AdManager.bannerPlatform.equals("4")) {
                            AdManager.customBannerPending = true;
                            AdManager.showBannerAd(this, "50");
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    }
                    findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                } else {
                    // With ads switched off, the ad container is removed from layout entirely.
                    findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // Any exception here, for example the IllegalArgumentException Color.parseColor
                // throws on an unrecognised colour string, is logged and the screen carries on
                // without the banner.
                ErrorLogger.log(ex, "#1bancatch_ban");
            }
        }

        // initViews must run first: it assigns categoryRecycler and imageRecycler, which
        // setupRecyclerViews dereferences. Only ArrayIndexOutOfBoundsException is caught; other
        // exceptions still propagate out of onCreate.
        try {
            initViews();
            setupRecyclerViews();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * The image grid's layout manager is set here, but its adapter is not.
     */
    public final void setupRecyclerViews() {
        // Taps on the category list are ignored here
        categoryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, categoryRecycler, new EmptyItemClickListener()));

        // Five spans per row.
        gridManager = new GridLayoutManager(this, 5);
        imageRecycler.setLayoutManager(gridManager);
        spanSizeLookup = new CatStickerSpanLookup(this, gridManager);
        imageRecycler.addOnScrollListener(spanSizeLookup);

        // Picking an image returns it to the caller through selectedImageUrl
        imageRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, imageRecycler, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the title of the tapped item is handed back, not the whole Quote.
                selectedImageUrl = stickerItems.get(position).title;

                // The intent carries no extras; the caller must read selectedImageUrl.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongPress() {
            }
        }));
    }

    /**
     * Watches touches on a RecyclerView without taking them over. onInterceptTouchEvent returns
     * false on every path, so scrolling and the child views' own handlers keep working while taps
     * are reported to the listener.
     */
    public static final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        public final ItemClickListener listener;
        public GestureDetector gestureDetector;

        public interface ItemClickListener {
            void onItemLongPress();

            void onItemClick(int position);
        }
        public RecyclerItemClickListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
            this.listener = listener;
            // The gesture listener gets the same callback so it can report long presses.
            gestureDetector = new GestureDetector(context, new ItemGestureListener(recyclerView, listener));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View childView = rv.findChildViewUnder(e.getX(), e.getY());

            // The detector returns true when an up event completes a single tap, because
            // onSingleTapUp returns true, so the click fires as the finger lifts over a child;
            // downs, scrolls and flings return false.
            if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(rv.getChildAdapterPosition(childView));
                return false;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        }

        public static final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
            public final RecyclerView recyclerView;
            public final ItemClickListener listener;

            public ItemGestureListener(RecyclerView recyclerView, ItemClickListener listener) {
                this.recyclerView = recyclerView;
                this.listener = listener;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press is reported only over a child view, and the callback receives no
                // position.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    recyclerView.getChildAdapterPosition(childView);
                    listener.onItemLongPress();
                }
            }
        }
    }

    /**
     * No-op callbacks, so the category list's touch listener reports nothing.
     */
    public static final class EmptyItemClickListener implements RecyclerItemClickListener.ItemClickListener {
        @Override
        public void onItemLongPress() {
        }

        @Override
        public void onItemClick(int position) {

        }
    }

    /**
     * Passes the grid's layout manager to EndlessScrollListener and keeps a reference to the
     * screen; it overrides nothing, so its scrolling behaviour comes from the base class.
     */
    public static final class CatStickerSpanLookup extends EndlessScrollListener {
        public final BO_CatStickerActivity activity;


        public CatStickerSpanLookup(BO_CatStickerActivity activity, GridLayoutManager gridManager) {
            super(gridManager);
            this.activity = activity;
        }
    }

    /**
     * The lists are created before the request is sent, so nothing that reads them later finds
     * null. When offline, no request is sent and no empty message is set here.
     */
    public final void initViews() {
        stickerItems = new ArrayList<>();
        backupItems = new ArrayList<>();
        progressBar = (CircularProgressBar) findViewById(R.id.pb_cat);
        backButton = (ImageView) findViewById(R.id.back);
        loadingText = (TextView) findViewById(R.id.loading);
        loadingTextSecondary = (TextView) findViewById(R.id.loading_2);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        categoryRecycler = (RecyclerView) findViewById(R.id.rv_category);
        apiClient = new ApiClient(this);
        catItems = new ArrayList<>();
        textCategories = new ArrayList<>();
        imageRecycler = (RecyclerView) findViewById(R.id.recyclerView_img);
        imageRecycler.setHasFixedSize(true);

        if (apiClient.isNetworkAvailable()) {

            Log.e("#methodCat", "get_cat_list2");
            // The category request sends page 0 and an empty category id, whereas image requests
            // send currentPage and the chosen id.
            final MultipartBody requestBody = apiClient.buildRequestBody("get_cat_list2", 0, "", "");

            new QuoteCategoryTask(new ActivityRefListener(this), requestBody).execute();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Static, so all state comes from the activity argument. For example, with currentPage 3 and
     * categoryId "12" it sends ("get_image_quotes_cat_id2", 3, "", "12"). Calling it twice without
     * changing currentPage requests the same page again.
     */
    public static void loadImagesForCategory(BO_CatStickerActivity activity, String categoryId) {
        if (activity.apiClient.isNetworkAvailable()) {
            Log.e("#load", "get_image_quotes_cat_id2-" + categoryId);
            Log.println(Log.ERROR, "#page", "" + activity.currentPage);
            final MultipartBody requestBody = activity.apiClient.buildRequestBody("get_image_quotes_cat_id2", activity.currentPage, "", categoryId);
            Log.e("#methodQuotesMethod", "get_image_quotes_cat_id2");
            Log.e("#methodQuotesPage", String.valueOf(activity.currentPage));
            Log.e("#methodQuotesCategoryID", String.valueOf(categoryId));
            Log.e("#methodQuotesImageID", "");
            new QuoteDetailTask(new QuotesLoadCallback(activity), requestBody).execute();
        } else {
            // Passing false forces the empty layout even if stickerItems already holds images.
            activity.setEmptyMessage(false, activity.getString(R.string.err_internet_not_conn));
            activity.loadingTextSecondary.setVisibility(View.GONE);
        }
    }

    /**
     * On success it replaces the adapter and layout manager on every call rather than updating the
     * old ones. On failure it shows whatever emptyMessage holds at that moment, so that field must
     * be set first.
     */
    public static void updateCategoryView(BO_CatStickerActivity activity, Boolean isSuccess) {
        if (isSuccess) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.categoryRecycler.setVisibility(View.VISIBLE);
            activity.categoryAdapter = activity.new CatStickerAdapter(activity, activity.catItems);
            // Two spans in HORIZONTAL mode give two rows that scroll sideways and fill column by
            // column: five categories form columns of 2, 2 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
            activity.categoryRecycler.setLayoutManager(gridLayoutManager);
            activity.categoryRecycler.setItemAnimator(new DefaultItemAnimator());
            activity.categoryRecycler.setHasFixedSize(true);
            // Must come before setAdapter, because RecyclerView.Adapter.setHasStableIds throws
            // IllegalStateException once the adapter has observers.
            activity.categoryAdapter.setHasStableIds(true);
            activity.categoryRecycler.setAdapter(activity.categoryAdapter);
        } else {
            Log.e("#setEmpty", "set");
            activity.emptyText.setText(activity.emptyMessage);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.categoryRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * A success with zero items takes the else branch and shows the message: that branch sets the
     * text, shows emptyLayout and hides the grid.
     */
    public final void setEmptyMessage(Boolean isSuccess, String message) {
        // When the grid is shown, message is ignored.
        if (isSuccess && stickerItems.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            setResult(RESULT_CANCELED);
            finish();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Inner (non-static) so catActivity can reach the enclosing screen. The view field keeps
     * only the most recently inflated row.
     */
    public final class CatStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Activity activity;
        public ArrayList<QuoteCategory> items;
        public View view;

        public CatStickerAdapter(Activity activity, ArrayList<QuoteCategory> items) {
            this.items = items;
            this.activity = activity;
            new ApiClient(activity);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids stay stable only while the list is not reordered or
            // inserted into.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_item_stickercat, parent, false);
            return new CatViewHolder(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
            final CatViewHolder holder = (CatViewHolder) viewHolder;
            // If a row's adStatus is null, equals throws; the catch logs it and the click listener
            // below is never attached to that row.
            try {
                Glide.with(activity)
                        .load(items.get(position).imageUrl)
                        .placeholder(R.color.subtitle)
                        .into((holder.thumbnailImage));

                holder.titleText.setText(items.get(position).name);
                holder.countText.setText("acx");
                // Case-sensitive exact match: any other value, "ON" included, shows the off icon.
                if (items.get(position).adStatus.equals("on")) {
                    Log.e("#adon", "" + items.get(position).adStatus);
                    holder.adOnIcon.setVisibility(View.VISIBLE);
                    holder.adOffIcon.setVisibility(View.GONE);
                } else {
                    Log.e("#adof", "" + items.get(position).adStatus);
                    holder.adOnIcon.setVisibility(View.GONE);
                    holder.adOffIcon.setVisibility(View.VISIBLE);
                }
                // A fresh listener is created on every bind, carrying that bind's position and
                // holder.
                holder.itemView.setOnClickListener(new StickerItemClickListener(this, position, holder));
                int rnd = new Random().nextInt(6 - 0) + 0;
                Log.e("random", "" + rnd);
            } catch (Exception exb) {
                ErrorLogger.log(exb, "#exxx");
            }
        }

        public final class CatViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, countText;
            public ImageView thumbnailImage;
            public View categoryView;
            public ImageView adOnIcon;
            public ImageView adOffIcon;

            public CatViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.cat_text);
                thumbnailImage = (ImageView) itemView.findViewById(R.id.stcatim);
                categoryView = itemView.findViewById(R.id.view_cat);
                countText = (TextView) itemView.findViewById(R.id.count);

                adOnIcon = (ImageView) itemView.findViewById(R.id.txadonof);
                adOffIcon = (ImageView) itemView.findViewById(R.id.txadonof1);
            }
        }

        /**
         * The enclosing screen, used by showPreviewDialog to check isFinishing.
         */
        public final BO_CatStickerActivity catActivity = BO_CatStickerActivity.this;

        /**
         * Shows the category's image in a dialog. A tap on the image area goes to
         * DialogConfirmClickListener, and the cancel icon goes to DismissDialogClickListener.
         */
        public static void showPreviewDialog(CatStickerAdapter adapter, Activity activity, final int position) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.bo_dialog_videoshow);

            ImageView imageView = (ImageView) dialog.findViewById(R.id.adimshow);

            ImageView dialog_cancel = (ImageView) dialog.findViewById(R.id.cancle_dialog);
            RelativeLayout videoshow = (RelativeLayout) dialog.findViewById(R.id.showim);
            Glide.with(activity)
                    .load(adapter.items.get(position).imageUrl)
                    .placeholder(R.drawable.bo_place__)
                    .into(imageView);
            videoshow.setOnClickListener(new DialogConfirmClickListener(adapter, dialog, activity, position));
            dialog_cancel.setOnClickListener(new DismissDialogClickListener(adapter, dialog));
            // Checks the enclosing screen, not the activity argument, before showing, so no dialog
            // window is added to a screen that is closing.
            if (!adapter.catActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // These views sit in AdManager's static fields and are shared across screens. They are
        // destroyed here but the fields are not cleared.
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
        // Pauses the shared banners while this screen is in the background; onResume below resumes
        // them.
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

/*
 * Runs the banner, native, interstitial and rewarded ad slots from shared static state. For each
 * slot a comma-separated platform order is read from preferences, the head platform is loaded, and
 * on failure that head is dropped and the next one is loaded. Codes "1" to "3" select the
 * Facebook, AdMob and Ad Manager SDKs, and "4" selects a custom ad built from
 * LinkLauncher.browserLinks, with images fetched by Glide. Load callbacks set loaded flags or ad
 * fields and then call the show methods, which attach ad views to fixed containers looked up in
 * the activity. Interstitial and rewarded shows take an AdCallback: each path runs its onDone,
 * passes it on to the custom interstitial, or leaves it stored in adCallback.
 */
package app.ads;

import static app.ads.AppPreferences.preferences;
import static app.ads.LinkLauncher.browserLinks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import logging.ErrorLogger;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedInterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.load.LoadCallback;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every field and method is static, so flags, counters and ad objects are shared by all activities
 * that call in, and a later call overwrites whatever an earlier one stored.
 */
@SuppressLint("WrongConstant")
public final class AdManager {


    //ad sequence
    public static ArrayList<String> nativeSequence = new ArrayList<>();
    /**
     * Each sequence list holds one slot's platform codes in order, as parsed by loadAdSequences.
     * Index 0 is the platform being tried, and the next*Platform methods remove it on failure, so
     * a list shrinks as platforms run out.
     */
    public static ArrayList<String> bannerSequence = new ArrayList<>();
    public static ArrayList<String> interstitialSequence = new ArrayList<>();
    public static ArrayList<String> rewardedSequence = new ArrayList<>();


    /**
     * The current platform code for each slot is copied from the head of its sequence. It is null
     * until loadAdSequences first finds an entry, and while it is null the load methods skip
     * loading.
     */
    public static String nativePlatform, bannerPlatform, interstitialPlatform, rewardedPlatform;
    /**
     * Every show method looks these up again from the activity it is given, so they refer to the
     * views of the activity most recently used for that kind of ad.
     */
    public static RelativeLayout  bigNativeContainer,bannerContainer;
    /**
     * The Facebook banner goes in this container, while AdMob, Ad Manager and custom banners go in
     * bannerContainer. showBannerAd toggles the two so that only one is visible.
     */
    public static NativeAdLayout nativeBannerContainer;

    //Ads

    public static AdView admobBannerView;
    /**
     * loadAdManagerBanner replaces this view on every call, retries included, so it always holds
     * the latest request rather than the one on screen.
     */
    public static AdManagerAdView adManagerBannerView;

    /**
     * Holds the custom banner view most recently inflated by showCustomBanner, so a later call
     * replaces it.
     */
    public static View customBannerView;
    //callback
    public static AdCallback adCallback;

    //retry
    public static int admobNativeRetry, adManagerNativeRetry, admobBannerRetry, adManagerBannerRetry, interstitialCount, rewardedLoadTries, rewardedFailTries;

    //loaders

    public static LoadCallback interstitialCallback;
    /**
     * Reset to 0 by every loadInterstitial call.
     */
    public static int admobInterstitialTries = 0, adManagerInterstitialTries = 0;

    //flags

    public static boolean rewardEarned = false;

    /**
     * Holds the Facebook rewarded interstitial. A non-null value sends showRewardedAdOrFallback
     * down its Facebook branch first, even when this ad has not finished loading.
     */
    public static RewardedInterstitialAd rewardedAd;
    /**
     * showInterstitial reads this field when no Facebook interstitial is ready; while it is null,
     * the custom dialog or an immediate callback is used instead.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Set back to null when the ad is dismissed, so a RewardedAd that has already been shown is
     * not shown again by a later call.
     */
    public static RewardedAd admobRewardedAd;

    //ad

    public static NativeAd fbNativeAd;
    /**
     * The AdMob and Ad Manager native loaders share this field. Each destroys the ad held here
     * before storing its own, so the ad that loads last wins.
     */
    public static com.google.android.gms.ads.nativead.NativeAd nativeAdmobAd;
    /**
     * These index browserLinks for the custom interstitial, native and banner ads. Each is picked
     * at random by its preload method, so the images are cached before the entry is shown. Until a
     * preload runs, each index keeps its default of 0.
     */
    public static int nativeAdIndex, customNativeIndex, customBannerIndex;
    public static NativeAdLayout nativeAdContainer;
    public static LinearLayout fbNativeAdView;



    //boolean
    public static boolean fbBannerLoaded, admobBannerLoaded, adManagerBannerLoaded, customNativePending, customBannerPending, fallbackInterstitialPending;

    /**
     * loadFacebookBanner replaces this with a new view on each call.
     */
    public static com.facebook.ads.AdView fbBannerView;

    /**
     * Non-null once platform "1" has been loaded. showInterstitial checks it before any other
     * source.
     */
    public static InterstitialAd fbInterstitialAd;



    //callback
    public interface AdCallback {
        /**
         * Marks that an interstitial or rewarded step is over so the caller can go on. Callers
         * should expect it to run at most once per show.
         */
        void onDone();
    }



    /**
     * Starts an interstitial load for interstitialPlatform. "1" builds a Facebook ad, "2" and "3"
     * load AdMob and Ad Manager ads through loader callbacks, and "4" only sets
     * fallbackInterstitialPending. Any other code, or a null platform, loads nothing.
     */
    public static void loadInterstitial(Activity activity) {
        try {
            if (AppPreferences.getIsAdShow() == 1) {
                // Both try counters restart at 0 for every fresh load, including one started by
                // nextInterstitialPlatform.
                admobInterstitialTries = 0;
                adManagerInterstitialTries = 0;
                if (interstitialPlatform != null) {
                    if (interstitialPlatform.equals("1")) {



                        fbInterstitialAd = new InterstitialAd(activity, preferences.getString("fbInterstitial", ""));
                        FbInterstitialListener interstitialAdListener = new FbInterstitialListener(activity);
                        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

                    } else if (interstitialPlatform.equals("2")) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Kept in a static field, which the next load replaces.
                        interstitialCallback = new AdmobInterstitialLoader(activity);

                        // The load uses the application instance from MyAppControl as its context,
                        // not the activity passed in.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.appInstance,
                                preferences.getString("AdmobInterstitial", ""),
                                adRequest,
                                interstitialCallback
                        );

                    } else if (interstitialPlatform.equals("3")) {
                        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
                        interstitialCallback = new AdmanagerInterstitialLoader(activity);

                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.appInstance,
                                preferences.getString("AdmanagerInterstitial", ""),
                                adManagerAdRequest,
                                interstitialCallback
                        );

                    } else if (interstitialPlatform.equals("4")) {
                        // No SDK load happens for code "4". The flag only lets showInterstitial
                        // open the custom dialog later when no AdMob interstitial is available.
                        fallbackInterstitialPending = true;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller gets no sign that the load did
            // not start.
            ErrorLogger.log(e, "#4catch_ad110");
        }
    }

    /**
     * Shows an interstitial on every AdCount-th call and otherwise runs callback.onDone at once.
     * The order is a loaded Facebook ad, then admobInterstitial, then the custom dialog when code
     * "4" was reached, and finally a plain callback.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        try {
            // Stored before any branch, replacing the callback of the previous caller in the
            // shared field.
            adCallback = callback;

            // With ads switched off, the callback runs at once and interstitialCount does not
            // advance.
            if (AppPreferences.getIsAdShow() != 1) {
                callback.onDone();
                return;
            }

            // With AdCount 3, counts 0, 3 and 6 try to show an ad, while counts 1, 2, 4 and 5 run
            // the callback at once. AdCount must be nonzero, because a zero divisor throws into
            // the catch below before the callback runs.
            if (interstitialCount % preferences.getInt("AdCount", 3) == 0) {

                Log.e("#4counttt111", preferences.getInt("AdCount", 3) + "-" + interstitialPlatform);

                // A Facebook ad object takes priority only once its load has completed. Otherwise
                // control falls through to the AdMob interstitial inside this branch.
                if (fbInterstitialAd != null) {
                    if (fbInterstitialAd.isAdLoaded()) {
                        //check loader
                        if (preferences.getInt("InterstitialLoader", 1) == 1) {
                            // With "InterstitialLoader" at 1 (the default), a loading dialog
                            // covers the screen for "InterstitialSecond" ms (default 2000) before
                            // the ad is shown. The loaded ad is kept in a final local, because
                            // loadInterstitial below replaces the field before the delay ends.
                            final InterstitialAd loadedFbInterstitial = fbInterstitialAd;
                            // The delayed runnable closes this loading dialog. On the Facebook
                            // path the callback is not run here and stays stored in adCallback.
                            LinkLauncher.showAdLoadingDialog(activity);
                            // Posting to the main looper means the dialog dismissal and the show
                            // run on the UI thread after the delay.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LinkLauncher.dismissAdLoadingDialog();
                                    if (loadedFbInterstitial.isAdLoaded()) {
                                        loadedFbInterstitial.show();
                                    }
                                }
                            }, preferences.getInt("InterstitialSecond", 2000));
                        } else {
                            // When the loader setting is not 1, the Facebook ad is shown right
                            // away with no dialog.
                            if (fbInterstitialAd.isAdLoaded()) {
                                fbInterstitialAd.show();
                            }
                        }
                    } else {


                        Log.e("#4interstitl_ad_show", "" + admobInterstitial);

                        // Copied into a final local so the delayed runnable shows this exact ad
                        // even if the field changes during the wait.
                        final com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitial = admobInterstitial;
                        if (loadedInterstitial == null) {
                            // The custom dialog is used only when ads and custom ads are both on
                            // and platform "4" was reached in loadInterstitial. Otherwise the
                            // caller simply continues.
                            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1 && fallbackInterstitialPending) {
                                // This wrapper only forwards to callback, so callback.onDone runs
                                // when the custom dialog finishes.
                                AdCallback callback1 = new AdCallback() {
                                    @Override
                                    public void onDone() {
                                        callback.onDone();
                                    }
                                };
                                showCustomInterstitial(activity, callback1);
                            } else {
                                callback.onDone();
                            }
                        } else {
                            //check loader
                            if (preferences.getInt("InterstitialLoader", 1) == 1) {
                                LinkLauncher.showAdLoadingDialog(activity);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LinkLauncher.dismissAdLoadingDialog();
                                        // On this path the callback is not run when the AdMob ad
                                        // is shown, and it stays in adCallback.
                                        loadedInterstitial.show(activity);
                                    }
                                }, preferences.getInt("InterstitialSecond", 2000));
                            } else {
                                LinkLauncher.dismissAdLoadingDialog();
                                loadedInterstitial.show(activity);
                            }
                        }
                    }
                } else {


                    // Reached when no Facebook ad object exists at all. It applies the same
                    // AdMob-then-custom order as the branch above.
                    Log.e("#4interstitl_ad_show11", "" + admobInterstitial);

                    final com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitial = admobInterstitial;
                    if (loadedInterstitial == null) {


                        Log.e("#4interstitl_cus_show", "" + AppPreferences.getIsCustomAdShow());

                        if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1 && fallbackInterstitialPending) {
                            AdCallback callback1 = new AdCallback() {
                                @Override
                                public void onDone() {
                                    callback.onDone();
                                }
                            };
                            showCustomInterstitial(activity, callback1);
                        } else {
                            callback.onDone();
                        }
                    } else {
                        //check loader
                        if (preferences.getInt("InterstitialLoader", 1) == 1) {
                            LinkLauncher.showAdLoadingDialog(activity);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LinkLauncher.dismissAdLoadingDialog();
                                    loadedInterstitial.show(activity);
                                }
                            }, preferences.getInt("InterstitialSecond", 2000));
                        } else {
                            LinkLauncher.dismissAdLoadingDialog();
                            loadedInterstitial.show(activity);
                        }
                    }
                }
                // Reparsing restores every sequence to its full order and head, so the next load
                // starts again from the first platform instead of where the last failure left off.
                loadAdSequences();
                // Starts loading the next interstitial as soon as this one has been shown or
                // handed off.
                loadInterstitial(activity);
            } else {
                callback.onDone();
            }
            // The count rises even when the modulo test skipped the ad, so AdCount spaces out
            // calls, not shown ads.
            interstitialCount++;
        } catch (Exception e) {
            ErrorLogger.log(e, "#4catch_ad33");
        }

    }


    /**
     * Attaches whichever SDK banner has finished loading. Each loaded flag is cleared as it is
     * used, so one load attaches its view once. If several flags are set, each view is attached in
     * turn and the visibility settings of the last one win.
     */
    public static void showBannerAd(Activity activity, String size) {
        try {
            if (AppPreferences.getIsAdShow() == 1) {
                // Both containers are looked up again on the current activity, because a load
                // callback can arrive for a different screen than the previous show.
                nativeBannerContainer = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);

                if (fbBannerLoaded) {
                    // Clearing customBannerPending here keeps the custom banner from being added
                    // after a real one in this same call.
                    fbBannerLoaded = false;
                    customBannerPending = false;
                    nativeBannerContainer.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                    Log.e("#1banner_sh11", "fb");

                    try {
                        // A View can have only one parent, and addView throws if it still has one,
                        // so the banner is detached from any earlier container first.
                        if (fbBannerView.getParent() != null) {
                            ((ViewGroup) fbBannerView.getParent()).removeView(fbBannerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    nativeBannerContainer.addView(fbBannerView);
                }

                if (admobBannerLoaded) {
                    admobBannerLoaded = false;
                    customBannerPending = false;
                    // AdMob and Ad Manager banners go in the RelativeLayout container, so the
                    // Facebook container is hidden.
                    nativeBannerContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    try {
                        if (admobBannerView.getParent() != null) {
                            ((ViewGroup) admobBannerView.getParent()).removeView(admobBannerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bannerContainer.addView(admobBannerView);
                    Log.e("#1banner_show", "admob-" + admobBannerView);
                }

                if (adManagerBannerLoaded) {
                    adManagerBannerLoaded = false;
                    customBannerPending = false;
                    nativeBannerContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    try {
                        if (adManagerBannerView.getParent() != null) {
                            ((ViewGroup) adManagerBannerView.getParent()).removeView(adManagerBannerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bannerContainer.addView(adManagerBannerView);
                    Log.e("#1banner_show", "mAdmanagerView-mAdmanagerView");
                }

                // The flag is still set here only when none of the three SDK banners was attached
                // in this call.
                if (customBannerPending) {
                    customBannerPending = false;
                    showCustomBanner(activity, size);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "#1catch_bann01");
        }
    }

    /**
     * Picks a random browserLinks entry for the next custom interstitial and warms Glide's cache
     * with its logo and banner images, so they are cached before showCustomInterstitial loads
     * them. An empty list makes nextInt(0) throw, and the catch logs it while nativeAdIndex keeps
     * its old value.
     */
    public static void preloadCustomInterstitialImages(Activity activity) {
        try {
            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                // For example, with 5 links, nextInt(5) returns an index from 0 to 4.
                nativeAdIndex = new Random().nextInt(browserLinks.size());
                Glide.with(activity).load(browserLinks.get(nativeAdIndex).logoUrl).preload();
                Log.println(6, "##ads ", nativeAdIndex + "");
                Glide.with(activity).load(browserLinks.get(nativeAdIndex).bannerUrl).preload();

            }
        } catch (Exception e) {
            Log.e("#catch_ad55", e.getMessage());
            Log.println(7, "error111", e + "");
            e.printStackTrace();
        }
    }

    /**
     * Same as preloadCustomInterstitialImages, but picks customNativeIndex for showCustomNative.
     */
    public static void preloadCustomNativeImages(Activity activity) {
        try {
            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                // As in the interstitial preload, an empty browserLinks list throws here and
                // customNativeIndex keeps its previous value.
                customNativeIndex = new Random().nextInt(browserLinks.size());
                Glide.with(activity).load(LinkLauncher.browserLinks.get(customNativeIndex).logoUrl).preload();
                Glide.with(activity).load(LinkLauncher.browserLinks.get(customNativeIndex).bannerUrl).preload();

            }
        } catch (Exception e) {
            ErrorLogger.log(e, "#catch_ad12");
        }
    }



    /**
     * Same as preloadCustomInterstitialImages, but picks customBannerIndex for showCustomBanner.
     */
    public static void preloadCustomBannerImages(Activity activity) {
        try {
            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                customBannerIndex = new Random().nextInt(browserLinks.size());
                Glide.with(activity).load(LinkLauncher.browserLinks.get(customBannerIndex).logoUrl).preload();
                Glide.with(activity).load(LinkLauncher.browserLinks.get(customBannerIndex).bannerUrl).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad14", e.getMessage());
            Log.e("#custom_smllnat", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds a custom banner from browserLinks[customBannerIndex] and places it alone in the
     * banner container, with the Facebook container hidden. It then picks and preloads the entry
     * for the next call.
     */
    public static void showCustomBanner(Activity activity, String size) {
        try {
            Log.e("#1cusre_sss11", activity + "");
            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {


                bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);
                nativeBannerContainer = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer.setVisibility(View.VISIBLE);
                nativeBannerContainer.setVisibility(View.GONE);

                try {
                    // Cleared first so the custom view replaces any earlier banner instead of
                    // stacking beside it.
                    bannerContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Size "50" picks the short layout, and "100" or any other value picks the
                // native-style layout.
                if (size.equals("50")) {
                    customBannerView = activity.getLayoutInflater().inflate(R.layout.bo_item_custom_small_50, null);
                } else {
                    customBannerView = activity.getLayoutInflater().inflate(R.layout.bo_item_custom_small_native, null);
                }

                LinearLayout native_bg = customBannerView.findViewById(R.id.native_bg);
                Log.e("#cusre_bg", AppPreferences.getNativeBgColor() + "");
                // A null background color falls back to a fixed default. The button and text
                // colors below have no fallback, so they must be valid color strings, or
                // parseColor throws and the build stops part way.
                native_bg.setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor() != null ? AppPreferences.getNativeBgColor() : "#D6CFCF"));
                TextView txxad = customBannerView.findViewById(R.id.txxad);
                txxad.setBackgroundColor(Color.parseColor(AppPreferences.getNativeButtonColor()));
                txxad.setTextColor(Color.parseColor(AppPreferences.getNativeButtonTextColor()));

                Button button = customBannerView.findViewById(R.id.button);
                // customBannerIndex was chosen by the last preloadCustomBannerImages call, or is
                // still 0 if no preload has run.
                button.setText(LinkLauncher.browserLinks.get(customBannerIndex).buttonText);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonColor())));
                button.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonTextColor())));


                // The placeholder drawable shows until Glide delivers the banner image.
                Glide.with(activity)
                        .load(browserLinks.get(customBannerIndex).bannerUrl)
                        .placeholder(R.drawable.bo_loader_ban)
                        .into((ImageView) customBannerView.findViewById(R.id.imgBanner));

                Glide.with(activity)
                        .load(browserLinks.get(customBannerIndex).logoUrl)
                        .centerCrop()
                        .thumbnail(Glide.with(activity)
                                .load(R.drawable.bo_sqr_loader)
                        )
                        .fitCenter()
                        .into((ImageView) customBannerView.findViewById(R.id.imgLogo));

                String title = browserLinks.get(customBannerIndex).title;
                ((TextView) customBannerView.findViewById(R.id.tvTitlesml))
                        .setText(title);

                ((TextView) customBannerView.findViewById(R.id.tvTitlesml)).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));


                Log.println(6, "#title11", browserLinks.get(customBannerIndex).title);

                String description = browserLinks.get(customBannerIndex).description;
                ((TextView) customBannerView.findViewById(R.id.tvDescriptionsml))
                        .setText(description);

                ((TextView) customBannerView.findViewById(R.id.tvDescriptionsml)).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));


                // The shown entry: the preload below picks a new index before any tap.
                int shownIndex = customBannerIndex;
                // The whole view and its button open the same link, each using the index captured
                // above.
                customBannerView.setOnClickListener(v -> {
                    String url = browserLinks.get(shownIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(shownIndex).target, url);
                });

                button.setOnClickListener(v -> {
                    String url = browserLinks.get(shownIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(shownIndex).target, url);
                });

                // Added only after every field is filled, so the container never shows a
                // half-built banner.
                bannerContainer.addView(customBannerView);
                Log.e("#1cusrelative_Nat11", bannerContainer + "");
                // Picks a new random entry for the next custom banner, which may repeat the
                // current one, and caches its images.
                preloadCustomBannerImages(activity);

            }
        } catch (Exception e) {
            Log.e("#1cusretch_ad15", e.getMessage());
            Log.e("#1cusre_natsho_fail11", e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Creates a fresh Ad Manager banner view for the given id and size and requests an ad; once
     * loaded it is shown through showBannerAd. Size "100" selects AdSize.LARGE_BANNER, while "50"
     * and any other value select AdSize.BANNER. On failure it retries once with "AdmanagerBanner2",
     * then moves to the next banner platform.
     */
    public static void loadAdManagerBanner(Activity activity, String id, String size) {



        // A new view is made on every call, so a retry never reuses the view whose load failed.
        adManagerBannerView = new AdManagerAdView(activity);
        com.google.android.gms.ads.AdSize adSize;

        if (size.equals("50")) {
            adSize = com.google.android.gms.ads.AdSize.BANNER;
        }else if (size.equals("100")) {
            adSize = com.google.android.gms.ads.AdSize.LARGE_BANNER;
        } else {
            adSize = com.google.android.gms.ads.AdSize.BANNER;
        }

        adManagerBannerView.setAdSize(adSize);
        adManagerBannerView.setAdUnitId(id);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerBannerView.loadAd(adRequest);
        adManagerBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Counter trace from 0: the first failure raises it to 1, which loads
                // "AdmanagerBanner2" and then lifts it to 3. The next failure finds 3 and calls
                // nextBannerPlatform, which resets the counter to 0 if it loads another platform.
                adManagerBannerLoaded = false;
                if (adManagerBannerRetry == 3) {
                    nextBannerPlatform(activity,size);
                    Log.e("#1banadm", "admbanner.banner_cnt(activity)");
                } else {
                    adManagerBannerRetry++;
                }
               Log.println(7, "admbanner_cnt", "" + adManagerBannerRetry);
                if (adManagerBannerRetry == 1) {
                    Log.e("#1banadmn_2", String.valueOf(adManagerBannerRetry));
                    Log.println(7, "admbanner_cnt11", "" + adManagerBannerRetry);
                  loadAdManagerBanner(activity, AppPreferences.preferences.getString("AdmanagerBanner2", ""), size);
                    adManagerBannerRetry++;
                    adManagerBannerRetry++;
                }
            }

            @Override
            public void onAdLoaded() {
                Log.e("#1ban_adman_load", String.valueOf(adManagerBannerRetry) + "-" + AppPreferences.getAdmanagerBanner());
                // A success clears the counter, so a later failure starts the two-id sequence
                // afresh. The banner is then shown at once.
                adManagerBannerRetry = 0;
                adManagerBannerLoaded = true;
                showBannerAd(activity,size);
                if (rewardedAd != null) {

                }
            }

        });






    }

    /**
     * Works the same way as loadAdManagerBanner, but with an AdView, the "AdmobBanner2" backup id
     * and the admobBannerRetry counter. "100" gives LARGE_BANNER, and "50" or any other value
     * gives BANNER.
     */
    public static void loadAdmobBanner(Activity activity, String id, String size) {
        admobBannerView = new AdView(activity);
        com.google.android.gms.ads.AdSize adSize;

        if (size.equals("50")) {
            adSize = com.google.android.gms.ads.AdSize.BANNER;
        } else if (size.equals("100")) {
            adSize = com.google.android.gms.ads.AdSize.LARGE_BANNER;
        } else {
            adSize = com.google.android.gms.ads.AdSize.BANNER;
        }

        admobBannerView.setAdSize(adSize);
        Log.e("#1ban_call_", String.valueOf(admobBannerRetry) + "-" + id);
        admobBannerView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerView.loadAd(adRequest);
        admobBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                admobBannerLoaded = false;
                Log.e("#1ban_adbb_fail", String.valueOf(admobBannerRetry) + "-" + id);
                // Trace: 0 becomes 1 on the first failure, which triggers the backup id load and
                // moves the counter to 3. The second failure reaches 3 and hands over to the next
                // banner platform.
                if (admobBannerRetry == 3) {
                    Log.e("#1ban_next", "nextttt");
                    nextBannerPlatform(activity,size);
                } else {
                    admobBannerRetry++;
                }
                Log.println(7, "#1ban_1", String.valueOf(admobBannerRetry));
                Log.println(7, "#1ban_2", String.valueOf(admobBannerRetry));
                if (admobBannerRetry == 1) {
                    Log.e("#1banadmob_2", String.valueOf(admobBannerRetry));
                    loadAdmobBanner(activity, AppPreferences.preferences.getString("AdmobBanner2", ""), size);
                    admobBannerRetry++;
                    admobBannerRetry++;
                }
            }

            @Override
            public void onAdLoaded() {
                Log.e("#1ban_admob_load1", String.valueOf(admobBannerView));
                // Resetting to 0 lets the next failure of a later load try the backup id again.
                admobBannerRetry = 0;
                admobBannerLoaded = true;
                showBannerAd(activity,size);
                if (rewardedAd != null) {

                }
            }

        });


    }

    /**
     * Requests one AdMob native ad with video starting muted. On success the ad is stored in
     * nativeAdmobAd and shown. On failure it first retries with "AdmobNative2" and then moves to
     * the next native platform, with the counter going 0, then 1 and 3, as for banners.
     */
    public static void loadAdmobNative(Activity activity, String id) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, id);

        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                Log.e("#5nativAdmob_loadSqe", admobNativeRetry + "=" + id);
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    // If this callback occurs after the activity is destroyed, you
                    // must call destroy and return or you may get a memory leak.

                    nativeAd.destroy();
                    return;
                }

                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (nativeAdmobAd != null) {
                    nativeAdmobAd.destroy();
                }
                admobNativeRetry = 0;
                // Stored before showNativeAd, because the show method reads this shared field, not
                // the loader's parameter.
                nativeAdmobAd = nativeAd;
                showNativeAd(activity);
                if (rewardedAd != null) {}

            }
        };

        builder.forNativeAd(nativeAdLoadedListener);


        // Configure the native ad options
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5admob_fail", admobNativeRetry + "="+id);

                // On the second failure the counter is already 3, so the next native platform is
                // loaded and the backup id is not tried again.
                if (admobNativeRetry == 3) {
                    nextNativePlatform(activity);

                    Log.e("#5cutrom", "AdManager.customNativeAd(activity)");
                } else {
                    admobNativeRetry++;
                }

                if (admobNativeRetry == 1) {
                    Log.e("#5admob_2", String.valueOf(admobNativeRetry));
                    loadAdmobNative(activity, AppPreferences.preferences.getString("AdmobNative2", ""));
                    admobNativeRetry++;
                    admobNativeRetry++;
                }
            }
        });
        AdLoader adLoader = builder.build();
        // Each call builds its own AdLoader, so a retry is a separate request made with the backup
        // id.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same flow as loadAdmobNative, but with the Ad Manager ids and adManagerNativeRetry. Both
     * loaders store into nativeAdmobAd, so whichever loads last destroys and replaces the other.
     */
    public static void loadAdManagerNative(Activity activity, String id) {

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);

        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                Log.e("#5nativeAdmanager_load",adManagerNativeRetry+"=" + id);

                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    // If this callback occurs after the activity is destroyed, you
                    // must call destroy and return or you may get a memory leak.
                    nativeAd.destroy();
                    return;
                }

                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (nativeAdmobAd != null) {
                    nativeAdmobAd.destroy();
                }
                adManagerNativeRetry = 0;
                nativeAdmobAd = nativeAd;
                showNativeAd(activity);
                if (rewardedAd != null) {

                }

            }
        };

        builder.forNativeAd(nativeAdLoadedListener);


        // Configure the native ad options
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5Admanager_fail", adManagerNativeRetry + "="+id);

                if (adManagerNativeRetry == 3) {
                    nextNativePlatform(activity);

                    Log.e("#5admncutrom", "Admanage.customNativeAd(activity)");
                } else {
                    adManagerNativeRetry++;
                }

                if (adManagerNativeRetry == 1) {
                    Log.e("#5Admanage_2", adManagerNativeRetry + "="+id);
                    loadAdManagerNative(activity, AppPreferences.preferences.getString("AdmanagerNative2", ""));
                    adManagerNativeRetry++;
                    adManagerNativeRetry++;
                }
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFacebookNative(Activity activity) {
        // A new Facebook NativeAd replaces fbNativeAd on every call. There is only one id, so any
        // error goes straight to the next native platform, with no retry.
        fbNativeAd = new NativeAd(activity, preferences.getString("fbnative", ""));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("#5native_fb", "Native ad failed to load: " + adError.getErrorMessage());
                nextNativePlatform(activity);
                if (adCallback != null) {
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("#5native_fb", "Native ad is loaded and ready to be displayed!");
                // Only the ad currently held in fbNativeAd is shown, so a result for a NativeAd
                // object that a later call replaced is ignored.
                if (fbNativeAd != null && fbNativeAd == ad) {

                    showNativeAd(activity);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("#5native_fb", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("#5native_fb", "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("#5native_fb", "Native ad finished downloading all assets.");
            }
        };
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Puts loaded native ads into their containers. A Facebook ad goes in nativeAdContainer, and
     * an AdMob or Ad Manager ad in bigNativeContainer. If neither clears customNativePending, a
     * custom native is shown when custom ads are on, and the big container is hidden otherwise.
     */
    public static void showNativeAd(Activity activity) {
        try {
            if (AppPreferences.getIsAdShow() == 1) {
                bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                nativeAdContainer = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
                // If both a Facebook and an AdMob ad are loaded, both are attached and the AdMob
                // branch below sets the final visibility.
                if (fbNativeAd != null && fbNativeAd.isAdLoaded() && fbNativeAd != null) {
                    Log.e("#5native_FBshow", "-" + fbNativeAd);
                    nativeAdContainer.setVisibility(View.VISIBLE);
                    bigNativeContainer.setVisibility(View.GONE);
                    customNativePending = false;
                    showFacebookNative(activity, fbNativeAd);
                }
                if (nativeAdmobAd != null) {
                    Log.e("#5native_Admshow", "-" + nativeAdmobAd);
                    nativeAdContainer.setVisibility(View.GONE);
                    bigNativeContainer.setVisibility(View.VISIBLE);

                    // A fresh NativeAdView is inflated for every show and replaces whatever the
                    // big container held.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.bo_item_mainlaynative, null);
                    populateNativeAdView(nativeAdmobAd, adView);
                    try {
                        bigNativeContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customNativePending = false;
                    bigNativeContainer.addView(adView);
                }

                // The flag is still set here only when neither SDK ad was shown in this call.
                if (customNativePending) {
                    if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                        bigNativeContainer.setVisibility(View.VISIBLE);
                        showCustomNative(activity);
                    } else {
                        bigNativeContainer.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "#5catch_ad11");
        }
    }

    /**
     * Binds each asset of an AdMob native ad to its view. Views are registered first, colored from
     * preferences and filled, and setNativeAd then links the ad to them. Missing assets hide their
     * view: INVISIBLE keeps the space, while a missing icon uses GONE and frees it. Any exception
     * ends binding early and is only printed.
     */
    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


            LinearLayout nativeBg = adView.findViewById(R.id.native_bg);
            TextView txtAddTxt = adView.findViewById(R.id.ad_text);
            RatingBar ratingBar = adView.findViewById(R.id.ad_stars);


            // A null background color falls back to a fixed default, as in the custom layouts.
            nativeBg.setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor() != null ? AppPreferences.getNativeBgColor() : "#D6CFCF"));

            // Each color group is applied only when its preference is set. A missing text color
            // leaves the layout's own colors in place.
            if(AppPreferences.getNativeButtonTextColor()!=null){
                ((TextView) adView.getCallToActionView()).setTextColor(Color.parseColor(AppPreferences.getNativeButtonTextColor()));
                txtAddTxt.setTextColor(Color.parseColor(AppPreferences.getNativeButtonTextColor()));

            }
            if(AppPreferences.getNativeBgTextColor()!=null){
                ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));
                ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));
                ((TextView) adView.getAdvertiserView()).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));
                ((TextView) adView.getPriceView()).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));
                ((TextView) adView.getStoreView()).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));

            }
            // With no button color set, the ad label and the rating stars use a fixed color
            // instead.
            if(AppPreferences.getNativeButtonColor()!=null){
                txtAddTxt.setBackgroundColor(Color.parseColor(AppPreferences.getNativeButtonColor()));
                ratingBar.getProgressDrawable().setColorFilter(Color.parseColor(AppPreferences.getNativeButtonColor()), android.graphics.PorterDuff.Mode.SRC_ATOP);


            }
            else{
                txtAddTxt.setBackgroundColor(Color.parseColor("#000000"));
                ratingBar.getProgressDrawable().setColorFilter(Color.parseColor("#000000"), android.graphics.PorterDuff.Mode.SRC_ATOP);


            }

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonColor())));
            }
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // setNativeAd is called after every asset view is set and filled, so the SDK ties
            // clicks and impressions to the registered views.
            adView.setNativeAd(nativeAd);


            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            // Video lifecycle callbacks are attached only when the media has video, and the end
            // callback takes no action.
            if (nativeAd.getMediaContent() != null) {


                MediaContent mediaContent = nativeAd.getMediaContent();

                boolean hasVideoContent = mediaContent.hasVideoContent();
                if (hasVideoContent) {
                    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                        @Override
                        public void onVideoEnd() {

                        }
                    });
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a rewarded load for rewardedPlatform. "1" stores a Facebook rewarded interstitial in
     * rewardedAd, while "2" and "3" load AdMob and Ad Manager rewarded ads whose loader objects
     * receive the result. Any other code, including "4", loads nothing.
     */
    public static void loadRewardedAd(Activity activity) {
        try {
            if (AppPreferences.getIsAdShow() == 1) {
                // Both rewarded try counters restart for every fresh load.
                rewardedLoadTries = 0;
                rewardedFailTries = 0;
                if (rewardedPlatform != null) {
                    if (rewardedPlatform.equals("1")) {

                        rewardedAd = new RewardedInterstitialAd(activity,
                                preferences.getString("fbreward", ""));
                        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                                .withAdListener(new FacebookRewardedListener(activity))
                                .build());
                    } else if (rewardedPlatform.equals("2")) {

                        String adUnitId = preferences.getString("AdmobRewardedVideo", "");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedAd.load(activity, adUnitId, adRequest, new AdmobRewardedLoader(activity));

                    } else if (rewardedPlatform.equals("3")) {

                        String adUnitId = preferences.getString("AdmanagerRewardedVideo", "");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedAd.load(activity, adUnitId, adRequest, new AdmanagerRewardedLoader(activity));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all four sequences from their comma-separated preferences and sets each platform to
     * the new head. For example, "2,3,4" gives [2, 3, 4] and the platform "2". A missing key
     * splits into one empty element, so the platform becomes "", which no load branch matches.
     * Spaces are kept, so "2, 3" stores " 3".
     */
    public static void loadAdSequences() {
        // Each list is cleared before refilling, which restores platforms that earlier failures
        // removed.
        nativeSequence.clear();
        String splitInts[] = preferences.getString("Native_sequence", "").split(",");
        for (int i = 0; i < splitInts.length; i++) {
            nativeSequence.add(splitInts[i]);
        }

        bannerSequence.clear();
        String splitInts2[] = preferences.getString("Banner_sequence", "").split(",");
        for (int i = 0; i < splitInts2.length; i++) {
            bannerSequence.add(splitInts2[i]);
        }

        interstitialSequence.clear();
        String splitInts3[] = preferences.getString("Interstitial_sequence", "").split(",");
        for (int i = 0; i < splitInts3.length; i++) {
            interstitialSequence.add(splitInts3[i]);
        }

        rewardedSequence.clear();
        String splitInts4[] = preferences.getString("Rewarded_sequence", "").split(",");
        for (int i = 0; i < splitInts4.length; i++) {
            rewardedSequence.add(splitInts4[i]);
        }

        Log.e("#platform", nativeSequence + "-" + bannerSequence + "-" + interstitialSequence + "-" + rewardedSequence);

        // When a list is empty, its platform keeps its old value, although split always yields at
        // least one element here.
        if (nativeSequence.size() != 0) {
            nativePlatform = nativeSequence.get(0);
            Log.e("#platformnext_native1", nativePlatform);
        }
        if (bannerSequence.size() != 0) {
            bannerPlatform = bannerSequence.get(0);
            Log.e("#platformnext_banner", bannerPlatform);
        }
        if (interstitialSequence.size() != 0) {
            interstitialPlatform = interstitialSequence.get(0);
            Log.e("#platformnext_inte", interstitialPlatform);
        }
        if (rewardedSequence.size() != 0) {
            rewardedPlatform = rewardedSequence.get(0);
            Log.e("#platformnext_reward", rewardedPlatform);
        }
    }
    /**
     * Shows a full-screen dialog for browserLinks[nativeAdIndex] in one of eleven randomly picked
     * layouts. callback.onDone runs when the dialog is closed, cancelled or tapped through to the
     * link. With custom ads off, the callback runs at once instead.
     */
    @SuppressLint("ResourceType")
    public static void showCustomInterstitial(Activity activity, AdCallback callback) {
        try {
            adCallback = callback;
            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                int dialogLayouts[] = {

                        R.layout.bo_item_custom_interstitial,
                        R.layout.bo_item_custom_interstitial_2,
                        R.layout.bo_item_custom_interstitial_3,
                        R.layout.bo_item_custom_interstitial_4,
                        R.layout.bo_item_custom_interstitial_5,
                        R.layout.bo_item_custom_interstitial_6,
                        R.layout.bo_item_custom_interstitial_7,
                        R.layout.bo_item_custom_interstitial_8,
                        R.layout.bo_item_custom_interstitial_9,
                        R.layout.bo_item_custom_interstitial_10,
                        R.layout.bo_item_custom_interstitial_11

                };


                // For example, nextInt(11) returns 0 to 10, one index for each layout in the
                // array.
                int layoutId = dialogLayouts[new Random().nextInt(dialogLayouts.length)];

                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                dialog.setContentView(layoutId);
                // The transparent window background lets the layout's own shape show instead of
                // the theme's black.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                dialog.setCancelable(true);
                // The back button cancels the dialog; that finishes the callback as the close view does.
                dialog.setOnCancelListener(d -> callback.onDone());
                // The dialog is shown before its views are filled, so texts and images appear as
                // they are set below.
                dialog.show();
                Button button = dialog.findViewById(R.id.button);
                // nativeAdIndex was picked by the last preloadCustomInterstitialImages call, or is
                // 0 if none has run.
                button.setText(LinkLauncher.browserLinks.get(nativeAdIndex).buttonText);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonColor())));
                button.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonTextColor())));

                ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
                imgClose.setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss does not fire the cancel listener, so onDone runs once here.
                        // Only this close path picks and preloads the next entry.
                        dialog.dismiss();
                        callback.onDone();
                        preloadCustomInterstitialImages(activity);

                    }
                });
                // The loader drawable is shown as a thumbnail until the banner image arrives.
                Glide.with(activity)
                        .load(LinkLauncher.browserLinks.get(nativeAdIndex).bannerUrl)
                        .centerCrop()
                        .thumbnail(Glide.with(activity)
                                .load(R.drawable.bo_loader_ban)
                        )
                        .fitCenter()
                        .into((ImageView) dialog.findViewById(R.id.imgBanner));
                Glide.with(activity)
                        .load(LinkLauncher.browserLinks.get(nativeAdIndex).logoUrl)
                        .centerCrop()
                        .thumbnail(Glide.with(activity)
                                .load(R.drawable.bo_sqr_loader)
                        )
                        .fitCenter()
                        .into((ImageView) dialog.findViewById(R.id.imgLogo));


                Log.println(6, "#title " + nativeAdIndex + "---", LinkLauncher.browserLinks.get(nativeAdIndex).title);


                String title = browserLinks.get(nativeAdIndex).title;
                String description = browserLinks.get(nativeAdIndex).description;


                ((TextView) dialog.findViewById(R.id.tvTitle))
                        .setText(title);
                ((TextView) dialog.findViewById(R.id.tvTitle1))
                        .setText(title);

                ((TextView) dialog.findViewById(R.id.tvDescription))
                        .setText(description);

                // The button and the store row, banner and logo below each close the dialog,
                // finish the callback and then open the entry's link. The index is read when the
                // tap happens.
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    callback.onDone();

                    String url = browserLinks.get(nativeAdIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(nativeAdIndex).target, url);
                });
                dialog.findViewById(R.id.googleplay).setOnClickListener(v -> {
                    dialog.dismiss();
                    callback.onDone();

                    String url = browserLinks.get(nativeAdIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(nativeAdIndex).target, url);
                });
                dialog.findViewById(R.id.imgBanner).setOnClickListener(v -> {
                    dialog.dismiss();
                    callback.onDone();

                    String url = browserLinks.get(nativeAdIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(nativeAdIndex).target, url);
                });


                dialog.findViewById(R.id.imgLogo).setOnClickListener(v -> {
                    dialog.dismiss();
                    callback.onDone();

                    String url = browserLinks.get(nativeAdIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(nativeAdIndex).target, url);
                });


                RelativeLayout linearLayout = (RelativeLayout) dialog.findViewById(R.id.googleplay);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.adtp_icon);
                TextView textView = (TextView) dialog.findViewById(R.id.adtype_name);
                // The button text picks the badge row: "Play Now" shows a game icon with "Play
                // Game", "Install" or "Open" a store icon with its store label, "Visit" a web icon
                // with "Visit", and any other text hides the row. The matches are exact and
                // case-sensitive.
                String playNow = browserLinks.get(nativeAdIndex).buttonText;
                String gplay = "Play Game";
                String gdown = "Google Play";
                String open = "Open";
                String visit = "Visit";


                if (playNow.equals("Play Now")) {
                    linearLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity)

                            .load(R.drawable.bo_icongame)
                            .into(imageView);
                    textView.setText(gplay);
                } else if (playNow.equals("Install") || playNow.equals(open)) {
                    linearLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(R.drawable.bo_googleicn)
                            .into(imageView);
                    textView.setText(gdown);
                } else if (playNow.equals(visit)) {
                    linearLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(R.drawable.bo_iconweb)
                            .into(imageView);
                    textView.setText(visit);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    textView.setText(open);

                }

                TextView tvadd = dialog.findViewById(R.id.tvadv);
                // The ad label uses the same button color pair as the main button, so both must
                // parse.
                tvadd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonColor())));
                tvadd.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonTextColor())));
            } else {
                callback.onDone();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "#catch_ad66");
        }
    }



    /**
     * Builds a custom native ad for browserLinks[customNativeIndex] in one of four random layouts
     * inside bigNativeContainer. A cancelable LoadingDialog covers the build and is dismissed at
     * the end or on failure, and the next entry is then preloaded.
     */
    public static void showCustomNative(Activity activity) {
        try {
            Log.e("#cusre_sss", activity + "");

            if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                int[] dialogLayouts = {
                       R.layout.bo_item_custom_native,
                        R.layout.bo_item_custom_native_2,
                        R.layout.bo_item_custom_native_3,
                        R.layout.bo_item_custom_native_4,

                };

                int layoutId = dialogLayouts[new Random().nextInt(dialogLayouts.length)];

                // Any earlier loading dialog is dismissed first, so LinkLauncher.loadingDialog
                // holds only the new one.
                LinkLauncher.dismissLoadingDialog();

                LinkLauncher.loadingDialog = new LoadingDialog(activity);
                LinkLauncher.loadingDialog.setCancelable(true);
                // A finishing activity skips the show, but the dialog object is still stored and
                // dismissed later.
                if (activity != null && !activity.isFinishing()) {
                    LinkLauncher.loadingDialog.show();
                }

                bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                try {
                    // Cleared so the custom view replaces an earlier native ad rather than sitting
                    // beside it.
                    bigNativeContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View customNativeView = activity.getLayoutInflater().inflate(layoutId, null);

                LinearLayout native_bg = customNativeView.findViewById(R.id.native_bg);
                native_bg.setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor() != null ? AppPreferences.getNativeBgColor() : "#D6CFCF"));

                Button button = customNativeView.findViewById(R.id.button);
                button.setText(browserLinks.get(customNativeIndex).buttonText);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonColor())));
                button.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPreferences.getNativeButtonTextColor())));


                Glide.with(activity)
                        .load(browserLinks.get(customNativeIndex).bannerUrl)
                        .placeholder(R.drawable.bo_loader_ban)
                        .into((ImageView) customNativeView.findViewById(R.id.imgBanner));

                Glide.with(activity)
                        .load(browserLinks.get(customNativeIndex).logoUrl)
                        .centerCrop()
                        .thumbnail(Glide.with(activity)
                                .load(R.drawable.bo_sqr_loader)
                        )
                        .fitCenter()
                        .into((ImageView) customNativeView.findViewById(R.id.imgLogo));
                // The ad label takes the button color pair, which has no null fallback here.
                TextView adLabel = customNativeView.findViewById(R.id.txxad);

                adLabel.setBackgroundColor(Color.parseColor(AppPreferences.getNativeButtonColor()));
                adLabel.setTextColor(Color.parseColor(AppPreferences.getNativeButtonTextColor()));

                String title = browserLinks.get(customNativeIndex).title;
                String description = browserLinks.get(customNativeIndex).description;

                ((TextView) customNativeView.findViewById(R.id.tvTitle))
                        .setText(title);
                Log.println(6, "#title", browserLinks.get(customNativeIndex).title);

                ((TextView) customNativeView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));

                ((TextView) customNativeView.findViewById(R.id.tvDescription))
                        .setText(description);
                ((TextView) customNativeView.findViewById(R.id.tvDescription)).setTextColor(Color.parseColor(AppPreferences.getNativeBgTextColor()));


                // The shown entry: the preload below picks a new index before any tap.
                int shownIndex = customNativeIndex;
                customNativeView.setOnClickListener(v -> {
                    String url = browserLinks.get(shownIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(shownIndex).target, url);
                });

                button.setOnClickListener(v -> {
                    String url = browserLinks.get(shownIndex).url;
                    LinkLauncher.openLink(activity, browserLinks.get(shownIndex).target, url);
                });

                bigNativeContainer.addView(customNativeView);

                Log.e("#cusre_lative_Nat", bigNativeContainer + "");
                // Dismissed only after the view is in the container, so the cover lasts for the
                // whole build.
                LinkLauncher.dismissLoadingDialog();

                // Picks a new random entry for the next custom native, which may repeat this one,
                // and caches its images.
                preloadCustomNativeImages(activity);
            }
        } catch (Exception e) {
            Log.e("#cusre_natsho_fail", e.getMessage());
            // Also dismissed on failure, so a failed build does not leave the dialog on screen.
            LinkLauncher.dismissLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Drops the failed head of bannerSequence and loads the next platform at the same size. When
     * the list runs out nothing more is loaded, and bannerPlatform keeps its last value. For
     * example, [2, 3, 4] after an AdMob failure becomes [3, 4] and loads an Ad Manager banner, and
     * a further failure leaves [4] and shows the custom banner.
     */
    public static void nextBannerPlatform(Activity activity, String size) {
        if (bannerSequence.size() != 0) {
            bannerSequence.remove(0);
            if (bannerSequence.size() != 0) {
                Log.e("#1platform_next_banner", bannerSequence.get(0));
                bannerPlatform = bannerSequence.get(0);
                try {
                    Log.e("#1ban_load", String.valueOf(bannerPlatform));
                    if (AppPreferences.getIsAdShow() == 1) {
                        // Both counters reset, so the next SDK starts its own two-id retry from 0.
                        admobBannerRetry = 0;
                        adManagerBannerRetry = 0;
                        if (bannerPlatform != null) {
                            if (bannerPlatform.equals("1")) {
                                loadFacebookBanner(activity,size);
                            } else if (bannerPlatform.equals("2")) {
                                // The primary ids come from AppPreferences getters, while the
                                // retries read the "…Banner2" keys straight from preferences.
                                loadAdmobBanner(activity, AppPreferences.getAdmobBanner(), size);
                            } else if (bannerPlatform.equals("3")) {
                                loadAdManagerBanner(activity, AppPreferences.getAdmanagerBanner(), size);
                            } else if (bannerPlatform.equals("4")) {
                                Log.e("#1ban_4_plt", String.valueOf(bannerPlatform));
                                // Code "4" has no load step: with custom ads on it shows the
                                // custom banner at once, and otherwise it hides the banner
                                // container.
                                if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                                    bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);
                                    bannerContainer.setVisibility(View.VISIBLE);
                                    showCustomBanner(activity, size);
                                } else {
                                    bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);
                                    bannerContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, "#1bancatch_ban");
                }
            }
        }
    }

    /**
     * Size "100" picks BANNER_HEIGHT_90, and "50" or any other value picks BANNER_HEIGHT_50. There
     * is one Facebook id and no retry: onError moves straight to the next banner platform, and
     * onAdLoaded sets fbBannerLoaded and shows the banner.
     */
    public static void loadFacebookBanner(Activity activity, String size) {
        if (size.equals("50")) {
            fbBannerView = new com.facebook.ads.AdView(activity, preferences.getString("fbBanner", ""), AdSize.BANNER_HEIGHT_50);
        } else if (size.equals("100")) {
            fbBannerView = new com.facebook.ads.AdView(activity, preferences.getString("fbBanner", ""), AdSize.BANNER_HEIGHT_90);
        } else {
            fbBannerView = new com.facebook.ads.AdView(activity, preferences.getString("fbBanner", ""), AdSize.BANNER_HEIGHT_50);
        }


        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("#1ban_FBfail", String.valueOf(ad));
                fbBannerLoaded = false;
                nextBannerPlatform(activity, size);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The flag is set before showBannerAd so that the show finds it and then clears
                // it.
                fbBannerLoaded = true;
                Log.e("#1ban_FBload", String.valueOf(ad));
                showBannerAd(activity, size);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Shows a loaded Facebook rewarded ad, otherwise the AdMob or Ad Manager rewarded ad, and
     * otherwise runs the callback. After any of these it reparses the sequences and starts a new
     * rewarded load.
     */
    public static void showRewardedAdOrFallback(Activity activity, AdCallback callback) {
        try {
            adCallback = callback;
            if (AppPreferences.getIsAdShow() == 1) {


                if (rewardedAd != null) {
                    if (rewardedAd.isAdLoaded()) {
                        // On the Facebook path the callback is not run here and stays stored in
                        // adCallback.
                        rewardedAd.show(rewardedAd.buildShowAdConfig()
                                .withAppOrientation(-1)
                                .build());
                    } else { //admob

                        if (admobRewardedAd != null) {

                            //setListener
                            admobRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Cleared on dismissal so the same RewardedAd is not shown
                                    // again. callback.onDone runs only if the reward listener set
                                    // rewardEarned, so closing before the reward leaves the
                                    // callback unrun.
                                    admobRewardedAd = null;
                                    if (rewardEarned) {
                                        // Reset before the callback so the next rewarded show
                                        // starts with no reward recorded.
                                        rewardEarned = false;
                                        callback.onDone();
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    // The callback runs once, when the custom interstitial
                                    // finishes.
                                    showCustomInterstitial(activity, new AdManager.AdCallback() {
                                        @Override
                                        public void onDone() {
                                            callback.onDone();
                                        }
                                    });
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });
                            Log.e("#rewardedAd_show", "" + admobRewardedAd);

                            //showAd
                            admobRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {

                                    //reward received
                                    rewardItem.getAmount();
                                    rewardItem.getType();
                                    rewardEarned = true;
                                }
                            });
                        }else{callback.onDone();}
                    }
                } else { //admobRewarded
                    // Same AdMob flow as above, used when no Facebook rewarded ad object exists.
                    if (admobRewardedAd != null) {

                        //setListener
                        admobRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                admobRewardedAd = null;
                                if (rewardEarned) {
                                    rewardEarned = false;
                                    callback.onDone();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // As above, the callback runs once, from the custom interstitial.
                                showCustomInterstitial(activity, new AdManager.AdCallback() {
                                    @Override
                                    public void onDone() {
                                        callback.onDone();
                                    }
                                });
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        Log.e("#rewardedAd_show", "" + admobRewardedAd);

                        //showAd
                        admobRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {

                                //reward received
                                rewardItem.getAmount();
                                rewardItem.getType();
                                rewardEarned = true;
                            }
                        });
                    }  else {
                        callback.onDone();
                    }


                    // Reset on this branch only. loadRewardedAd below resets the counters again
                    // because ads are on here.
                    rewardedLoadTries = 0;
                    rewardedFailTries = 0;
                }

                // The sequences are reparsed before the reload, so the reload starts from the
                // first rewarded platform again.
                loadAdSequences();
                loadRewardedAd(activity);
            } else {
                callback.onDone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Binds a Facebook native ad into a freshly inflated layout in nativeAdContainer. The ad is
     * unregistered from earlier views, the AdChoices view is placed, texts are filled, and
     * registerViewForInteraction then makes the title and call-to-action clickable.
     */
    public static void showFacebookNative(Activity activity, NativeAd nativeAd) {
        // Unregistering first lets the same NativeAd be registered on new views when showNativeAd
        // runs more than once.
        nativeAd.unregisterView();
        nativeAdContainer = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot false, inflate uses the container only for layout parameters, so the
        // addView below is the only add.
        fbNativeAdView = (LinearLayout) inflater.inflate(R.layout.bo_native_ad_layout_fb, nativeAdContainer, false);
        // Cleared first so an earlier copy of the ad view does not stay beside the new one.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(fbNativeAdView);

        // Looked up after addView, so a container inside the new ad layout can be found through
        // the activity.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        com.facebook.ads.MediaView nativeAdIcon = fbNativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = fbNativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = fbNativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fbNativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fbNativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fbNativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbNativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action stays in the layout but is hidden when the ad has none.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Only the title and call-to-action go in the clickable list. The media and icon views are
        // passed to the SDK separately.
        nativeAd.registerViewForInteraction(fbNativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Drops the head of interstitialSequence and loads from the new head, and loadInterstitial
     * resets its tries. For example, [1, 2] after a failure becomes [2] and starts an AdMob load.
     * Once the list empties, nothing further loads.
     */
    public static void nextInterstitialPlatform(Activity activity) {
        if (interstitialSequence.size() != 0) {
            interstitialSequence.remove(0);
            if (interstitialSequence.size() != 0) {
                Log.e("#4platform_next_inters", interstitialSequence.get(0));
                interstitialPlatform = interstitialSequence.get(0);
                loadInterstitial(activity);
            }
        }
    }

    /**
     * Drops the failed native platform and loads the next one. "1", "2" and "3" start an SDK load
     * with fresh counters, while "4" shows the custom native at once or hides the big container
     * when custom ads are off. An emptied list loads nothing.
     */
    public static void nextNativePlatform(Activity activity) {
        if (nativeSequence.size() != 0) {
            nativeSequence.remove(0);
            if (nativeSequence.size() != 0) {
                Log.e("#5platform_next_native", nativeSequence.get(0));
                nativePlatform = nativeSequence.get(0);

                admobNativeRetry = 0;
                adManagerNativeRetry = 0;
                try {
                    if (AppPreferences.getIsAdShow() == 1) {
                        Log.e("#5native_platform_1", nativePlatform);
                        if (nativePlatform != null) {
                            if (nativePlatform.equals("1")) {
                                Log.e("#5nativeAdmob_cnt_1", String.valueOf(admobNativeRetry));
                                loadFacebookNative(activity);
                            } else if (nativePlatform.equals("2")) {
                                loadAdmobNative(activity, AppPreferences.getAdmobNative());
                            } else if (nativePlatform.equals("3")) {
                                loadAdManagerNative(activity, AppPreferences.getAdmanagerNative());
                            } else if (nativePlatform.equals("4")) {
                                if (AppPreferences.getIsAdShow() == 1 && AppPreferences.getIsCustomAdShow() == 1) {
                                    bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                                    bigNativeContainer.setVisibility(View.VISIBLE);
                                    showCustomNative(activity);
                                } else {
                                    bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                                    bigNativeContainer.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, "#catch_ad10");
                }
            }
        }
    }

    /**
     * Drops the failed rewarded platform and loads from the new head through loadRewardedAd. For
     * example, [1, 2, 3] becomes [2, 3] and starts an AdMob rewarded load. An emptied list stops
     * there, with rewardedPlatform unchanged.
     */
    public static void nextRewardedPlatform(Activity activity) {
        if (rewardedSequence.size() != 0) {
            rewardedSequence.remove(0);
            if (rewardedSequence.size() != 0) {
                Log.e("#platform_next_reward", rewardedSequence.get(0));
                rewardedPlatform = rewardedSequence.get(0);
                loadRewardedAd(activity);
            }
        }
    }

}

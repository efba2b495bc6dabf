/*
 * Opens promotional web links and manages the app's ad-related dialogs, all through static state.
 * Pools of AdRequestData entries supply a URL in key and an open mode in value: a value of "1"
 * opens a plain view intent, and anything else opens a Chrome Custom Tab. Tapping a banner image
 * picked at random from a drawable array opens a random link from the matching pool. A broadcast
 * receiver drives a connectivity dialog, and the class also holds the loading and ad-loading
 * dialogs, where showing the ad-loading one first closes the other.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import logging.ErrorLogger;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("WrongConstant")
public final class LinkLauncher {

    /**
     * randomLinks backs openRandomLink and quizLinks backs openRandomQuizLink; each entry carries
     * a URL in key and an open mode in value.
     */
    public static ArrayList<AdRequestData> browserLinks = new ArrayList<>();
    public static ArrayList<AdRequestData> randomLinks = new ArrayList<>();
    public static ArrayList<AdRequestData> quizLinks = new ArrayList<>();
    public static ArrayList<AdRequestData> predLinks = new ArrayList<>();


    /**
     * Kept so that the receiver registered by showNoInternetDialog can be unregistered from the
     * same activity; each call replaces it.
     */
    public static BroadcastReceiver noInternetReceiver;
    /**
     * Set to true once the dialog is dismissed on reconnection, and nothing in this class resets
     * it.
     */
    public static boolean noInternetShown = false;

    /**
     * isChromeTab "1" picks the plain view intent, and any other value builds a Chrome Custom Tab.
     * isChromeTab must not be null. Only ActivityNotFoundException is caught, and it is shown as a
     * toast. The open mode comes before the link, as AdManager hands an entry's target and url.
     */
    public static void openLink(Activity activity, String isChromeTab, String link) {
        try {

            Log.e("#cuslink", isChromeTab + "-" + link);

            if (isChromeTab.equals("1")) {
                // A null link with mode "1" does nothing and shows no toast.
                if (link != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    intent.setFlags(268435456);
                    // If no activity resolves, the intent is rebuilt without the flag and started
                    // anyway, so a missing browser ends in the ActivityNotFoundException toast.
                    if (intent.resolveActivity(activity.getPackageManager()) == null)
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    activity.startActivity(intent);
                }
            } else {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // Pinning the package makes the tab fail with ActivityNotFoundException when that
                // browser is absent, which leads to the toast rather than falling back to another
                // browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(activity, Uri.parse(link));
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }
    }

    public static ProgressDialog adLoadingDialog;

    public static void openRandomLink(Activity activity) {
        int randomNumber;
        try {
            // An empty pool shows the no-browser toast and returns, which also keeps nextInt away
            // from a bound of 0.
            if (randomLinks.size() == 0) {
                Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                return;
            }
            randomNumber = new Random().nextInt(LinkLauncher.randomLinks.size());
            // Entry values must be non-null, because equals is called on them and only
            // ActivityNotFoundException is caught here.
            if (randomLinks.get(randomNumber).value.equals("1")) {
                String link = randomLinks.get(randomNumber).key;
                if (link != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    intent.setFlags(268435456);
                    Intent intent2 = intent;
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        intent2 = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    }
                    activity.startActivity(intent2);
                }
                return;
            }
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only for entries whose value is not "1". This block catches every Exception, so
        // any failure opening the tab ends in the toast and a stack trace.
        try {
            String link = randomLinks.get(randomNumber).key;
            Log.e("#11linkkkk", randomNumber + "-" + link);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(link));
        } catch (Exception e) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    /**
     * Takes the same steps as openRandomLink, drawing from quizLinks instead of randomLinks.
     */
    public static void openRandomQuizLink(Activity activity) {
        int randomNumber;
        try {
            if (quizLinks.size() == 0) {
                Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                return;
            }
            randomNumber = new Random().nextInt(quizLinks.size());
            Log.e("#1q_qqqrabbb",""+randomNumber);
            if (quizLinks.get(randomNumber).value.equals("1")) {
                String link = quizLinks.get(randomNumber).key;
                if (link != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    intent.setFlags(268435456);
                    Intent intent2 = intent;
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        intent2 = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    }
                    activity.startActivity(intent2);
                }
                return;
            }
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String link = quizLinks.get(randomNumber).key;
            Log.e("#11quizlinkkkk", randomNumber + "-" + link);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(link));
        } catch (Exception e) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Registers a connectivity receiver on the activity and ties a non-cancelable dialog to it.
     * The dialog is not shown here, only when a broadcast finds the network down.
     */
    public static void showNoInternetDialog(Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.bo_dialog_nointernet, null);
            builder.setView(dialogLayout);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noInternetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean isNetworkAvailable = false;
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) MyAppControl.appInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // Unlike isNetworkAvailable, a network that is only connecting counts as
                        // offline here.
                        isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    if (isNetworkAvailable) {
                        // initApi runs only on the change from offline, with the dialog up, to
                        // online, not on every connected broadcast.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            noInternetShown = true;
                            MyAppControl.initApi();
                        }
                    } else {
                        if (!dialog.isShowing()) dialog.show();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            activity.registerReceiver(noInternetReceiver, filter);
        } catch (Exception e) {
            ErrorLogger.log(e, "#00exx");
        }
    }

    /**
     * Must stay non-empty, since loadRandomBanner calls nextInt on its length and a length of 0
     * throws.
     */
    public static int[] bannerDrawables = {R.drawable.bo_tg_20, R.drawable.bo_tg_21, R.drawable.bo_tg_28,R.drawable.bo_tg_29,
    R.drawable.bo_tg_35, R.drawable.bo_tg_36};

    public static int[] quizDrawables = {R.drawable.bo_tq_2, R.drawable.bo_tq_3, R.drawable.bo_tq_18, R.drawable.bo_tq_19, R.drawable.bo_tq_20};

    public static void loadRandomBanner(Activity activity, ImageView bannerImg){
        Log.e("#1q_ggg",""+bannerDrawables.length);
        // The picture and the link are chosen independently, and each tap draws a fresh random
        // entry from randomLinks.
        int randomIndex = new Random().nextInt(bannerDrawables.length);
        Glide.with(activity).load(bannerDrawables[randomIndex]).into(bannerImg);
        bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkLauncher.openRandomLink(activity);
            }
        });
    }

    /**
     * Quiz counterpart of loadRandomBanner: taps go to openRandomQuizLink, and quizDrawables must
     * also stay non-empty.
     */
    public static void loadRandomQuizBanner(Activity activity, ImageView bannerImg){
        Log.e("#1q_qqq",""+quizDrawables.length);
        int randomIndex = new Random().nextInt(quizDrawables.length);
        Glide.with(activity).load(quizDrawables[randomIndex]).into(bannerImg);
        bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkLauncher.openRandomQuizLink(activity);
            }
        });
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network counts as available, and a missing active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static LoadingDialog loadingDialog;

    /**
     * Does nothing when no dialog was created or when it is already hidden.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void dismissAdLoadingDialog() {
        if (adLoadingDialog != null && adLoadingDialog.isShowing()) {
            adLoadingDialog.dismiss();
        }
    }

    public static void showAdLoadingDialog(final Activity context) {
        // The plain loading dialog is closed first, so this call never leaves both on screen
        // together.
        dismissLoadingDialog();
        adLoadingDialog = new ProgressDialog(context, R.style.ProgressDialog) {
            @Override
            public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Runs when the dialog is first shown, replacing the default progress view with
                // the ad layout.
                setContentView(R.layout.bo_layout_progress_dialog_ad);
                this.getWindow().setLayout(-1, -1);
            }
        };
        // A new dialog is built on every call and replaces the previous reference. When the
        // activity is null or finishing it stays unshown, and dismissAdLoadingDialog then skips it
        // because isShowing is false.
        adLoadingDialog.setCancelable(true);
        if (context != null && !context.isFinishing()) {
            adLoadingDialog.show();
        }
    }
}

package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Setting_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 7 job 4: a main-menu button shows the interstitial first and opens its screen after it. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialBeforeNavigationTest {

    @Test
    public void adsOffOpensTheScreenAtOnce() throws Exception {
        AdFlowSetup.ads(0, "Interstitial_sequence", "4");
        BO_Activity_Main main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();

        main.findViewById(R.id.more).performClick();

        assertEquals(BO_Setting_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterAdMobNoFillTheInHouseInterstitialShowsAndItsCloseOpensTheScreen() throws Exception {
        AdFlowSetup.ads(1, "Interstitial_sequence", "2,4");
        BO_Activity_Main main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        AdManager.loadAdSequences();
        AdManager.loadInterstitial(main);
        AdFlowSetup.idle();

        main.findViewById(R.id.more).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        ad.findViewById(R.id.imgClose).performClick();
        assertEquals(BO_Setting_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The back button closes it as well, and the screen opens just the same.
        AdManager.interstitialCount = 0;
        AdFlowSetup.idle();
        main.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        AdFlowSetup.idle();
        assertEquals(BO_Setting_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadedFacebookInterstitialShowsOnceTheLoaderDialogEnds() throws Exception {
        AdFlowSetup.ads(1, "Interstitial_sequence", "1");
        AppPreferences.putInt(1, "InterstitialLoader");
        BO_Activity_Main main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        AdManager.loadAdSequences();
        boolean[] shown = {false};
        AdManager.fbInterstitialAd = new InterstitialAd(main, "") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean show() {
                return shown[0] = true;
            }
        };

        main.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shown[0]);
        AdManager.fbInterstitialAd = null;
    }
}

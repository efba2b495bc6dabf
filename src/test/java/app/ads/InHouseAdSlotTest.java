package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Contact_us_Avtivity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 7 job 5: when AdMob answers no fill, the in-house ads from the backend's list fill a screen's ad slot. */
@RunWith(RobolectricTestRunner.class)
public class InHouseAdSlotTest {

    @Test
    public void mainScreenNativeSlotShowsAnInHouseAd() throws Exception {
        AdFlowSetup.ads(1, "Native_sequence", "2,4");
        Activity main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        AdFlowSetup.idle();

        ViewGroup slot = main.findViewById(R.id.relAd_bignative);
        assertEquals(1, slot.getChildCount());
        assertTrue(titles().contains(((TextView) slot.findViewById(R.id.tvTitle)).getText().toString()));
    }

    @Test
    public void bannerSlotShowsAnInHouseBannerThatOpensItsLink() throws Exception {
        AdFlowSetup.ads(1, "Banner_sequence", "2,4");
        Activity contact = Robolectric.buildActivity(BO_Contact_us_Avtivity.class).setup().get();
        AdFlowSetup.idle();

        ViewGroup slot = contact.findViewById(R.id.relAd_banner);
        assertEquals(1, slot.getChildCount());
        String title = ((TextView) slot.findViewById(R.id.tvTitlesml)).getText().toString();
        assertTrue(titles().contains(title));

        slot.findViewById(R.id.button).performClick();
        String opened = shadowOf(contact).getNextStartedActivity().getDataString();
        assertTrue(LinkLauncher.browserLinks.stream().anyMatch(ad -> ad.title.equals(title) && ad.url.equals(opened)));
    }

    private static ArrayList<String> titles() {
        ArrayList<String> titles = new ArrayList<>();
        for (AdRequestData ad : LinkLauncher.browserLinks) {
            titles.add(ad.title);
        }
        return titles;
    }
}

/*
 * Loads the in-house ad lists from the server at the app's base URL and checks the four
 * LinkLauncher lists they fill. The static lists are cleared first, and customApiService is built
 * by hand for that base URL before the two loads are called. The test then polls until every list
 * has an entry. Finally it checks the list sizes, the first browser link's fields and the first
 * quiz link's key and value.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.ApiService;
import app.ads.HttpClientHolder;
import app.ads.LinkLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs the backend stand-in (stubs/server) on the native library's base URL. */
@RunWith(RobolectricTestRunner.class)
public class InHouseAdListsTest {

    @Test
    public void loadingTheInHouseAdsFillsTheFourLinkLists() throws InterruptedException {
        // The lists are static, so entries left by an earlier test would skew the counts.
        LinkLauncher.browserLinks.clear();
        LinkLauncher.randomLinks.clear();
        LinkLauncher.predLinks.clear();
        LinkLauncher.quizLinks.clear();
        // As checkAppVersion does with the Customlink the config gave, which is the server's own URL.
        MyAppControl.customApiService = HttpClientHolder.getClientForUrl(MyAppControl.stringFromJNI()).create(ApiService.class);

        MyAppControl.loadCustomAdList();
        MyAppControl.loadCustomAds();
        // Up to 400 rounds of 25 ms, about ten seconds, idling the main looper so the response
        // callbacks can add their entries; the loop stops once all four lists are non-empty.
        for (int i = 0; i < 400 && (LinkLauncher.browserLinks.isEmpty() || LinkLauncher.randomLinks.isEmpty()
                || LinkLauncher.predLinks.isEmpty() || LinkLauncher.quizLinks.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(2, LinkLauncher.browserLinks.size());
        assertEquals("Tile Puzzle", LinkLauncher.browserLinks.get(0).title);
        assertEquals("1", LinkLauncher.browserLinks.get(0).target);
        // Banner URLs must lie under the img/ path of the base URL.
        assertTrue(LinkLauncher.browserLinks.get(0).bannerUrl.startsWith(MyAppControl.stringFromJNI() + "img/"));
        assertEquals(2, LinkLauncher.randomLinks.size());
        assertEquals(1, LinkLauncher.predLinks.size());
        assertEquals(3, LinkLauncher.quizLinks.size());
        // Quiz links carry a key and value pair rather than a title and target.
        assertEquals(MyAppControl.stringFromJNI() + "promo/movie-quiz", LinkLauncher.quizLinks.get(0).key);
        assertEquals("0", LinkLauncher.quizLinks.get(0).value);
    }
}

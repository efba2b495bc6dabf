package app.quote.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClient;

import interfaces.QuoteDetailCallback;
import interfaces.QuoteListCallback;

import java.util.ArrayList;

import model.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Needs the backend stand-in (stubs/server) on the native library's base URL. */
@RunWith(RobolectricTestRunner.class)
public class ViewAndDownloadCountTest {
    final ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());

    @Test
    public void aViewAndADownloadEachRaiseThatFramesCountsOnTheServer() throws Exception {
        Quote before = frameOfCategory32("322");

        // As ImageListAdapter counts a view, and the editor a download.
        Collect view = new Collect();
        new QuoteListTask(view, api.buildRequestBody("get_image_single_quotes_id4", 0, "322", "")).execute().get();
        Collect download = new Collect();
        new QuoteDetailTask(download, api.buildRequestBody("get_quotes_download4", 0, "322", "")).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        Quote after = frameOfCategory32("322");

        assertEquals("1", view.response);
        assertEquals("1", download.response);
        assertEquals(Integer.parseInt(before.viewCount) + 1, Integer.parseInt(after.viewCount));
        assertEquals(Integer.parseInt(before.downloadCount) + 1, Integer.parseInt(after.downloadCount));
    }

    /** Reads the frame's counts from page 1 of its category, as the frames list does. */
    Quote frameOfCategory32(String id) throws Exception {
        Collect page = new Collect();
        new QuoteDetailTask(page, api.buildRequestBody("get_image_quotes_cat_id4", 1, "", "32")).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", page.response);
        for (Object quote : page.list) {
            if (((Quote) quote).id.equals(id)) return (Quote) quote;
        }
        throw new AssertionError("frame " + id + " not listed");
    }

    static final class Collect implements QuoteListCallback, QuoteDetailCallback {
        String response;
        ArrayList<?> list;

        @Override
        public void onStart() {
        }

        @Override
        public void onEnd(String response, String status, String msg, ArrayList list) {
            this.response = response;
            this.list = list;
        }
    }
}

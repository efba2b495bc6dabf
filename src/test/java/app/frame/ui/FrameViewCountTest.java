package app.frame.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads.AppPreferences;
import app.collage.FrameAdapter;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on a free frame in the editor's frame strip counts that frame's view on the backend. */
@RunWith(RobolectricTestRunner.class)
public class FrameViewCountTest {

    @Test
    public void aFrameTapInTheEditorCountsThatFramesView() throws Exception {
        waitFor(() -> AppPreferences.preferences.contains("IsAdShow"));
        Intent intent = new Intent().putExtra("id", "21").putExtra("position", 0).putExtra("frame", "");
        BO_Activty_EditImage editor = Robolectric.buildActivity(BO_Activty_EditImage.class, intent).setup().get();
        editor.findViewById(R.id.ll_frame).performClick();
        waitFor(() -> editor.serviceItemRecyclerView.getChildCount() > 0);
        int free = 0;
        while (BO_Activty_EditImage.frameList.get(free).adStatus.equals("on")) free++;
        String views = BO_Activty_EditImage.frameList.get(free).viewCount;

        editor.serviceItemRecyclerView.scrollToPosition(free);
        final int position = free;
        waitFor(() -> editor.serviceItemRecyclerView.findViewHolderForAdapterPosition(position) != null);
        ((FrameAdapter.FrameViewHolder) editor.serviceItemRecyclerView.findViewHolderForAdapterPosition(free)).image.performClick();
        waitFor(() -> !BO_Activty_EditImage.frameList.get(position).viewCount.equals(views));
        assertEquals(Integer.parseInt(views) + 1, Integer.parseInt(BO_Activty_EditImage.frameList.get(free).viewCount));
        assertEquals(BO_Activty_EditImage.frameList.get(free).imageUrl, editor.frameUrl);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

/*
 * Opens the editor on a frame and turns on the brush. It then drives the style, colour, size and
 * eraser panels with taps and checks the paints that the drawing view's buffer canvas records for
 * each stroke. tapItem finds a list child and sends a one-point drag to its centre; drag and
 * waitFor come from EditorTools. The test then closes the brush to check that the strokes are
 * merged into the current bitmap, and reopens it to check that Clear empties the brush image.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.drag;
import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_DrawingView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_HorizontalListView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** Issue 11 job 4: the brush draws with the picked style, colour and size; eraser, Clear, leaving the tool. */
@RunWith(RobolectricTestRunner.class)
public class BrushTest {

    @Test
    public void strokesTakeStyleColourAndSizeAndStayInThePicture() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "cat_classic.png");
        BO_DrawingView drawing = editor.drawingView;
        editor.onClick(editor.brushButton);
        // The drawing view has no size and the style list no children until layout and adapter
        // work have run on the main looper.
        waitFor(() -> drawing.getWidth() > 0 && editor.stylePanel.getChildCount() > 0);
        assertSame(editor.mainImageContainer, drawing.getParent());

        // Fourth style (dashed), fourth colour, largest size.
        tapItem(editor.stylePanel, 3);
        editor.colorTab.performClick();
        tapItem(editor.colorPanel, 3);
        editor.sizeTab.performClick();
        tapItem(editor.sizePanel, 5);
        // The shadow records every path drawn on the buffer canvas with its paint, in order, so
        // each stroke's paints can be read by index.
        ShadowCanvas canvas = shadowOf(drawing.bufferCanvas);
        drag(BO_Activty_EditImage.stickerView, 40, 40, 80, 60);
        // One drag with the dashed style draws two paths: index 0 with a white paint and index 1
        // with the picked colour.
        assertEquals(2, canvas.getPathPaintHistoryCount());
        Paint outer = canvas.getDrawnPathPaint(1);
        int colour = editor.getResources().getColor(R.color.b_color_4);
        // The largest size is expected as 25 dp scaled by density, and the outer paint is 3 px
        // thinner; at density 1 that gives 25 and 22.
        float size = 25 * editor.getResources().getDisplayMetrics().density;
        assertEquals(colour, outer.getColor());
        assertEquals(size - 3, outer.getStrokeWidth(), 0.01);
        assertEquals(DashPathEffect.class, outer.getPathEffect().getClass());
        assertEquals(Color.WHITE, canvas.getDrawnPathPaint(0).getColor());
        assertEquals(3, editor.brushStyleAdapter.selectedPosition);

        // The fifth style's dashes take a colour picked after it (a later tap, not a double tap).
        SystemClock.sleep(500);
        editor.styleTab.performClick();
        tapItem(editor.stylePanel, 4);
        editor.colorTab.performClick();
        tapItem(editor.colorPanel, 3);
        // The new colour is read from the drawing view's outerPaint, so no stroke is needed to
        // check it.
        assertEquals(colour, drawing.outerPaint.getColor());

        // The eraser tab erases with the smallest size.
        editor.eraserTab.performClick();
        assertEquals(View.VISIBLE, editor.eraserPanel.getVisibility());
        // Index 0 of the eraser panel is the smallest size, expected as 2 dp.
        tapItem(editor.eraserPanel, 0);
        drag(BO_Activty_EditImage.stickerView, 40, 40, 80, 60);
        // The eraser drag adds two more paths, at indexes 2 and 3, and both carry an Xfermode.
        assertEquals(4, canvas.getPathPaintHistoryCount());
        assertNotNull(canvas.getDrawnPathPaint(3).getXfermode());
        assertNotNull(canvas.getDrawnPathPaint(2).getXfermode());
        // At density 2, for example, 2 dp is 4 px.
        assertEquals(2 * editor.getResources().getDisplayMetrics().density, canvas.getDrawnPathPaint(2).getStrokeWidth(), 0.01);

        // Leaving the tool flattens the strokes into the picture.
        editor.styleTab.performClick();
        // Switching back to the style tab before this drag makes the last stroke a brush stroke
        // rather than an erase.
        drag(BO_Activty_EditImage.stickerView, 40, 40, 80, 60);
        // A second press on the brush button closes the tool: its layout hides, the drawing view
        // leaves its parent, and brushImage shows the shared currentBitmap itself.
        editor.onClick(editor.brushButton);
        assertEquals(View.GONE, editor.brushDrawLayout.getVisibility());
        assertNull(drawing.getParent());
        assertSame(BO_Activty_EditImage.currentBitmap, ((BitmapDrawable) editor.brushImage.getDrawable()).getBitmap());

        // Clear drops them.
        editor.onClick(editor.brushButton);
        // The tool is reopened first because Clear is one of its tabs; afterwards the brush
        // image's drawable holds no bitmap.
        editor.clearTab.performClick();
        assertNull(((BitmapDrawable) editor.brushImage.getDrawable()).getBitmap());
    }

    private static void tapItem(BO_HorizontalListView list, int position) throws Exception {
        // Waits until the list has built the child at that position, then taps its centre; x adds
        // the child's left edge, while y uses only half its height and so takes the child's top to
        // be the list's top.
        waitFor(() -> list.getChildCount() > position);
        View item = list.getChildAt(position);
        drag(list, item.getLeft() + item.getWidth() / 2f, item.getHeight() / 2f);
    }
}

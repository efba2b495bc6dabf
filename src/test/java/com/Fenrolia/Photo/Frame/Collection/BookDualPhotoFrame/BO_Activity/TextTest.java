/*
 * Runs the text screen BO_Activity_TextDemo, opened from the editor's Text button. Typed text is
 * styled by font, size, colour wheel and gradient. Done renders it into trimmedBitmap, and the
 * editor, on receiving the result, adds a sticker that draws that very bitmap. Back adds no
 * sticker, and with no text typed both colour and Done only show a toast. Each helper idles the
 * main looper after its click, so posted work runs before the next assertion.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import colordialog.ColorWheelView;
import fonts.TypefaceCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11, Text: a typed text styled with a font, a size, a colour and a gradient. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
    /**
     * Set by openFromEditor and read by the helpers; emptyTextIsRefused sets only screen.
     */
    private BO_Activty_EditImage editor;
    /**
     * The editor's request, kept so returnToEditor can answer that same intent.
     */
    private ShadowActivity.IntentForResult started;
    private BO_Activity_TextDemo screen;

    @Before
    public void clear() {
        // trimmedBitmap is static, so a bitmap left by an earlier test would defeat the null check
        // and the sticker identity check.
        BO_Activity_TextDemo.trimmedBitmap = null;
    }

    // The editor's Text button, and the text screen it starts.
    private void openFromEditor() {
        editor = EditorTests.open("21", "frame_1.png");
        editor.findViewById(R.id.layText).performClick();
        started = shadowOf(editor).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(BO_Activity_TextDemo.class, started.intent).setup().get();
    }

    private void returnToEditor() {
        // Only the result code is passed; the sticker check confirms by identity that the editor
        // took the static trimmedBitmap.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void typeText(String text) {
        // Enter opens the input, setText fills it and done applies it to displayText.
        tap(R.id.iv_Enter_text);
        ((EditText) screen.findViewById(R.id.ET_text)).setText(text);
        tap(R.id.iv_done);
    }

    /**
     * Depth-first search of the view tree for the first ColorWheelView; returns null if there is
     * none.
     */
    private static ColorWheelView findWheel(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorWheelView wheel = findWheel(((ViewGroup) view).getChildAt(i));
                if (wheel != null) {
                    return wheel;
                }
            }
        }
        return null;
    }

    @Test
    public void styledTextIsAddedAsASticker() {
        openFromEditor();
        typeText("Hello");
        assertEquals("Hello", BO_Activity_TextDemo.displayText.getText().toString());

        tap(R.id.iv_style);
        GridView fonts = screen.findViewById(R.id.grid_font);
        // Grid position 3 must select font/f5.ttf, and the grid must close after the choice.
        fonts.performItemClick(null, 3, 3);
        assertSame(TypefaceCache.get(screen, "font/f5.ttf"), BO_Activity_TextDemo.displayText.getTypeface());
        assertEquals(View.GONE, fonts.getVisibility());

        tap(R.id.iv_size);
        ((SeekBar) screen.findViewById(R.id.sizeseekBar)).setProgress(40);
        // Progress is read as sp, so 40 gives 40 times scaledDensity pixels; at a scaledDensity of
        // 2 that is 80 px.
        assertEquals(40 * screen.getResources().getDisplayMetrics().scaledDensity,
                BO_Activity_TextDemo.displayText.getTextSize(), 0.01f);

        // The wheel's outer ring starts at angle 0, full red, 11/12 of the way across.
        tap(R.id.iv_color);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorWheelView wheel = findWheel(dialog.getWindow().getDecorView());
        float x = wheel.getWidth() * 11f / 12;
        float y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point select a colour without dragging, and the positive button
        // applies it to the text.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, BO_Activity_TextDemo.displayText.getCurrentTextColor());

        tap(R.id.iv_gradiont);
        // btn applies a gradient, which shows as a shader on the text paint.
        tap(R.id.btn);
        assertNotNull(BO_Activity_TextDemo.displayText.getPaint().getShader());

        // Robolectric's canvas draws no glyphs: the text view's cache colour stands in for them.
        BO_Activity_TextDemo.displayText.setDrawingCacheBackgroundColor(Color.BLACK);
        tap(R.id.final_done);
        assertTrue(screen.isFinishing());
        // With the whole cache filled black, the trimmed picture must keep the text view's full
        // width and height.
        assertEquals(BO_Activity_TextDemo.displayText.getWidth(), BO_Activity_TextDemo.trimmedBitmap.getWidth());
        assertEquals(BO_Activity_TextDemo.displayText.getHeight(), BO_Activity_TextDemo.trimmedBitmap.getHeight());
        returnToEditor();
        assertEquals(1, BO_Activty_EditImage.stickerView.stickers.size());
        assertSame(BO_Activity_TextDemo.trimmedBitmap,
                ((BitmapDrawable) BO_Activty_EditImage.stickerView.stickers.get(0).drawable).getBitmap());
    }

    @Test
    public void backAddsNothing() {
        openFromEditor();
        typeText("Hello");
        tap(R.id.fback);
        assertTrue(screen.isFinishing());
        returnToEditor();
        assertEquals(0, BO_Activty_EditImage.stickerView.stickers.size());
    }

    @Test
    public void emptyTextIsRefused() {
        // Built without the editor's intent and with no text typed.
        screen = Robolectric.buildActivity(BO_Activity_TextDemo.class).setup().get();
        tap(R.id.iv_color);
        assertEquals("First Insert Text", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        tap(R.id.final_done);
        // Two toasts in all, one from colour and one from Done, both with the same message; there
        // is no dialog, no finish and no bitmap.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("First Insert Text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(BO_Activity_TextDemo.trimmedBitmap);
    }
}

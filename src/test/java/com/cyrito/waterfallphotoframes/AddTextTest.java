/*
 * Drives SuryaAddText under Robolectric as a user would: views are found by id, then clicked or
 * fed raw touch events, and the main looper is drained with idle() after each step that posts
 * work. Results are read back through the activity's shadow, so each test checks what the screen
 * hands its caller: PNG bytes with RESULT_OK, or RESULT_CANCELED with no intent. Two tests also
 * render the window to PNG files under target/ so the screen can be checked by eye.
 */
package com.cyrito.waterfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrito.waterfallphotoframes.Surya_activities.SuryaAddText;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {
    /**
     * setup() takes the activity through create, start and resume; the idle() after it lets tasks
     * posted during that start finish before a test touches any view.
     */
    private SuryaAddText open() {
        SuryaAddText activity = Robolectric.buildActivity(SuryaAddText.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down time and event time are the same instant, and the final 0 is the meta state, so no
     * modifier keys are held.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Writes into the relative folder target/, which must already exist or the FileOutputStream
     * constructor throws; the view must also be laid out, since createBitmap rejects a zero width
     * or height.
     */
    private static Bitmap draw(View view, String png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    @Test
    public void styledTextAndDoneReturnItsPicture() throws Exception {
        SuryaAddText activity = open();
        EditText text = activity.findViewById(R.id.ettatootext);
        text.setText("Hello frames");
        Spinner fonts = activity.findViewById(R.id.spbuttonchange);
        // Picks the font at spinner position 2; idle() lets the selection callback run before the
        // style buttons are clicked.
        fonts.setSelection(2);
        idle();
        activity.findViewById(R.id.ivtextstypebold).performClick();
        assertTrue(text.getTypeface().isBold());
        activity.findViewById(R.id.ivaright).performClick();
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        View size = activity.findViewById(R.id.seekbarbrightness);
        float before = text.getTextSize();
        // Drags the size seekbar from its middle to 70% of its width, a move towards the high end,
        // so the text size must grow.
        touch(size, MotionEvent.ACTION_DOWN, size.getWidth() / 2f, 10);
        touch(size, MotionEvent.ACTION_MOVE, size.getWidth() * 0.7f, 10);
        touch(size, MotionEvent.ACTION_UP, size.getWidth() * 0.7f, 10);
        assertTrue(text.getTextSize() > before);
        idle();
        draw(activity.getWindow().getDecorView(), "addtext.png");

        activity.findViewById(R.id.txtllokbutton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the text as PNG bytes under "overlay", sized to the rvimglayout area
        // rather than to the text field.
        byte[] png = shadowOf(activity).getResultIntent().getByteArrayExtra("overlay");
        Bitmap overlay = BitmapFactory.decodeByteArray(png, 0, png.length);
        View area = activity.findViewById(R.id.rvimglayout);
        assertEquals(area.getWidth(), overlay.getWidth());
        assertEquals(area.getHeight(), overlay.getHeight());
        // Pure white pixels count as drawn text and fully transparent ones as background; more
        // than 200 white and over half the overlay clear show the text was drawn on a clear layer.
        int textPixels = 0, clear = 0;
        for (int x = 0; x < overlay.getWidth(); x++) {
            for (int y = 0; y < overlay.getHeight(); y++) {
                int pixel = overlay.getPixel(x, y);
                if (pixel == Color.WHITE) textPixels++;
                if (Color.alpha(pixel) == 0) clear++;
            }
        }
        assertTrue("text pixels: " + textPixels, textPixels > 200);
        assertTrue(clear > overlay.getWidth() * overlay.getHeight() / 2);
    }

    @Test
    public void emptyTextKeepsScreenWithSnackbarAndCancelGivesCanceled() {
        SuryaAddText activity = open();
        // With the field empty, OK must not finish the screen; the snackbar's message is found by
        // Material's own id, not one of the app's.
        activity.findViewById(R.id.txtllokbutton).performClick();
        idle();
        assertFalse(activity.isFinishing());
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please Type Something...", message.getText().toString());

        activity.findViewById(R.id.rvllcancelbutton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void colourDialogApplySetsTheTappedColour() throws Exception {
        SuryaAddText activity = open();
        EditText text = activity.findViewById(R.id.ettatootext);
        activity.findViewById(R.id.ivimgtextcolor).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The palette has no app id to look it up by, so it is found by the package of its class.
        View palette = find(dialog.getWindow().getDecorView());
        Bitmap shown = draw(dialog.getWindow().getDecorView(), "addtext_colours.png");
        // getLocationInWindow gives the palette's offset inside the decor view, which is the
        // origin of the drawn bitmap, so adding it turns the palette-local point (45% across, 40%
        // down) into a pixel of that bitmap.
        int[] at = new int[2];
        palette.getLocationInWindow(at);
        float x = palette.getWidth() * 0.45f, y = palette.getHeight() * 0.4f;
        int colour = shown.getPixel(at[0] + (int) x, at[1] + (int) y);
        // The sampled colour must differ from the starting text colour, or the final check could
        // pass with no change at all.
        assertNotEquals(text.getCurrentTextColor(), colour);

        // The same point is touched in palette-local coordinates, because events dispatched
        // straight to a view are read in its own coordinate space.
        touch(palette, MotionEvent.ACTION_DOWN, x, y);
        touch(palette, MotionEvent.ACTION_UP, x, y);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(colour, text.getCurrentTextColor());
    }

    private static View find(View view) {
        // Depth-first search that checks a view before its children and returns the first whose
        // class name starts with "com.flask."; null when no view matches.
        if (view.getClass().getName().startsWith("com.flask.")) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

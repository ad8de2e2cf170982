/*
 * Builds TextActivity fresh before each test and drives it the way a user would, by setting the
 * edit text, clicking option views, touching a colour dialog and moving sliders, then reads the
 * outcome from previewText. Native graphics mode means text is measured and drawn with real fonts,
 * which the size, font and pixel checks depend on. type and press idle the main looper after
 * acting, so work posted by the change has run before anything is asserted.
 */
package com.vellalix.naturephotoeditors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.app_data.MyActivity.TextActivity;
import com.vellalix.naturephotoeditors.app_data.myautofittextview.Armyphotosuite_AutofitTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The text screen: typing, fitting, colours, shadow, font and done, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {
    TextActivity a;
    Armyphotosuite_AutofitTextView tv;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(TextActivity.class).setup().get();
        // previewText is taken once per build, so after the activity is rebuilt setUp must run
        // again, as the Done test does.
        tv = a.previewText;
    }

    void type(String s) {
        a.editText.setText(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a colour dialog and touches its wheel at the left rim (cyan). */
    AlertDialog touchWheel(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        c.c.a.c_2 wheel = (c.c.a.c_2) shadowOf(d).getView();
        // The touch point sits 6% of the width from the left edge at half the height; for a 500 by
        // 500 view that is x = 30, y = 250.
        float x = wheel.getWidth() * 0.06f, y = wheel.getHeight() / 2f;
        // A down and an up at the same point make a single tap, both with event time 0 and meta
        // state 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return d;
    }

    @Test
    public void typingShowsTextWithShadow() {
        type("Hello");
        assertEquals("Hello", tv.getText().toString());
        // Typing alone must already give a shadow radius of 3, before any slider moves.
        assertEquals(3f, tv.getShadowRadius(), 0);
    }

    @Test
    public void longTextShrinksNotBelowFloor() {
        type("Hi");
        // The size for a short word is the reference: a longer line must shrink below it but stay
        // above minTextSize.
        float full = tv.getTextSize();
        type("A rather long line of words that will not fit");
        assertTrue(tv.getTextSize() < full);
        assertTrue(tv.getTextSize() > tv.getAutofitHelper().minTextSize);
        // 600 W characters cannot fit even at the floor, so the size must clamp to exactly
        // minTextSize.
        type(new String(new char[600]).replace('\0', 'W'));
        assertEquals(tv.getAutofitHelper().minTextSize, tv.getTextSize(), 0);
    }

    void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourDialogsPreviewOkKeepsCancelRestores() {
        type("Hi");
        AlertDialog d = touchWheel(R.id.lyt_color);
        // The touched colour is previewed before any button is pressed; cancel must bring back
        // red, the colour before the dialog, while OK keeps the touched colour.
        assertEquals(Color.CYAN, tv.getCurrentTextColor());
        press(d, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Color.RED, tv.getCurrentTextColor());
        press(touchWheel(R.id.lyt_color), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.CYAN, tv.getCurrentTextColor());
        // The shadow dialog works the same way, with black as the colour that cancel restores.
        d = touchWheel(R.id.lyt_shadow);
        assertEquals(Color.CYAN, tv.getShadowColor());
        press(d, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Color.BLACK, tv.getShadowColor());
        press(touchWheel(R.id.lyt_shadow), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.CYAN, tv.getShadowColor());
    }

    @Test
    public void shadowSlidersSetShadow() {
        ((SeekBar) a.findViewById(R.id.seekshadow)).setProgress(12);
        ((SeekBar) a.findViewById(R.id.seekshadowx)).setProgress(7);
        ((SeekBar) a.findViewById(R.id.seekshadowy)).setProgress(5);
        // setProgress calls the bars' listeners at once, and each bar maps one to one: progress 12
        // gives radius 12, 7 gives dx 7 and 5 gives dy 5.
        assertEquals(12f, tv.getShadowRadius(), 0);
        assertEquals(7f, tv.getShadowDx(), 0);
        assertEquals(5f, tv.getShadowDy(), 0);
    }

    float width(Typeface t) {
        Paint p = new Paint();
        // Fonts are compared by the measured width of a fixed phrase at size 40 rather than by
        // object, because createFromAsset gives a new Typeface on each call.
        p.setTextSize(40);
        p.setTypeface(t);
        return p.measureText("Quick brown fox");
    }

    @Test
    public void fontRowSetsItsTypeface() {
        a.findViewById(R.id.lyt_style).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rvFonts);
        // Scrolling first makes sure row 17 is bound, since findViewHolderForAdapterPosition gives
        // null for rows that are not.
        rv.scrollToPosition(17);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(17).itemView.performClick();
        float got = width(tv.getTypeface());
        // Position 17 must load font/f18.ttf, and the width must differ from f17, which catches an
        // off-by-one between row and asset.
        assertEquals(width(Typeface.createFromAsset(a.getAssets(), "font/f18.ttf")), got, 0);
        assertNotEquals(width(Typeface.createFromAsset(a.getAssets(), "font/f17.ttf")), got, 0);
    }

    @Test
    public void doneReturnsVisiblePixelsOrNull() {
        // a long text: the typing box scrolls, Done stays whole on the screen and takes a tap
        type(new String(new char[8]).replace("\0", "The quick brown fox jumps over the lazy dog. "));
        View done = a.findViewById(R.id.lyt_done);
        int[] at = new int[2];
        done.getLocationInWindow(at);
        // The bottom edge of Done must lie within the decor view's height, so the whole button is
        // on screen.
        assertTrue(at[1] + done.getHeight() <= a.getWindow().getDecorView().getHeight());
        AppStartTest.tap(a, done);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap full = Bitmap.createBitmap(a.previewLayout.getWidth(), a.previewLayout.getHeight(), Bitmap.Config.ARGB_8888);
        a.previewLayout.draw(new Canvas(full));
        // The bounds start inverted (l and t at 9999, r and b at -1), so the first opaque pixel
        // sets all four and the scan ends with the box around every non-transparent pixel.
        int l = 9999, t = 9999, r = -1, b = -1;
        for (int y = 0; y < full.getHeight(); y++)
            for (int x = 0; x < full.getWidth(); x++)
                if (Color.alpha(full.getPixel(x, y)) != 0) {
                    l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); b = Math.max(b, y);
                }
        // The result must equal the drawn preview cut to that box; opaque pixels from x 10 to 59,
        // for example, give a width of 59 - 10 + 1 = 50.
        assertTrue(Bitmap.createBitmap(full, l, t, r - l + 1, b - t + 1).sameAs(TextActivity.croppedBitmap));

        // Rebuilding resets a and tv; Done on empty text must still report RESULT_OK but leave
        // croppedBitmap null.
        setUp();
        type("");
        a.findViewById(R.id.lyt_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(TextActivity.croppedBitmap);
    }
}

/*
 * Exercises EraseActivity and FinalEraseActivity under Robolectric with native graphics. Each test
 * stores a red-over-blue picture in BitmapHolder.bitmap and builds the screen. It then drives the
 * buttons with performClick and the editor view with synthetic one- and two-finger touch events.
 * Results are read from the editor's final bitmap compared with its original, from window
 * screenshots, and from the intent started on save. After a button that shows a progress dialog,
 * the main looper is pumped until the dialog closes, so every check sees finished work.
 */
package com.vellalix.naturephotoeditors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.config.AdConfig;
import app.splash.BitmapHolder;
import core.photo.editor.ui.view.EditorView;

import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The erase screens on a picture whose top half is red and bottom half blue (fitted to 320x160,
 * red rows 0-79): manual, auto, restore, undo/redo, zoom, backdrop and save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {
    /**
     * The screen built by the latest open(); tests that reopen replace it.
     */
    private Activity screen;
    /**
     * The erase view of the current screen; the two activities expose it under different fields,
     * so tests that open FinalEraseActivity reassign it.
     */
    private EditorView editor;

    /**
     * Every test starts on EraseActivity unless it reopens another screen.
     */
    @Before
    public void start() {
        open(EraseActivity.class);
        editor = ((EraseActivity) screen).editorView;
    }

    private void open(Class<? extends Activity> type) {
        open(type, false);
    }

    /** opaque: the picture comes as the automatic path hands it on, decoded from a JPEG (no alpha). */
    private void open(Class<? extends Activity> type, boolean opaque) {
        // 200x100 blue, with the top 50 rows overwritten red by setPixels using a stride of 200.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        int[] red = new int[200 * 50];
        Arrays.fill(red, Color.RED);
        picture.setPixels(red, 0, 200, 0, 0, 200, 50);
        if (opaque) {
            // JPEG has no alpha channel, so the decoded picture has none either;
            // finalEraseSavesAndBackCloses asserts this.
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
            picture = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        }
        BitmapHolder.bitmap = picture;
        screen = Robolectric.buildActivity(type).setup().get();
        // Runs layout and other posted work, so views have their sizes before the tests measure
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One finger down at (x0, y0), moved to (x1, y1), up. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All three events share down time 0, with event times of 0, 10 and 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private int px(int x, int y) {
        // Reads the final bitmap afresh on each call, so it reflects every stroke made so far.
        return editor.getFinalBitmap().getPixel(x, y);
    }

    private boolean unchanged() {
        // True only when every pixel equals the picture the editor started with.
        return editor.getFinalBitmap().sameAs(editor.original);
    }

    /** Clicks a button and idles until its progress dialog (undo/redo) is gone. */
    private void click(int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // The latest dialog may be null when the button shows none; idleUntil then idles the
        // looper once and returns. Otherwise it waits up to 3 s for the dialog to close.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStartTest.idleUntil(() -> dialog == null || !dialog.isShowing(), 3000);
    }

    /** Manual mode, one stroke along y = 40 from x = 100 to 200. */
    private void stroke() throws InterruptedException {
        click(R.id.iv_Manual);
        drag(editor, 100, 40, 200, 40);
    }

    @Test
    public void manualStrokeErasesOnlyUnderTheBrush() throws Exception {
        View area = ((EraseActivity) screen).mainRelativeLayout;
        // fitted to main_rel, one view pixel per picture pixel
        assertEquals(area.getWidth(), editor.getWidth());
        assertTrue(editor.getHeight() <= area.getHeight());
        assertEquals(editor.getWidth(), editor.original.getWidth());
        assertEquals(editor.getHeight(), editor.original.getHeight());
        stroke();
        int r = ((EraseActivity) screen).radiusSeekBar.getProgress();
        Bitmap after = editor.getFinalBitmap();
        for (int y = 0; y < after.getHeight(); y++) {
            for (int x = 0; x < after.getWidth(); x++) {
                // d is the distance from (x, y) to the segment from (100,40) to (200,40); the
                // horizontal part is 0 between x 100 and 200. For example, (150,45) gives d = 5
                // and (50,40) gives d = 50. Pixels within r - 1 must be fully transparent and
                // pixels beyond r + 1 untouched; the 2 px band at the brush edge is not checked.
                double d = Math.hypot(Math.max(0, Math.max(100 - x, x - 200)), y - 40);
                if (d < r - 1) {
                    assertEquals(0, after.getPixel(x, y));
                } else if (d > r + 1) {
                    assertEquals(editor.original.getPixel(x, y), after.getPixel(x, y));
                }
            }
        }
    }

    @Test
    public void autoTouchClearsTheColourAtTheSliderOffset() throws Exception {
        click(R.id.iv_Auto);
        ((EraseActivity) screen).offsetSeekBar1.setProgress(300 + 30);
        // the finger on blue (y 100), the brush 30 px above it on red
        drag(editor, 160, 100, 160, 100);
        // (5,5) and (300,75) are far from the finger but in the red rows 0-79, so the colour under
        // the brush is cleared across the whole picture. Blue pixels, including the one under the
        // finger, stay.
        assertEquals(0, px(5, 5));
        assertEquals(0, px(300, 75));
        assertEquals(Color.BLUE, px(160, 100));
        assertEquals(Color.BLUE, px(5, 155));
    }

    @Test
    public void restoreBringsStrokeBack() throws Exception {
        stroke();
        click(R.id.iv_Restore);
        // Restore shows the overlay view; tracing the stroke's path again returns every erased
        // pixel to the original.
        assertEquals(View.VISIBLE, ((EraseActivity) screen).overlayView.getVisibility());
        drag(editor, 100, 40, 200, 40);
        assertTrue(unchanged());
    }

    @Test
    public void undoThenRedoReturnEachState() throws Exception {
        stroke();
        // Each state is kept so it can be compared after undo and redo.
        Bitmap first = editor.getFinalBitmap();
        drag(editor, 100, 120, 200, 120);
        Bitmap second = editor.getFinalBitmap();
        // Each undo steps back one stroke, first to the first stroke and then to the untouched
        // picture; redo replays them in the same order.
        click(R.id.iv_Undo);
        assertTrue(editor.getFinalBitmap().sameAs(first));
        click(R.id.iv_Undo);
        assertTrue(unchanged());
        click(R.id.iv_Redo);
        assertTrue(editor.getFinalBitmap().sameAs(first));
        click(R.id.iv_Redo);
        assertTrue(editor.getFinalBitmap().sameAs(second));
    }

    /** Two fingers on the view about (x, y), d apart, spread to 2d apart, then lifted. */
    private static void pinch(View view, float x, float y, float d) {
        // Pointer ids are 0 and 1; the index bits on the second and fourth actions name pointer 1
        // as the one going down or up.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second};
        // Finger spacing per event: d on both down steps, 2d on the move and on the second
        // finger's lift, with the fingers placed symmetrically about x.
        float[] apart = {d, d, 2 * d, 2 * d};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = x - apart[i] / 2;
            at[1].x = x + apart[i] / 2;
            at[0].y = at[1].y = y;
            // Pointer count is 1 for the first event and 2 for the rest; with a count of 1 only
            // the first PointerCoords is read.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], i == 0 ? 1 : 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Lifts the remaining finger where the move left it, at x - d.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, x - d, y, 0));
    }

    /** Whether the view's part of the screen is the same in both screenshots. */
    private static boolean sameWhere(View view, Bitmap a, Bitmap b) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Crops both screenshots to the view's rectangle in the window and compares only those
        // pixels.
        return Bitmap.createBitmap(a, at[0], at[1], view.getWidth(), view.getHeight())
                .sameAs(Bitmap.createBitmap(b, at[0], at[1], view.getWidth(), view.getHeight()));
    }

    @Test
    public void zoomMovesAndScalesThePictureUnderTheBars() throws Exception {
        stroke();
        Bitmap stroked = editor.getFinalBitmap();
        click(R.id.iv_Zoom);
        View area = ((EraseActivity) screen).mainRelativeLayout;
        // In zoom mode a drag moves the area by the finger's offset, here (50, 30), and leaves the
        // picture's pixels unchanged.
        drag(area, 100, 150, 150, 180);
        assertEquals(50f, area.getTranslationX(), 0.01f);
        assertEquals(30f, area.getTranslationY(), 0.01f);
        assertTrue(editor.getFinalBitmap().sameAs(stroked));
        Bitmap before = AppStartTest.screenshot(screen);
        // Spreading the fingers from 50 to 100 apart doubles the scale.
        pinch(area, 160, 80, 50);
        assertEquals(2f, area.getScaleX(), 0.01f);
        // Drags the enlarged area 300 px up.
        drag(area, 160, 400, 160, 100);
        // the enlarged picture, its blue half moved up to the top, stays under the bar, and Undo takes its tap
        Bitmap after = AppStartTest.screenshot(screen);
        View undo = screen.findViewById(R.id.iv_Undo);
        // The bar's pixels match before and after, so the enlarged picture is not drawn over Undo,
        // and a tap through the window still reaches it; undoing the only stroke restores the
        // original.
        assertTrue(sameWhere(undo, before, after));
        AppStartTest.tap(screen, undo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStartTest.idleUntil(() -> !dialog.isShowing(), 3000);
        assertTrue(unchanged());
    }

    @Test
    public void swatchesChangeOnlyTheBackdrop() throws Exception {
        // Opening the background panel and tapping swatches changes the root's GradientDrawable
        // colour, but not a single pixel of the picture.
        click(R.id.iv_background);
        click(R.id.iv_bg_black);
        View root = screen.findViewById(R.id.rootview);
        assertEquals(Color.BLACK, ((GradientDrawable) root.getBackground()).getColor().getDefaultColor());
        click(R.id.iv_bg_white);
        assertEquals(Color.WHITE, ((GradientDrawable) root.getBackground()).getColor().getDefaultColor());
        assertTrue(unchanged());
    }

    @Test
    public void saveHandsTheEditedPictureOn() throws Exception {
        stroke();
        click(R.id.iv_save);
        assertSaved();
    }

    private void assertSaved() {
        assertTrue(BitmapHolder.bitmap.sameAs(editor.getFinalBitmap()));
        // (150,40) is the centre of the stroke, so it must be fully transparent in the saved
        // picture.
        assertEquals(0, BitmapHolder.bitmap.getPixel(150, 40));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(nature_EditActivity.class.getName(), next.getComponent().getClassName());
        // Building the next screen from the started intent checks that it sets up without
        // throwing.
        Robolectric.buildActivity(nature_EditActivity.class, next).setup();
    }

    @Test
    public void finalEraseSavesAndBackCloses() throws Exception {
        // Stores an app list holding one AdConfig in the preferences before the screen is built.
        MyPreferencesManager.saveAppLists(new ArrayList<>(Collections.singletonList(new AdConfig(
                "1", "", "", "1", "", "", "", "", "", "", "", "", "", ""))));
        open(FinalEraseActivity.class, true);
        editor = ((FinalEraseActivity) screen).drawView;
        // The JPEG round-trip left the picture without alpha, yet the stroke below must still let
        // the black backdrop show through.
        assertFalse(editor.original.hasAlpha());
        stroke();
        click(R.id.iv_background);
        click(R.id.iv_bg_black);
        int[] at = new int[2];
        // (150,40) in the editor lies on the erased stroke, so the window shows the black backdrop
        // there.
        editor.getLocationInWindow(at);
        // the erased stroke shows the backdrop
        assertEquals(Color.BLACK, AppStartTest.screenshot(screen).getPixel(at[0] + 150, at[1] + 40));
        click(R.id.iv_save);
        assertSaved();
        // Reopened with a fresh picture; Back alone must finish the screen.
        open(FinalEraseActivity.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}

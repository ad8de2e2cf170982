/*
 * Gives nature_EditActivity a flat 60 by 40 bitmap through the static BitmapHolder.bitmap before
 * building it, then clicks its controls and checks the views they change. Picture checks read the
 * bitmap out of an ImageView's BitmapDrawable and compare it with Bitmap.sameAs under native
 * graphics. The lists are RecyclerViews whose rows exist only after layout, so row idles the
 * looper before looking a row up. The text test passes its result through
 * TextActivity.croppedBitmap. The save test reads the written file back and then builds
 * EditActivity from the intent the screen started.
 */
package com.vellalix.naturephotoeditors.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.ui.view.StickerView2;
import app.splash.BitmapHolder;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.EditActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.TextActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;
import com.vellalix.naturephotoeditors.app_data.mystickeredit.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The edit screen over a cut-out made here: backgrounds, stickers, filters, the text result and save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {
    /**
     * Because the cut-out is one flat colour, any filter that alters it shows up in a single
     * sampled pixel.
     */
    private static final int CUT_OUT_COLOR = Color.rgb(100, 150, 200);
    private Bitmap cutOut;
    private nature_EditActivity screen;

    @Before
    public void setUp() {
        cutOut = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(CUT_OUT_COLOR);
        // BitmapHolder.bitmap must be set before the activity is built; the filter test later
        // expects this very object back.
        BitmapHolder.bitmap = cutOut;
        screen = Robolectric.buildActivity(nature_EditActivity.class).setup().get();
    }

    private static Bitmap picture(View view) {
        // This throws ClassCastException if the view is not an ImageView or its drawable is not a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /** The laid-out row of a list on the screen. */
    private View row(int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row that is not yet bound, which is
        // why the idle comes first.
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chosenBackgroundShowsBehindTheCutOutAndCloseHidesThePanel() throws Exception {
        screen.findViewById(R.id.bgbtn).performClick();
        View panel = screen.findViewById(R.id.lyt_bg);
        assertEquals(View.VISIBLE, panel.getVisibility());
        row(R.id.bglistview, 1).performClick();
        // Row 1 should show the asset at index 1 of bgAssetPaths; decoding that asset and
        // comparing it pixel for pixel confirms the right image is behind the cut-out.
        try (InputStream in = screen.getAssets().open(screen.bgAssetPaths.get(1))) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(picture(screen.findViewById(R.id.bgimageview))));
        }
        screen.findViewById(R.id.iv_closebg).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void chosenStickerJoinsTheFrameAndTheDialogCloses() {
        screen.findViewById(R.id.sticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        // getView builds a throwaway row view only so performItemClick has one; position and id 3
        // pick the fourth sticker, stickerResIds.get(3).
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        assertFalse(dialog.isShowing());
        FrameLayout frame = screen.findViewById(R.id.framelayout);
        // The frame starts empty, so the new sticker must be its only child.
        assertEquals(1, frame.getChildCount());
        StickerView2 sticker = (StickerView2) frame.getChildAt(0);
        assertTrue(BitmapFactory.decodeResource(screen.getResources(), screen.stickerResIds.get(3)).sameAs(picture(sticker)));
        assertTrue(sticker.inEdit);
        // tapping the background ends edit mode
        screen.findViewById(R.id.bgimageview).performClick();
        assertFalse(sticker.inEdit);
        // Opening stickers again must reshow the same dialog object, because the assertion reads
        // the earlier reference.
        screen.findViewById(R.id.sticker).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ic_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void filterOneChangesTheCutOutAndItemZeroRestoresIt() {
        screen.findViewById(R.id.effect).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutInstaFilter).getVisibility());
        View frame = screen.findViewById(R.id.img_frame);
        row(R.id.rvInstaFilter, 1).performClick();
        Bitmap filtered = picture(frame);
        assertEquals(cutOut.getWidth(), filtered.getWidth());
        // With a flat colour, sampling (5,5) is enough to show that filter 1 changed the picture.
        assertNotEquals(CUT_OUT_COLOR, filtered.getPixel(5, 5));
        assertTrue(row(R.id.rvInstaFilter, 1).findViewById(R.id.img_bg_view).isSelected());
        assertFalse(row(R.id.rvInstaFilter, 0).findViewById(R.id.img_bg_view).isSelected());
        row(R.id.rvInstaFilter, 0).performClick();
        // Item 0 must give back the original object, and the next line checks that its pixels are
        // untouched, so the filter cannot have painted over cutOut itself.
        assertSame(cutOut, picture(frame));
        assertEquals(CUT_OUT_COLOR, cutOut.getPixel(5, 5));
        // Exactly one row is selected at a time: choosing row 0 must also clear row 1.
        assertTrue(row(R.id.rvInstaFilter, 0).findViewById(R.id.img_bg_view).isSelected());
        assertFalse(row(R.id.rvInstaFilter, 1).findViewById(R.id.img_bg_view).isSelected());
    }

    @Test
    public void textResultAddsACentredStickerAndOtherResultsPassOver() {
        screen.findViewById(R.id.btn_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The text screen is started for result with request code 777; both results below are
        // delivered against that intent.
        assertEquals(777, started.requestCode);
        assertEquals(TextActivity.class.getName(), started.intent.getComponent().getClassName());
        // The text screen's output travels through the static TextActivity.croppedBitmap, so it is
        // set before the result is delivered; its 30 by 10 size fixes the expected offsets.
        TextActivity.croppedBitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        StickerView view = screen.findViewById(R.id.sticker_view);
        assertEquals(1, view.stickers.size());
        assertTrue(view.inEdit);
        float[] values = new float[9];
        view.stickers.get(0).matrix.getValues(values);
        // Centred means a translation of (W - 30) / 2 and (H - 10) / 2; for a 300 by 200 view that
        // is 135 and 95.
        assertEquals((view.getWidth() - 30) / 2f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals((view.getHeight() - 10) / 2f, values[Matrix.MTRANS_Y], 0.01f);
        // A cancelled result must leave the screen open and the sticker count at 1.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        assertEquals(1, view.stickers.size());
    }

    @Test
    public void saveWritesTheFrameToTheAlbumFolderAndShowsIt() throws Exception {
        View frame = screen.findViewById(R.id.mainframlayout);
        Bitmap shown = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // The frame is drawn into a bitmap before saving, giving the exact pixels the saved file
        // must match.
        frame.draw(new Canvas(shown));
        screen.findViewById(R.id.btn_save).performClick();
        // Exactly one file must be written under naturephoto in external storage; if the folder is
        // absent, listFiles gives null and this line fails with a NullPointerException.
        File[] files = new File(Environment.getExternalStorageDirectory(), "naturephoto").listFiles();
        assertEquals(1, files.length);
        Bitmap saved;
        try (InputStream in = new FileInputStream(files[0])) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(shown.getWidth(), saved.getWidth());
        assertEquals(shown.getHeight(), saved.getHeight());
        // PNG inside, as its name says: the very pixels shown
        assertTrue(shown.sameAs(saved));
        // Among the broadcasts sent, one must carry the saved file's URI as its data.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Uri.fromFile(files[0]).equals(i.getData())));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // EditActivity is built from the intent the screen started and must display the same
        // object held in nature_EditActivity.croppedBitmap.
        EditActivity result = Robolectric.buildActivity(EditActivity.class, next).setup().get();
        assertSame(nature_EditActivity.croppedBitmap, picture(result.findViewById(R.id.iv_result)));
    }
}

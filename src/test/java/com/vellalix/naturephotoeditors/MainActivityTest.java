/*
 * Drives MainActivity under Robolectric by clicking its views, then checks which activity was
 * started next, which dialog or toast appeared, and the size of the static
 * MainActivity.capturedBitmap. setUp builds a fresh home screen before each test.
 * clickWithPermission is the shared first step for buttons that go through Dexter, and chooser
 * builds on it to open the dialog behind R.id.ivStart. The picture tests feed a result back into
 * the activity and use assertCropOpensWith to check that the crop screen opens with a bitmap of
 * the expected size. Started intents come from the application shadow's queue, so each
 * getNextStartedActivity call consumes the intent it returns.
 */
package com.vellalix.naturephotoeditors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import app.config.AdConfig;

import com.karumi.dexter.DexterActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.CropImgActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.More_App;
import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Home screen: start (gallery, camera), my creation, more apps and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;
    MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and accept clicks before any test touches them.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the button, lets Dexter's activity ask and the user grant storage. */
    void clickWithPermission(int id) {
        home.findViewById(id).performClick();
        // The click is expected to start DexterActivity first; if the next queued intent is
        // anything else, the assertion fails before any permission is granted.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Both permissions are granted before the Dexter activity is built, so the request it
        // handles finds them already granted.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        // Idling the main looper runs whatever was posted to the main thread meanwhile, so what
        // the granted path opens is in place when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Dialog chooser() {
        clickWithPermission(R.id.ivStart);
        // getLatestDialog returns the most recently shown dialog, so this relies on the click
        // having shown the chooser and nothing after it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank w by h bitmap compressed to PNG decodes back to the same size, so writing these
        // bytes and reading them back yields, for example, exactly 40 by 25.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    void assertCropOpensWith(int w, int h) {
        assertEquals(CropImgActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // capturedBitmap is static and outlives activities; the picture tests set it to null
        // first, so a bitmap left over from an earlier test cannot pass these checks.
        assertEquals(w, MainActivity.capturedBitmap.getWidth());
        assertEquals(h, MainActivity.capturedBitmap.getHeight());
    }

    @Test
    public void galleryPictureOpensCrop() {
        MainActivity.capturedBitmap = null;
        chooser().findViewById(R.id.media).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Robolectric's MediaStore.Images.Media.getBitmap sizes its bitmap from these hints
        ShadowBitmapFactory.provideWidthAndHeightHints(picture, 30, 20);
        // The result for the pick intent carries the picture URI as data; with the 30 by 20 hints
        // the decoded bitmap is 30 by 20, which assertCropOpensWith then expects.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertCropOpensWith(30, 20);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPictureOpensCrop() throws Exception {
        MainActivity.capturedBitmap = null;
        // Declaring the camera feature lets the camera button go on to the capture intent;
        // noCameraToasts sets the same feature to false to reach the other branch.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        chooser().findViewById(R.id.camare).performClick();
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The output location travels in the "output" extra and must be
        // MyFileContentProvider.CONTENT_URI; the test then writes the PNG to that URI in place of
        // a camera app.
        Uri output = capture.getParcelableExtra("output");
        assertEquals(MyFileContentProvider.CONTENT_URI, output);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(png(40, 25));
        }
        // No data intent comes back, so 40 by 25 can only come from reading the PNG just written
        // to the provider URI.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        assertCropOpensWith(40, 25);
    }

    @Test
    public void noCameraToasts() {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.any", false);
        chooser().findViewById(R.id.camare).performClick();
        assertEquals("Camera is not available", ShadowToast.getTextOfLatestToast());
        // Once the toast is shown, no activity may have started; null means the queue of started
        // intents is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancelClosesChooser() {
        Dialog dialog = chooser();
        dialog.findViewById(R.id.ren_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startWorksWhenTheConfigCameAfterHomeOpened() {
        // The config is saved after setUp has already built the home screen, so this checks that a
        // config arriving later does not break the Start path; chooser's own assertion is the
        // check.
        MyPreferencesManager.saveAppLists(new ArrayList<>(List.of(new AdConfig("1", "ok", "g", "0",
                "b", "i", "fb", "fi", "n", "fn", "u", "1", "101", "k"))));
        chooser();
    }

    @Test
    public void myCreationOpensAlbum() {
        clickWithPermission(R.id.ivCreation);
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreOpensMoreApps() {
        home.findViewById(R.id.im_more).performClick();
        assertEquals(More_App.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuItemOpensItsScreen() {
        home.findViewById(R.id.menu).performClick();
        // The menu opens a popup window whose content view is a ListView with two rows; the row at
        // position 1 is expected to open More_App.
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("My Creation", list.getAdapter().getItem(0).toString());
        // A null view and id 0 are enough for performItemClick to fire the list's item click
        // listener for position 1.
        list.performItemClick(null, 1, 0);
        assertEquals(More_App.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for the album screen MyAlbumActivity, the full-screen viewer and the more-apps
 * screen. setUp writes three 8x8 single-colour PNGs into naturephoto on external storage and
 * starts the album. The helpers run the main looper, read row names from the laid-out RecyclerView
 * children, click a button in a row and return the latest AlertDialog, and press a dialog's
 * positive button. A viewer page is identified by sampling one pixel of the page at the pager's
 * scroll position and mapping its colour back to a file name through COLOURS.
 */
package com.vellalix.naturephotoeditors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AdConfig;
import backend.BackendStandIn;

import com.karumi.dexter.DexterActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FullScreenViewActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * My creation (list, back, rename, delete, details, share, open), the full-screen viewer and
 * more apps, on pictures a.png, b.png, c.png in naturephoto/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /** The colours of c.png, a.png and b.png. */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * The Robolectric application; shadowOf(app) yields the intents the screens started and lets a
     * test grant permissions.
     */
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the album lists; tests read it back to check renames and deletes on disk.
     */
    File dir = new File(Environment.getExternalStorageDirectory(), "naturephoto");
    MyAlbumActivity album;

    @Before
    public void setUp() throws Exception {
        dir.mkdirs();
        // written out of name order, so a plain folder listing is not already sorted
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLOURS[i]);
            // "cab".charAt(i) pairs file i with COLOURS[i]: at i = 1 it writes a.png in green.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "cab".charAt(i) + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // setup() runs create, start and resume, so the list is loaded before each test body runs.
        album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
    }

    /**
     * Runs queued main-thread work, such as RecyclerView layout and posted dialog actions; without
     * it, rows or results may not be there yet.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only laid-out children, so it relies on every row being laid out at once.
     */
    List<String> names() {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < album.recyclerView.getChildCount(); i++) {
            names.add(((TextView) album.recyclerView.getChildAt(i).findViewById(R.id.tvImageName)).getText().toString());
        }
        return names;
    }

    /**
     * row counts laid-out children, which match adapter positions only while the list is not
     * scrolled.
     */
    AlertDialog click(int row, int id) {
        album.recyclerView.getChildAt(row).findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsNewestFirstBackGoesHomeEmptyViewWithNone() {
        // Files written in the order c, a, b must be listed as c, b, a.
        assertEquals(Arrays.asList("c.png", "b.png", "a.png"), names());
        assertEquals(View.GONE, album.emptyView.getVisibility());
        album.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        for (File f : dir.listFiles()) f.delete();
        dir.delete(); // no folder at all: still the empty view
        album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());
        assertEquals(View.GONE, album.recyclerView.getVisibility());
    }

    @Test
    public void renameRenamesTheRowsFile() {
        names();
        // Row 1 is b.png; the dialog's view is the EditText, and a name typed without an extension
        // must end up as z.png.
        AlertDialog dialog = click(1, R.id.cre_rename);
        ((EditText) shadowOf(dialog).getView()).setText("z");
        confirm(dialog);
        assertFalse(new File(dir, "b.png").exists());
        assertTrue(new File(dir, "z.png").exists());
        assertEquals(Arrays.asList("c.png", "z.png", "a.png"), names());
    }

    @Test
    public void deleteAfterConfirmDropsTheRowThenShowsEmptyView() {
        names();
        // Deletes row 1 (b.png); the next two deletes take row 1 (a.png) and then row 0 (c.png),
        // which leaves the folder empty.
        confirm(click(1, R.id.cre_delete));
        assertFalse(new File(dir, "b.png").exists());
        assertEquals(Arrays.asList("c.png", "a.png"), names());
        confirm(click(1, R.id.cre_delete));
        confirm(click(0, R.id.cre_delete));
        assertEquals(0, dir.listFiles().length);
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());
    }

    @Test
    public void detailsShowNameSizeDatePath() {
        names();
        // Info, the row's last button, lies whole on the screen and takes a tap at its centre
        View info = album.recyclerView.getChildAt(2).findViewById(R.id.cre_detail);
        int[] at = new int[2];
        info.getLocationInWindow(at);
        assertTrue(at[0] + info.getWidth() <= album.getWindow().getDecorView().getWidth());
        AppStartTest.tap(album, info);
        String text = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        File f = new File(dir, "a.png");
        // The message must contain the name, the size as the platform formats it, the
        // last-modified time in the default date-time format, and the absolute path.
        for (String part : new String[] {"a.png", Formatter.formatFileSize(app, f.length()),
                DateFormat.getDateTimeInstance().format(new Date(f.lastModified())), f.getAbsolutePath()}) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void shareSendsAReadableContentUri() throws Exception {
        names();
        click(1, R.id.cre_share);
        // Share goes through a chooser that wraps an ACTION_SEND intent; its stream Uri must use
        // the content scheme and read back as exactly the bytes of b.png.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(dir, "b.png").toPath()), in.readAllBytes());
        }
    }

    String shownFile(FullScreenViewActivity viewer) {
        idle();
        for (int i = 0; i < viewer.pager.getChildCount(); i++) {
            View page = viewer.pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // pixel (4, 4) lies in the middle of the 8x8 picture.
            if (page.getLeft() == viewer.pager.getScrollX()) {
                int pixel = ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap().getPixel(4, 4);
                for (int c = 0; c < 3; c++) {
                    if (COLOURS[c] == pixel) {
                        return "cab".charAt(c) + ".png";
                    }
                }
            }
        }
        // null when no page sits at the scroll offset or its colour matches none of COLOURS.
        return null;
    }

    @Test
    public void openShowsThatPictureAfterPermissionAndPagesOn() {
        names();
        click(0, R.id.imgPhoto);
        Intent open = shadowOf(app).getNextStartedActivity();
        // Row 0 must pass position 0 in the ImagePosition extra.
        assertEquals(0, open.getIntExtra("ImagePosition", -1));
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, open).setup().get();
        // Opening the viewer starts DexterActivity; the test grants both storage permissions and
        // then runs that activity before it checks the page.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        // Position 0 shows c.png, and later pages follow the album's order c, b, a.
        assertEquals("c.png", shownFile(viewer));
        viewer.pager.setCurrentItem(1, false);
        assertEquals("b.png", shownFile(viewer));
        viewer.pager.setCurrentItem(2, false);
        assertEquals("a.png", shownFile(viewer));
    }

    @Test
    public void moreAppsListsStandInAppsAndOpensLink() throws Exception {
        // Starts a local backend serving DATA_FILE; it is stopped in finally, so a failed
        // assertion does not leave it running.
        BackendStandIn backend = AppStartTest.startBackend(BackendStandIn.DATA_FILE);
        try {
            // before any ad config is stored it opens, and asks for the list without an app id
            assertFalse(Robolectric.buildActivity(More_App.class).setup().get().isFinishing());
            // Stores a single ad config, so the next More_App reads its values when it asks for
            // the list.
            MyPreferencesManager.saveAppLists(new ArrayList<>(Arrays.asList(new AdConfig("1", "", "", "0",
                    "", "", "", "", "", "", "", "1", "101", ""))));
            More_App more = Robolectric.buildActivity(More_App.class).setup().get();
            // Runs the looper until both rows are laid out, giving up after the limit of 5000.
            AppStartTest.idleUntil(() -> more.recyclerView.getChildCount() == 2, 5000);
            assertEquals("Stand-in Camera", ((TextView) more.recyclerView.getChildAt(0)).getText().toString());
            assertEquals("Stand-in Collage", ((TextView) more.recyclerView.getChildAt(1)).getText().toString());
            // Clicking the second row must start an ACTION_VIEW intent for that app's store page.
            more.recyclerView.getChildAt(1).performClick();
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.standin.collage", view.getDataString());
        } finally {
            backend.stop();
        }
    }
}

package com.vellalix.naturephotoeditors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.photo.editor.main.crop.CropView;
import app.splash.BitmapHolder;
import backend.BackendStandIn;

import com.vellalix.naturephotoeditors.app_data.MyActivity.CropImgActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

/** The crop screen: trace and cut, Done, manual and automatic background removal, reset, rotate, Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImgActivityTest {

    /**
     * The screen under test, replaced by each call to open().
     */
    private CropImgActivity crop;

    /**
     * Runs before every test, so a picture left in BitmapHolder by an earlier test cannot satisfy
     * a later assertion.
     */
    @Before
    public void setUp() {
        // 300x200: left half red, right half blue.
        MainActivity.capturedBitmap = redAndBlue(300, 200, 150, 0);
        BitmapHolder.bitmap = null;
    }

    /** A w x h photo, red but for blue from (left, top) to its bottom right corner. */
    private static Bitmap redAndBlue(int w, int h, int left, int top) {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Canvas canvas = new Canvas(photo);
        // The clip limits drawColor to the rectangle from (left, top) to (w, h); for 300x200 with
        // left 150 and top 0 that is columns 150-299 on every row, and the rest stays red.
        canvas.clipRect(left, top, w, h);
        canvas.drawColor(Color.BLUE);
        return photo;
    }

    private void open() {
        // setup() runs create, start and resume; idling for zero time then runs posted work such
        // as layout without moving the clock.
        crop = Robolectric.buildActivity(CropImgActivity.class).setup().get();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View topCropView() {
        // The last child is drawn on top, so tracing targets the crop view added most recently.
        return crop.cropContainer.getChildAt(crop.cropContainer.getChildCount() - 1);
    }

    /** One finger down on the first point, along the others and up on the last, each moved by (x, y). */
    private static void trace(View view, int x, int y, int[][] at) {
        // Sends at.length + 1 events, each one millisecond after the last. For four points: DOWN
        // at the first, MOVE to the second, third and fourth, then UP again on the fourth, because
        // Math.min clamps the last index.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= at.length; i++) {
            int[] p = at[Math.min(i, at.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == at.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x + p[0], y + p[1], 0));
        }
    }

    /** Traces the open square (150,60)-(250,160) with the finger, then taps Done. */
    private void traceAndDone() {
        // The corners enclose x 150-250 and y 60-160, so the whole square lies in the blue half,
        // which starts at x 150.
        trace(topCropView(), 0, 0, new int[][] {{150, 60}, {250, 60}, {250, 160}, {150, 160}});
        crop.doneIcon.performClick();
        // Moves the main looper clock 150 ms, so work that Done posts for later also runs before
        // the checks.
        idle(150);
    }

    private Intent next() {
        // Pops the next intent the application recorded as started; it is null when nothing was
        // started, which doneWithoutTracingAsksToCrop relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tracedSquareCutsThePhoto() {
        open();
        crop.closeView.performClick();
        assertEquals(View.GONE, crop.closeView.getVisibility());
        traceAndDone();
        Bitmap cut = ((BitmapDrawable) crop.ourImage.getDrawable()).getBitmap();
        // (200,110) is inside the traced square in the blue half. OR-ing in 0xff000000 forces full
        // alpha, so the colour compares equal even where a fading edge lowered alpha. (60,110)
        // lies left of the square and (0,0) in a corner, so both must be fully transparent.
        int inside = cut.getPixel(200, 110);
        assertTrue(Color.alpha(inside) > 200);
        assertEquals(Color.BLUE, inside | 0xff000000);
        assertEquals(0, Color.alpha(cut.getPixel(60, 110)));
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        // The screen as shown went to BitmapHolder: the cut over a see-through background.
        assertEquals(300, BitmapHolder.bitmap.getWidth());
        assertEquals(Color.BLUE, BitmapHolder.bitmap.getPixel(200, 110) | 0xff000000);
        assertEquals(0, Color.alpha(BitmapHolder.bitmap.getPixel(0, 0)));
    }

    @Test
    public void tallPhotoIsShownAndCutWhole() {
        // 200x300: top half red, bottom half blue; it grows to the room the code reserves
        MainActivity.capturedBitmap = redAndBlue(200, 300, 0, 150);
        open();
        AppStartTest.tap(crop, crop.closeView);
        // Measured after the tap, so this is the size laid out for the 200x300 photo; its height
        // must match the photo as shown.
        int w = crop.cropContainer.getWidth();
        int h = crop.cropContainer.getHeight();
        assertEquals(crop.photo.getHeight(), h);
        int[] at = new int[2];
        crop.cropContainer.getLocationInWindow(at);
        Bitmap screen = AppStartTest.screenshot(crop);
        // Rows 4 from the top and 5 from the bottom fall in the red and blue halves. They are read
        // from the drawn window, which shows that the whole height is on screen.
        assertEquals(Color.RED, screen.getPixel(at[0] + w / 2, at[1] + 4));
        assertEquals(Color.BLUE, screen.getPixel(at[0] + w / 2, at[1] + h - 5));
        // traced round its corners through the window
        trace(crop.getWindow().getDecorView(), at[0], at[1], new int[][] {{0, 0}, {w - 1, 0}, {w - 1, h - 1}, {0, h - 1}});
        // Done is tapped through the window like a user's finger, so its position on screen is
        // tested as well.
        AppStartTest.tap(crop, crop.doneIcon);
        idle(150);
        // The cut keeps the container's full height; with corners traced at rows 0 and h - 1, no
        // row is trimmed.
        assertEquals(h, BitmapHolder.bitmap.getHeight());
        // its first and last rows are in the cut (whose edge fades)
        int top = BitmapHolder.bitmap.getPixel(w / 2, 0);
        int bottom = BitmapHolder.bitmap.getPixel(w / 2, h - 1);
        assertTrue(Color.alpha(top) > 100 && Color.red(top) > 100);
        assertTrue(Color.alpha(bottom) > 100 && Color.blue(bottom) > 100);
    }

    @Test
    public void doneWithoutTracingAsksToCrop() {
        open();
        // With no points traced, Done only shows a toast and starts nothing, so next() returns
        // null.
        crop.doneIcon.performClick();
        idle(150);
        assertEquals("Please Crop it", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void withoutNetworkDoneGoesToErase() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; Done then goes straight to
        // EraseActivity without the dialog being clicked.
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        traceAndDone();
        assertEquals(EraseActivity.class.getName(), next().getComponent().getClassName());
        assertNotNull(BitmapHolder.bitmap);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void manualOpensErase() {
        open();
        traceAndDone();
        // With a network, Done shows the manual/automatic dialog; manualbg must close it and start
        // EraseActivity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.manualbg).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(EraseActivity.class.getName(), next().getComponent().getClassName());
        assertNotNull(BitmapHolder.bitmap);
        assertTrue(crop.isFinishing());
    }

    /** Runs the automatic path against segment.url; returns the picture sent. */
    private Bitmap automatic() throws Exception {
        open();
        traceAndDone();
        // Captured before the automatic button is pressed, so callers can check whether the answer
        // replaced it.
        Bitmap snapshot = BitmapHolder.bitmap;
        ShadowDialog.getLatestDialog().findViewById(R.id.autobg).performClick();
        // The request runs off the main thread, so the looper is pumped until the crop screen
        // finishes, for up to 10 seconds.
        AppStartTest.idleUntil(crop::isFinishing, 10000);
        // The dialog must be dismissed whether the request succeeded or failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return snapshot;
    }

    @Test
    public void automaticOpensFinalEraseWithTheAnswer() throws Exception {
        BackendStandIn backend = AppStartTest.startBackend(BackendStandIn.DATA_FILE);
        try {
            Bitmap snapshot = automatic();
            assertEquals(FinalEraseActivity.class.getName(), next().getComponent().getClassName());
            // assertNotSame shows that BitmapHolder now holds a new picture built from the answer:
            // still 300 wide, with blue inside the traced square.
            assertNotSame(snapshot, BitmapHolder.bitmap);
            assertEquals(300, BitmapHolder.bitmap.getWidth());
            assertTrue(Color.blue(BitmapHolder.bitmap.getPixel(200, 110)) > 200);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void automaticFailureGoesToManualErase() throws Exception {
        AppStartTest.startBackend(BackendStandIn.DATA_FILE).stop();
        automatic();
        assertEquals("Automatic background removal failed", ShadowToast.getTextOfLatestToast());
        assertEquals(EraseActivity.class.getName(), next().getComponent().getClassName());
        // An answer cut short (read error) fails too instead of reading forever.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = server.accept()) {
                String got = "";
                byte[] b = new byte[65536];
                // Reads until the multipart closing delimiter (the boundary followed by --)
                // arrives; ISO-8859-1 maps each byte to exactly one char.
                while (!got.contains(CropImgActivity.boundary + "--")) {
                    got += new String(b, 0, s.getInputStream().read(b), "ISO-8859-1");
                }
                // The chunk header promises 0x3e8 = 1000 bytes, but only six follow before
                // try-with-resources closes the socket, so the client hits the end of the stream
                // mid-body.
                s.getOutputStream().write(
                        "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3e8\r\n{\"body".getBytes());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }).start();
        System.setProperty("segment.url", "http://127.0.0.1:" + server.getLocalPort());
        automatic();
        assertEquals(EraseActivity.class.getName(), next().getComponent().getClassName());
        server.close();
    }

    @Test
    public void smallPhotoGrowsToTheScreenWidthOnly() {
        // A photo 295 pixels wide keeps its width, while one 100 wide is enlarged to more than
        // 280.
        MainActivity.capturedBitmap = Bitmap.createBitmap(295, 10, Bitmap.Config.ARGB_8888);
        open();
        assertEquals(295, crop.photo.getWidth());
        MainActivity.capturedBitmap = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        open();
        assertTrue(crop.photo.getWidth() > 280);
    }

    @Test
    public void resetAndRotateChangeTheView() {
        open();
        traceAndDone();
        // Done opened the choice dialog; dismissing it leaves the crop screen in front for reset
        // and rotate.
        crop.dialog.dismiss();
        crop.resetLayout.performClick();
        idle(0);
        // Reset clears the shown bitmap and the static CropView.points list shared with the crop
        // view.
        assertNull(((BitmapDrawable) crop.ourImage.getDrawable()).getBitmap());
        assertTrue(CropView.points.isEmpty());
        crop.rotateLayout.performClick();
        idle(0);
        // Rotation turns the 300x200 container into 200x300. The left red half ends on top and the
        // blue half at the bottom, which is a quarter turn clockwise.
        assertEquals(200, crop.cropContainer.getWidth());
        assertEquals(300, crop.cropContainer.getHeight());
        Bitmap shown = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        topCropView().draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(100, 50));
        assertEquals(Color.BLUE, shown.getPixel(100, 250));
    }

    @Test
    public void backReturnsToMain() {
        // Main is built first so the test can later check that going back leaves it running.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open();
        // A full key press, down then up, as a hardware Back key sends it.
        crop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        crop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(crop.isFinishing());
        open();
        // Sets a picture so the next check shows that the back icon clears BitmapHolder.bitmap.
        BitmapHolder.bitmap = MainActivity.capturedBitmap;
        crop.backIcon.performClick();
        assertTrue(crop.isFinishing());
        assertNull(BitmapHolder.bitmap);
        assertFalse(main.isFinishing());
        // recreated after the process died, with no photo: it closes
        MainActivity.capturedBitmap = null;
        // create() alone is enough: with capturedBitmap null, the screen is already finishing once
        // create returns.
        assertTrue(Robolectric.buildActivity(CropImgActivity.class).create().get().isFinishing());
    }
}

package com.vellalix.naturephotoeditors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendStandIn;

import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the application object and the launcher activity from the manifest, against the
 * backend stand-in; after the splash's delay it prints the screen showing and writes its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the stand-in and points the app's server settings at it. */
    public static BackendStandIn startBackend(String dataFile) throws Exception {
        // The URLs are read only after start(), so the properties name the address the backend
        // actually got.
        BackendStandIn backend = BackendStandIn.start(0, dataFile);
        System.setProperty("backend.url", backend.url());
        // Callers of the segment request read segment.url, so it can be pointed elsewhere per test
        // by resetting this property.
        System.setProperty("segment.url", backend.url() + "/humanbodypp/v2/segment");
        return backend;
    }

    /** Runs the main looper until the condition holds or the time is up (the request runs on its own thread). */
    public static void idleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Running out of time is not a failure here; callers assert on the state afterwards.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever the request's thread has posted to the main looper, then sleeps so
            // that thread can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last pass, so work posted just as the condition turned true or the time ran out
        // still runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the activity's window shows, drawn at its size. */
    public static Bitmap screenshot(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the activity must be laid out first
        // (setup() does this).
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /** A finger down and up at the view's centre, dispatched through the window as a user's tap. */
    public static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, which match the decor view's, so the event lands on whatever is
        // topmost at that point, as a real finger would.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down, well short of a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the manifest's launcher activity and follows the splash to the next screen. */
    public static Activity launch(long waitMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class is taken from the manifest's launcher entry, so the test follows whatever the
        // manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Waits until the app lists have loaded (non-null) before the splash moves on.
        idleUntil(() -> MyPreferencesManager.getAppLists() != null, waitMillis);
        // Advances the paused main looper's clock by 1 s so the splash's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        // Pops the intent the splash started; null, and a NullPointerException below, if it
        // started none.
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void startEndsOnTheHomeScreen() throws Exception {
        BackendStandIn backend = startBackend(BackendStandIn.DATA_FILE);
        try {
            Activity screen = launch(5000);
            System.out.println("Now showing: " + screen.getClass().getSimpleName());
            Bitmap picture = screenshot(screen);
            // The target directory must already exist under the working directory, or opening the
            // file throws.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality of 100 is ignored.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
            // Checked after the picture is written, so a wrong screen still leaves its picture
            // behind.
            assertEquals(MainActivity.class, screen.getClass());
        } finally {
            // In finally, so the backend is stopped even when an assertion fails.
            backend.stop();
        }
    }
}

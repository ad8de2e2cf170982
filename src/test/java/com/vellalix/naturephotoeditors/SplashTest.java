/*
 * Runs the splash screen against a local HTTP server that answers from a JSON data file, then
 * checks what the splash left in MyPreferencesManager and which activity followed. A last test
 * checks that MainActivity builds the ad object matching the saved ad type. The server is started
 * through AppStartTest.startBackend and stopped in finally, so a failed assertion does not leave
 * it running.
 */
package com.vellalix.naturephotoeditors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.config.AdConfig;
import backend.BackendStandIn;

import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.myproject.Armyphotosuite_SplashActivity;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Splash: the backend's ad config is saved once, the home screen follows and takes the switched ad path. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashSavesTheStandInConfigAndOpensHome() throws Exception {
        BackendStandIn backend = AppStartTest.startBackend(BackendStandIn.DATA_FILE);
        try {
            Activity home = AppStartTest.launch(5000);
            assertTrue(home instanceof MainActivity);
            List<AdConfig> saved = MyPreferencesManager.getAppLists();
            // Exactly one config must be saved, so a duplicate save would fail here; the fields
            // below must match the entry in BackendStandIn.DATA_FILE.
            assertEquals(1, saved.size());
            AdConfig c = saved.get(0);
            assertEquals("0", c.adType);
            assertEquals("standin-admob-banner-746", c.adBannerId);
            assertEquals("standin-admob-interstitial-746", c.adInterstitialId);
            assertEquals("standin-fb-banner-746", c.fbBannerId);
            assertEquals("standin-fb-interstitial-746", c.fbInterstitialId);
            assertEquals("standin-admob-native-746", c.admobNativeId);
            assertEquals("standin-fb-native-746", c.facebookNativeId);
            assertEquals("101", c.appId);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void unknownIdMovesOnAndSavesNothing() throws Exception {
        // With an empty ads object, the ads endpoint answers 404 for every id, which is the path
        // on which nothing may be saved.
        Files.write(Paths.get("target/no-ads.json"), "{\"ads\": {}}".getBytes());
        BackendStandIn backend = AppStartTest.startBackend("target/no-ads.json");
        try {
            Activity splash = Robolectric.buildActivity(Armyphotosuite_SplashActivity.class).setup().get();
            // Waiting for a log under tag "123" marks the point the splash has reached, without a
            // fixed sleep.
            AppStartTest.idleUntil(() -> !ShadowLog.getLogsForTag("123").isEmpty(), 5000);
            assertFalse(ShadowLog.getLogsForTag("123").isEmpty());
            // Advancing the looper by one second lets any step the splash delayed by up to that
            // long run, after which the splash must be finishing and MainActivity started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(splash.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
            // After the 404, getAppLists must give null, not an empty list.
            assertNull(MyPreferencesManager.getAppLists());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void homeTakesTheAdPathTheSwitchNames() {
        for (String type : new String[] {"0", "1"}) {
            MyPreferencesManager.saveAppLists(new ArrayList<>(List.of(new AdConfig("1", "ok", "g", type,
                    "b", "i", "fb", "fi", "n", "fn", "u", "1", "101", "k"))));
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Each line compares two booleans, so both fields are checked for both types: adHelper
            // exists only for "0" and interstitialManager only for "1".
            assertEquals(type.equals("0"), home.adHelper != null);
            assertEquals(type.equals("1"), home.interstitialManager != null);
            // The chooser must open on either ad path.
            home.showChooserDialog();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}

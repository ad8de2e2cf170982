package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vellalix.naturephotoeditors.myproject.MainActivity;

import java.util.ArrayList;

/**
 * Keeps the list of live screens (MyPreferencesManager registers it for the activity lifecycle),
 * so that clean() can end the editing flow: every open screen except the home screen, MainActivity,
 * is finished, and the user is back on MainActivity.
 */
public class ActivityCleaner implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so clean() can be called from any screen. Activities stay referenced here from
     * onActivityCreated until onActivityDestroyed.
     */
    private static final ArrayList<Activity> activities = new ArrayList<>();

    public static void clean() {
        // Iterates a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Every MainActivity instance is kept, even when more than one is open.
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

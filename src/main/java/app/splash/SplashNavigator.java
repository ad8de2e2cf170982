/*
 * Leaves the splash screen when run: it starts MainActivity and then finishes the splash activity,
 * which removes the splash activity from the back stack.
 */
package app.splash;

import android.content.Intent;

import com.vellalix.naturephotoeditors.myproject.Armyphotosuite_SplashActivity;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

public class SplashNavigator implements Runnable {



    public SplashNavigator(Armyphotosuite_SplashActivity activity) {
        this.activity = activity;
    }

    public final Armyphotosuite_SplashActivity activity;

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

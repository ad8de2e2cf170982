/*
 * Shows a full-screen splash layout and then does three separate things in onCreate. It sets
 * options on g2 and a new g2.g builder, and passes two values read from the app's manifest
 * metadata to g2.v. It starts an asynchronous GET for ad configuration, whose response goes to
 * ConfigResponseHandler. It schedules SplashNavigator to run one second later, and that timer does
 * not wait for the HTTP response.
 */
package com.vellalix.naturephotoeditors.myproject;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.ConfigResponseHandler;
import app.splash.SplashNavigator;
import app.config.AdConfig;
import c.g.g2;

import com.loopj.android.http.AsyncHttpClient;
import com.vellalix.naturephotoeditors.R;

import java.util.ArrayList;

public class Armyphotosuite_SplashActivity extends AppCompatActivity
{
    public ArrayList<AdConfig> adItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.armyphotosuite_activity_splash);

        g2.p verbose = g2.p.VERBOSE;
        g2.p none = g2.p.NONE;
        g2.g_3 = verbose;
        g2.f = none;

        g2.g builder = new g2.g(this, null);
        g2.s displayOption = g2.s.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        g2.g previousBuilder = g2.L;
        // If the builder already in g2.L has i set, its j replaces the Notification option before
        // the new builder takes its place.
        if (previousBuilder.i) {
            builder.j = previousBuilder.j;
        }
        g2.L = builder;
        Context context = builder.a;
        builder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a four-character prefix
            g2.v(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), g2.L.b, g2.L.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        AsyncHttpClient httpClient = new AsyncHttpClient();
        ConfigResponseHandler responseHandler = new ConfigResponseHandler(this);
        // The host comes from the backend.url system property, with a built-in default when the
        // property is unset.
        String requestUrl = System.getProperty("backend.url", "http://203.0.113.10") + "/game_store/service/ads/746";
        httpClient.get(requestUrl, responseHandler);

        // Handler() binds to the main thread's looper, so SplashNavigator runs on the UI thread
        // after 1000 ms.
        new Handler().postDelayed(new SplashNavigator(this), 1000L);
    }
}

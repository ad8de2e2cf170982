/*
 * Acts as the app's Application: onCreate opens a private preferences file, caches it with one
 * shared editor in static fields and registers ActivityCleaner for activity callbacks. The static
 * methods save and load a list of AdConfig as one Gson JSON string under "Applists", so they
 * depend on onCreate having run first.
 */
package com.vellalix.naturephotoeditors.app_data.MyPreferences;

import android.app.Application;
import android.content.SharedPreferences;

import app.config.AdConfig;
import com.vellalix.naturephotoeditors.app_data.MyActivity.ActivityCleaner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyPreferencesManager extends Application {


    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("vkey", MODE_PRIVATE);
        editor = prefs.edit();
        registerActivityLifecycleCallbacks(new ActivityCleaner());
    }

    public static ArrayList<AdConfig> getAppLists() {
        Gson gson = new Gson();
        String json = prefs.getString("Applists", "");
        Type type = new TypeToken<ArrayList<AdConfig>>() {
        }.getType();


        ArrayList<AdConfig> temp = gson.fromJson(json, type);
        return temp;
    }


    public static void saveAppLists(ArrayList<AdConfig> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // commit writes to disk synchronously on the calling thread, and its success result is
        // ignored.
        editor.putString("Applists", json).commit();
    }


}

package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.EditActivityAds;
import app.ads.EditFbAds;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

/**
 * Result screen after the edit screen's save: shows the saved picture
 * (nature_EditActivity.croppedBitmap) with a banner chosen by the stored ad config.
 */
public class EditActivity extends AppCompatActivity {
    public String adType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armyphotosuite_activity_save);
        ImageView result = findViewById(R.id.iv_result);
        // Reads the static bitmap left by the edit screen; if it is null, the ImageView stays
        // empty.
        result.setImageBitmap(nature_EditActivity.croppedBitmap);
        // Without a stored config no banner is set up.
        if (MyPreferencesManager.getAppLists() != null) {
            // Only the first config entry chooses the ad network.
            adType = MyPreferencesManager.getAppLists().get(0).adType;
            // "0" selects the AdMob classes; any other value the Audience Network ones.
            if (adType.equals("0")) {
                // The constructors run for their side effects; the instances are not kept.
                new EditActivityAds(this);
            } else {
                new EditFbAds(this);
            }
        }
    }
}

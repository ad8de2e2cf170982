/*
 * Shows saved images full-screen in a ViewPager, opening at the index passed as "ImagePosition".
 * On Android M and later, storage permissions are checked through Dexter with
 * FullScreenPermissionListener; earlier versions scan the folder directly. Pages come from the
 * static ImageStore.images list, sorted into descending order.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.click.FullScreenPermissionListener;
import app.storage.ImageStore;
import app.ui.FullScreenPagerAdapter;

import com.karumi.dexter.Dexter;
import com.vellalix.naturephotoeditors.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FullScreenViewActivity extends AppCompatActivity {

    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armyphotosuite_activity_fullscreen_view);
        pager = findViewById(R.id.pager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new FullScreenPermissionListener(this)).check();
        } else {
            loadImages();
        }
        // Falls back to the first page when the extra is absent.
        int position = getIntent().getIntExtra("ImagePosition", 0);

        // The adapter is attached only when the list has entries; otherwise the pager is left
        // empty.
        if(ImageStore.images.size() != 0) {
            // Sorting and then reversing orders the paths by descending string order.
            Collections.sort(ImageStore.images);
            Collections.reverse(ImageStore.images);
            ArrayList<String> imagePaths = ImageStore.images;
            FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(this, imagePaths);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
        }
    }

    /**
     * Clears the shared list and rescans the naturephoto folder on external storage into it.
     */
    public void loadImages() {
        ImageStore.images.clear();
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(storage + "/naturephoto/");
        ImageStore.scanFiles(file);
    }
}

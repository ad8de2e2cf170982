package app.click;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FullScreenViewActivity;

import app.storage.ImageStore;
import app.ui.FullScreenPagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Storage permission answer of the full-screen viewer: once granted, lists the pictures and fills
 * the pager if the activity has not done so yet (the answer may come after onCreate).
 */
public class FullScreenPermissionListener implements MultiplePermissionsListener {
    public FullScreenViewActivity activity;

    public FullScreenPermissionListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A denied permission changes nothing; the pager stays as it was.
        if (report.areAllPermissionsGranted()) {
            activity.loadImages();
            // The list is the one the pager may already show: keep its newest-name-first order.
            Collections.sort(ImageStore.images);
            Collections.reverse(ImageStore.images);
            // The adapter is set once and only with pictures: one set by onCreate is kept, and an
            // empty list leaves the pager blank.
            if (activity.pager.getAdapter() == null && ImageStore.images.size() != 0) {
                activity.pager.setAdapter(new FullScreenPagerAdapter(activity, ImageStore.images));
                // The album row's position, 0 when the viewer was opened without one.
                activity.pager.setCurrentItem(activity.getIntent().getIntExtra("ImagePosition", 0));
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Asks again at once, without showing a rationale of its own.
        token.continuePermissionRequest();
    }
}

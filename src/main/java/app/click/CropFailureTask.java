package app.click;

import android.widget.Toast;

import com.vellalix.naturephotoeditors.app_data.MyActivity.CropImgActivity;

/**
 * Runs on the UI thread after the automatic cut failed: closes the progress dialog, tells the user
 * and goes on to manual erase.
 */
public class CropFailureTask implements Runnable {

    public final CropImgActivity.SegmentTask task;

    public CropFailureTask(CropImgActivity.SegmentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CropImgActivity activity = task.activity;
        // The dialog is static on CropImgActivity and may be null or already closed by now, so it
        // is checked before dismissing.
        if (CropImgActivity.progressDialog != null && CropImgActivity.progressDialog.isShowing()) {
            CropImgActivity.progressDialog.dismiss();
        }
        Toast.makeText(activity, "Automatic background removal failed", Toast.LENGTH_SHORT).show();
        // Manual erase opens straight after the toast, without waiting for it.
        activity.openEraseActivity();
    }
}

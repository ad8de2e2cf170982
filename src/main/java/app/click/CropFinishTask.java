package app.click;

import android.content.Intent;

import com.vellalix.naturephotoeditors.app_data.MyActivity.CropImgActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

/**
 * Runs on the UI thread after the automatic cut succeeded: closes the progress dialog, opens
 * FinalEraseActivity for the touch-up and closes the crop screen.
 */
public class CropFinishTask implements Runnable {

    public final CropImgActivity.SegmentTask task;

    public CropFinishTask(CropImgActivity.SegmentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CropImgActivity activity = task.activity;
        // The static dialog may be null or already closed, so it is checked before dismissing.
        if (CropImgActivity.progressDialog != null && CropImgActivity.progressDialog.isShowing()) {
            CropImgActivity.progressDialog.dismiss();
        }
        activity.startActivity(new Intent(activity, FinalEraseActivity.class));
        // Finishing takes the crop screen off the back stack, so Back from the erase screen does
        // not return to it.
        activity.finish();
    }
}

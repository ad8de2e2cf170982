package app.click;

import android.view.View;

import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

/**
 * Ends edit mode on the edit screen's stickers (set on the background, so tapping it confirms).
 */
public class EditConfirmClickListener implements View.OnClickListener {
    public final nature_EditActivity activity;

    public EditConfirmClickListener(nature_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The stickers stay on the frame; only their edit state is cleared, wherever the
        // background is tapped.
        activity.clearEditState();
    }
}

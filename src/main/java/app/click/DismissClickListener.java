/*
 * Click handler for the edit screen's sticker dialog.
 */
package app.click;

import android.view.View;

import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

/**
 * Closes the edit screen's sticker dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final nature_EditActivity activity;

    public DismissClickListener(nature_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the dialog from the activity at click time, so the dialog must already be created
        // when the user taps.
        activity.stickerDialog.dismiss();
    }
}

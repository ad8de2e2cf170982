/*
 * Seek bar listener that copies the erase screen's threshold bar into the activity's editor view;
 * it acts only on progress changes.
 */
package app.click;

import android.widget.SeekBar;

import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;

/**
 * Sets the auto mode's colour threshold to the bar's progress.
 */
public class EraseThresholdListener implements SeekBar.OnSeekBarChangeListener {
    public final EraseActivity activity;

    public EraseThresholdListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress passes unchanged, as it does when EraseInitTask seeds the editor, so the
        // bar and the editor agree from the start.
        activity.editorView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

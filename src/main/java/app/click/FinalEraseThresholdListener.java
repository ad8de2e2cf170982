/*
 * Seek bar listener that copies the final erase screen's threshold bar into drawView; it acts only
 * on progress changes.
 */
package app.click;

import android.widget.SeekBar;

import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

/**
 * Sets the auto mode's colour threshold to the bar's progress.
 */
public class FinalEraseThresholdListener implements SeekBar.OnSeekBarChangeListener {
    public final FinalEraseActivity activity;

    public FinalEraseThresholdListener(FinalEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress passes unchanged, as it does when FinalEraseInitTask seeds drawView, so the
        // bar and the view agree from the start.
        activity.drawView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

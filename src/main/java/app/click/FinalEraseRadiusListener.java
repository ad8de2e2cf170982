/*
 * Seek bar listener that copies the final erase screen's radius bar into drawView; it acts only on
 * progress changes.
 */
package app.click;

import android.widget.SeekBar;

import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

/**
 * Sets the brush radius to the bar's progress (at least 1 px).
 */
public class FinalEraseRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final FinalEraseActivity activity;

    public FinalEraseRadiusListener(FinalEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 would give no brush, so it is raised to 1; progress 25 stays 25. The shared
        // addEditors seeds drawView with the same rule.
        activity.drawView.setRadius(Math.max(1, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

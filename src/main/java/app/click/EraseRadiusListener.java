/*
 * Seek bar listener that copies the erase screen's radius bar into the activity's editor view; it
 * acts only on progress changes.
 */
package app.click;

import android.widget.SeekBar;

import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;

/**
 * Sets the brush radius to the bar's progress (at least 1 px).
 */
public class EraseRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final EraseActivity activity;

    public EraseRadiusListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 would give no brush, so it is raised to 1; progress 25 stays 25.
        // EraseInitTask seeds the editor with the same rule.
        activity.editorView.setRadius(Math.max(1, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

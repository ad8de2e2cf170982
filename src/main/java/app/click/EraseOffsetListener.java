/*
 * Seek bar listener that turns the erase screen's offset bar into a signed brush offset on the
 * activity's editor view; it acts only on progress changes.
 */
package app.click;

import android.widget.SeekBar;

import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;

/**
 * Sets the brush offset: the bar's progress minus 300 (so negative offsets fit).
 */
public class EraseOffsetListener implements SeekBar.OnSeekBarChangeListener {
    public final EraseActivity activity;

    public EraseOffsetListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 300 gives offset 0, progress 0 gives -300 and progress 450 gives 150;
        // editorView is set only once EraseInitTask has run.
        activity.editorView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

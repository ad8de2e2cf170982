package app.click;

import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

import core.photo.editor.ui.view.EditorView;

/**
 * Runs after main_rel's first layout: fits BitmapHolder.bitmap to main_rel and puts the faint
 * overlay (the original, shown in restore mode) and, above it, the erase EditorView into it.
 */
public class FinalEraseInitTask implements Runnable {
    public final FinalEraseActivity activity;

    public FinalEraseInitTask(FinalEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same layout as the first erase screen; the editor is kept as drawView, which the Final
        // listeners use.
        EditorView[] views = EraseInitTask.addEditors(activity, activity.mainLayout, activity.radiusSeekBar, activity.thresholdSeekBar);
        activity.overlayView = views[0];
        activity.drawView = views[1];
    }
}

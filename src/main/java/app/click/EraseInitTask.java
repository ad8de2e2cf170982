package app.click;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;

import app.splash.BitmapHolder;
import core.photo.editor.ui.view.EditorView;

/**
 * Runs after main_rel's first layout: fits BitmapHolder.bitmap to main_rel and puts the faint
 * overlay (the original, shown in restore mode) and, above it, the erase EditorView into it.
 */
public class EraseInitTask implements Runnable {
    public final EraseActivity activity;

    public EraseInitTask(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Must run after layout, as addEditors reads the layout's size, which is 0 before it.
        EditorView[] views = addEditors(activity, activity.mainRelativeLayout, activity.radiusSeekBar, activity.thresholdSeekBar);
        activity.overlayView = views[0];
        activity.editorView = views[1];
    }

    /**
     * Fits BitmapHolder.bitmap to the layout and adds the hidden overlay, then the editor started
     * at the sliders' values; answers both, overlay first.
     */
    public static EditorView[] addEditors(Context context, RelativeLayout layout, SeekBar radius, SeekBar threshold) {
        Bitmap picture = BitmapHolder.bitmap;
        // The smaller ratio fits the whole picture inside the layout and keeps its aspect: a
        // 2000x1000 picture in a 1000x1000 layout gets scale 0.5 and becomes 1000x500.
        float scale = Math.min((float) layout.getWidth() / picture.getWidth(), (float) layout.getHeight() / picture.getHeight());
        // At least 1 px, as createScaledBitmap rejects a zero width or height, which a very thin
        // picture could round to.
        int width = Math.max(1, Math.round(picture.getWidth() * scale));
        int height = Math.max(1, Math.round(picture.getHeight() * scale));
        Bitmap fitted = Bitmap.createScaledBitmap(picture, width, height, true);

        EditorView overlay = new EditorView(context, fitted);
        overlay.setAlpha(0.3f);
        overlay.setVisibility(View.GONE);
        EditorView editor = new EditorView(context, fitted);
        // A bar at 0 still gives a 1 px brush, as EraseRadiusListener does.
        editor.setRadius(Math.max(1, radius.getProgress()));
        editor.setThreshold(threshold.getProgress());

        // Overlay added first, so the editor lies above it and gets the touches first.
        layout.addView(overlay, centred(width, height));
        layout.addView(editor, centred(width, height));
        return new EditorView[]{overlay, editor};
    }

    private static RelativeLayout.LayoutParams centred(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }
}

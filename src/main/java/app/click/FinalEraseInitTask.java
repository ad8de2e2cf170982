package app.click;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

import app.splash.BitmapHolder;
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
        RelativeLayout layout = activity.mainLayout;
        Bitmap picture = BitmapHolder.bitmap;
        float scale = Math.min((float) layout.getWidth() / picture.getWidth(), (float) layout.getHeight() / picture.getHeight());
        int width = Math.max(1, Math.round(picture.getWidth() * scale));
        int height = Math.max(1, Math.round(picture.getHeight() * scale));
        Bitmap fitted = Bitmap.createScaledBitmap(picture, width, height, true);

        EditorView overlay = new EditorView(activity, fitted);
        overlay.setAlpha(0.3f);
        overlay.setVisibility(View.GONE);
        EditorView editor = new EditorView(activity, fitted);
        // start the engine at the sliders' values
        editor.setRadius(Math.max(1, activity.radiusSeekBar.getProgress()));
        editor.setThreshold(activity.thresholdSeekBar.getProgress());

        layout.addView(overlay, centred(width, height));
        layout.addView(editor, centred(width, height));
        activity.overlayView = overlay;
        activity.drawView = editor;
    }

    private static RelativeLayout.LayoutParams centred(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }
}

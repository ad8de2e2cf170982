package app.photo.editor.ui.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger (by the change in raw screen coordinates) and scales it
 * with two (by the ratio of the finger distances).
 */
public class StickerTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startDistance, startScale;
    private boolean resetDrag;

    public StickerTouchListener() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // A new gesture starts from a fresh anchor and drops any reset left over from the
                // last one.
                resetDrag = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the scale anchor; a third finger does not restart
                // it.
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event, view);
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen may be another pointer: start its drag afresh
                resetDrag = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // startDistance stays 0 until a second finger has gone down, and 0 would
                    // divide by zero.
                    if (startDistance > 0) {
                        // Example: start scale 1, fingers 100 px apart spreading to 150 px give
                        // scale 1.5.
                        float scale = startScale * distance(event, view) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (resetDrag) {
                    // The first move after a finger lifts only re-anchors, so the view does not
                    // jump to the remaining finger.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    resetDrag = false;
                } else {
                    // Raw screen coordinates stay fixed while the view moves; view-local ones
                    // would shift with each translation.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        // Every event is consumed so the view keeps getting the rest of the gesture.
        return true;
    }

    /** Distance of the first two fingers, in the parent's pixels (event coordinates are unscaled). */
    private float distance(MotionEvent event, View view) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}

/*
 * Custom view used for free-hand cropping. It draws the photo unscaled, then joins the recorded
 * touch points into an open white outline. The points live in a static list, so other code can
 * read the outline after the view is gone.
 */
package app.photo.editor.main.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows the photo at (0,0) and records the finger's path over it in the static points list, drawn
 * as an outline on top. Each new CropView starts a fresh outline.
 */
public class CropView extends View {

    /**
     * This list is shared by all instances, and each new CropView empties it.
     */
    public static ArrayList<Point> points = new ArrayList<>();

    public Bitmap bitmap;
    public Paint paint = new Paint();

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // Clearing here starts a fresh outline, and it also wipes the outline of any earlier
        // CropView.
        points.clear();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The photo is drawn unscaled at the top left, so touch coordinates match the photo's
        // pixel coordinates one to one.
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        // The path is never closed, so no line runs back from the last point to the first.
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // ACTION_UP is not recorded, so a second stroke joins the last point of the first stroke
        // with a straight line.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            points.add(new Point((int) event.getX(), (int) event.getY()));
            invalidate();
        }
        // Returning true keeps the MOVE events coming after DOWN.
        return true;
    }
}

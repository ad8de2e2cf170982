/*
 * Abstract base for stickers: subclasses supply a size, and the shared matrix maps points from
 * that untransformed box into drawn space. Preallocated arrays let callers map corners and centers
 * without allocating.
 */
package app.ui.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    public final float[] corners = new float[8];
    public final float[] mappedCorners = new float[8];
    public final Matrix matrix = new Matrix();

    public final float[] matrixValues = new float[9];

    public final RectF rect = new RectF();
    public final float[] center = new float[2];
    public final float[] dstPoints = new float[8];


    public abstract int getWidth();

    public abstract int getHeight();

    // 变换后中心点位置
    public void mapCenter(PointF outPoint, float[] mappedBounds, float[] bounds) {
        // Example: a 100 by 60 sticker starts at (50, 30). bounds is overwritten as scratch input
        // before mapping.
        outPoint.set(1.0f * getWidth() / 2, 1.0f * getHeight() / 2);
        bounds[0] = outPoint.x;
        bounds[1] = outPoint.y;
        matrix.mapPoints(mappedBounds, bounds);

        outPoint.set(mappedBounds[0], mappedBounds[1]);
    }


    // 边框的点
    public void getBoundPoints(float[] points) {
        // Fills x,y pairs in the order top-left, top-right, bottom-left, bottom-right, so points
        // needs at least 8 entries.
        points[0] = 0;
        points[1] = 0;
        points[2] = getWidth();
        points[3] = 0;
        points[4] = 0;
        points[5] = getHeight();
        points[6] = getWidth();
        points[7] = getHeight();
    }



}

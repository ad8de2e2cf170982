/*
 * DrawableSticker that draws its drawable through the shared transform matrix. It saves and
 * restores the canvas so the matrix does not carry over into later drawing.
 */
package app.ui.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleSticker extends DrawableSticker {

    public float centerX;
    public float centerY;

    public void drawSticker(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY,0,paint);
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    protected CircleSticker() {
        super(null);
    }
}

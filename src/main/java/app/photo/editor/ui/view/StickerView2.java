/*
 * An ImageView that draws its picture first and then, while inEdit is set, outlines its own bounds
 * with a white stroke two density-scaled pixels wide; setInEdit invalidates, so a change shows on
 * the next draw.
 */
package app.photo.editor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * Picture sticker placed on the edit frame. In edit mode it draws a frame around itself.
 */
public class StickerView2 extends ImageView {
    public boolean inEdit;
    public final Paint framePaint = new Paint();

    public StickerView2(Context context) {
        super(context);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // The stroke is centred on its path, so an inset of half its width keeps the whole
            // line inside the view; at density 2 the width is 4 and the inset 2.
            float half = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, framePaint);
        }
    }
}

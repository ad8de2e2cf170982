// Stand-in for the colour picker's wheel view (c.c.a.c_2), part of a small working colour picker.
package c.c.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Square view showing a colour wheel. Touching (or dragging across) the wheel selects the colour
 * there, marks it and tells every listener in {@link #t}.
 */
public class c_2 extends View {
    /** Told the selected colour on every touch inside the wheel. */
    public List<f_2> t = new ArrayList<>();

    public WheelRenderer renderer = new WheelRenderer(b_2.CIRCLE);
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Number of rings of the wheel (at least 2). */
    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int colour) {
        this.selectedColor = colour;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean freeWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        boolean freeHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int size;
        if (freeWidth && freeHeight) {
            size = Math.round(240 * getResources().getDisplayMetrics().density);
        } else if (freeWidth) {
            size = height;
        } else if (freeHeight) {
            size = width;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, radius, density, paint);
        float[] at = renderer.position(selectedColor, radius, density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 60f + 1f);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx + at[0], cy + at[1], radius / (density - 0.5f) * 0.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        float radius = radius();
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        if (Math.hypot(dx, dy) <= radius) {
            setSelectedColor(renderer.colorAt(dx, dy, radius, density));
            for (f_2 listener : t) {
                listener.a(selectedColor);
            }
        }
        return true;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.95f;
    }

    /** Wheel types. */
    public enum b_2 {
        CIRCLE
    }
}

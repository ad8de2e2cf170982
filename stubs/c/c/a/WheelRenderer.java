// Stand-in for the colour picker's wheel renderer (returned by b.v.y.P), part of a small working colour picker.
package c.c.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a colour wheel as rings of dots and answers the colour at a point. There are density
 * rings (density at least 2) spaced evenly from the centre to the rim; ring k has 6k dots
 * (one at the centre). Hue goes around the circle (0 degrees to the right, growing clockwise on
 * screen), saturation grows with the ring from 0 at the centre to 1 at the rim, brightness is full.
 */
public class WheelRenderer {
    public final c_2.b_2 type;

    public WheelRenderer(c_2.b_2 type) {
        this.type = type;
    }

    /** Draws the wheel of the given radius around (cx, cy). */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, Paint paint) {
        float step = step(radius, density);
        paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring < density; ring++) {
            int dots = dots(ring);
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                paint.setColor(color(ring, dot, density));
                canvas.drawCircle(cx + (float) Math.cos(angle) * ring * step,
                        cy + (float) Math.sin(angle) * ring * step, step * 0.45f, paint);
            }
        }
    }

    /** The colour of the dot nearest to the point (dx, dy) from the centre. */
    public int colorAt(float dx, float dy, float radius, int density) {
        float step = step(radius, density);
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        int dots = dots(ring);
        double angle = Math.atan2(dy, dx);
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        int dot = (int) Math.round(angle / (2 * Math.PI) * dots) % dots;
        return color(ring, dot, density);
    }

    /** Where the given colour lies on the wheel (by its hue and saturation), from the centre. */
    public float[] position(int colour, float radius, int density) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        double angle = Math.toRadians(hsv[0]);
        float distance = Math.round(hsv[1] * (density - 1)) * step(radius, density);
        return new float[]{(float) Math.cos(angle) * distance, (float) Math.sin(angle) * distance};
    }

    private static float step(float radius, int density) {
        return radius / (density - 0.5f);
    }

    private static int dots(int ring) {
        return ring == 0 ? 1 : 6 * ring;
    }

    private static int color(int ring, int dot, int density) {
        return Color.HSVToColor(new float[]{360f * dot / dots(ring), ring / (density - 1f), 1f});
    }
}

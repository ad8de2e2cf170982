package app.photo.editor.effect.filters.op;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Sub-filter that scales each pixel's saturation. The value is a percent change: the factor is
 * 1 + value / 100, held at 0 for values of -100 or less (grey). Each channel becomes
 * lum + factor * (channel - lum), lum = 0.213 R + 0.715 G + 0.072 B (the ColorMatrix.setSaturation
 * weights), clamped to 0..255; alpha is kept.
 */
public class SaturationOperation implements c.i.a.b.b_2 {
    public final float factor;

    public SaturationOperation(float value) {
        // Examples: value -50 gives factor 0.5, 0 gives 1 (no change), 100 gives 2, -150 gives 0.
        this.factor = Math.max(0.0f, 1.0f + value / 100.0f);
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        // Works in place when the picture is mutable, otherwise on a mutable copy.
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        // One int per pixel: a 4000x3000 picture takes 12 million ints, 48 MB.
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            // Factor 2 on (200, 100, 50): lum = 42.6 + 71.5 + 3.6 = 117.7, red 282.3 clamps to
            // 255, green gives 82, blue -17.7 clamps to 0.
            float lum = 0.213f * r + 0.715f * g + 0.072f * b;
            pixels[i] = Color.argb(Color.alpha(color), clamp(lum + factor * (r - lum)),
                    clamp(lum + factor * (g - lum)), clamp(lum + factor * (b - lum)));
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}

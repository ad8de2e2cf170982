// Stand-in for the photo-filter library: the shared base of its sub-filters in c.i.a.b.c, part of a small working photo-filter library.
package c.i.a.b.c;

import android.graphics.Bitmap;

/**
 * Sub-filter that maps each pixel's red, green and blue through a 256-entry table each, keeping
 * alpha. Works in place when the bitmap is mutable, otherwise on a mutable ARGB_8888 copy.
 */
public abstract class LookupFilter implements c.i.a.b.b_2 {
    public int[] red;
    public int[] green;
    public int[] blue;

    @Override
    public Bitmap a(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xFF000000) | (red[(c >> 16) & 0xFF] << 16)
                    | (green[(c >> 8) & 0xFF] << 8) | blue[c & 0xFF];
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** value rounded and held to 0..255. */
    public static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}

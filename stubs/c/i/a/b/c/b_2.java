// Stand-in for the photo-filter library's colour overlay sub-filter (c.i.a.b.c.b_2), part of a small working photo-filter library.
package c.i.a.b.c;

/**
 * Colour overlay: moves each channel toward the overlay colour (r, g, b given as 0..1) by
 * depth / 255: out = in + (target * 255 - in) * depth / 255, held to 0..255.
 */
public class b_2 extends LookupFilter {
    public b_2(int depth, float r, float g, float b) {
        red = table(depth, r);
        green = table(depth, g);
        blue = table(depth, b);
    }

    private static int[] table(int depth, float target) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp(i + (target * 255f - i) * depth / 255f);
        }
        return table;
    }
}

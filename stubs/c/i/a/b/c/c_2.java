// Stand-in for the photo-filter library's contrast sub-filter (c.i.a.b.c.c_2), part of a small working photo-filter library.
package c.i.a.b.c;

/**
 * Contrast: scales red, green and blue around 128 by the factor, held to 0..255.
 */
public class c_2 extends LookupFilter {
    public c_2(float factor) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp((i - 128) * factor + 128);
        }
        red = green = blue = table;
    }
}

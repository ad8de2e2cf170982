// Stand-in for the photo-filter library's brightness sub-filter (c.i.a.b.c.a_2), part of a small working photo-filter library.
package c.i.a.b.c;

/**
 * Brightness: adds the value to red, green and blue, held to 0..255.
 */
public class a_2 extends LookupFilter {
    public a_2(int value) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp(i + value);
        }
        red = green = blue = table;
    }
}

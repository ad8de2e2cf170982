// Stand-in for the photo-filter library's tone curve sub-filter (c.i.a.b.c.d_2), part of a small working photo-filter library.
package c.i.a.b.c;

/**
 * Tone curves: each curve is a line through its points (given in ascending x), straight between
 * neighbours and flat beyond the first and last point. The rgb curve applies to all three
 * channels, then each channel's own curve; a null curve leaves its channel(s) alone.
 */
public class d_2 extends LookupFilter {
    public d_2(c.i.a.a.a_2[] rgb, c.i.a.a.a_2[] r, c.i.a.a.a_2[] g, c.i.a.a.a_2[] b) {
        int[] all = curve(rgb);
        red = chain(all, curve(r));
        green = chain(all, curve(g));
        blue = chain(all, curve(b));
    }

    /** The 256-entry table of the curve through the points; identity for null. */
    private static int[] curve(c.i.a.a.a_2[] points) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            if (points == null) {
                table[i] = i;
            } else if (i <= points[0].x) {
                table[i] = clamp(points[0].y);
            } else if (i >= points[points.length - 1].x) {
                table[i] = clamp(points[points.length - 1].y);
            } else {
                int k = 1;
                while (points[k].x < i) {
                    k++;
                }
                c.i.a.a.a_2 p0 = points[k - 1];
                c.i.a.a.a_2 p1 = points[k];
                table[i] = clamp(p0.y + (p1.y - p0.y) * (i - p0.x) / (p1.x - p0.x));
            }
        }
        return table;
    }

    /** first, then second. */
    private static int[] chain(int[] first, int[] second) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = second[first[i]];
        }
        return table;
    }
}

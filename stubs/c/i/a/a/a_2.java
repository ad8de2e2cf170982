// Stand-in for the photo-filter library's curve point (c.i.a.a.a_2), part of a small working photo-filter library.
package c.i.a.a;

/**
 * A point of a tone curve: input x maps to output y (both 0..255).
 */
public class a_2 {
    public float x;
    public float y;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

// Stand-in for the photo-filter library's filter (c.i.a.b.a_2), part of a small working photo-filter library.
package c.i.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter: its sub-filters {@link #a} applied in order.
 */
public class a_2 {
    public List<b_2> a = new ArrayList<>();

    /** Applies the sub-filters in order, each to the result of the one before; returns the last result. */
    public Bitmap a(Bitmap bitmap) {
        for (b_2 step : a) {
            bitmap = step.a(bitmap);
        }
        return bitmap;
    }
}

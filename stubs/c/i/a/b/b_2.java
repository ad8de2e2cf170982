// Stand-in for the photo-filter library's sub-filter interface (c.i.a.b.b_2), part of a small working photo-filter library.
package c.i.a.b;

import android.graphics.Bitmap;

/**
 * One step of a filter. May work in place on a mutable bitmap; returns the result.
 */
public interface b_2 {
    Bitmap a(Bitmap bitmap);
}

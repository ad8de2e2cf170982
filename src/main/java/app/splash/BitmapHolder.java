/*
 * Keeps one Bitmap in a static field, shared process-wide.
 */
package app.splash;

import android.graphics.Bitmap;

public class BitmapHolder {

    public static Bitmap bitmap;

}

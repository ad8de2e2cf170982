package app.photo.editor.ui.erase;

import android.graphics.Bitmap;

/**
 * Static cut-out picture shared by the edit screen and its filters; it stays referenced until
 * replaced.
 */
public class EraseBitmapUtil {
    /**
     * Static and single: each assignment replaces the picture for every reader.
     */
    public static Bitmap bitmap;
}

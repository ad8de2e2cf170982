/*
 * Sizes a sticker from its drawable's intrinsic width and height.
 */
package app.ui.sticker;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 用Drawable的sticker实现类
 */
public class DrawableSticker extends Sticker {


    public Drawable drawable;
    public Rect bounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are fixed at construction from the intrinsic size, so the drawable must already
        // be set and later size changes are not reflected.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }




    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }



}

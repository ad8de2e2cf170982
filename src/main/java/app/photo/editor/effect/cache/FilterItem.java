package app.photo.editor.effect.cache;

import android.graphics.Bitmap;

/**
 * One selectable filter: its preview thumbnail and the filter it applies. The filter starts empty,
 * so an item built without one leaves the picture unchanged.
 */
public class FilterItem {
    /**
     * Null until a thumbnail is assigned.
     */
    public Bitmap thumb;
    public c.i.a.b.a_2 filter = new c.i.a.b.a_2();
}

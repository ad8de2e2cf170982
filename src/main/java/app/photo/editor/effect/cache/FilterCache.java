package app.photo.editor.effect.cache;

import java.util.ArrayList;

/**
 * Shared lists of the edit screen's filter entries: items as built, thumbs once their preview has
 * been rendered.
 */
public class FilterCache {
    /**
     * Static, so entries outlive the screen that filled them until clear() runs.
     */
    public static ArrayList<FilterItem> items = new ArrayList<>();
    public static ArrayList<FilterItem> thumbs = new ArrayList<>();

    /**
     * Empties both lists, so a rebuild starts from nothing.
     */
    public static void clear() {
        items.clear();
        thumbs.clear();
    }
}

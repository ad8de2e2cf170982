// Stand-in for a shrunk font helper (c.a.a.a.a_2): loads fonts from the app's assets.
package c.a.a.a;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Font loading helper.
 */
public class a_2 {
    /** Adds the font at the given asset path to the list. */
    public static void r(Context context, String assetPath, ArrayList<Typeface> fonts) {
        fonts.add(Typeface.createFromAsset(context.getAssets(), assetPath));
    }
}

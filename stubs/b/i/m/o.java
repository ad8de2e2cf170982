// Stand-in for the shrunk androidx.core ViewCompat (b.i.m.o): hands on to ViewCompat.
package b.i.m;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View helpers under their shrunk names.
 */
public class o {
    /** Whether the view has been laid out since it was last attached. */
    public static boolean D(View view) {
        return ViewCompat.isLaidOut(view);
    }
}

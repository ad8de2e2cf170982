// Stand-in for the shrunk androidx.appcompat ActionBar (b.b.k.a): wraps the support action bar.
package b.b.k;

import androidx.appcompat.app.ActionBar;

/**
 * The support action bar under the short method names the code calls.
 */
public class a {
    public final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the display option flags (ActionBar.DISPLAY_*). */
    public void n(int options) {
        actionBar.setDisplayOptions(options);
    }

    /** Shows the given layout as the custom view. */
    public void l(int layoutId) {
        actionBar.setCustomView(layoutId);
    }
}

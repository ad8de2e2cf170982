// Stand-in for the shrunk androidx.appcompat activity base (b.b.k.h): hands on to AppCompatActivity.
package b.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Activity base of the app's screens: an AppCompatActivity with the short names the code calls.
 */
public class h extends AppCompatActivity {
    /** Runs the default Back of the screen (see {@link OnBack#a()}). */
    public final OnBack f = new OnBack();

    /** Sets the toolbar as the support action bar. */
    public void u(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, or null when the screen has none. */
    public a r() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /**
     * Default Back handling. Goes through the back dispatcher, whose fallback is the platform's
     * Activity.onBackPressed (finishes the screen), so an overridden onBackPressed that calls
     * f.a() is not entered again.
     */
    public final class OnBack {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

// Stand-in for the Google Mobile Ads native ad loader (c.d.b.b.a.d_2); plain stand-in, loads nothing and never calls back.
package c.d.b.b.a;

import android.content.Context;

/**
 * Native ad loader.
 */
public class d_2 {
    /**
     * The context and loader handle are ignored here, so no native ad ever loads or calls back.
     */
    public d_2(Context context, Object loader) {
    }

    /** Would load an ad; does nothing. */
    public void a(e_2 request) {
    }
}

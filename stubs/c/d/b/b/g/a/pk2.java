// Stand-in for the Google Mobile Ads settings singleton (c.d.b.b.g.a.pk2); plain stand-in, starts nothing.
package c.d.b.b.g.a;

import android.content.Context;

import c.d.b.b.a.w.c_2;

/**
 * Mobile-ads settings.
 */
public class pk2 {
    private static final pk2 INSTANCE = new pk2();

    public static pk2 d() {
        return INSTANCE;
    }

    /** Would initialize the mobile-ads SDK; does nothing. */
    public void b(Context context, String appId, c_2 listener) {
    }
}

// Stand-in for a Google Mobile Ads internal native ad loader factory (c.d.b.b.g.a.xh2); plain stand-in.
package c.d.b.b.g.a;

import android.content.Context;

/**
 * Makes the native ad loader builder {@link oi2}.
 */
public class xh2 {
    public xh2(uh2 clientFactory, Context context, String adUnitId, ua adapterCreator) {
    }

    /** The loader builder (an oi2). */
    public Object b(Context context, boolean unused) {
        return new oi2();
    }
}

// Stand-in for a Google Mobile Ads internal native-ad listener wrapper (c.d.b.b.g.a.z4); plain stand-in.
package c.d.b.b.g.a;

import c.d.b.b.a.t.j;

/**
 * Wraps the native-ad-loaded listener.
 */
public class z4 {
    public final j.a_2 listener;

    public z4(j.a_2 listener) {
        this.listener = listener;
    }
}

// Stand-in for the Google Mobile Ads unified native ad (c.d.b.b.a.t.j); plain stand-in, never made since no ad loads.
package c.d.b.b.a.t;

/**
 * Native ad.
 */
public class j {
    /** Would be told when a native ad has loaded. */
    public interface a_2 {
        void a(j nativeAd);
    }
}

// Stand-in for the Google Mobile Ads ad listener (c.d.b.b.a.c_2); plain stand-in, never called since no ad loads.
package c.d.b.b.a;

/**
 * Ad listener; b() would be told when an interstitial is closed.
 */
public class c_2 {
    public void b() {
    }
}

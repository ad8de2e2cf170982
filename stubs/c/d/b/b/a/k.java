// Stand-in for the Google Mobile Ads interstitial ad (c.d.b.b.a.k); plain stand-in, never loaded, never shown.
package c.d.b.b.a;

import android.content.Context;

/**
 * Interstitial ad that never loads.
 */
public class k {
    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Would load an ad; does nothing. */
    public void b(e_2 request) {
    }

    /** Sets the ad listener; it is never called. */
    public void c(c_2 listener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        // Always false in this stub; the Google Mobile Ads interstitial reports true once an ad
        // has loaded.
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Would show the ad; does nothing. */
    public void f() {
    }

    public void show() {
    }
}

// Stand-in for Audience Network's InterstitialAd (com.facebook.ads.InterstitialAd); plain stand-in, never loaded, never shown.
package com.facebook.ads;

import android.content.Context;

/**
 * Interstitial ad that never loads; its listener is never called.
 */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Would load an ad; does nothing. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Would show the ad; shows nothing. */
    public boolean show() {
        return false;
    }

    /**
     * The listener is dropped here; Audience Network calls it on load, error, display and
     * dismissal.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }
}

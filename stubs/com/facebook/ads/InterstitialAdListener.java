// Stand-in for Audience Network's InterstitialAdListener (com.facebook.ads.InterstitialAdListener); plain stand-in.
package com.facebook.ads;

/**
 * Listener of an interstitial ad.
 */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

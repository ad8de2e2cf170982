// Stand-in for Audience Network's NativeAdListener (com.facebook.ads.NativeAdListener); plain stand-in.
package com.facebook.ads;

/**
 * Listener of a native ad.
 */
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

/*
 * Handles Audience Network interstitial callbacks tied to a FbInterstitialOnlyAds owner. Every
 * callback is empty except dismissal, which calls loadAd on the owner's interstitialAd so a new ad
 * is requested after the previous one closes.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialOnlyAdListener implements InterstitialAdListener {
    public final FbInterstitialOnlyAds owner;

    public FbInterstitialOnlyAdListener(FbInterstitialOnlyAds owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.owner.interstitialAd.loadAd();
    }
}

/*
 * Handles Audience Network interstitial callbacks for a NatureEditFbAds owner. Only dismissal
 * acts, calling loadAd on the owner's interstitialAd so a fresh ad is fetched after one closes.
 * The rest are empty.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class NatureEditFbAdListener implements InterstitialAdListener {
    public final NatureEditFbAds owner;

    public NatureEditFbAdListener(NatureEditFbAds owner) {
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

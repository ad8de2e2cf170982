/*
 * Handles Audience Network interstitial callbacks for an EditFbAds owner. Only dismissal acts: it
 * calls loadAd on the owner's interstitialAd so another ad is fetched once one closes. Errors,
 * loads, clicks, impressions and display are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class EditFbAdListener implements InterstitialAdListener {
    public final EditFbAds owner;

    public EditFbAdListener(EditFbAds owner) {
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

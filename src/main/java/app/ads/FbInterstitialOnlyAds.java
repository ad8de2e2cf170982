/*
 * Initializes the Audience Network SDK and starts loading one interstitial with
 * FbAdUnitIds.fbInterstitialId, kept in interstitialAd. No view is placed in a layout, so any
 * Context works here.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FbInterstitialOnlyAds {
    public Context context;
    public InterstitialAd interstitialAd;

    public FbInterstitialOnlyAds(Context mcontext) {
        this.context = mcontext;
        AudienceNetworkAds.initialize(context);

        new AdView(context, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);

        interstitialAd = new InterstitialAd(context, FbAdUnitIds.fbInterstitialId);
        interstitialAd.loadAd();

    }
}

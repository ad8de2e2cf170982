/*
 * Initializes the Audience Network SDK, then builds a 50-dp-high banner and an interstitial from
 * FbAdUnitIds, calling loadAd on each. FinalEraseFbAdListener reloads the public interstitialAd
 * field through its owner.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

public class FinalEraseFbAds {
    public Context context;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;

    public FinalEraseFbAds(Context mcontext) {
        this.context = mcontext;
        AudienceNetworkAds.initialize(context);

        bannerAdView = new AdView(context, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);

        // Unlike EditFbAds, there is no check here, so the context must be a FinalEraseActivity
        // containing main_banner_container4, or the cast or addView throws.
        LinearLayout bannerContainer = ((FinalEraseActivity)context).findViewById(R.id.main_banner_container4);
        bannerContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(context, FbAdUnitIds.fbInterstitialId);
        interstitialAd.loadAd();

    }
}

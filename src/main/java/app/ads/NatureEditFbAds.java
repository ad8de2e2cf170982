/*
 * Initializes the Audience Network SDK, then builds a 50-dp-high banner and an interstitial from
 * FbAdUnitIds, calling loadAd on each. NatureEditFbAdListener reloads the public interstitialAd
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
import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

public class NatureEditFbAds {
    public Context context;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;

    public NatureEditFbAds(Context mcontext) {
        this.context = mcontext;
        AudienceNetworkAds.initialize(context);

        bannerAdView = new AdView(context, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);

        // Here there is no check on the context, so it must be a nature_EditActivity holding
        // main_banner_container6, or the cast or addView throws.
        LinearLayout bannerContainer = ((nature_EditActivity)context).findViewById(R.id.main_banner_container6);
        bannerContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(context, FbAdUnitIds.fbInterstitialId);
        interstitialAd.loadAd();

    }
}

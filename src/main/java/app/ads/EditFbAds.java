/*
 * Initializes the Audience Network SDK for the context. It then creates a 50-dp-high banner with
 * FbAdUnitIds.fbBannerId and an interstitial with fbInterstitialId, calling loadAd on each.
 * EditFbAdListener reads the public interstitialAd field of its owner.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.EditActivity;

public class EditFbAds {
    public Context context;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;

    public EditFbAds(Context mcontext) {
        this.context = mcontext;
        AudienceNetworkAds.initialize(context);

        bannerAdView = new AdView(context, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);
        // As in EditActivityAds, the banner joins main_banner_container only when the context's
        // string form contains EditActivity. Otherwise it is left detached but still loaded.
        if(String.valueOf(context).matches(".*EditActivity.*")) {
            Log.d("mcontext", "dopne contaxt in same1: " + context);
            LinearLayout bannerContainer = ((EditActivity) context).findViewById(R.id.main_banner_container);
            bannerContainer.addView(bannerAdView);
        }

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(context, FbAdUnitIds.fbInterstitialId);
        interstitialAd.loadAd();

    }
}

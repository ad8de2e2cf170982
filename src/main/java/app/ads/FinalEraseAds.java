/*
 * Creates a banner in FinalEraseActivity's main_banner_container4 and an interstitial, both set
 * from AdMobUnitIds and sharing one adRequest. FinalEraseAdListener reaches back through its owner
 * reference to reuse interstitialAd and adRequest.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.FinalEraseActivity;

public class FinalEraseAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public FinalEraseAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

// banner code
        LinearLayout layout = ((FinalEraseActivity)context).findViewById(R.id.main_banner_container4);
        // The same container id as EraseAds uses, but looked up in FinalEraseActivity's own views.
        // The context must be that activity, or the cast above throws.
        layout.addView(bannerView);

        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new FinalEraseAdListener(this));

    }
}

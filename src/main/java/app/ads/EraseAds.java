/*
 * Creates a banner inside EraseActivity's main_banner_container4 and an interstitial, both using
 * AdMobUnitIds and the single adRequest field. EraseAdListener keeps a reference to this object
 * and reuses its interstitialAd and adRequest.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.EraseActivity;

public class EraseAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public EraseAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

// banner code
        LinearLayout layout = ((EraseActivity)context).findViewById(R.id.main_banner_container4);
        // The cast just above requires mcontext to be an EraseActivity, and the container must
        // exist in its layout, or addView fails on null.
        layout.addView(bannerView);

        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new EraseAdListener(this));

    }
}

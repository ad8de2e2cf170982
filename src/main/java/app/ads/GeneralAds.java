/*
 * Configures a banner's size and unit id and an interstitial from AdMobUnitIds. It neither
 * attaches the banner to a layout nor hands it adRequest, so the context needs no particular
 * activity type. GeneralAdListener reuses adRequest and interstitialAd.
 */
package app.ads;

import android.content.Context;

public class GeneralAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public GeneralAds(Context mcontext) {
        this.context = mcontext;

        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");

        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new GeneralAdListener(this));

    }
}

/*
 * Creates a banner inside More_App's main_banner_container3 and an interstitial, both configured
 * from AdMobUnitIds and sharing the one adRequest field. MoreAppAdListener keeps this object as
 * its owner and reuses interstitialAd and adRequest.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.More_App;

public class MoreAppAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public MoreAppAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

// banner code
        LinearLayout layout = ((More_App)context).findViewById(R.id.main_banner_container3);
        // The cast just above requires mcontext to be a More_App whose layout holds this
        // container, or addView fails on null.
        layout.addView(bannerView);

        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new MoreAppAdListener(this));

    }
}

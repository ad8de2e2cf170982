/*
 * Creates a banner inside nature_EditActivity's main_banner_container6 and an interstitial, both
 * configured from AdMobUnitIds and sharing the one adRequest field. NatureEditAdListener keeps
 * this object as its owner and reuses interstitialAd and adRequest.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

public class NatureEditAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public NatureEditAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

        // mcontext must be a nature_EditActivity whose layout contains this container, or the cast
        // or the addView call throws.
        LinearLayout layout = ((nature_EditActivity)context).findViewById(R.id.main_banner_container6);
        layout.addView(bannerView);

        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new NatureEditAdListener(this));

    }
}

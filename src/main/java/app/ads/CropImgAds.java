/*
 * Sets up, in its constructor, a banner placed in CropImgActivity's main_banner_container7 and an
 * interstitial, both configured from AdMobUnitIds and sharing the one adRequest field.
 * CropImgAdListener later reads interstitialAd and adRequest through its owner reference.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.CropImgActivity;

public class CropImgAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public CropImgAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

        // mcontext must be a CropImgActivity whose layout has this container, or the cast or the
        // addView call throws.
        LinearLayout layout = ((CropImgActivity) context).findViewById(R.id.main_banner_container7);
        layout.addView(bannerView);

        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new CropImgAdListener(this));

    }
}

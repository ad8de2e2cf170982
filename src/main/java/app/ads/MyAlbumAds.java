/*
 * Creates a banner inside MyAlbumActivity's main_banner_container3 and an interstitial, both
 * configured from AdMobUnitIds and sharing the one adRequest field. MyAlbumAdListener keeps this
 * object as its owner and reuses interstitialAd and adRequest.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;

public class MyAlbumAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public MyAlbumAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

// banner code
        LinearLayout layout = ((MyAlbumActivity)context).findViewById(R.id.main_banner_container3);
        // The same container id as MoreAppAds uses, resolved in MyAlbumActivity's views. The
        // context must be that activity, or the cast throws.
        layout.addView(bannerView);

        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new MyAlbumAdListener(this));

    }
}

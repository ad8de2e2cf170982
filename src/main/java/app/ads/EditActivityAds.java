/*
 * Builds a banner and an interstitial from AdMobUnitIds with one shared adRequest, and attaches
 * the banner only when the context looks like an EditActivity. EditActivityAdListener later reuses
 * interstitialAd and adRequest through its owner reference.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.EditActivity;

public class EditActivityAds {
    public Context context;
    public c.d.b.b.a.h bannerView;
    public c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
    public c.d.b.b.a.k interstitialAd;

    public EditActivityAds(Context mcontext) {
        this.context = mcontext;
        b.v.y.U(context, "ca-app-pub-0000000000000000~0000000000");
        bannerView = new c.d.b.b.a.h(context);
        bannerView.setAdSize(c.d.b.b.a.f_2.f);
        bannerView.setAdUnitId(AdMobUnitIds.adBannerId);

        // The test looks for EditActivity anywhere in the context's string form. When it fails,
        // the banner is still created and passed adRequest, but it stays outside any layout.
        if (String.valueOf(context).matches(".*EditActivity.*")) {
            Log.d("mcontext", "dopne contaxt in same1: " + context);
            LinearLayout layout = ((EditActivity) context).findViewById(R.id.main_banner_container);
            layout.addView(bannerView);
        }
        bannerView.a(adRequest);

        interstitialAd = new c.d.b.b.a.k(context);
        interstitialAd.d(AdMobUnitIds.adInterstitialId);
        interstitialAd.b(adRequest);
        interstitialAd.c(new EditActivityAdListener(this));

    }
}

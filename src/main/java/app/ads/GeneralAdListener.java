/*
 * Its b callback passes the owning GeneralAds' adRequest to that owner's interstitialAd, relying
 * on both fields being set.
 */
package app.ads;

public class GeneralAdListener extends c.d.b.b.a.c_2 {
    public final GeneralAds owner;

    public GeneralAdListener(final GeneralAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

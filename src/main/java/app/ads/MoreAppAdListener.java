/*
 * Its b callback passes the owning MoreAppAds' adRequest to that owner's interstitialAd, relying
 * on both fields being set.
 */
package app.ads;

public class MoreAppAdListener extends c.d.b.b.a.c_2 {
    public final MoreAppAds owner;

    public MoreAppAdListener(final MoreAppAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

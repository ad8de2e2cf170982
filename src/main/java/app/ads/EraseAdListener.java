/*
 * Its b callback passes the owning EraseAds' adRequest to that owner's interstitialAd, relying on
 * both fields being set.
 */
package app.ads;

public class EraseAdListener extends c.d.b.b.a.c_2 {
    public final EraseAds owner;

    public EraseAdListener(final EraseAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

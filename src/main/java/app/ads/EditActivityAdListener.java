/*
 * Its b callback hands the owning EditActivityAds' adRequest to that owner's interstitialAd, so
 * both fields must already be set.
 */
package app.ads;

public class EditActivityAdListener extends c.d.b.b.a.c_2 {
    public final EditActivityAds owner;

    public EditActivityAdListener(final EditActivityAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

/*
 * Its b callback hands the owning NatureEditAds' adRequest to that owner's interstitialAd, so both
 * fields must already be set.
 */
package app.ads;

public class NatureEditAdListener extends c.d.b.b.a.c_2 {
    public final NatureEditAds owner;

    public NatureEditAdListener(final NatureEditAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

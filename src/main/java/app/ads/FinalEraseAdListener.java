/*
 * Its b callback hands the owning FinalEraseAds' adRequest to that owner's interstitialAd, so both
 * fields must already be set.
 */
package app.ads;

public class FinalEraseAdListener extends c.d.b.b.a.c_2 {
    public final FinalEraseAds owner;

    public FinalEraseAdListener(final FinalEraseAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

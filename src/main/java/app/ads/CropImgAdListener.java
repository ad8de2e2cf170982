/*
 * Its b callback passes the owning CropImgAds' adRequest to that owner's interstitialAd, reusing
 * the owner's state.
 */
package app.ads;

public class CropImgAdListener extends c.d.b.b.a.c_2 {
    public final CropImgAds owner;

    public CropImgAdListener(final CropImgAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

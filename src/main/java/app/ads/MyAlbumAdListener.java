/*
 * Its b callback passes the owning MyAlbumAds' adRequest to that owner's interstitialAd, relying
 * on both fields being set.
 */
package app.ads;

public class MyAlbumAdListener extends c.d.b.b.a.c_2 {
    public final MyAlbumAds owner;

    public MyAlbumAdListener(final MyAlbumAds owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        // request a fresh interstitial
        this.owner.interstitialAd.b(this.owner.adRequest);
    }
}

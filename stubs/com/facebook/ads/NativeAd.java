// Stand-in for Audience Network's NativeAd (com.facebook.ads.NativeAd); plain stand-in, never loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Native ad that never loads; its listener is never called and it has no texts.
 */
public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    /**
     * The listener is dropped in this stub; Audience Network calls it when the ad loads or fails.
     */
    public void setAdListener(NativeAdListener listener) {
    }

    /** Would load an ad; does nothing. */
    public void loadAd() {
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
            List<View> clickableViews) {
    }
}

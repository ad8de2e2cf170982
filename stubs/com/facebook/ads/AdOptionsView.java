// Stand-in for Audience Network's AdOptionsView (com.facebook.ads.AdOptionsView); plain stand-in, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * "Ad choices" view of a native ad; stays empty.
 */
public class AdOptionsView extends LinearLayout {
    /**
     * The ad and layout are ignored here; Audience Network's view shows the ad's choices icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}

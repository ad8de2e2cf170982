// Stand-in for Audience Network's banner AdView (com.facebook.ads.AdView); plain stand-in, an empty view that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Banner ad view; stays empty.
 */
public class AdView extends LinearLayout {
    /**
     * Placement and size are ignored here; Audience Network's view uses them to load a banner.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** Would load a banner; does nothing. */
    public void loadAd() {
    }
}

// Stand-in for Audience Network's AdIconView (com.facebook.ads.AdIconView); plain stand-in, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * View for the icon of a native ad; shows nothing of its own.
 */
public class AdIconView extends LinearLayout {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Audience Network's NativeAdLayout (com.facebook.ads.NativeAdLayout); plain stand-in, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * View for the container of a native ad; shows nothing of its own.
 */
public class NativeAdLayout extends LinearLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

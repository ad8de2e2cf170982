// Stand-in for the Google native-ads TemplateView; plain stand-in, it never shows an ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import c.d.b.a.a.a_2;
import c.d.b.b.a.t.j;

/**
 * Empty view in place of a native ad template.
 */
public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
    }

    /**
     * Ignores the ad, unlike the library.
     */
    public void setNativeAd(j nativeAd) {
    }
}

// Stand-in for Audience Network's MediaView (com.facebook.ads.MediaView); plain stand-in, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * View for the media of a native ad; shows nothing of its own.
 */
public class MediaView extends LinearLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

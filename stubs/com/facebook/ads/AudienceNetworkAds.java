// Stand-in for Audience Network's AudienceNetworkAds (com.facebook.ads.AudienceNetworkAds); plain stand-in, starts nothing.
package com.facebook.ads;

import android.content.Context;

/**
 * SDK start-up.
 */
public class AudienceNetworkAds {
    /** Would initialize the SDK; does nothing. */
    public static void initialize(Context context) {
    }
}

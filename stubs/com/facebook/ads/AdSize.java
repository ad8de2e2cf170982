// Stand-in for Audience Network's AdSize (com.facebook.ads.AdSize); plain stand-in.
package com.facebook.ads;

/**
 * Banner ad size.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}

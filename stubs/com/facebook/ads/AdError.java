// Stand-in for Audience Network's AdError (com.facebook.ads.AdError); plain stand-in.
package com.facebook.ads;

/**
 * An ad loading error.
 */
public class AdError {
}

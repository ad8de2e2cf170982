// Stand-in for Audience Network's Ad (com.facebook.ads.Ad); plain stand-in.
package com.facebook.ads;

/**
 * An ad, as passed to the listeners.
 */
public interface Ad {
}

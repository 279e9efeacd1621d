// Stand-in for Facebook Audience Network's AdSize, which can't run here; the README names it.
package com.facebook.ads;

/**
 * A banner's size.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}

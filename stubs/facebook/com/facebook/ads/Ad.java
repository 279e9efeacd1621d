// Stand-in for Facebook Audience Network's Ad, which can't run here; the README names it.
package com.facebook.ads;

/**
 * An ad that a listener hears of.
 */
public interface Ad {
}

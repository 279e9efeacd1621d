// Stand-in for Facebook Audience Network's AdError, which can't run here; the README names it.
package com.facebook.ads;

/**
 * Why an ad failed; the stand-in never fails an ad, as it never loads one.
 */
public class AdError {
}

// Stand-in for Facebook Audience Network's InterstitialAdListener, which can't run here; the
// README names it.
package com.facebook.ads;

/**
 * Hears what happens to an interstitial.
 */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onLoggingImpression(Ad ad);
}

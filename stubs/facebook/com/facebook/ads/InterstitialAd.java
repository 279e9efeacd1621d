// Stand-in for Facebook Audience Network's InterstitialAd, which can't run here; the README names it.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that never loads: loadAd asks for nothing, isAdLoaded answers false and show
 * shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}

// Stand-in for Facebook Audience Network's AdView, which can't run here; the README names it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view. No ad ever loads: loadAd asks for nothing.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}

/*
 * Fills a banner slot inside a RelativeLayout container, trying AdMob first and putting a Facebook
 * banner in its place when the AdMob request fails or no AdMob id is set. The ids are read from
 * PlayerConfig's static fields when a load method runs. loadAd uses the first id pair and loadAd1
 * the second pair, with the same steps. When both ids of a pair are empty, nothing is added.
 */
package com.garvivex.cashcounter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

 public class BannerAdClass {
     Context context;
 /**
  * The container the banners go into; it must be a RelativeLayout, because both load methods cast
  * it before adding views.
  */
 View adContainer;
     /**
      * Refers only to the AdMob view; the Facebook banners are held in locals of the same name.
      */
     AdView adView;
    public BannerAdClass(Context context,View adContainer) {
        this.context=context;
        this.adContainer=adContainer;
    }

    /**
     * Reads admob_banner and fb_banner at call time, so ids changed afterwards only affect later
     * calls.
     */
    public void loadAd() {
        if (!PlayerConfig.admob_banner.isEmpty()){
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(PlayerConfig.admob_banner);
            ((RelativeLayout) adContainer).addView(adView);
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
             // Of these callbacks, only the load failure does anything; closing, opening, leaving
             // the app and a successful load are ignored.
             adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                 @Override
                 public void onAdFailedToLoad(int i) {
                     // Fall back to a Facebook banner when AdMob fails
                     if (!PlayerConfig.fb_banner.isEmpty()){
                         ((RelativeLayout) adContainer).removeAllViews();
                         // Clearing the container first drops the failed AdMob view, so the slot
                         // ends up holding just this 50-dp-high Facebook banner.
                         com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, PlayerConfig.fb_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                         ((RelativeLayout)adContainer).addView(adView);
                         adView.loadAd();
                     }
                 }

                 @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

            });
        }
        else {
            // An empty AdMob id skips AdMob entirely and goes straight to Facebook; if fb_banner
            // is empty too, the container is left as it was.
            if (!PlayerConfig.fb_banner.isEmpty()){
                ((RelativeLayout) adContainer).removeAllViews();
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, PlayerConfig.fb_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                ((RelativeLayout)adContainer).addView(adView);
                adView.loadAd();
            }
        }
    }

     /**
      * Same flow as loadAd, but keyed on admob_banner1 and fb_banner1.
      */
     public void loadAd1() {
         if (!PlayerConfig.admob_banner1.isEmpty()){
             adView = new AdView(context);
             adView.setAdSize(AdSize.BANNER);
             adView.setAdUnitId(PlayerConfig.admob_banner1);
             ((RelativeLayout) adContainer).addView(adView);
             AdRequest adRequest=new AdRequest.Builder().build();
             adView.loadAd(adRequest);
             adView.setAdListener(new AdListener() {
                 @Override
                 public void onAdClosed() {
                 }

                 @Override
                 public void onAdFailedToLoad(int i) {
                     // The fallback stays within the second pair: a failure here never falls back
                     // to fb_banner.
                     if (!PlayerConfig.fb_banner1.isEmpty()){
                         ((RelativeLayout) adContainer).removeAllViews();
                         com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, PlayerConfig.fb_banner1, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                         ((RelativeLayout)adContainer).addView(adView);
                         adView.loadAd();
                     }
                 }

                 @Override
                 public void onAdLeftApplication() {
                 }

                 @Override
                 public void onAdLoaded() {
                 }

                 @Override
                 public void onAdOpened() {
                 }

             });
         }
         else {
             if (!PlayerConfig.fb_banner1.isEmpty()){
                 ((RelativeLayout) adContainer).removeAllViews();
                 com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, PlayerConfig.fb_banner1, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                 ((RelativeLayout)adContainer).addView(adView);
                 adView.loadAd();
             }
         }
     }
}

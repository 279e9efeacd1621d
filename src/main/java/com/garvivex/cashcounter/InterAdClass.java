/*
 * Keeps full-screen ads preloaded in two sets, each an AdMob interstitial backed by a Facebook
 * one, and uses them as a gate before starting an activity. The constructor flag picks the sets to
 * load: 0 loads the first set, 1 the second, 2 both, and any other value none. A show call stores
 * its intent in the shared pendingIntent and shows whichever ad of its set is loaded. That ad's
 * dismiss callback reloads it and then starts the intent; with no ad ready, the intent starts at
 * once.
 */
package com.garvivex.cashcounter;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

 public class InterAdClass {
    /**
     * Shared by all four ads: whichever one is dismissed starts the latest intent given to either
     * show method.
     */
    Intent pendingIntent;
   private Context context;
    InterstitialAd admobInter;   InterstitialAd admobInter1;
    com.facebook.ads.InterstitialAd fbInter;
    com.facebook.ads.InterstitialAd fbInter1;
    /**
     * Each show method needs its set loaded: InterAdShow requires flag 0 or 2 and InterAdShow1
     * requires flag 1 or 2, because the ad fields stay null otherwise.
     */
    public InterAdClass(Context context,int flag) {
        this.context=context;
        if (flag==0){
            myAdLoad(context);
            myFbAdLoad(context);
        }
        else if (flag==1)
        {
            myAdLoad1(context);
            myFbAdLoad1(context);
        }
        else if (flag==2)
        {
            myAdLoad(context);
            myFbAdLoad(context);
            myAdLoad1(context);
            myFbAdLoad1(context);
        }
    }

    /**
     * The AdMob object is created outside the try, so if setup throws, the field still exists and
     * isLoaded stays false, letting InterAdShow fall back.
     */
    private void myAdLoad(Context context) {
        admobInter=new InterstitialAd(context);
        try {
        admobInter.setAdUnitId(PlayerConfig.admob_inter);
        admobInter.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading before the intent starts keeps an ad coming for the next show call.
                requestNewInterstitial();
                if (pendingIntent!=null){
                    InterAdClass.this.context.startActivity(pendingIntent);
                }
            }
        }); requestNewInterstitial();
       } catch (Exception e) {
        }
    }   private void myAdLoad1(Context context) {
        admobInter1=new InterstitialAd(context);
        try {
        admobInter1.setAdUnitId(PlayerConfig.admob_inter1);
        admobInter1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial1();
                if (pendingIntent!=null){
                    InterAdClass.this.context.startActivity(pendingIntent);
                }
            }
        }); requestNewInterstitial1();
       } catch (Exception e) {
        }
    }

    private void myFbAdLoad(Context context) {
        fbInter=new com.facebook.ads.InterstitialAd(context,PlayerConfig.fb_inter);
        fbInter.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }
 
            @Override
            public void onAdLoaded(Ad ad) {
            }
    
            @Override
            public void onAdClicked(Ad ad) {
            }
    
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The reload is started before the activity, so a fresh Facebook ad is on its way
                // for the next show call.
                fbInter.loadAd();
                if (pendingIntent!=null){
                    InterAdClass.this.context.startActivity(pendingIntent);
                }
            }
    
            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        fbInter.loadAd();
    } private void myFbAdLoad1(Context context) {
        fbInter1=new com.facebook.ads.InterstitialAd(context,PlayerConfig.fb_inter1);
        fbInter1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }
    
            @Override
            public void onAdLoaded(Ad ad) {
            }
    
            @Override
            public void onAdClicked(Ad ad) {
            }
    
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
    
            @Override
            public void onInterstitialDismissed(Ad ad) {
                fbInter1.loadAd();
                if (pendingIntent!=null){
                    InterAdClass.this.context.startActivity(pendingIntent);
                }
            }
    
            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        fbInter1.loadAd();
    }

    /**
     * Each call builds a new request and starts a new load into the same AdMob object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest=new AdRequest.Builder().build();
        admobInter.loadAd(adRequest);
    }    private void requestNewInterstitial1() {
        AdRequest adRequest=new AdRequest.Builder().build();
        admobInter1.loadAd(adRequest);
    }
    /**
     * Tries the AdMob ad first and then the Facebook one, and starts the intent directly only when
     * neither is loaded; with a null intent, it just shows an ad if one is ready.
     */
    public void InterAdShow(Intent pendingIntent){
        if (pendingIntent!=null){
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, since Android will
            // not start an activity from such a context without it.
            pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.pendingIntent=pendingIntent;
        }
         if (admobInter.isLoaded()){
            admobInter.show();
        }
        else if (fbInter.isAdLoaded())
        {fbInter.show();}
        else if (pendingIntent!=null)
        {context.startActivity(pendingIntent);}
    }      public void InterAdShow1(Intent pendingIntent){
        // Same steps as InterAdShow on the second set; the intent goes into the same shared field,
        // replacing any intent stored by InterAdShow.
        if (pendingIntent!=null){
            pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.pendingIntent=pendingIntent;
        }
         if (admobInter1.isLoaded()){
            admobInter1.show();
        }
        else if (fbInter1.isAdLoaded())
        {fbInter1.show();}
        else if (pendingIntent!=null)
        {context.startActivity(pendingIntent);}
    }
}

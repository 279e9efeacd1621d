/*
 * Robolectric tests of how the screens choose an ad network from the static ad ids in
 * PlayerConfig. setIds writes all eight ids in a fixed order before an activity is built: the
 * AdMob banner, inter, banner1 and inter1, then the same four for Facebook. banner then fetches
 * the RelativeLayout that a banner view is added to. The tests call the ad listeners by hand, so
 * no network call decides the outcome.
 */
package com.garvivex.cashcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Sample ids in the AdMob and Facebook formats. The tests only compare them as opaque strings,
     * to see which view received which id.
     */
    static final String ADMOB = "ca-app-pub-0000000000000000/0000000001";
    static final String FB = "000000000000000_0001";

    /**
     * Needs at least eight arguments; fewer throw ArrayIndexOutOfBoundsException. The fields are
     * static and outlive a test, which is why the other test classes reset them to empty strings
     * in setUp.
     */
    static void setIds(String... ids) {
        PlayerConfig.admob_banner = ids[0];
        PlayerConfig.admob_inter = ids[1];
        PlayerConfig.admob_banner1 = ids[2];
        PlayerConfig.admob_inter1 = ids[3];
        PlayerConfig.fb_banner = ids[4];
        PlayerConfig.fb_inter = ids[5];
        PlayerConfig.fb_banner1 = ids[6];
        PlayerConfig.fb_inter1 = ids[7];
    }

    /**
     * The cast assumes the slot is a RelativeLayout in the activity's layout.
     */
    static RelativeLayout banner(Activity activity, int id) {
        return (RelativeLayout) activity.findViewById(id);
    }

    /** AdMob when its id is set, Facebook when AdMob fails or only its id is set, else nothing. */
    @Test
    public void bannerGoesToTheNetworkWhoseIdIsSet() {
        // Only the first AdMob banner id and the first Facebook banner id are set, so
        // MainActivity's banner tries AdMob first.
        setIds(ADMOB, "", "", "", FB, "", "", "");
        RelativeLayout container = banner(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.adView);
        assertEquals(1, container.getChildCount());
        AdView admob = (AdView) container.getChildAt(0);
        assertEquals(ADMOB, admob.getAdUnitId());
        // A simulated AdMob load failure must replace the AdMob view with a Facebook one rather
        // than add a second view, so the child count stays at 1.
        admob.getAdListener().onAdFailedToLoad(3);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);

        // With only the Facebook id set, AdMob is skipped entirely.
        setIds("", "", "", "", FB, "", "", "");
        container = banner(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.adView);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);

        // With no ids at all, the container stays empty rather than holding a view with a blank
        // id.
        setIds("", "", "", "", "", "", "", "");
        assertEquals(0, banner(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.adView).getChildCount());
    }

    /** loadAd reads the first set of ids, loadAd1 the second. */
    @Test
    public void secondBannerReadsTheSecondIds() {
        // Only the third slot (admob_banner1) is set, so adView stays empty while adView1 carries
        // that id.
        setIds("", "", ADMOB, "", "", "", "", "");
        Activity records = Robolectric.buildActivity(ViewdataActivity.class).setup().get();
        assertEquals(0, banner(records, R.id.adView).getChildCount());
        assertEquals(ADMOB, ((AdView) banner(records, R.id.adView1).getChildAt(0)).getAdUnitId());
    }

    /** With no ad loaded the intent starts at once; a closing ad starts the pending one. */
    @Test
    public void interstitialStartsIntentAtOnceOrWhenAdCloses() {
        // Every slot is filled, so whichever id the interstitial reads is set. The Facebook
        // InterstitialAd here always answers false to isAdLoaded.
        setIds(ADMOB, ADMOB, ADMOB, ADMOB, FB, FB, FB, FB);
        Activity activity = Robolectric.buildActivity(ViewdataActivity.class).setup().get();
        InterAdClass inter = new InterAdClass(activity, 2);
        inter.InterAdShow(new Intent(activity, MainActivity.class));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Passing null starts nothing now. The onAdClosed call that follows still starts
        // MainActivity, which shows that the listener starts the intent kept from the first call.
        inter.InterAdShow(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Calls the AdMob listener directly, as if an ad had been shown and then closed.
        inter.admobInter.getAdListener().onAdClosed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of Splash, which asks PlayerConfig.ad_server for the eight ad ids, puts them
 * in PlayerConfig and a sqlite_db cache, then opens MainActivity. Each test points ad_server at a
 * local HttpServer and clears the ids first. The tests wait with awaitNextActivity, because the
 * next intent does not appear during setup. tearDown stops whatever server a test started.
 */
package com.garvivex.cashcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;

import adserver.AdIdServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * These must match the data file's row for this package, in the field order AdIdServer writes:
     * four AdMob ids, then four Facebook ids.
     */
    static final String[] SERVED = {"ca-app-pub-2222222222222222/2000000001", "ca-app-pub-2222222222222222/2000000002",
            "ca-app-pub-2222222222222222/2000000003", "ca-app-pub-2222222222222222/2000000004",
            "222222222222222_2001", "222222222222222_2002", "222222222222222_2003", "222222222222222_2004"};
    /**
     * Distinct values, so assertIds can tell cached ids from served ones.
     */
    static final String[] CACHED = {"cached-1", "cached-2", "cached-3", "cached-4", "cached-5", "cached-6", "cached-7", "cached-8"};

    Context app;
    HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdsTest.setIds("", "", "", "", "", "", "", "");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The README's start: the manifest's launcher, against the ad-id server stand-in. */
    @Test
    public void startsFromLauncherWithServedIds() throws Exception {
        // AdIdServer binds port 0 and gets a free port, so the URL is built from the bound
        // address.
        server = AdIdServer.start(Paths.get("stubs/server/adserver/adids.tsv"));
        PlayerConfig.ad_server = "http://127.0.0.1:" + server.getAddress().getPort();
        // Resolves the launcher from the manifest instead of naming Splash, so the test follows
        // whatever activity launches the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = awaitNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertIds(SERVED);
        // The cache holds two rows after the fetch, and the newest row, read last, carries the
        // eighth served id in column 7.
        Cursor cache = new sqlite_db(app).show();
        assertEquals(2, cache.getCount());
        cache.moveToLast();
        assertEquals(SERVED[7], cache.getString(7));
        // isShown confirms that MainActivity, built from the forwarded intent, lays out its words
        // field.
        assertTrue(Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.total_word).isShown());
    }

    /** A server that fails, or answers with something that isn't the JSON, leaves the cached ids. */
    @Test
    public void failedOrBadAnswerKeepsCachedIds() throws Exception {
        // Seeds one cached row; each bad answer must leave exactly that one row.
        new sqlite_db(app).insert(CACHED[0], CACHED[1], CACHED[2], CACHED[3], CACHED[4], CACHED[5], CACHED[6], CACHED[7]);
        // A one-element array lets the handler lambda read the answer that the loop changes. null
        // means a 500 reply.
        String[] answer = new String[1];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (answer[0] == null ? "down" : answer[0]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer[0] == null ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PlayerConfig.ad_server = "http://127.0.0.1:" + server.getAddress().getPort();
        // Three failures: an HTTP 500, a 200 with a body that isn't JSON, and JSON without a
        // message array.
        for (String bad : new String[]{null, "<html>busy</html>", "{\"error\":1}"}) {
            answer[0] = bad;
            // Clearing the ids first means any id seen afterwards came from the cache.
            AdsTest.setIds("", "", "", "", "", "", "", "");
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            assertEquals(MainActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
            assertIds(CACHED);
            assertEquals(1, new sqlite_db(app).show().getCount());
        }
    }

    /** Offline, the splash waits three seconds on a Handler and then opens MainActivity. */
    @Test
    public void offlineOpensMainActivityAfterThreeSeconds() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Splash takes its delayed Handler path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PlayerConfig.ad_server = "http://127.0.0.1:9";
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 2900 ms and then 100 ms bracket the 3000 ms delay: nothing has started at 2.9 s, and
        // MainActivity has started at 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // Makes up to 100 tries of 50 ms, about five seconds. If nothing started, it returns null,
        // and the caller's getComponent throws a NullPointerException.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Joins all eight ids in setIds order, so a failure shows every field at once.
     */
    static void assertIds(String[] ids) {
        assertEquals(String.join(",", ids), String.join(",", PlayerConfig.admob_banner, PlayerConfig.admob_inter,
                PlayerConfig.admob_banner1, PlayerConfig.admob_inter1, PlayerConfig.fb_banner, PlayerConfig.fb_inter,
                PlayerConfig.fb_banner1, PlayerConfig.fb_inter1));
    }
}

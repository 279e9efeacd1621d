/*
 * Shows the launch screen, applies the ad ids, and moves on to MainActivity after either an
 * interstitial or a three-second wait. onCreate first copies the cached ids from the local
 * database into PlayerConfig. It then starts an AdMob interstitial load with the cached id and
 * sends the server request that refreshes the ids and the cache. When online, the ad loading and
 * the timer race, with interstitialCanceled deciding the winner; offline, MainActivity simply
 * opens after three seconds. The splash interstitial uses the id cached before the server reply,
 * so a new id reaches it only on a later launch.
 */
package com.garvivex.cashcounter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    private Context mContext;
    InterstitialAd interstitialAd;
    private Timer waitTimer;
    sqlite_db db;
    private boolean interstitialCanceled;
    ProgressBar progressBar;
    // Fetches ad unit ids from the server and caches them locally
    private void GetAdId() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The package name goes in the query string so the server can return ids for this app; the
        // POST carries no body fields.
        String url=PlayerConfig.ad_server+"/advertise_id/config.php?pkg="+getPackageName();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SQLiteDatabase cache=db.getWritableDatabase();
                cache.beginTransaction();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray =  jsonObject.getJSONArray("message");
                    // The wipe and the inserts are one transaction, so a reply that fails to parse,
                    // even in a later entry, rolls back and leaves the old rows for LoadLocal.
                    db.delete();
                    // Every entry overwrites all eight PlayerConfig ids and adds one cache row, so
                    // after several entries the last entry's ids stay in effect.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject data = jsonArray.getJSONObject(i);
                            PlayerConfig.admob_banner = data.getString("admob_banner");
                            PlayerConfig.admob_inter = data.getString("admob_inter");
                            PlayerConfig.admob_banner1 = data.getString("admob_banner1");
                            PlayerConfig.admob_inter1 = data.getString("admob_inter1");
                            PlayerConfig.fb_banner = data.getString("fb_banner");
                            PlayerConfig.fb_inter = data.getString("fb_inter");
                            PlayerConfig.fb_banner1 = data.getString("fb_banner1");
                            PlayerConfig.fb_inter1 = data.getString("fb_inter1");
                          db.insert(PlayerConfig.admob_banner,                                 PlayerConfig.admob_inter,                  PlayerConfig.admob_banner1,          PlayerConfig.admob_inter1,               PlayerConfig.fb_banner,                  PlayerConfig.fb_inter,                      PlayerConfig.fb_banner1,                               PlayerConfig.fb_inter1);

                    }
                    cache.setTransactionSuccessful();
                    cache.endTransaction();
                } catch (JSONException e) {
                    // Ending the transaction without setTransactionSuccessful rolls it back;
                    // LoadLocal then restores PlayerConfig, which entries parsed before the
                    // failure may already have overwritten.
                    cache.endTransaction();
                    LoadLocal();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {                LoadLocal();
                Log.d("Error=", String.valueOf(error));
            }
        });

        requestQueue.add(stringRequest);

    }private void LoadLocal() {
        // Copies each cached row into PlayerConfig in turn, so the last row returned wins. Columns
        // 0 to 7 are read as the eight ids in the order insert receives them, and an empty table
        // leaves PlayerConfig unchanged.
        Cursor c=db.show();
            while (c.moveToNext()){                PlayerConfig.admob_banner = c.getString(0);      PlayerConfig.admob_inter = c.getString(1);            PlayerConfig.admob_banner1 = c.getString(2);     PlayerConfig.admob_inter1 = c.getString(3);           PlayerConfig.fb_banner = c.getString(4);             PlayerConfig.fb_inter = c.getString(5);                   PlayerConfig.fb_banner1 = c.getString(6);                 PlayerConfig.fb_inter1 = c.getString(7);
                      }
        c.close();
    }

     /**
      * Builds a fresh request on each call; the ad unit id must already be set on interstitialAd.
      */
     private void requestNewInterstitial() {
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mContext = this;
        progressBar=findViewById(R.id.progBar);      db=new sqlite_db(this);
        // The cached ids are applied before the ad unit id is set, and this runs before any server
        // reply can arrive.
        LoadLocal();        interstitialAd=new InterstitialAd(this);
        try {
        interstitialAd.setAdUnitId(PlayerConfig.admob_inter);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Once the ad is closed, MainActivity opens and finish takes the splash off the
                // back stack.
                Intent i = new Intent(mContext, MainActivity.class);
                startActivity(i);
                finish();
             }
                   @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // interstitialCanceled is set when the three-second timeout runs, and an ad that
                // loads after that is never shown.
                if (!interstitialCanceled) {
                    // Setting the flag stops a timeout already queued on the UI thread, so
                    // onAdClosed is the only path to MainActivity.
                    interstitialCanceled = true;
                    waitTimer.cancel();
                    interstitialAd.show();
                }
            }
        }); requestNewInterstitial();
       } catch (Exception e) {
        }
         // The request runs in the background; its reply only updates PlayerConfig and the cache.
         GetAdId();
        if (isOnline()) {
            // The timer is created only when online; its task runs on a timer thread, so the
            // navigation is posted back with runOnUiThread.
            waitTimer = new Timer();
            waitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read and set on the UI thread alone, as in onAdLoaded.
                            if (interstitialCanceled) return;
                            interstitialCanceled = true;
                            Intent i = new Intent(mContext, MainActivity.class);
                            startActivity(i);
                            finish();
                        }
                    });
                }
            }, 3000);
        }
        else {
            // Offline there is no race with the ad: this Handler, bound to the main thread's
            // looper, opens MainActivity after three seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(mContext, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }, 3000);
        }
    }
    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so the timer path is taken in that
        // case too.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

 }

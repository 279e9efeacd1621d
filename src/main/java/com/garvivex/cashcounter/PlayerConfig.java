/*
 * Holds the ad unit ids as mutable statics shared across the process; an empty string means unset,
 * and Splash overwrites them from its cache and from the server.
 */
package com.garvivex.cashcounter;

public class PlayerConfig {
    public static String admob_banner="";
    public static String admob_inter="";
    public static String admob_banner1="";
    public static String admob_inter1="";
    public static String fb_banner="";
    public static String fb_inter="";
    public static String fb_banner1="";
    public static String fb_inter1="";
    /**
     * The ad-id server that Splash asks for fresh ids.
     */
    public static String ad_server="http://ads.example";
}

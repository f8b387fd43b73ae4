/*
 * Its onCreate starts the AdMob and Audience Network SDKs once per process, before any activity is
 * created, and each SDK reports to its own listener. AppStartTest reads those listeners' log and
 * console output to confirm start-up.
 */
package com.mrstudios.development;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import app.promo.AdMobInitListener;
import app.promo.FacebookInitListener;

/**
 * The application. Its public static fields are the settings that app.promo reads; tests and runs
 * change them by assignment.
 */
public class MyApplication extends Application {
    /** "admob", "startapp", "applovin" or "unity". */
    public static String adNetwork = "admob";
    public static boolean unityUsesAdmobNative = false;
    /**
     * With this at 3, MixedAdAdapterTest finds an ad due on a tap made when the count already
     * stands at 3, and none at 1 or 2.
     */
    public static int clicksPerInterstitial = 3;
    /**
     * The tests turn this on for a single tap made at count zero. That tap leaves the count at
     * zero and, for AdMob, loads the first interstitial.
     */
    public static boolean adOnFirstClick = false;
    /** An interstitial is shown only while adShowValue is over adShowThreshold. */
    public static int adShowValue = 1;
    /**
     * With the defaults, 1 is over 0 and ads may show; the tests set adShowValue to 0 to hold one
     * back.
     */
    public static int adShowThreshold = 0;
    public static String admobInterstitialId = "admob-interstitial";
    public static String applovinInterstitialId = "applovin-interstitial";
    /** The stand-in image server on this machine (see README). */
    public static String thumbnailBaseUrl = "http://localhost:8000/thumbs/";
    /**
     * A post's imagePath is appended to this for the viewer and to thumbnailBaseUrl for the grid;
     * AppStartTest points both at its own server.
     */
    public static String imageBaseUrl = "http://localhost:8000/images/";
    public static String appIconBaseUrl = "http://localhost:8000/icons/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in the application's onCreate, so the SDKs are already starting before MainActivity
        // builds its ad rows.
        MobileAds.initialize(this, new AdMobInitListener(this));
        AudienceNetworkAds.buildInitSettings(this)
                .withInitListener(new FacebookInitListener(this))
                .initialize();
    }
}

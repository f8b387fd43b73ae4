// Stand-in for AppLovin MAX's MaxInterstitialAd (the SDK is not rebuilt here): a load succeeds
// while the device has an active network; a shown ad is displayed and then hidden at once.
// Callbacks are posted to the main looper and go to the listener set at that time.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Readiness rests only on the network check here; MAX requests an ad, which can fail for
        // other reasons.
        boolean online = connectivity.getActiveNetworkInfo() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = online;
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(adUnitId, () -> "No network");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (wasReady) {
                listener.onAdDisplayed(this);
                // Hidden follows at once here; in MAX it comes when the user closes the ad.
                listener.onAdHidden(this);
            } else {
                listener.onAdDisplayFailed(this, () -> "No ad is ready");
            }
        });
    }
}

// Stand-in for StartApp's StartAppAd (the SDK is not rebuilt here): loadAd() makes the ad ready
// at once while the device has an active network; a shown ad is displayed and then hidden.
// Display callbacks are posted to the main looper.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Ready is set at once from the network check; StartApp loads asynchronously and reports
        // through a listener.
        ready = connectivity.getActiveNetworkInfo() != null;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(AdDisplayListener listener) {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasReady) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
    }
}

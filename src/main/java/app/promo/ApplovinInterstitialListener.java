/*
 * Handles the end of an AppLovin MAX interstitial shown on a thumbnail tap. Whether the ad is
 * hidden or fails to display, the listener asks the adapter's maxInterstitialAd for the next ad
 * and then opens the held viewer intent, so the tap always reaches the viewer. Only a hidden ad
 * resets the shared click count. Load results only print their message.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Opens the viewer once the AppLovin interstitial is hidden or fails to display, and loads the
 * next one. After a shown ad the click count starts again.
 */
public class ApplovinInterstitialListener implements MaxAdListener {
    public final MixedAdAdapter adapter;
    public final Context context;
    public final Intent intent;

    public ApplovinInterstitialListener(MixedAdAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("CEK APPLOVIN FAIL LOAD : " + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        System.out.println("CEK APPLOVIN FAIL DISPLAY : " + error.getMessage());
        // Requested before the viewer opens, so a new ad can load while the viewer is up; the
        // click count is left as it was.
        adapter.maxInterstitialAd.loadAd();
        MixedAdAdapter.startActivityLogged(context, intent);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        MixedAdAdapter.clicks = 0;
        adapter.maxInterstitialAd.loadAd();
        MixedAdAdapter.startActivityLogged(context, intent);
    }
}

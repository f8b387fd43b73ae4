/*
 * Completes one AdMob interstitial load that was started for the adapter. On success the ad is
 * stored on the adapter for the next due tap. Either outcome takes one off pendingLoads.
 */
package app.promo;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hands a loaded AdMob interstitial to the adapter. A finished load, loaded or failed, is no
 * longer pending, so a later tap may start another.
 */
public class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MixedAdAdapter adapter;

    public AdmobInterstitialLoadCallback(MixedAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
        // Clamped at zero so an extra callback can never push the count below zero: 1 becomes 0,
        // and 0 stays 0.
        adapter.pendingLoads = Math.max(0, adapter.pendingLoads - 1);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        System.out.println("CEK ADMOB INTERSTITIAL FAIL LOAD : " + loadAdError.getMessage());
        adapter.pendingLoads = Math.max(0, adapter.pendingLoads - 1);
    }
}

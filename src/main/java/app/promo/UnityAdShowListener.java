/*
 * Handles the end of a Unity Ads interstitial shown on a thumbnail tap, and opens the held viewer
 * intent through MixedAdAdapter.startActivityLogged on every outcome. A completed show, whatever
 * its completion state, also resets the shared click count and asks the adapter for the next
 * interstitial. A failure only prints its message.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens the viewer once the Unity interstitial completes or fails to show. After a shown ad the
 * click count starts again and the next one is loaded.
 */
public class UnityAdShowListener implements IUnityAdsShowListener {
    public final MixedAdAdapter adapter;
    public final Context context;
    public final Intent intent;

    public UnityAdShowListener(MixedAdAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        System.out.println("CEK UNITY FAIL SHOW : " + message);
        MixedAdAdapter.startActivityLogged(context, intent);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        MixedAdAdapter.clicks = 0;
        // Loaded after the reset and before the viewer opens, so the next due tap can find an ad
        // ready.
        adapter.loadUnityInterstitial();
        MixedAdAdapter.startActivityLogged(context, intent);
    }
}

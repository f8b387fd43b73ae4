/*
 * Reacts to the end of an AdMob interstitial that a thumbnail tap showed, and opens the held
 * viewer intent on both outcomes, so the tap always reaches the viewer. Only a dismissal resets
 * the click count shared through MixedAdAdapter and asks the adapter to load a replacement. A
 * failure to show only logs the SDK message.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the viewer once the AdMob interstitial closes or fails to show. After a shown ad the click
 * count starts again and the next interstitial is loaded.
 */
public class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final MixedAdAdapter adapter;
    public final Context context;
    public final Intent intent;

    public AdmobFullScreenCallback(MixedAdAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset before the viewer starts, so the next tap counts from zero.
        MixedAdAdapter.clicks = 0;
        MixedAdAdapter.loadAdmobInterstitial(adapter);
        MixedAdAdapter.startActivityLogged(context, intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        System.out.println("CEK ADMOB INTERSTITIAL FAIL SHOW : " + adError.getMessage());
        MixedAdAdapter.startActivityLogged(context, intent);
    }
}

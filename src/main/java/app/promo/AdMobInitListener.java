/*
 * Logs one debug line per mediation adapter, with its description and reported latency, once the
 * Mobile Ads SDK finishes initializing; the constructor keeps no state.
 */
package app.promo;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mrstudios.development.MyApplication;

import java.util.Map;

public class AdMobInitListener implements OnInitializationCompleteListener {

    public AdMobInitListener(MyApplication myApplication) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Each key is looked up again in the map for its status; an empty map logs nothing.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}

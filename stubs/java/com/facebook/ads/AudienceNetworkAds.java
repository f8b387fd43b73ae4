// Stand-in for Meta Audience Network's AudienceNetworkAds (the SDK is not rebuilt here):
// initialization reports its result to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    /**
     * Lacks isSuccess, which Audience Network's InitResult also has.
     */
    public interface InitResult {
        String getMessage();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        // The context is ignored here.
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener initListener = listener;
            new Handler(Looper.getMainLooper()).post(
                    () -> initListener.onInitialized(() -> "Initialized"));
        }
    }
}

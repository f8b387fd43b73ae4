/*
 * Receives the Audience Network SDK's initialization result and prints its message to standard
 * output.
 */
package app.promo;

import com.facebook.ads.AudienceNetworkAds;
import com.mrstudios.development.MyApplication;

public class FacebookInitListener implements AudienceNetworkAds.InitListener {

    public FacebookInitListener(MyApplication myApplication) {
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        System.out.println("CEK_FB : " + initResult.getMessage());
    }
}

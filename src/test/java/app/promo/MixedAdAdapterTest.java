/*
 * Robolectric tests of the post grid's adapter under each ad network setting. They set
 * MyApplication's static fields and the static click count, then build a MainActivity or a bare
 * adapter. Next they tap the first thumbnail and read the click count and the adapter's ad fields.
 * Loads are made to fail by clearing the active network on the shadow ConnectivityManager and
 * restoring it afterwards.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.kbayu78.koala.R;
import com.mrstudios.development.ImageViewer;
import com.mrstudios.development.MainActivity;
import com.mrstudios.development.MyApplication;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixedAdAdapterTest {
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void defaults() {
        MyApplication.adOnFirstClick = false;
        MyApplication.adShowValue = 1;
        MixedAdAdapter.clicks = 0;
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    @Test
    public void adRowsShowTheAdsOfTheConfiguredNetwork() {
        MainActivity activity = start("admob");
        // Each item becomes one row; NativeAd items render in the AdMob template, whose first
        // child holds the ad's text.
        List<View> rows = show(activity, new NativeAd("Admob native"), new NativeAd("Second"));
        TemplateView template = rows.get(0).findViewById(R.id.my_template);
        assertEquals("Admob native", ((TextView) template.getChildAt(0)).getText().toString());
        TemplateView secondTemplate = rows.get(1).findViewById(R.id.my_template);
        assertEquals("Second", ((TextView) secondTemplate.getChildAt(0)).getText().toString());

        MyApplication.adNetwork = "startapp";
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A 33-character title and a 141-character description, long enough to be cut; the second
        // item's short texts must stay whole.
        NativeAdDetails details = new NativeAdDetails("T".repeat(33), "D".repeat(141), true, icon);
        rows = show(activity, details, new NativeAdDetails("Second", "", false, icon));
        View row = rows.get(0);
        TextView title = row.findViewById(R.id.title);
        TextView description = row.findViewById(R.id.description);
        TextView button = row.findViewById(R.id.button);
        // The title's 33 characters become 31 plus "...", and the description's 141 become 139
        // plus "...".
        assertEquals("T".repeat(31) + "...", title.getText().toString());
        assertEquals("D".repeat(139) + "...", description.getText().toString());
        assertEquals("Install", button.getText().toString());
        assertEquals("Second", ((TextView) rows.get(1).findViewById(R.id.title)).getText().toString());
        // The icon, title, description and button are registered with the native ad, in that
        // order.
        assertEquals(Arrays.<View>asList(row.findViewById(R.id.icon), title, description, button),
                details.getRegisteredViews());
        boolean[] rowTapped = {false};
        row.setOnClickListener(view -> rowTapped[0] = true);
        // The button passes the tap to the row through StartAppButtonClickListener.
        button.performClick();
        assertTrue(rowTapped[0]);

        MyApplication.adNetwork = "applovin";
        MaxNativeAdView maxView = new MaxNativeAdView(activity);
        // A MaxNativeAdView item is placed into the row's applovin layout and shown. A plain
        // string item hides that layout and its padding frame.
        rows = show(activity, maxView, "Native Applovin 1");
        assertSame(rows.get(0).findViewById(R.id.applovin_native_layout), maxView.getParent());
        assertEquals(View.VISIBLE, ((View) maxView.getParent()).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.padding_frame).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.applovin_native_layout).getVisibility());
    }

    @Test
    public void admobInterstitialIsLoadedOnTheFirstTapAndShownWhenDue() {
        MainActivity activity = start("admob");
        MixedAdAdapter adapter = adapter(activity);
        MyApplication.adOnFirstClick = true;
        // With adOnFirstClick on, the tap at count zero loads the first interstitial and keeps the
        // count at zero. The load has finished by the time tap returns, so nothing is pending.
        assertEquals(0, tap(activity));
        MyApplication.adOnFirstClick = false;
        InterstitialAd first = adapter.interstitialAd;
        assertNotNull(first);
        assertEquals(0, adapter.pendingLoads);
        // Taps at counts 0 to 2 only count up.
        assertEquals(1, tap(activity));
        assertEquals(2, tap(activity));
        assertEquals(3, tap(activity));

        // At count 3 an ad is due, but adShowValue 0 holds it back and the count goes on to 4.
        // Offline it goes to 5, and the loaded ad stays the same object.
        MyApplication.adShowValue = 0;
        assertEquals(4, tap(activity));
        MyApplication.adShowValue = 1;
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(5, tap(activity));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertSame(first, adapter.interstitialAd);

        // Online with the gate open, this tap shows the ad, resets the count to 0 and replaces the
        // ad with a newly loaded one.
        assertEquals(0, tap(activity));
        assertNotNull(adapter.interstitialAd);
        assertNotSame(first, adapter.interstitialAd);
    }

    @Test
    public void failedAdmobLoadIsRetriedByALaterTap() {
        MainActivity activity = start("admob");
        MixedAdAdapter adapter = adapter(activity);
        // The offline load fails, and the failure must still clear pendingLoads so that a later
        // tap may try again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, tap(activity));
        assertNull(adapter.interstitialAd);
        assertEquals(0, adapter.pendingLoads);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Online, the next tap loads the ad, and the count still stays at zero.
        assertEquals(0, tap(activity));
        assertNotNull(adapter.interstitialAd);
    }

    @Test
    public void startAppAppLovinAndUnityInterstitialsOpenTheViewerAfterTheAd() {
        // The same first-tap, counting and due-tap steps, for the networks whose listeners open
        // the viewer.
        for (String network : new String[] {"startapp", "applovin", "unity"}) {
            MainActivity activity = start(network);
            MyApplication.adOnFirstClick = true;
            MixedAdAdapter.clicks = 0;
            assertEquals(network, 0, tap(activity));
            MyApplication.adOnFirstClick = false;
            StartAppAd held = adapter(activity).startAppAd;
            assertEquals(network, 1, tap(activity));
            // A tap that is not due leaves the adapter's StartApp ad field as it was, whatever
            // network is set.
            assertSame(network, held, adapter(activity).startAppAd);
            // Forcing the count to 3 makes this tap due, and the listener's reset brings the count
            // back to 0.
            MixedAdAdapter.clicks = 3;
            assertEquals(network, 0, tap(activity));
        }
    }

    @Test
    public void appLovinLoadBacksOffWhileOfflineAndStartsOverAfterALoad() {
        // A bare activity: a feed's images would animate in and move the clock.
        MyApplication.adNetwork = "applovin";
        MixedAdAdapter adapter = new MixedAdAdapter(Robolectric.setupActivity(Activity.class), new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, the first load fails and one retry is counted.
        adapter.maxInterstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.retryCount);
        // Each retry waits twice as long as the one before, from 2 s up to a ceiling of 64 s. At
        // retryCount 1 the wait is 2 s, at 6 it is 64 s, and at 7 it is still 64 s.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            int before = adapter.retryCount;
            // One millisecond short of the delay nothing happens; the last millisecond fires
            // exactly one retry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds).minusMillis(1));
            assertEquals(before, adapter.retryCount);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(before + 1, adapter.retryCount);
        }
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, the pending retry, at most 64 s away, loads the ad and resets retryCount to
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        assertEquals(0, adapter.retryCount);
        assertTrue(adapter.maxInterstitialAd.isReady());
    }

    /**
     * The network is set before the activity is built, so the activity's adapter sees it.
     */
    private static MainActivity start(String network) {
        MyApplication.adNetwork = network;
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static MixedAdAdapter adapter(MainActivity activity) {
        return (MixedAdAdapter) ((RecyclerView) activity.findViewById(R.id.posts)).getAdapter();
    }

    // Shows a feed of the items and returns their rows.
    private static List<View> show(MainActivity activity, Object... items) {
        RecyclerView posts = activity.findViewById(R.id.posts);
        // A fresh adapter over the items replaces the feed; 100 ms of looper time lets the rows
        // bind.
        posts.setAdapter(new MixedAdAdapter(activity, Arrays.asList(items)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            // Child i is row i only while all the items are on screen, which holds for the
            // two-item feeds used here.
            rows.add(posts.getChildAt(i));
        }
        return rows;
    }

    // Taps the first thumbnail, lets any ad run its course, checks that the viewer opened once,
    // and returns the click count.
    private static int tap(MainActivity activity) {
        RecyclerView posts = activity.findViewById(R.id.posts);
        ((MixedAdAdapter.ItemViewHolder) posts.findViewHolderForAdapterPosition(0)).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), started.getComponent().getClassName());
        // A second started intent would mean the viewer opened twice for one tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return MixedAdAdapter.clicks;
    }
}

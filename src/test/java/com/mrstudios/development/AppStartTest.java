/*
 * Robolectric start-up tests against a real HTTP server on the loopback interface. The server
 * records every request path and answers each with the same small PNG. MyApplication's image base
 * URLs point at it, so Picasso loads the thumbnails and the viewer's image from there. The tests
 * check SDK start-up output, the item counts from the feed asset, a post row's binding, and the
 * viewer's intent and image.
 */
package com.mrstudios.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.kbayu78.koala.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import app.promo.MixedAdAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private HttpServer server;
    /**
     * Written on the server's thread and read on the test thread, hence a thread-safe list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void serveImages() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 image is enough for Picasso to decode and set as a drawable.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // URLs.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // The body length is known, so the response is sent with a fixed length rather than
            // chunked.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        MyApplication.thumbnailBaseUrl = base + "/thumbs/";
        MyApplication.imageBaseUrl = base + "/images/";
        // The static settings persist between tests in the same process, so each test starts from
        // AdMob and a zero count.
        MyApplication.adNetwork = "admob";
        MixedAdAdapter.clicks = 0;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void startInitializesAdNetworksAndShowsPostsAndApps() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The Audience Network init listener prints to System.out, so stdout is captured while the
        // activity starts and is restored in finally even if setup throws.
        System.setOut(new PrintStream(printed, true));
        MainActivity activity;
        try {
            activity = Robolectric.setupActivity(MainActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("CEK_FB : Initialized"));
        List<ShadowLog.LogItem> adapters = ShadowLog.getLogsForTag("MyApp");
        // Exactly one adapter status is logged under MyApp, and it is the one for MobileAds.
        assertEquals(1, adapters.size());
        assertTrue(adapters.get(0).msg.startsWith("Adapter name: com.google.android.gms.ads.MobileAds"));
        RecyclerView posts = activity.findViewById(R.id.posts);
        RecyclerView apps = activity.findViewById(R.id.apps);
        // The bundled feed holds four posts and three apps.
        assertEquals(4, posts.getAdapter().getItemCount());
        assertEquals(3, apps.getAdapter().getItemCount());
        assertTrue(posts.getChildCount() > 0 && apps.getChildCount() > 0);
    }

    @Test
    public void postRowLoadsItsThumbnailAtTheAdapterSizeAndShowsItsTitle() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MixedAdAdapter.ItemViewHolder row = postRow(activity);
        MixedAdAdapter adapter = (MixedAdAdapter) ((RecyclerView) activity.findViewById(R.id.posts)).getAdapter();
        assertEquals("Red circle", row.title.getText().toString());
        // The thumbnail's layout size comes from the adapter's width and height fields.
        assertEquals(adapter.width, row.thumbnail.getLayoutParams().width);
        assertEquals(adapter.height, row.thumbnail.getLayoutParams().height);
        waitForImage(row.thumbnail);
        // The thumbnail is requested at thumbnailBaseUrl plus the post's file name.
        assertTrue(requested.contains("/thumbs/red.png"));
    }

    @Test
    public void thumbnailTapOpensTheViewerOnTheFullImage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        postRow(activity).thumbnail.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), intent.getComponent().getClassName());
        // The viewer gets imageBaseUrl plus the same file name, along with the tapped position 0.
        assertEquals(MyApplication.imageBaseUrl + "red.png", intent.getStringExtra("IMAGE_URL"));
        assertEquals(0, intent.getIntExtra("POSITION", -1));
        assertEquals(1, intent.getIntExtra("ITEM_PER_ADS", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The started intent is replayed into a real viewer to check that it fetches the full
        // image.
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
        waitForImage(viewer.findViewById(R.id.image));
        assertTrue(requested.contains("/images/red.png"));
    }

    private static MixedAdAdapter.ItemViewHolder postRow(MainActivity activity) {
        RecyclerView posts = activity.findViewById(R.id.posts);
        return (MixedAdAdapter.ItemViewHolder) posts.findViewHolderForAdapterPosition(0);
    }

    // Picasso loads on its own threads and hands the image back through the main looper.
    private static void waitForImage(ImageView view) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Idling only runs work posted to the main thread, and the real sleep gives Picasso's
        // threads time to download. The ten-second deadline bounds a load that never completes,
        // and the assert then fails.
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
    }
}

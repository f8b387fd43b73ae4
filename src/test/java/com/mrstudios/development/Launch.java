/*
 * Starts MainActivity under Robolectric and runs its main looper for about three seconds of real
 * time, so that posted work and image loads can land. It then prints one line for each laid-out
 * row of the posts and apps lists. The rows are read through their view holders, and the casts
 * expect MixedAdAdapter.ItemViewHolder rows in posts and AppListAdapter.AppViewHolder rows in
 * apps.
 */
package com.mrstudios.development;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.kbayu78.koala.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.promo.AppListAdapter;
import app.promo.MixedAdAdapter;

/**
 * The start, not a test: runs the app in Robolectric, its host here, waits for the images from
 * the image server of the README, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class Launch {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView posts = activity.findViewById(R.id.posts);
        RecyclerView apps = activity.findViewById(R.id.apps);
        // Each pass moves the looper clock 100 ms and sleeps 20 ms of real time so other threads
        // can post back, so the 3 s window runs up to about 150 passes, or some 15 s of looper
        // time.
        long deadline = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("=== Screen ===");
        // Only rows that are laid out are counted here; the tall h1400dp qualifier on the class
        // lets more of them fit.
        for (int i = 0; i < posts.getChildCount(); i++) {
            MixedAdAdapter.ItemViewHolder row = (MixedAdAdapter.ItemViewHolder) posts.getChildViewHolder(posts.getChildAt(i));
            System.out.println("Post: " + row.title.getText() + " | thumbnail "
                    + (row.thumbnail.getDrawable() != null ? "loaded" : "not loaded"));
        }
        for (int i = 0; i < apps.getChildCount(); i++) {
            AppListAdapter.AppViewHolder row = (AppListAdapter.AppViewHolder) apps.getChildViewHolder(apps.getChildAt(i));
            // A row prints a placeholder when its view or any of its parents is not visible.
            if (!row.itemView.isShown()) {
                System.out.println("App: (hidden row)");
                continue;
            }
            System.out.println("App: " + row.name.getText() + " | downloads " + row.downloads.getText()
                    + " | button " + row.actionButton.getText() + " | icon "
                    + (row.icon.getDrawable() != null ? "loaded" : "not loaded"));
        }
    }
}

/*
 * Robolectric tests of the promoted-app list. Each test builds MainActivity, takes its apps
 * RecyclerView and checks a row's holder views or the intent its action button starts.
 * Installation is faked by registering a launcher activity with the shadow package manager, and
 * that decides between the Install and Open labels. The web fallback is driven by checkActivities,
 * after which an intent with no resolving activity fails to start.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kbayu78.koala.R;
import com.mrstudios.development.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {
    /**
     * A fake installed app; installNotes registers it so the package manager returns a launch
     * intent for it.
     */
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    @Test
    @Config(qualifiers = "h1000dp")
    public void appRowsShowNameDownloadsAndTheButtonForTheApp() {
        installNotes();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.apps);
        // One case per row: a 33-character name to see the cut, a premium type in capitals, an
        // installed package, and the app's own package.
        List<AppItem> apps = Arrays.asList(
                new AppItem("com.example.free", "A name of thirty-three characters", "a.png", 4.5, "10K+", "free"),
                new AppItem("com.example.paid", "Paid", "b.png", 3, "0", "PREMIUM"),
                new AppItem(NOTES.getPackageName(), "Notes", "c.png", 2, "", "free"),
                new AppItem(activity.getPackageName(), "Koala", "d.png", 5, "1K+", "free"));
        list.setAdapter(new AppListAdapter(activity, apps));
        // Binding is posted to the main looper; idling it lays the rows out before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The 33 characters become the first 31 followed by two dots.
        assertRow(list, 0, "A name of thirty-three charac..", "10K+", "Install");
        assertEquals(4.5f, row(list, 0).rating.getRating(), 0.01f);
        // A download count of "0" hides the downloads view, as the empty string does in the next
        // row; null in assertRow stands for GONE.
        assertRow(list, 1, "Paid", null, "Buy");
        assertRow(list, 2, "Notes", null, "Open");
        // The app's own entry binds nothing: all three texts stay empty.
        assertRow(list, 3, "", "", "");

        // Reversed, the rows are reused: the app's own entry shows none of the row it gets.
        Collections.reverse(apps);
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 now holds the app's own entry and is hidden. Position 3 received the free app
        // and must be visible again, so a rebind has to undo the hiding.
        assertFalse(row(list, 0).itemView.isShown());
        assertTrue(row(list, 3).itemView.isShown());
    }

    @Test
    public void installOpensTheStoreOrElseTheWebPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The feed's first app is the notes package, which is not installed in this test, so its
        // button is Install.
        View install = row(activity.findViewById(R.id.apps), 0).actionButton;
        install.performClick();
        // By default Robolectric starts any intent, so the store link is used first.
        assertEquals("market://details?id=com.example.notes",
                shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.example.notes";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Only the web link gets a resolving activity. Once checkActivities is on, starting the
        // store link fails, and the button's second try is the web page.
        shadowOf(packageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void openLaunchesTheInstalledApp() {
        installNotes();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        row(activity.findViewById(R.id.apps), 0).actionButton.performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        // The launch intent from the package manager names the registered activity.
        assertEquals(NOTES, launch.getComponent());
    }

    /**
     * Adds the activity with a MAIN/LAUNCHER filter, which is what getLaunchIntentForPackage looks
     * for.
     */
    private static void installNotes() {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager()).addActivityIfNotPresent(NOTES);
        shadowOf(packageManager()).addIntentFilterForActivity(NOTES, launcher);
    }

    private static PackageManager packageManager() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    private static AppListAdapter.AppViewHolder row(RecyclerView list, int position) {
        return (AppListAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void assertRow(RecyclerView list, int position, String name, String downloads, String button) {
        AppListAdapter.AppViewHolder row = row(list, position);
        assertEquals(name, row.name.getText().toString());
        // A null expectation means the downloads view must be GONE; any text means VISIBLE showing
        // that text.
        assertEquals(downloads == null ? View.GONE : View.VISIBLE, row.downloads.getVisibility());
        if (downloads != null) {
            assertEquals(downloads, row.downloads.getText().toString());
        }
        assertEquals(button, row.actionButton.getText().toString());
    }
}

/*
 * Opens the store page for one promoted app on a tap, reading the package name from the adapter's
 * list at the stored position. A market: URI is tried first, and the web store URL is used if no
 * activity handles it.
 */
package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.safedk.android.utils.Logger;

public class InstallClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public InstallClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so the entry now at this index is used, not necessarily the one that
        // was bound.
        Uri marketUri = Uri.parse("market://details?id=" + adapter.apps.get(position).packageName);
        Intent i = new Intent (Intent.ACTION_VIEW, marketUri);
        i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivityLogged(adapter.context, i);
        }catch(ActivityNotFoundException anfe){
            // An exception from this second start is not caught here.
            startActivityLogged(adapter.context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + adapter.apps.get(position).packageName)));
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns only after the log line is written.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

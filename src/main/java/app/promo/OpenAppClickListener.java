/*
 * Click handler for the Open button of an installed app's row. It asks the adapter's package
 * manager for the package's launch intent and starts it through InstallClickListener's logging
 * helper.
 */
package app.promo;

import android.view.View;

/**
 * Launches the installed app at the bound position.
 */
public class OpenAppClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public OpenAppClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the row is bound, so it must still index adapter.apps at tap
        // time.
        InstallClickListener.startActivityLogged(adapter.context, adapter.packageManager
                .getLaunchIntentForPackage(adapter.apps.get(position).packageName));
    }
}

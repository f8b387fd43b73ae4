/*
 * Feeds a RecyclerView list of promoted apps, one row per AppItem, with an icon loaded by Picasso
 * from a base URL plus the item's icon path, a shortened name, a rating, a download count and an
 * action button. The base URL and package manager are captured once in the constructor and reused
 * on every bind. The button's label and listener depend on whether the package is installed:
 * absent apps get InstallClickListener, installed ones OpenAppClickListener, and both receive this
 * adapter and the row position.
 */
package app.promo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kbayu78.koala.R;
import com.mrstudios.development.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppItem> apps;
    public String imageBaseUrl;
    public PackageManager packageManager;

    public AppListAdapter(Context context, List<AppItem> apps) {
        this.context = context;
        this.apps = apps;
        // Copied once here, so a later change to the static base URL does not reach an existing
        // adapter.
        this.imageBaseUrl = MyApplication.appIconBaseUrl;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        // Entries for this app's own package are skipped: their row is hidden, and nothing else on
        // the holder is updated for them.
        if (!apps.get(position).packageName.equals(context.getPackageName())) {
            // Reset on every visible bind because holders are recycled; a holder hidden earlier
            // for the app's own package would otherwise stay invisible.
            appHolder.itemView.setVisibility(View.VISIBLE);
            // Any exception while building the request is printed, and the icon view is then left
            // as it was.
            try {
                System.out.println("CEK_PICASSO img : " + imageBaseUrl + apps.get(position).iconPath);
                Picasso loader = Picasso.with(context);
                Uri uri = Uri.parse(imageBaseUrl + apps.get(position).iconPath);
                loader.load(uri).into(appHolder.icon, null);
            } catch (Exception e){
                System.out.println("CEK_PICASSO : " + e.getMessage());
            }

            // Names over 32 characters are cut to 29 plus two dots, so a 40-character name shows
            // as 31 characters; a 32-character name is shown whole.
            if (apps.get(position).name.length() > 32) {
                appHolder.name.setText(apps.get(position).name.substring(0, 29) + "..");
            } else {
                appHolder.name.setText(apps.get(position).name);
            }
            appHolder.rating.setRating((float) apps.get(position).rating);

            // A count of "0" or an empty string hides the field with GONE instead of leaving blank
            // space.
            if (apps.get(position).totalDownload.equals("0") || apps.get(position).totalDownload.equals("")) {
                appHolder.downloads.setText("");
                appHolder.downloads.setVisibility(View.GONE);
            } else {
                appHolder.downloads.setText(apps.get(position).totalDownload);
                appHolder.downloads.setVisibility(View.VISIBLE);
            }

            boolean appInstalled = isAppInstalled(apps.get(position).packageName, packageManager);
            if (!appInstalled) {
                // The compare ignores case, so "Premium" or "PREMIUM" also labels the button Buy.
                if (apps.get(position).type.equalsIgnoreCase("premium")) {
                    appHolder.actionButton.setText("Buy");
                } else {
                    appHolder.actionButton.setText("Install");
                }
                // The listener keeps the bound position and reads the list entry at that index
                // when clicked.
                appHolder.actionButton.setOnClickListener(new InstallClickListener(this, position));
            } else {
                appHolder.actionButton.setText("Open");
                appHolder.actionButton.setOnClickListener(new OpenAppClickListener(this, position));
            }

        } else {
            appHolder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_apps, parent, false);
        return new AppViewHolder(v);
    }

    /**
     * A package counts as installed when getPackageInfo returns, and as absent when it throws
     * NameNotFoundException; no other exception is caught.
     */
    private static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public RatingBar rating;
        public Button actionButton;
        public TextView downloads;
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iconApp);
            name = itemView.findViewById(R.id.appName);
            rating = itemView.findViewById(R.id.rating_bar_App);
            actionButton = itemView.findViewById(R.id.ctaApp);
            downloads = itemView.findViewById(R.id.total_download);
        }
    }
}

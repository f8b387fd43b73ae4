/*
 * Plain data for one row of the promoted-app list, filled by MainActivity from the feed's apps
 * array; totalDownload stays a display string such as 10K+.
 */
package app.promo;

/**
 * A promoted app. type "premium" labels its button "Buy".
 */
public class AppItem {
    public String packageName;
    public String name;
    public String iconPath;
    public double rating;
    public String totalDownload;
    /**
     * AppListAdapterTest gets "Buy" from PREMIUM in capitals, so the comparison ignores case.
     */
    public String type;

    public AppItem(String packageName, String name, String iconPath, double rating,
                   String totalDownload, String type) {
        this.packageName = packageName;
        this.name = name;
        this.iconPath = iconPath;
        this.rating = rating;
        this.totalDownload = totalDownload;
        this.type = type;
    }
}

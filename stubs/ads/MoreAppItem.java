package ads;

/**
 * Stand-in for the ad SDK, which is not rebuilt: one "more apps" entry.
 */
public class MoreAppItem {
    public String appId;
    public String appName;
    public String packageName;
    public String logoUrl;
    public String appStatus;
    public String rating;
    public String size;
    public boolean installed;

    public MoreAppItem(String appId, String appName, String packageName, String logoUrl, String appStatus,
                       String rating, String size, boolean installed) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.logoUrl = logoUrl;
        this.appStatus = appStatus;
        this.rating = rating;
        this.size = size;
        this.installed = installed;
    }
}

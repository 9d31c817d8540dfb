package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the ad SDK, which is not rebuilt: config values with no-ad defaults; show calls
 * run their callback at once and show nothing, load calls do nothing.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static Context appContext;
    public static SharedPreferences preferences;
    public static SharedPreferences adPreferences;

    public static int adType, adStatus, admobAdMode, fbAdMode, admobEnabled, fbEnabled;
    public static int admobStatus, facebookStatus, admobIdSource, facebookIdSource;

    public static String backAdEnabled = "1";
    public static String anim1Enabled = "0", anim2Enabled = "0", anim3Enabled = "0";
    public static String screen1Enabled = "0", screen2Enabled = "0", screen3Enabled = "0",
            screen4Enabled = "0", screen5Enabled = "0";
    public static String anim1Url = "", anim2Url = "", anim3Url = "";
    public static String privacyUrl = "https://example.com/privacy";

    public static String defaultMode = "", launchMode = "", interstitialAdId = "", adUnitId = "",
            exitAdId = "", exitAdUnit = "", EXIT_AD_ID = "", exitText = "", backPressTag = "",
            itemClickTag = "", splashAdTag = "";

    public static String[] adIds = ids(), adKeys = ids(), adUnitIds = ids(), admobIds = ids(),
            bannerAdIds = ids(), BANNER_IDS = ids(), nativeAdIds = ids(), NATIVE_AD_IDS = ids(),
            nativeKeys = ids(), screenAdIds = ids(), screenKeys = ids();

    private static String[] ids() {
        String[] ids = new String[6];
        Arrays.fill(ids, "");
        return ids;
    }

    public static AppConfig getInstance(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        adPreferences = preferences;
        return INSTANCE;
    }

    public void showAd(int icon, Activity activity, ActivityCallback callback, String text, String tag) {
        callback.callbackCall();
    }

    public void showNativeAd(ViewGroup container, String color, String size, String id, String tag) {
    }

    public void loadNativeAd(ViewGroup container, String color, String size, String id, String tag) {
    }

    public void loadBannerAd(Activity activity, String id, String tag) {
    }

    public void loadInterstitialAd(Activity activity, String id, String tag) {
    }

    public void showAppOpenAd(Activity activity, String id, String tag) {
    }

    public void preload(Activity activity, String id, String tag) {
    }

    public void startAnimations(Activity activity, RelativeLayout one, RelativeLayout two, RelativeLayout three) {
    }

    /** The apps stored under MORE_APP_SPLASH in "ad_pref", built as the exit screen builds its list. */
    public ArrayList<MoreAppItem> getMoreApps() {
        ArrayList<MoreAppItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("MORE_APP_SPLASH", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                list.add(new MoreAppItem(jsonObject.getString("app_id"), jsonObject.getString("app_name"),
                        jsonObject.getString("app_packageName"), jsonObject.getString("app_logo"),
                        jsonObject.getString("app_status"),
                        ("" + (Math.random() * (5.09f - 4.3f) + 4.3f)).substring(0, 3),
                        String.format(Locale.US, "%.1f", Math.random() * 7.79f + 4.3f) + " MB",
                        isPackageInstalled(appContext, jsonObject.getString("app_packageName"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

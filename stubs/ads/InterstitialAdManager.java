package ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK, which is not rebuilt: loads and shows no interstitials.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    public static ActivityCallback activityCallback;
    public ArrayList<String> adPlatforms = new ArrayList<>();
    public String admobInterstitialId = "";
    public String facebookInterstitialId = "";

    public static InterstitialAdManager getInstance(Context context) {
        return INSTANCE;
    }

    public String getAdUnitId(String platform, String type, String position) {
        return "";
    }

    public void loadAdmobInterstitial(Activity activity, String id) {
    }

    public void loadFacebookInterstitial(Activity activity, String id) {
    }

    /** Shows nothing; runs the pending callback, if any, and clears it. */
    public void showInterstitial(int icon, String platform, Activity activity) {
        ActivityCallback callback = activityCallback;
        activityCallback = null;
        if (callback != null) {
            callback.callbackCall();
        }
    }
}

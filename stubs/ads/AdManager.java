package ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK, which is not rebuilt: shows no ads and runs each callback at once.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showExitAd(int icon, Activity activity, ActivityCallback callback, String text, String tag) {
        callback.callbackCall();
    }

    public void loadAd(Activity activity, String id, String tag) {
    }

    public void loadInterstitial(Activity activity, String id, String tag) {
    }

    public void showBannerAd(Activity activity, String id, String tag) {
    }
}

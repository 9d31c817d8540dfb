package captions;

import android.app.Activity;
import android.content.Intent;

import ads.ActivityCallback;

/**
 * Starts the given intent from the activity once the ad is done.
 */
public class CaptionIntentCallback implements ActivityCallback {
    private final Activity activity;
    private final Intent intent;

    public CaptionIntentCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void callbackCall() {
        activity.startActivity(intent);
    }
}

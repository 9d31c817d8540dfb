package app.statussaver.ui;

import android.content.Intent;

import ads.ActivityCallback;

/**
 * Holds the saved item viewer start until showAd calls callbackCall.
 */
public class SavedStartCallback implements ActivityCallback {
    public final SavedAdapter adapter;
    public final Intent intent;

    public SavedStartCallback(SavedAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void callbackCall() {
        adapter.context.startActivity(intent);
    }
}

/*
 * Starts the stored image viewer intent from the adapter's context when callbackCall runs. The
 * intent is built in ImageOpenClickListener and passed in unchanged.
 */
package app.statussaver.ui;

import android.content.Intent;

import ads.ActivityCallback;

/**
 * Holds the image viewer start until AppConfig.showAd calls callbackCall.
 */
public class ImageStartCallback implements ActivityCallback {
    public final ImageAdapter adapter;
    public final Intent intent;

    public ImageStartCallback(ImageAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void callbackCall() {
        adapter.context.startActivity(intent);
    }
}

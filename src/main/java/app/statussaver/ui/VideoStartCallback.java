/*
 * Starts the video player intent built by VideoOpenClickListener from the adapter's context once
 * callbackCall runs, using the intent as it was passed in.
 */
package app.statussaver.ui;

import android.content.Intent;

import ads.ActivityCallback;

/**
 * Holds the video player start until showAd calls callbackCall.
 */
public class VideoStartCallback implements ActivityCallback {
    public final VideoAdapter adapter;
    public final Intent intent;

    public VideoStartCallback(VideoAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void callbackCall() {
        adapter.context.startActivity(intent);
    }
}

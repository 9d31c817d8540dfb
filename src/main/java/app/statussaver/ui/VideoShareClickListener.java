package app.statussaver.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;

import model.StatusItem;

/**
 * Shares a status video straight to the app that handles the send, with no chooser.
 */
public class VideoShareClickListener implements View.OnClickListener {
    public final StatusItem item;
    public final VideoAdapter adapter;

    public VideoShareClickListener(VideoAdapter adapter, StatusItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(shareIntent());
    }

    /**
     * The send intent: the video, with the text line built from the app name and package name.
     */
    public Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(item.file));
        return intent;
    }
}

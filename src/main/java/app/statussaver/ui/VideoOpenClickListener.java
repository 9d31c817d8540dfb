/*
 * Opens a tapped video status in the video player activity, passing the item's path as "file" and
 * its name as "filename" in the intent. The start is passed to VideoStartCallback through
 * AppConfig.showAd.
 */
package app.statussaver.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

import ads.AppConfig;

import java.io.File;

public class VideoOpenClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public final File file;

    public VideoOpenClickListener(VideoAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
    @Override
    public void onClick(View v) {
        // The path comes from the adapter list at click time, and the name from the File captured
        // when the row was bound.
        String path = adapter.items.get(position).path;
        Intent intent = new Intent(adapter.context, GBWTSUP_VideoPlayerActivity.class);
        intent.putExtra("file", path);
        intent.putExtra("filename", file.getName());
        // The player starts only when showAd calls VideoStartCallback. adapter.context must be
        // an Activity, or the cast throws.
        AppConfig.getInstance((Activity) adapter.context).showAd(R.mipmap.ic_launcher, (Activity) adapter.context, new VideoStartCallback(adapter, intent), "", AppConfig.defaultMode);
    }
}

/*
 * Opens a tapped saved item in the matching viewer: videos go to the video player activity and
 * everything else to the image viewer. Both get the path as "file" and the name as "filename", and
 * the start is passed to SavedStartCallback through AppConfig.showAd.
 */
package app.statussaver.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.Fragments.GBWTSUP_ImageView_Show;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

import ads.AppConfig;

import java.io.File;

public class MediaOpenClickListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final int position;

    public MediaOpenClickListener(SavedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item, its path and its video flag are all looked up by position when the click
        // happens, not when the row was bound.
        String absolutePath = adapter.items.get(position).path;
        File file = new File(absolutePath);

        Intent intent;
        if (adapter.items.get(position).isVideo) {
            intent = new Intent(adapter.context, GBWTSUP_VideoPlayerActivity.class);
        } else {
            intent = new Intent(adapter.context, GBWTSUP_ImageView_Show.class);
        }

        intent.putExtra("file", absolutePath);
        intent.putExtra("filename", file.getName());
        // The activity starts only when showAd calls SavedStartCallback. adapter.context must
        // be an Activity.
        AppConfig.getInstance((Activity) adapter.context).showAd(R.mipmap.ic_launcher, (Activity) adapter.context, new SavedStartCallback(adapter, intent), "", AppConfig.defaultMode);
    }
}

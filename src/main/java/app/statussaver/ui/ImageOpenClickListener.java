/*
 * Opens a tapped image status in the image viewer activity. The click builds an intent carrying
 * the item's path under "file" and the name under "filename", then passes it to ImageStartCallback
 * through AppConfig.showAd.
 */
package app.statussaver.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.Fragments.GBWTSUP_ImageView_Show;

import ads.AppConfig;

import java.io.File;

public class ImageOpenClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;
    public final File file;

    public ImageOpenClickListener(ImageAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
    @Override
    public void onClick(View v) {
        // The path is read from the adapter list at click time, while the name comes from the File
        // captured at bind time.
        String absolutePath = adapter.items.get(position).path;
        Intent intent = new Intent(adapter.context, GBWTSUP_ImageView_Show.class);
        intent.putExtra("file", absolutePath);
        intent.putExtra("filename", file.getName());
        // The viewer starts only when showAd calls ImageStartCallback. adapter.context must be
        // an Activity, or the cast throws.
        AppConfig.getInstance((Activity) adapter.context).showAd(R.mipmap.ic_launcher, (Activity) adapter.context, new ImageStartCallback(adapter, intent), "", AppConfig.defaultMode);
    }
}

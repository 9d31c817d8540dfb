/*
 * Shares a saved item through the system chooser. It builds an ACTION_SEND intent with a video or
 * image MIME type, a text made from the app_name string and a line built from the package name,
 * and the file as a file-scheme stream.
 */
package app.statussaver.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;

import model.StatusItem;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final StatusItem item;
    public final SavedAdapter adapter;

    public ShareClickListener(SavedAdapter adapter, StatusItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType(item.isVideo ? "video/*" : "image/*");

        intent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());

        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.file.getAbsolutePath())));
        // The chooser title is the same for video and image items.
        adapter.context.startActivity(Intent.createChooser(intent, "Share Image Using"));
    }
}

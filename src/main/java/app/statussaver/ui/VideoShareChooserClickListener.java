package app.statussaver.ui;

import android.content.Intent;
import android.view.View;

import model.StatusItem;

/**
 * Shares a status video through the system chooser, with the same text line as ShareClickListener.
 */
public class VideoShareChooserClickListener extends VideoShareClickListener {

    public VideoShareChooserClickListener(VideoAdapter adapter, StatusItem item) {
        super(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(Intent.createChooser(shareIntent(), "Share Video Using"));
    }
}

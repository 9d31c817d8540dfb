package j3;

import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * Seeks five seconds ahead; the player stops a seek at the end.
 */
public class ForwardClickListener implements View.OnClickListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public ForwardClickListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.videoView.seekTo(activity.videoView.getCurrentPosition() + 5000);
    }
}

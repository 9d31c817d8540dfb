/*
 * Rewind button handler for the video player activity: each tap seeks the activity's video view
 * five seconds back.
 */
package j3;

import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * Seeks five seconds back, not before the start.
 */
public class RewindClickListener implements View.OnClickListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public RewindClickListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clamped at zero: at 3000 ms a tap seeks to max(0, -2000) = 0.
        activity.videoView.seekTo(Math.max(0, activity.videoView.getCurrentPosition() - 5000));
    }
}

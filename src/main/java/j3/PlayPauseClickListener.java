package j3;

import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * Pauses a playing video or plays a paused one; the button shows the action a tap will take.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public PlayPauseClickListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.playPauseButton.setImageResource(R.drawable.status_play);
        } else {
            activity.videoView.start();
            activity.playPauseButton.setImageResource(R.drawable.status_pause);
        }
    }
}

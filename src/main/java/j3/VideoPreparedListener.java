/*
 * Prepared handler for the video player. Once the video view has loaded, it sizes the seek bar to
 * the duration in milliseconds and shows the formatted end time. It then sets the activity's
 * static prepared flag, hides the loading indicator, starts playback and posts the activity's
 * progress runnable.
 */
package j3;

import android.media.MediaPlayer;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * When the video is ready: sets the seek bar range, listener and end time, starts playing and starts the progress updates.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public VideoPreparedListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int duration = activity.videoView.getDuration();
        activity.seekBar.setMax(duration);
        // The activity itself receives seek-bar changes; it is attached after the range is set, so
        // seek positions map onto the full duration.
        activity.seekBar.setOnSeekBarChangeListener(activity);
        activity.endTimeView.setText(activity.formatTime(duration));
        GBWTSUP_VideoPlayerActivity.isPlaybackPrepared = true;
        activity.progressBar.setVisibility(View.GONE);
        activity.videoView.start();
        activity.playPauseButton.setImageResource(R.drawable.status_pause);
        // Progress updates begin only after playback has started.
        activity.progressHandler.post(activity.progressUpdater);
    }
}

/*
 * Completion handler for the video player. When playback ends, it rewinds the video view to the
 * start and sets the play/pause button to its play image, so the next tap on that button starts
 * the video again.
 */
package j3;

import android.media.MediaPlayer;

import com.welmetor.gbapk.progbversion.latestgb.R;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * At the end: back to the start, with the play button showing.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public VideoCompletionListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.seekTo(0);
        activity.playPauseButton.setImageResource(R.drawable.status_play);
    }
}

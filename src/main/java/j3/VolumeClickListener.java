/*
 * Mute toggle for the video player. Each tap reads whether the music stream is muted, flips that
 * state through the system audio manager and sets the volume button's image to match.
 */
package j3;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.welmetor.gbapk.progbversion.latestgb.R;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * Mutes or unmutes the media sound; the button shows whether sound is on.
 */
public class VolumeClickListener implements View.OnClickListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public VolumeClickListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean muted = activity.audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        // Flags 0: the system volume panel is not shown.
        activity.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, muted ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
        // The image follows the state after the toggle: unmuting shows the volume icon, muting
        // shows the mute icon.
        activity.volumeButton.setImageResource(muted ? R.drawable.status_volume : R.drawable.status_mute);
    }
}

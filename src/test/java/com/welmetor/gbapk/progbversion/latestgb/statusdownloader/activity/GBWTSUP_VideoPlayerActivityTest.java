/*
 * Checks the full video player, which the status lists start with the "file" and "filename"
 * extras. player() builds it the same way. The test then plays the part of the media player
 * through ShadowVideoView: it sets a duration, fires onPrepared, onCompletion and onError, and
 * checks the seek bar, time labels, button icons and stream mute. formatTime is tested on its own
 * at the minute and hour edges.
 */
package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_VideoPlayerActivityTest {

    /** The player as a video's tap starts it. */
    static GBWTSUP_VideoPlayerActivity player() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GBWTSUP_VideoPlayerActivity.class)
                .putExtra("file", "/sdcard/b.mp4").putExtra("filename", "b.mp4");
        return Robolectric.buildActivity(GBWTSUP_VideoPlayerActivity.class, intent).setup().get();
    }

    static int image(ImageView view) {
        // Icons are compared by the resource id each drawable was created from, because drawables
        // have no useful equals.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysPausesSeeksMutesAndHandlesEndAndError() {
        GBWTSUP_VideoPlayerActivity p = player();
        ShadowVideoView video = shadowOf(p.videoView);
        assertEquals("/sdcard/b.mp4", video.getVideoPath());
        assertEquals("b.mp4", p.titleView.getText().toString());

        // the player reports the file ready
        video.setDuration(65000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(65000, p.seekBar.getMax());
        // 65000 ms is 65 s, which is 1 minute 5 seconds, so "1:05".
        assertEquals("1:05", p.endTimeView.getText().toString());
        // isPlaybackPrepared is a static field, read on the class rather than on this instance.
        assertTrue(GBWTSUP_VideoPlayerActivity.isPlaybackPrepared);
        assertTrue(p.videoView.isPlaying());
        assertEquals(R.drawable.status_pause, image(p.playPauseButton));
        p.videoView.seekTo(20000);
        // The seek bar and start label are updated by posted work, so 200 ms of fake time lets one
        // update read the new 20000 ms position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(20000, p.seekBar.getProgress());
        assertEquals("0:20", p.startTimeView.getText().toString());
        assertTrue(p.videoView.isPlaying());
        // a drag on the seek bar seeks there and pauses
        shadowOf(p.seekBar).getOnSeekBarChangeListener().onProgressChanged(p.seekBar, 30000, true);
        assertEquals(30000, p.videoView.getCurrentPosition());
        assertFalse(p.videoView.isPlaying());
        p.videoView.seekTo(20000);
        p.videoView.start();

        p.rewindButton.performClick();
        // Rewind steps back 5 s: 20000 to 15000. The two forwards then give 25000.
        assertEquals(15000, p.videoView.getCurrentPosition());
        p.forwardButton.performClick();
        p.forwardButton.performClick();
        assertEquals(25000, p.videoView.getCurrentPosition());
        p.videoView.seekTo(3000);
        p.rewindButton.performClick();
        // From 3000, a 5 s rewind would reach -2000, but the position is held at 0.
        assertEquals(0, p.videoView.getCurrentPosition());

        p.playPauseButton.performClick();
        assertFalse(p.videoView.isPlaying());
        assertEquals(R.drawable.status_play, image(p.playPauseButton));
        p.playPauseButton.performClick();
        assertTrue(p.videoView.isPlaying());
        assertEquals(R.drawable.status_pause, image(p.playPauseButton));

        AudioManager audio = (AudioManager) p.getSystemService(Context.AUDIO_SERVICE);
        p.volumeButton.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.status_mute, image(p.volumeButton));
        p.volumeButton.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.status_volume, image(p.volumeButton));

        p.videoView.seekTo(65000);
        video.getOnCompletionListener().onCompletion(null);
        // On completion the position goes back to 0 and the button shows play again, ready for a
        // replay.
        assertEquals(0, p.videoView.getCurrentPosition());
        assertEquals(R.drawable.status_play, image(p.playPauseButton));

        // onError must return true, which tells the video view the error was handled.
        assertTrue(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals("Unable To Play This Video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatTimeShowsHoursOnlyWhenThereAreAndPadsSecondsAlone() {
        GBWTSUP_VideoPlayerActivity p = player();
        // 9999 ms is cut down to 9 whole seconds. Seconds get two digits but minutes do not, so
        // "0:09".
        assertEquals("0:09", p.formatTime(9999));
        assertEquals("59:59", p.formatTime(3599999));
        // With one hour present the minutes are not padded, so 3600000 ms gives "1:0:00", not
        // "1:00:00".
        assertEquals("1:0:00", p.formatTime(3600000));
    }
}

package j3;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_VideoPlayerActivity;

/**
 * A video that cannot play: a toast, and the error counts as handled.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final GBWTSUP_VideoPlayerActivity activity;

    public VideoErrorListener(GBWTSUP_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(activity, "Unable To Play This Video", Toast.LENGTH_SHORT).show();
        return true;
    }
}

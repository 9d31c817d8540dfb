/*
 * Plays one video file in a VideoView with custom controls: a seek bar, elapsed and total time
 * labels, and play/pause, rewind, forward and volume buttons. onCreate reads the path and name
 * from the launching intent, stores them in static fields, and builds each listener with this
 * activity, so those listeners can reach its public views and fields. progressUpdater keeps the
 * seek bar and elapsed time in step, and formatTime turns milliseconds into label text. Playback
 * pauses in onPause and onStop, and the back paths close only through the exit-ad callback.
 */
package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

import j3.ForwardClickListener;
import j3.PlayPauseClickListener;
import j3.RewindClickListener;
import j3.VideoCompletionListener;
import j3.VideoErrorListener;
import j3.VideoPreparedListener;
import j3.VolumeClickListener;

import ads.HeaderAnimator;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_VideoPlayerActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * These statics outlive any single activity instance. onCreate resets isPlaybackPrepared and
     * overwrites videoPath and fileName for each new video, while the other statics keep whatever
     * value they last held.
     */
    public static String fileName;
    public static boolean isPlaybackPrepared;
    public static int lastSeekPosition;
    public static int seekOffset;
    public static int bufferedPosition;
    public static String videoPath;
    public static int volumeLevel;
    public AudioManager audioManager;
    public Context context;
    public Handler progressHandler = new Handler();
    public ImageView backButton;
    public ImageView forwardButton;
    public ImageView rewindButton;
    public SeekBar seekBar;
    public TextView titleView;

    // Refreshes the seek bar and the elapsed time every 100 ms
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            startTimeView.setText(formatTime(videoView.getCurrentPosition()));
            // Posting itself again is what makes the update repeat; once posted, it keeps running
            // on progressHandler until it is removed from it.
            progressHandler.postDelayed(this, 100);
        }
    };
    public VideoView videoView;
    public ProgressBar progressBar;
    public TextView startTimeView;
    public TextView endTimeView;
    public ImageView volumeButton;
    public ImageView playPauseButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gbwtsup_activity_video_player);

        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        context = this;
        isPlaybackPrepared = false;
        videoView = findViewById(R.id.videoVIew);
        progressBar = findViewById(R.id.mProgressBar);
        startTimeView = findViewById(R.id.startTime);
        endTimeView = findViewById(R.id.endTime);
        seekBar = findViewById(R.id.video_seek_bar);
        playPauseButton = findViewById(R.id.play_pause);
        rewindButton = findViewById(R.id.backward);
        forwardButton = findViewById(R.id.forward);
        volumeButton = findViewById(R.id.volume);
        titleView = findViewById(R.id.txtitle);
        getIntent().getIntExtra("pos", 0);
        videoPath = getIntent().getStringExtra("file");
        fileName = getIntent().getStringExtra("filename");
        titleView.setText(fileName);
        titleView.setSelected(true);
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // This is placeholder text for the elapsed label until progressUpdater overwrites it with
        // formatTime output.
        startTimeView.setText("00:00/");
        videoView.setOnErrorListener(new VideoErrorListener(this));
        rewindButton.setOnClickListener(new RewindClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        volumeButton.setOnClickListener(new VolumeClickListener(this));
    }

    /**
     * Splits the millisecond count by integer division, so fractions of a second are dropped.
     * Hours appear only when nonzero, minutes are not padded, and seconds go to padNumber with a
     * "0" prefix when below 10. Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, so the output
     * is "1:2:" followed by padNumber("0", 5).
     */
    public String formatTime(long millis) {
        String output = "";
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        int hoursInt = (int) hours;
        // The cast applies before %, so minutes and seconds wrap at 60 while hours have no upper
        // limit.
        int minutesInt = (int) minutes % 60;
        int secondsInt = (int) seconds % 60;

        if (hoursInt > 0) {
            output = hoursInt + ":";
        }

        output += minutesInt + ":";

        output += StringUtils.padNumber(secondsInt < 10 ? "0" : "", secondsInt);

        return output;
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitAdUnit);
    }

    public void onPause() {
        super.onPause();
        // The null and isPlaying checks mean pause is issued only while a video is actually
        // playing.
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
        }
    }

    /**
     * Runs for every progress change. The progress is in ms, as set from getCurrentPosition; a
     * change made by the user seeks there and leaves playback paused.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.videoView.seekTo(progress);
            this.videoView.pause();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStop() {
        super.onStop();
        this.videoView.pause();
    }

    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        AdManager.getInstance(GBWTSUP_VideoPlayerActivity.this).showBannerAd(GBWTSUP_VideoPlayerActivity.this, AppConfig.adUnitIds[2], "");
    }

}

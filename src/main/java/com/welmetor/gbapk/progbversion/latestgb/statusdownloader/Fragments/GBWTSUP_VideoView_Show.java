/*
 * Plays one video file, whose path comes from the "file" intent extra, in a VideoView with a
 * standard MediaController attached, and starts playback right away. Errors during playback show a
 * toast.
 */
package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.Fragments;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class GBWTSUP_VideoView_Show extends AppCompatActivity {

    public MediaController mediaController;
    public VideoView videoView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_video_view);

        videoView = findViewById(R.id.video_view);
        Intent intent = getIntent();

        String filePath = intent.getStringExtra("file");
        File file = new File(filePath);
        this.videoView.setVideoURI(Uri.parse(String.valueOf(file)));
        // The controller is created once per activity instance and anchored to the video view, so
        // its controls are placed over the video.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(this);
            this.mediaController.setAnchorView(this.videoView);
        }
        this.videoView.setMediaController(this.mediaController);
        this.videoView.setVideoURI(Uri.parse(String.valueOf(file)));
        this.videoView.start();
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // Returning false tells MediaPlayer the error was not handled, so under the Android
            // MediaPlayer contract the completion listener is then called.
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Toast.makeText(GBWTSUP_VideoView_Show.this.getApplicationContext(), "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show();
                return false;
            }
        });
    }
}

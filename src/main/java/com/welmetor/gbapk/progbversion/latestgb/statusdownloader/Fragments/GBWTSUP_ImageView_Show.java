/*
 * Shows one image file on its own screen. It reads the file path and the display name from the
 * launching intent, puts the name in the scrolling title, and decodes the file into the ImageView
 * when the file exists. The back arrow and the back key both go through onBackPressed, which
 * finishes only from the exit-ad callback. onResume asks for a banner ad each time.
 */
package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_ImageView_Show extends AppCompatActivity {

    public ImageView imageView;
    public ImageView backButton;
    public TextView titleView;

    /**
     * There is no super call, so closing depends on the exit-ad callback reaching finish.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitAdUnit);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_image_view);

        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Intent intent = getIntent();
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        String filePath = intent.getStringExtra("file");
        String fileName = intent.getStringExtra("filename");
        this.titleView = findViewById(R.id.txtitle);
        backButton = findViewById(R.id.ivback);
        this.titleView.setText(fileName);
        this.titleView.setSelected(true);
        // When the file is missing, the image view is never looked up or filled, so only the title
        // shows. decodeFile returns null for data it cannot decode, which leaves the view blank.
        File file = new File(filePath);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            this.imageView = findViewById(R.id.image_view1);
            this.imageView.setImageBitmap(bitmap);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void onResume() {
        super.onResume();
        AdManager.getInstance(GBWTSUP_ImageView_Show.this).showBannerAd(GBWTSUP_ImageView_Show.this, AppConfig.adUnitIds[2], "");
    }
}

/*
 * Lets the user type text and hand it to the com.whatsapp package through an ACTION_SEND share
 * chooser. The send button rejects empty input with a toast and stores the text in message. It
 * then checks that the package is installed and starts a chooser on a plain-text intent pinned to
 * that package; if the package is missing, a "not installed" toast is shown instead. Back finishes
 * the activity only through the exit-ad callback, and each resume loads a screen ad.
 */
package com.welmetor.gbapk.progbversion.latestgb.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_ChattingActivity extends AppCompatActivity {
    /**
     * Holds the text of the last send; it stays null until the first non-empty send.
     */
    public String message = null;
    public EditText messageInput;
    public ImageView sendButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout is set after the status-bar flag, and every findViewById call below depends
        // on it.
        setContentView(R.layout.gbwtsup_activity_mess);

        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeAdIds[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        sendButton = (ImageView) findViewById(R.id.btn_send);
        messageInput = (EditText) findViewById(R.id.edt_input);
        backButton = (ImageView) findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact empty string is rejected, so input made only of spaces, such as "
                // ", passes and is shared unchanged.
                if (messageInput.getText().toString().equals("")) {
                    Toast.makeText(GBWTSUP_ChattingActivity.this, "Please Enter Message", Toast.LENGTH_SHORT).show();
                    return;
                }
                message = messageInput.getText().toString();

                // Share the message through WhatsApp
                {
                    if (message == null || message.length() == 0) {
                        return;
                    }
                    PackageManager packageManager = GBWTSUP_ChattingActivity.this.getPackageManager();
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // Throws NameNotFoundException when the package is absent, which jumps to
                        // the catch before any activity starts; the returned info is discarded.
                        packageManager.getPackageInfo("com.whatsapp", 0);
                        // Pinning the intent to the package limits resolution to that package's
                        // share targets.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        // createChooser wraps the intent in a "Share with" picker instead of
                        // launching the target directly.
                        GBWTSUP_ChattingActivity.this.startActivity(Intent.createChooser(intent, "Share with"));
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(GBWTSUP_ChattingActivity.this, "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the ad for the third screen ad id each time this screen resumes.
        AdManager.getInstance(GBWTSUP_ChattingActivity.this).loadAd(GBWTSUP_ChattingActivity.this, AppConfig.screenAdIds[2], "");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only when the exit-ad helper
        // runs callbackCall.
        AdManager.getInstance(GBWTSUP_ChattingActivity.this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitAdId);
    }
}

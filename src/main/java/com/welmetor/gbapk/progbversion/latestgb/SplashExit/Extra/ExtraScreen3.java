package com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * Extra screen 3. Its button goes on to the next enabled extra screen, else the hub.
 */
public class ExtraScreen3 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_extra);
        findViewById(R.id.btn_next).setOnClickListener(v -> ExtraScreen1.openNext(this, 3));
    }
}

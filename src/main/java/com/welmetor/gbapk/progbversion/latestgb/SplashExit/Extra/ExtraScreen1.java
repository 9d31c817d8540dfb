package com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.activity.GBWTSUP_MainActivity;

import ads.AppConfig;

/**
 * First extra screen between the second splash and the hub. Its button goes on to the next
 * enabled extra screen, else the hub.
 */
public class ExtraScreen1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_extra);
        findViewById(R.id.btn_next).setOnClickListener(v -> openNext(this, 1));
    }

    /**
     * Opens the first extra screen after screen number current whose flag is "1", else the hub,
     * and closes the current one.
     */
    public static void openNext(Activity activity, int current) {
        String[] flags = {AppConfig.screen2Enabled, AppConfig.screen3Enabled, AppConfig.screen4Enabled, AppConfig.screen5Enabled};
        Class<?>[] screens = {ExtraScreen2.class, ExtraScreen3.class, ExtraScreen4.class, ExtraScreen5.class};
        Class<?> next = GBWTSUP_MainActivity.class;
        for (int i = current - 1; i < flags.length; i++) {
            if (flags[i].equals("1")) {
                next = screens[i];
                break;
            }
        }
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}

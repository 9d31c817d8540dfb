package com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * Last screen: thanks the user, then closes the app after two seconds.
 */
public class S_ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);
        new Handler(Looper.getMainLooper()).postDelayed(this::finishAffinity, 2000);
    }
}

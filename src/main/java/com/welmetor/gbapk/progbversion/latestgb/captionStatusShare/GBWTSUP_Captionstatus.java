/*
 * Shows one caption category. Its title comes from the "image" extra, and its list of statuses
 * comes from a string-array resource chosen by the "P" position extra that GBWTSUP_Captionitem
 * sends. The chosen array goes to a CaptionStatusAdapter that backs a ListView. Back press, the
 * header back image and any options item go through the exit-ad flow, and each resume asks
 * AdManager to load the screenKeys[2] ad.
 */
package com.welmetor.gbapk.progbversion.latestgb.captionStatusShare;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

import captions.CaptionStatusAdapter;

import com.welmetor.gbapk.progbversion.latestgb.R;

import ads.HeaderAnimator;

public class GBWTSUP_Captionstatus extends AppCompatActivity {
    public ImageView backButton;
    /**
     * title holds the category name sent as the "image" extra, not an image.
     */
    public String title;
    public TextView titleView;
    /**
     * statuses is set only in onCreate, by the position branch below, and is then handed to the
     * list adapter.
     */
    public String[] statuses;

    /**
     * finish() runs only inside the showExitAd callback, so back closes the screen only once
     * AdManager invokes it.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                GBWTSUP_Captionstatus.this.finish();
            }
        }, "", AppConfig.backPressTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_captionstatus);
        if (Build.VERSION.SDK_INT >= 23) {
            // dark status bar icons on a light background
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeKeys[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        this.title = getIntent().getStringExtra("image");
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.titleView = (TextView) findViewById(R.id.txtitle);
        this.titleView.setText(this.title);
        // A missing "P" extra reads as 0 and so selects s_best.
        int sPOS = getIntent().getIntExtra("P", 0);
        // Positions 0 to 12 each map to one string-array resource, one for each of the 13 grid
        // cells in the caption list; position 5, for example, loads s_funny, and a value outside
        // that range assigns nothing.
        if (sPOS == 0) {
            this.statuses = getResources().getStringArray(R.array.s_best);
        } else if (sPOS == 1) {
            this.statuses = getResources().getStringArray(R.array.s_clever);
        } else if (sPOS == 2) {
            this.statuses = getResources().getStringArray(R.array.s_cool);
        } else if (sPOS == 3) {
            this.statuses = getResources().getStringArray(R.array.s_cute);
        } else if (sPOS == 4) {
            this.statuses = getResources().getStringArray(R.array.s_fitness);
        } else if (sPOS == 5) {
            this.statuses = getResources().getStringArray(R.array.s_funny);
        } else if (sPOS == 6) {
            this.statuses = getResources().getStringArray(R.array.s_life);
        } else if (sPOS == 7) {
            this.statuses = getResources().getStringArray(R.array.s_love);
        } else if (sPOS == 8) {
            this.statuses = getResources().getStringArray(R.array.s_motivation);
        } else if (sPOS == 9) {
            this.statuses = getResources().getStringArray(R.array.s_sad);
        } else if (sPOS == 10) {
            this.statuses = getResources().getStringArray(R.array.s_savage);
        } else if (sPOS == 11) {
            this.statuses = getResources().getStringArray(R.array.s_selfie);
        } else if (sPOS == 12) {
            this.statuses = getResources().getStringArray(R.array.s_song);
        }
        ListView simpleListView = (ListView) findViewById(R.id.simpleListView);
        // The adapter gets the array selected above together with the application context.
        CaptionStatusAdapter customAdapter = new CaptionStatusAdapter(getApplicationContext(), this.statuses);
        simpleListView.setAdapter(customAdapter);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GBWTSUP_Captionstatus.this.onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).loadAd(this, AppConfig.screenKeys[2], "");
    }
}

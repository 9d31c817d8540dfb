/*
 * Lists thirteen status categories in a grid, each with a title, an icon and a count string taken
 * from three parallel arrays at the same index. A tap packs those three values and the position
 * into an Intent for GBWTSUP_Captionstatus, and the launch is left to an ad callback rather than
 * made directly. Back press, the header back image and any options item all go to the exit-ad
 * flow, and each resume preloads and loads ads.
 */
package com.welmetor.gbapk.progbversion.latestgb.captionStatusShare;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

import captions.CaptionAdapter;
import captions.CaptionIntentCallback;

import com.welmetor.gbapk.progbversion.latestgb.R;

import ads.HeaderAnimator;

public class GBWTSUP_Captionitem extends AppCompatActivity {
    public ImageView backButton;
    public GridView gridView;
    /**
     * captions, emojiIcons and counts are parallel arrays: each holds 13 entries, and index i of
     * all three describes one grid cell, so adding or removing a category means editing all three
     * at the same position.
     */
    public String[] captions = {"Amazing Status", "Angry Status", "Anniversary Status", "April fool Status", "Attitude Status", "Best Life Quotes", "Best Life Quotes Short", "Birthday Status", "Break Up Status", "Broken Heart Status", "Change", "Chocolate Day Status", "Christmas Status"};
    public int[] emojiIcons = {R.drawable.gbwtsup_zone, R.drawable.gbwtsup_ztwo, R.drawable.gbwtsup_zthree, R.drawable.gbwtsup_zfour, R.drawable.gbwtsup_zfive, R.drawable.gbwtsup_zsix, R.drawable.gbwtsup_zseven, R.drawable.gbwtsup_zeight, R.drawable.gbwtsup_znine, R.drawable.gbwtsup_zten, R.drawable.gbwtsup_zaone, R.drawable.gbwtsup_zathree, R.drawable.gbwtsup_zafour};
    /**
     * Counts are display strings, not numbers; entry 2, for example, is "57" for Anniversary
     * Status.
     */
    public String[] counts = {"101", "62", "57", "120", "150", "200", "150", "156", "51", "70", "50", "100", "100"};

    /**
     * Closing waits until AdManager calls the callback; finish() is never called directly here.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                GBWTSUP_Captionitem.this.finish();
            }
        }, "", AppConfig.backPressTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_captionitem);
        if (Build.VERSION.SDK_INT >= 23) {
            // dark status bar icons on a light background
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeKeys[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        this.gridView = (GridView) findViewById(R.id.simpleGridView);
        this.backButton = (ImageView) findViewById(R.id.ivback);
        // The adapter gets the same three arrays that the click listener indexes, so grid
        // positions and the values sent as extras stay aligned.
        CaptionAdapter customAdapter = new CaptionAdapter(getApplicationContext(), this.captions, this.emojiIcons, this.counts);
        this.gridView.setAdapter(customAdapter);
        this.gridView.setOnItemClickListener(new ItemClickListener());
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GBWTSUP_Captionitem.this.onBackPressed();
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
        // Each resume preloads the ad for screenKeys[1] and loads the one for screenKeys[2].
        AppConfig.getInstance(this).preload(this, AppConfig.screenKeys[1], "");
        AdManager.getInstance(this).loadAd(this, AppConfig.screenKeys[2], "");
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        public ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent intent = new Intent(GBWTSUP_Captionitem.this, GBWTSUP_Captionstatus.class);
            intent.putExtra("image", GBWTSUP_Captionitem.this.captions[position]);
            intent.putExtra("emoji", GBWTSUP_Captionitem.this.emojiIcons[position]);
            intent.putExtra("msg", GBWTSUP_Captionitem.this.counts[position]);
            intent.putExtra("P", position);
            // The activity starts only when the CaptionIntentCallback runs after showAd, not
            // directly here.
            AppConfig.getInstance(GBWTSUP_Captionitem.this).showAd(R.mipmap.ic_launcher, GBWTSUP_Captionitem.this, new CaptionIntentCallback(GBWTSUP_Captionitem.this, intent), "", AppConfig.itemClickTag);
        }
    }
}

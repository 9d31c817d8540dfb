package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.google.android.material.tabs.TabLayout;

import app.statussaver.ui.TabsPagerAdapter;

import j.BaseActivity;

import n9.HeaderAnimator;

import u9.ActivityCallback;
import u9.AdManager;
import u9.AppConfig;

/**
 * Three-tab host for images, videos and saved items. Tab icons are swapped so that only the
 * selected tab shows its highlighted drawable.
 */
public class GBWTSUP_StatusSaver_MainActivity extends BaseActivity {

    public ViewPager viewPager;
    public ImageView backButton, imagesTab, videosTab, savedTab;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitAdUnit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_main_status);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppConfig.getInstance(GBWTSUP_StatusSaver_MainActivity.this).loadNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "2", AppConfig.nativeAdIds[2], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        final TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabRippleColorResource(R.color.transperent);
        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.ivback);
        imagesTab = findViewById(R.id.images);
        videosTab = findViewById(R.id.videos);
        savedTab = findViewById(R.id.saved);
        tabLayout.setupWithViewPager(viewPager);
        // The second argument is true only while no tab exists yet, so only the first tab added
        // starts selected.
        tabLayout.addTab(tabLayout.newTab(), tabLayout.tabs.isEmpty());
        tabLayout.addTab(tabLayout.newTab(), tabLayout.tabs.isEmpty());
        tabLayout.addTab(tabLayout.newTab(), tabLayout.tabs.isEmpty());
        // The page count is taken after the three adds, so it matches the tab count at this point.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.b(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Highlights the icon of the selected tab and shows its page
        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.position == 0) {
                    imagesTab.setImageResource(R.drawable.gbwtsup_imgselect_15);
                    videosTab.setImageResource(R.drawable.gbwtsup_vid_18);
                    savedTab.setImageResource(R.drawable.gbwtsup_save_17);
                } else if (tab.position == 1) {
                    imagesTab.setImageResource(R.drawable.gbwtsup_img_15);
                    videosTab.setImageResource(R.drawable.gbwtsup_vidselected_18);
                    savedTab.setImageResource(R.drawable.gbwtsup_save_17);
                } else if (tab.position == 2) {
                    imagesTab.setImageResource(R.drawable.gbwtsup_img_15);
                    videosTab.setImageResource(R.drawable.gbwtsup_vid_18);
                    savedTab.setImageResource(R.drawable.gbwtsup_saveselect_17);
                }
                viewPager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        // The contains check keeps this listener from being registered twice.
        if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
            tabLayout.selectedListeners.add(tabSelectedListener);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial is loaded on every resume, before the banner request.
        AppConfig.getInstance(GBWTSUP_StatusSaver_MainActivity.this).loadInterstitialAd(this, AppConfig.adUnitIds[1], "");
        AdManager.getInstance(GBWTSUP_StatusSaver_MainActivity.this).showBannerAd(GBWTSUP_StatusSaver_MainActivity.this, AppConfig.adUnitIds[2], "");
    }
}

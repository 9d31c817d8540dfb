/*
 * Hosts the status saver screen: a ViewPager with three pages from TabsPagerAdapter, a TabLayout
 * kept in step with it, and three icon views that act as the visible tabs. Selecting a tab swaps
 * the icons to mark the active one and moves the pager. Page swipes feed back into the TabLayout
 * through its page-change listener, which fires the same icon swap. onResume loads an interstitial
 * and a banner each time, and leaving goes through the exit ad.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_StatusSaver_MainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * These image views are the tab markers the user sees; the TabLayout tabs themselves are added
     * with no text or icon.
     */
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
        // Fullscreen hides the status bar on this screen.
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
        // Each add passes selected as true only while the tab count is still 0, so at most the
        // first of the three tabs starts selected.
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        // The count argument is read after the three adds, so the adapter is built with the tab
        // count as it stands after them.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // A swipe in the pager updates the selected tab, which in turn fires the tab-selected
        // listener below and its icon swap.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Highlights the icon of the selected tab and shows its page
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 highlights images, 1 highlights videos and 2 highlights saved, and
                // each case resets the other two to their plain icons. For position 1, for
                // example, only the videos view gets its selected drawable. Any other position
                // leaves the icons unchanged and only moves the pager.
                if (tab.getPosition() == 0) {
                    imagesTab.setImageResource(R.drawable.gbwtsup_imgselect_15);
                    videosTab.setImageResource(R.drawable.gbwtsup_vid_18);
                    savedTab.setImageResource(R.drawable.gbwtsup_save_17);
                } else if (tab.getPosition() == 1) {
                    imagesTab.setImageResource(R.drawable.gbwtsup_img_15);
                    videosTab.setImageResource(R.drawable.gbwtsup_vidselected_18);
                    savedTab.setImageResource(R.drawable.gbwtsup_save_17);
                } else if (tab.getPosition() == 2) {
                    imagesTab.setImageResource(R.drawable.gbwtsup_img_15);
                    videosTab.setImageResource(R.drawable.gbwtsup_vid_18);
                    savedTab.setImageResource(R.drawable.gbwtsup_saveselect_17);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        // addOnTabSelectedListener skips a listener already added.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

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
        // A fresh interstitial is loaded on every resume, along with the banner request.
        AppConfig.getInstance(GBWTSUP_StatusSaver_MainActivity.this).loadInterstitialAd(this, AppConfig.adUnitIds[1], "");
        AdManager.getInstance(GBWTSUP_StatusSaver_MainActivity.this).showBannerAd(GBWTSUP_StatusSaver_MainActivity.this, AppConfig.adUnitIds[2], "");
    }
}

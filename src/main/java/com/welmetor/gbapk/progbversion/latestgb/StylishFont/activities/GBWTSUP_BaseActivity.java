/*
 * Hosts a four-page swipeable screen whose tabs and a row of icon views stay in step with the
 * pager, with a native ad and animated header above it and a banner requested on each resume.
 * onCreate wires the views and builds the pager adapter sized from the tab count. It then links
 * pager and tabs both ways: page swipes select tabs, and a tab selection swaps the icons and moves
 * the pager. Back, from the key or the back icon, goes through the exit ad, which alone finishes
 * the activity.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_Stylish_PagerAdapter;
import com.google.android.material.tabs.TabLayout;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_BaseActivity extends AppCompatActivity {

    /**
     * Kept as a field so the tab listener can move it to the chosen page.
     */
    private ViewPager viewPager;
    public Menu menu;
    /**
     * Icon views whose drawables the tab listener swaps, so only the icon of the current tab shows
     * its selected variant.
     */
    public ImageView back, style, decorator, imagemaker, quotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_content_base);
        // The light status bar flag needs API 23; on older devices the bar keeps its default
        // style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "2", AppConfig.nativeAdIds[2], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setTabRippleColorResource(R.color.transperent);
        viewPager = findViewById(R.id.viewPager);

        back = findViewById(R.id.ivback);
        style = findViewById(R.id.style);
        decorator = findViewById(R.id.decorator);
        imagemaker = findViewById(R.id.imagemaker);
        quotes = findViewById(R.id.quotes);

        // Four tabs are added after linking to the pager, and the tab count read just below
        // decides how many pages the adapter is built with.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        /*Creating our pager adapter*/
        GBWTSUP_Stylish_PagerAdapter adapter = new GBWTSUP_Stylish_PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        /*Adding onTabSelectedListener to swipe views*/
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swipes select tabs through the page-change listener above, and this listener turns a
        // selection into icon changes plus a pager move, so both directions stay in sync.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each of positions 0 to 3 sets its own icon to the selected drawable and the
                // other three to the plain ones; e.g. position 2 highlights only imagemaker. Any
                // other position leaves the icons as they were.
                if (tab.getPosition() == 0) {
                    style.setImageResource(R.drawable.gbwtsup_style_select);
                    decorator.setImageResource(R.drawable.gbwtsup_decorator_ic);
                    imagemaker.setImageResource(R.drawable.gbwtsup_imagemaker_ic);
                    quotes.setImageResource(R.drawable.gbwtsup_quotes_ic);
                } else if (tab.getPosition() == 1) {
                    style.setImageResource(R.drawable.gbwtsup_fontstyle_ic);
                    decorator.setImageResource(R.drawable.gbwtsup_decorator_select);
                    imagemaker.setImageResource(R.drawable.gbwtsup_imagemaker_ic);
                    quotes.setImageResource(R.drawable.gbwtsup_quotes_ic);
                } else if (tab.getPosition() == 2) {
                    style.setImageResource(R.drawable.gbwtsup_fontstyle_ic);
                    decorator.setImageResource(R.drawable.gbwtsup_decorator_ic);
                    imagemaker.setImageResource(R.drawable.gbwtsup_imagemaker_select);
                    quotes.setImageResource(R.drawable.gbwtsup_quotes_ic);

                } else if (tab.getPosition() == 3) {
                    style.setImageResource(R.drawable.gbwtsup_fontstyle_ic);
                    decorator.setImageResource(R.drawable.gbwtsup_decorator_ic);
                    imagemaker.setImageResource(R.drawable.gbwtsup_imagemaker_ic);
                    quotes.setImageResource(R.drawable.gbwtsup_quotes_select);
                }
                // Runs for every selection, including ones started by a swipe, where the pager is
                // already on that page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the exit-ad callback runs finish.
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen requests the banner again.
        AdManager.getInstance(this).showBannerAd(this, AppConfig.bannerAdIds[2], "");
    }
}

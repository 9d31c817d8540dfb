/*
 * Shows three pages of face fragments (happy, angry and other) in a ViewPager driven by a
 * TabLayout, with three header images that mirror which tab is selected. onCreate sets up the
 * layout, the native ad and the header animation, then builds the tabs, the adapter and the
 * listeners in that order. Swipes reach the tab strip through a page-change listener, and tab taps
 * move the pager back. Back press, the header back image and any options item all go through
 * onBackPressed, which leaves closing to the exit-ad flow, and onResume asks AdManager to load an
 * ad each time the screen returns.
 */
package com.welmetor.gbapk.progbversion.latestgb.asciiFaces.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.google.android.material.tabs.TabLayout;

import faces.AngryFaceFragment;
import faces.HappyFaceFragment;
import faces.OtherFaceFragment;

import ads.HeaderAnimator;

import androidx.fragment.app.FragmentPagerAdapter;

public class GBWTSUP_AsciiFacesMainActivity extends AppCompatActivity {
    /**
     * The header icons are kept as fields so the anonymous tab listener can swap their drawables;
     * all are assigned in onCreate before any listener is attached.
     */
    public ImageView angryImage;
    public ImageView backButton;
    public ImageView happyImage;
    public ImageView otherImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            // dark status bar icons on a light background
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.gbwtsup_activity_main_asciifaces);
        // The native ad goes into native_container with the literal arguments shown; index 1 of
        // nativeKeys is the same one the caption screens use.
        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeKeys[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.happyImage = (ImageView) findViewById(R.id.happys);
        this.angryImage = (ImageView) findViewById(R.id.angrys);
        this.otherImage = (ImageView) findViewById(R.id.others);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabRippleColorResource(R.color.transperent);
        tabLayout.setupWithViewPager(viewPager);
        // one tab each for happy, angry and other faces
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        // getTabCount() is 0 only for the first of these calls, so only the first tab is added as
        // selected.
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        // tabCount is 3 here, and the adapter keeps it as its fixed page count.
        final int tabCount = tabLayout.getTabCount();
        FacePagerAdapter adapter = new FacePagerAdapter(getSupportFragmentManager(), tabCount);
        viewPager.setAdapter(adapter);
        // This keeps the tab strip in step when the user swipes; together with setCurrentItem in
        // onTabSelected it links pager and tabs in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For positions 0 to 2 exactly one icon gets its selected drawable; position 1,
                // for example, shows angryselected while happy and other show their plain
                // drawables.
                switch (tab.getPosition()) {
                    case 0:
                        GBWTSUP_AsciiFacesMainActivity.this.happyImage.setImageResource(R.drawable.gbwtsup_happyselect_14);
                        GBWTSUP_AsciiFacesMainActivity.this.angryImage.setImageResource(R.drawable.gbwtsup_angry_13);
                        GBWTSUP_AsciiFacesMainActivity.this.otherImage.setImageResource(R.drawable.gbwtsup_other_16);
                        break;
                    case 1:
                        GBWTSUP_AsciiFacesMainActivity.this.happyImage.setImageResource(R.drawable.gbwtsup_happy_14);
                        GBWTSUP_AsciiFacesMainActivity.this.angryImage.setImageResource(R.drawable.gbwtsup_angryselected_13);
                        GBWTSUP_AsciiFacesMainActivity.this.otherImage.setImageResource(R.drawable.gbwtsup_other_16);
                        break;
                    case 2:
                        GBWTSUP_AsciiFacesMainActivity.this.happyImage.setImageResource(R.drawable.gbwtsup_happy_14);
                        GBWTSUP_AsciiFacesMainActivity.this.angryImage.setImageResource(R.drawable.gbwtsup_angry_13);
                        GBWTSUP_AsciiFacesMainActivity.this.otherImage.setImageResource(R.drawable.gbwtsup_otherselected_16);
                        break;
                }
                // This moves the pager to the tapped tab; when the selection came from a swipe,
                // the pager is already on that page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(listener);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GBWTSUP_AsciiFacesMainActivity.this.onBackPressed();
            }
        });
    }

    /**
     * The page count comes from the constructor argument, not from the number of fragment cases in
     * getItem.
     */
    public class FacePagerAdapter extends FragmentPagerAdapter {
        public final int tabCount;

        public FacePagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        /**
         * A new fragment is created for each position the pager asks for: 0 is happy, 1 is angry,
         * and every other position, including 2, falls to the default other-face fragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HappyFaceFragment();
                case 1:
                    return new AngryFaceFragment();
                default:
                    return new OtherFaceFragment();
            }
        }

        @Override
        public int getCount() {
            return this.tabCount;
        }
    }

    /**
     * finish() runs only inside the callback passed to showExitAd, so the screen closes only when
     * AdManager invokes it.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                GBWTSUP_AsciiFacesMainActivity.this.finish();
            }
        }, "", AppConfig.backPressTag);
    }

    /**
     * Every options item, whatever its id, runs the back flow and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, and asks for the ad
        // keyed by screenKeys[2].
        AdManager.getInstance(this).loadAd(this, AppConfig.screenKeys[2], "");
    }
}

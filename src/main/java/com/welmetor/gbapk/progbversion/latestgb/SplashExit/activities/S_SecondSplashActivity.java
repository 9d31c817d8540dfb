/*
 * Runs the second splash screen: a full-screen layout with a native ad, a banner, entry animations
 * and buttons to continue, see more apps, share, open the privacy page or rate. Continuing shows
 * an ad and then opens the first enabled extra screen, or the main activity. Back either goes
 * through an interstitial to the exit screen or uses a two-press exit. An OK result from the exit
 * screen finishes this activity as well. onResume preloads interstitials and registers a
 * connectivity receiver that onPause unregisters, so those two calls stay paired.
 */
package com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen1;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen2;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen3;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen4;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen5;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.welmetor.gbapk.progbversion.latestgb.activity.GBWTSUP_MainActivity;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import ads.ActivityCallback;
import ads.AppConfig;
import ads.InterstitialAdManager;
import ads.MoreAppItem;

import y2.AppListAdapter;

import listeners.CloseDialogClickListener;
import listeners.MoreAppClickListener;

import util.S_NetworkUtils;

public class S_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by the first back press when back ads are off and cleared 2000 ms later; a second press
     * while it is true calls finishAffinity.
     */
    public boolean backPressedOnce = false;
    /**
     * A new receiver is created on every resume, and onPause unregisters whichever one the latest
     * resume stored here.
     */
    public S_NetworkChangeReceiver networkReceiver;
    public LinearLayout moreAppsLayout;
    /**
     * Feeds the more-apps dialog: only the first six entries are used, and an empty list shows a
     * connection toast instead.
     */
    public ArrayList<MoreAppItem> moreApps;
    public RecyclerView splashAppsList;
    public RecyclerView.LayoutManager layoutManager;
    public AppListAdapter adapter;

    @Override
    public void onBackPressed() {
        // Only the exact string "1" routes back through the interstitial flow; any other value
        // falls to the two-press exit.
        if (AppConfig.backAdEnabled.equals("1")) {
            InterstitialAdManager adManager = InterstitialAdManager.getInstance(this);
            // The callback sits in a static field of the manager and opens the exit screen with
            // request code 3, which onActivityResult checks.
            InterstitialAdManager.activityCallback = new ActivityCallback() {
                @Override
                public void callbackCall() {
                    Intent intent = new Intent(S_SecondSplashActivity.this, S_ExitActivity.class);
                    S_SecondSplashActivity.this.startActivityForResult(intent, 3);
                }
            };
            // With adType 0 no ad is tried: the stored callback runs at once and is cleared so it
            // cannot fire a second time.
            if (AppConfig.adType == 0) {
                ActivityCallback pending = InterstitialAdManager.activityCallback;
                if (pending != null) {
                    pending.callbackCall();
                    InterstitialAdManager.activityCallback = null;
                }
            } else {
                // The interstitial platform order comes from preferences: mode 0 uses the comma
                // sequence as it stands, and mode 1 puts one alternate first and then adds the
                // sequence.
                int showMode = AppConfig.preferences.getInt("app_howShowAdInterstitial", 0);
                String platformSequence = AppConfig.preferences.getString("app_adPlatformSequenceInterstitial", "");
                String alternatePlatforms = AppConfig.preferences.getString("app_alernateAdShowInterstitial", "");
                adManager.adPlatforms = new ArrayList<>();
                // Mode 0 with an empty sequence fails this test and reaches the last branch, which
                // opens the exit screen without an ad.
                if (showMode == 0 && !platformSequence.isEmpty()) {
                    String[] platforms = platformSequence.split(",");
                    for (int k = 0; k < platforms.length; k++) {
                        adManager.adPlatforms.add(platforms[k]);
                    }
                } else if (showMode == 1 && !alternatePlatforms.isEmpty()) {
                    String[] alternates = alternatePlatforms.split(",");
                    // The last alternate platform is placed first: floorMod(-1, n) is n - 1.
                    for (int k = 0; k <= 10; k++) {
                        if (Math.floorMod(-1, alternates.length) == k) {
                            adManager.adPlatforms.add(alternates[k]);
                        }
                    }
                    // Example: alternates "a,b,c" put "c" first; sequence "a,c,b" then adds "a"
                    // and "b", giving [c, a, b]. Only entries equal to the head are skipped.
                    String[] platforms = platformSequence.split(",");
                    for (int k = 0; k < platforms.length; k++) {
                        if (adManager.adPlatforms.size() != 0 && !adManager.adPlatforms.get(0).equals(platforms[k])) {
                            adManager.adPlatforms.add(platforms[k]);
                        }
                    }
                } else {
                    // Any other mode, or an empty list for the chosen mode, skips the ad and opens
                    // the exit screen directly.
                    ActivityCallback pending = InterstitialAdManager.activityCallback;
                    if (pending != null) {
                        pending.callbackCall();
                        InterstitialAdManager.activityCallback = null;
                    }
                }
                // Only the head platform is passed to showInterstitial; the whole list stays on
                // the shared manager instance. With an empty list nothing is shown here.
                if (adManager.adPlatforms.size() != 0) {
                    adManager.showInterstitial(R.mipmap.ic_launcher, adManager.adPlatforms.get(0), this);
                }
            }
        } else {
            if (backPressedOnce) {
                finishAffinity();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // Posting to the main looper resets the flag after 2000 ms, so the two presses
                // must come within two seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                // The callback runs after showAd and opens the first screen whose flag is "1", in
                // order 1 to 5, falling back to the main activity. For example, screen1 "0" and
                // screen2 "1" open ExtraScreen2. This activity is not finished, so back returns
                // here.
                AppConfig.getInstance(this).showAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
                    @Override
                    public void callbackCall() {
                        if (AppConfig.screen1Enabled.equals("1")) {
                            S_SecondSplashActivity.this.startActivity(new Intent(S_SecondSplashActivity.this, ExtraScreen1.class));
                        } else if (AppConfig.screen2Enabled.equals("1")) {
                            S_SecondSplashActivity.this.startActivity(new Intent(S_SecondSplashActivity.this, ExtraScreen2.class));
                        } else if (AppConfig.screen3Enabled.equals("1")) {
                            S_SecondSplashActivity.this.startActivity(new Intent(S_SecondSplashActivity.this, ExtraScreen3.class));
                        } else if (AppConfig.screen4Enabled.equals("1")) {
                            S_SecondSplashActivity.this.startActivity(new Intent(S_SecondSplashActivity.this, ExtraScreen4.class));
                        } else if (AppConfig.screen5Enabled.equals("1")) {
                            S_SecondSplashActivity.this.startActivity(new Intent(S_SecondSplashActivity.this, ExtraScreen5.class));
                        } else {
                            S_SecondSplashActivity.this.startActivity(new Intent(S_SecondSplashActivity.this, GBWTSUP_MainActivity.class));
                        }
                    }
                }, "", AppConfig.splashAdTag);
                break;
            case R.id.iv_more:
                if (moreApps.size() > 0) {
                    // The dialog is translucent and not cancelable, so back and outside taps leave
                    // it open; the close icon's listener is given the dialog.
                    Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.s_dialog_more_app);
                    dialog.findViewById(R.id.iv_dialog_close)
                            .setOnClickListener(new CloseDialogClickListener(this, dialog));

                    // Take up to the first six apps; missing positions are skipped
                    ArrayList<MoreAppItem> randomApps = new ArrayList<>();
                    // With four apps, indexes 4 and 5 throw out of get and are swallowed, leaving
                    // four candidates.
                    for (int i = 0; i < 6; i++) {
                        try {
                            randomApps.add(moreApps.get(i));
                        } catch (Exception ignored) {
                        }
                    }
                    // After the shuffle, index 0 is a random pick among the candidates. The list
                    // cannot be empty because moreApps has at least one entry. The download
                    // listener gets the same shuffled list, so its first item matches what is
                    // shown.
                    Collections.shuffle(randomApps);
                    MoreAppItem item = randomApps.get(0);

                    Glide.with(this).load(item.logoUrl)
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                            .into((ImageView) dialog.findViewById(R.id.iv_dialog_app_icon));
                    ((RatingBar) dialog.findViewById(R.id.rt_stars))
                            .setRating(Float.parseFloat(item.rating));
                    TextView appNameView = dialog.findViewById(R.id.tv_dialog_app_name);
                    appNameView.setText(item.appName);
                    appNameView.setSelected(true);

                    TextView downloadButton = dialog.findViewById(R.id.btn_dialog_download);
                    // A package name containing "http" marks a link entry. The button shows the
                    // part of appName after its first '/' plus "!", for example "Site/Visit" gives
                    // "Visit!", so such names need a '/'.
                    if (item.packageName.contains("http")) {
                        downloadButton.setText(item.appName.split("/")[1] + "!");
                        downloadButton.setBackground(getResources().getDrawable(R.drawable.s_btn_open));
                    } else if (!item.installed) {
                        downloadButton.setText("Install Now!");
                        downloadButton.setBackground(getResources().getDrawable(R.drawable.a_btn_install_now));
                    } else {
                        downloadButton.setText("Open!");
                        downloadButton.setBackground(getResources().getDrawable(R.drawable.s_btn_open));
                    }
                    downloadButton.setOnClickListener(new MoreAppClickListener(this, randomApps));
                    dialog.show();
                } else {
                    Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_share:
                S_NetworkUtils.shareApp(this);
                break;
            case R.id.iv_privacy:
                // The privacy page opens only when the network is up and privacyUrl is non-null.
                // The break inside skips the toast, and every other path falls through to it.
                if (S_NetworkUtils.isNetworkAvailable(this)) {
                    AppConfig.getInstance(this);
                    if (AppConfig.privacyUrl != null) {
                        startActivity(new Intent(this, S_WebActivity.class));
                        break;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_rate:
                S_NetworkUtils.rateApp(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);

        ViewGroup nativeLayout = findViewById(R.id.native_container);
        // Loads a native ad into the container with background colour E9E9E9 and the second entry
        // of adIds.
        AppConfig.getInstance(this).loadNativeAd(nativeLayout, "E9E9E9", "1", AppConfig.adIds[1], "");

        RelativeLayout one = findViewById(R.id.rl_anim1);
        RelativeLayout two = findViewById(R.id.rl_anim2);
        RelativeLayout three = findViewById(R.id.rl_anim3);

        AppConfig.getInstance(this).startAnimations(this, one, two, three);

        Animation slideIn = AnimationUtils.loadAnimation(this,
                R.anim.s_slide_left_to_right);
        View appName = findViewById(R.id.tv_app_name);
        appName.startAnimation(slideIn);
        // Selection is what lets marquee-ellipsized text scroll.
        appName.setSelected(true);
        moreAppsLayout = findViewById(R.id.ll_moreapps);
        splashAppsList = findViewById(R.id.rv_splash_apps);
        splashAppsList.setHasFixedSize(true);
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways;
        // no adapter is attached here.
        layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        splashAppsList.setLayoutManager(layoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is requested again on every resume, not only once in onCreate.
        AppConfig.getInstance(this).loadBannerAd(this, AppConfig.adKeys[1], "");

        InterstitialAdManager adManager = InterstitialAdManager.getInstance(this);
        String admobUnitId = AppConfig.adKeys[5];
        String facebookUnitId = "";
        // Mode 2 swaps the fixed key for one looked up on the manager. The second network's id
        // stays empty unless its mode is 2, which skips its load.
        if (AppConfig.admobAdMode == 2) {
            admobUnitId = adManager.getAdUnitId("Admob", "I", "First");
        }
        if (AppConfig.fbAdMode == 2) {
            facebookUnitId = adManager.getAdUnitId("Facebookaudiencenetwork", "I", "First");
        }
        if (AppConfig.adType != 0) {
            // A load starts only when the network is enabled, the id is non-empty and it differs
            // from the id the manager already holds, so resuming does not reload the same unit.
            if (AppConfig.admobEnabled == 1 && !admobUnitId.isEmpty() && !adManager.admobInterstitialId.equals(admobUnitId)) {
                adManager.loadAdmobInterstitial(this, admobUnitId);
            }
            if (AppConfig.fbEnabled == 1 && !facebookUnitId.isEmpty() && !adManager.facebookInterstitialId.equals(facebookUnitId)) {
                adManager.loadFacebookInterstitial(this, facebookUnitId);
            }
        }

        // Registered on every resume, unregistered in onPause; moving either call without the
        // other would unregister a receiver that was never registered or leave one registered.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the exit screen; its OK result is passed on to this activity's caller,
        // and this activity finishes too.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Only calls super, because the receiver is already released in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }
}

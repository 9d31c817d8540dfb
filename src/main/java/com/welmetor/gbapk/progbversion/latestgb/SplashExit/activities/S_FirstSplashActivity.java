/*
 * Runs the first splash screen: a native ad, a grid of promoted apps, and a start button that
 * leads to the second splash, sometimes after an interstitial ad. onCreate requests the two
 * storage permissions and sets up the grid, and onRequestPermissionsResult closes the screen if
 * either is refused. onResume prepares interstitials for the configured networks and registers the
 * connectivity receiver, whose broadcasts call loadApps to refill the grid; onPause unregisters
 * it. The start button builds the ad manager's platform order from stored preferences and shows an
 * interstitial from the first platform in that order. It moves on at once when ads are off or the
 * order it needs is empty.
 */
package com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Receiver.S_NetworkChangeReceiver;

import util.S_NetworkUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import ads.ActivityCallback;
import ads.AppConfig;
import ads.MoreAppItem;
import ads.InterstitialAdManager;

import y2.AppListAdapter;

public class S_FirstSplashActivity extends AppCompatActivity implements View.OnClickListener {
    public AppListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout appListLayout, noInternetLayout;
    public S_NetworkChangeReceiver receiver;
    public ArrayList<MoreAppItem> apps;
    public RecyclerView.LayoutManager layoutManager;
    public ImageView noDataImage;

    /**
     * Back is swallowed; the start button is the way forward.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.s_activity_first_splash);
        AppConfig.getInstance(S_FirstSplashActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E9E9E9", "1", AppConfig.nativeAdIds[1], "");
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.s_blink);
        findViewById(R.id.iv_forward).startAnimation(anim);

        // Runtime permissions apply only from API 23. The code 111 is the request code matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {

            List<String> permissionsDeniedToDisplay = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();

            if (!addPermissionToRequest(permissionsToRequest, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsDeniedToDisplay.add("Read Storage");
            }
            if (!addPermissionToRequest(permissionsToRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsDeniedToDisplay.add("Write Storage");
            }

            // When both permissions are already held, nothing is requested, no result callback
            // follows and the screen stays.
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        111);
            }
        }

        noInternetLayout = (LinearLayout) findViewById(R.id.no_internet);
        noDataImage = (ImageView) findViewById(R.id.nodata_found_image);
        appListLayout=(LinearLayout)findViewById(R.id.llApplist) ;

        recyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(S_FirstSplashActivity.this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_getstart:
                InterstitialAdManager adsManager = InterstitialAdManager.getInstance(this);
                // The callback sits in a static field of the manager. The paths below either run
                // it and clear it at once, or leave it set and show an interstitial.
                InterstitialAdManager.activityCallback = new ActivityCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class));
                        finish();
                    }
                };
                // With ads off, the callback runs straight away and moves to the second splash
                // with no ad.
                if (AppConfig.adStatus == 0) {
                    if (InterstitialAdManager.activityCallback != null) {
                        InterstitialAdManager.activityCallback.callbackCall();
                        InterstitialAdManager.activityCallback = null;
                    }
                } else {
                    int showMode = AppConfig.adPreferences.getInt("app_howShowAdInterstitial", 0);
                    String platformSequence = AppConfig.adPreferences.getString("app_adPlatformSequenceInterstitial", "");
                    String alternate = AppConfig.adPreferences.getString("app_alernateAdShowInterstitial", "");
                    // A fresh list on each press, so orders from earlier presses do not pile up.
                    adsManager.adPlatforms = new ArrayList<>();
                    if (showMode == 0 && !platformSequence.isEmpty()) {

                        // Mode 0 uses the stored sequence as it is: "A,B,C" gives [A, B, C].
                        String[] nameList = platformSequence.split(",");

                        for (int j = 0; j < nameList.length; j++) {
                            adsManager.adPlatforms.add(nameList[j]);

                        }
                    } else if (showMode == 1 && !alternate.isEmpty()) {
                        String[] nameList = alternate.split(",");

                        // Mode 1: floorMod(-1, n) is n - 1, so this loop adds the last alternate
                        // entry, and "A,B" gives B. Then every sequence entry that differs from it
                        // is appended, so with the sequence "A,B,C" the order becomes [B, A, C].
                        for (int j = 0; j <= 10; j++) {
                            if (Math.floorMod(-1, nameList.length) == j) {
                                adsManager.adPlatforms.add(nameList[j]);
                            }
                        }
                        String[] allPriority = platformSequence.split(",");
                        for (int j = 0; j < allPriority.length; j++) {
                            if (adsManager.adPlatforms.size() != 0 && !adsManager.adPlatforms.get(0).equals(allPriority[j])) {
                                adsManager.adPlatforms.add(allPriority[j]);
                            }

                        }

                    } else {
                        // Any other mode, or an empty string for the chosen mode, skips the ad and
                        // moves on. The list stays empty, so nothing is shown below.
                        if (InterstitialAdManager.activityCallback != null) {
                            InterstitialAdManager.activityCallback.callbackCall();
                            InterstitialAdManager.activityCallback = null;
                        }
                    }

                    // Only the first platform in the order is asked to show the ad.
                    if (adsManager.adPlatforms.size() != 0) {
                        adsManager.showInterstitial(R.mipmap.ic_launcher, adsManager.adPlatforms.get(0), this);
                    }
                }

                break;

            case R.id.iv_refresh:
                if (S_NetworkUtils.isNetworkAvailable(S_FirstSplashActivity.this)) {
                    loadApps();
                } else {
                    Toast.makeText(S_FirstSplashActivity.this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns true when the permission is already held or the API is below 23. Otherwise it queues
     * the permission and returns the rationale flag from the system.
     */
    public final boolean addPermissionToRequest(List<String> permissionsToRequest, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // Both permissions start out as granted, so a permission left out of the request,
                // or empty result arrays, counts as granted. Only an explicit denial of either
                // closes the screen.
                Map<String, Integer> permissionResultsMap = new HashMap<>();
                permissionResultsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                permissionResultsMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    permissionResultsMap.put(permissions[i], grantResults[i]);
                // Check for READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
                if ((permissionResultsMap.get(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || permissionResultsMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)
                        && Build.VERSION.SDK_INT >= 23) {
                    // Permission Denied
                    Toast.makeText(getApplicationContext(), "My App cannot run without Permissions.\nRelaunch My App or allow permissions in Applications Settings",
                            Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdManager adsManager = InterstitialAdManager.getInstance(this);
        // Starts from a fixed entry of AppConfig.admobIds, and source 2 replaces it with the id
        // the manager looks up. The second network's id stays empty unless its own source is 2,
        // and an empty id prevents its load below.
        String currentInterstitialAdmob =  AppConfig.admobIds[4];
        if (AppConfig.admobIdSource == 2) {
            currentInterstitialAdmob = adsManager.getAdUnitId(
                    "Admob",
                    "I", "First");
        }
        String currentInterstitialFacebook = "";
        if (AppConfig.facebookIdSource == 2) {
            currentInterstitialFacebook = adsManager
                    .getAdUnitId(
                            "Facebookaudiencenetwork",
                            "I", "First");
        }
        if (AppConfig.adStatus != 0) {
            if (AppConfig.admobStatus == 1) {

                // A load starts only when ads and that network are both on, the id is non-empty
                // and it differs from the id the manager holds. Resuming with the same id
                // therefore does not load again.
                if (!currentInterstitialAdmob.isEmpty() && !adsManager.admobInterstitialId.equals(currentInterstitialAdmob)) {
                    adsManager.loadAdmobInterstitial(this, currentInterstitialAdmob);
                }
            }
            if (AppConfig.facebookStatus == 1) {

                if (!currentInterstitialFacebook.isEmpty() && !adsManager.facebookInterstitialId.equals(currentInterstitialFacebook)) {
                    adsManager.loadFacebookInterstitial(this, currentInterstitialFacebook);
                }
            }
        }
        // Registered on every resume. onPause removes this same instance.
        receiver = new S_NetworkChangeReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void loadApps() {
        // The list from AppConfig is used as returned, with no shuffle, unlike the receiver's
        // second-splash path.
        apps = AppConfig.getInstance(S_FirstSplashActivity.this).getMoreApps();
        // Offline, the no-internet image is shown even when items exist.
        if (S_NetworkUtils.isConnected(S_FirstSplashActivity.this)) {
            if (apps.size() > 0) {
                appListLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                adapter = new AppListAdapter(S_FirstSplashActivity.this, R.layout.s_applist_item_1, apps);
                recyclerView.setAdapter(adapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            } else {
                appListLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.drawable.s_img_no_data);
            }
        } else {
            appListLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.drawable.s_img_no_internet);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the instance from the last onResume. Each resume makes a new one, so the two
        // calls must stay balanced.
        unregisterReceiver(receiver);
    }
}

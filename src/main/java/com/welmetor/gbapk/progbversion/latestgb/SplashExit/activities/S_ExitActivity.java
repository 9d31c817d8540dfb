/*
 * Runs the exit screen: a grid of promoted apps read from stored JSON, and a dialog that features
 * one app, offers to rate this app and leads to a thank-you screen. loadApps fills apps and
 * appList from preferences and then shows the grid, a no-data image or a no-internet image. The
 * network receiver registered in onResume calls loadApps again on connectivity broadcasts.
 * Pressing the exit button looks up the dialog views, picks selectedIndex and wires the buttons.
 * onResume repeats that pick while the dialog is open, so the featured app and its label reflect
 * installs made while the user was away.
 */
package com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Receiver.S_NetworkChangeReceiver;

import util.S_NetworkUtils;

import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AppConfig;
import ads.MoreAppItem;

import y2.AppListAdapter;

public class S_ExitActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * A new receiver is created and registered on each onResume and unregistered in onPause, so
     * only one is live while the screen is in front.
     */
    public S_NetworkChangeReceiver receiver;
    public Dialog exitDialog;
    public AppListAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<MoreAppItem> apps;
    public LinearLayout noInternetLayout;
    public ImageView noDataImage;
    public RelativeLayout adLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView installButton;
    /**
     * Starts empty, so pressing the exit button before any load hides the dialog's ad area.
     */
    public ArrayList<MoreAppItem> appList = new ArrayList<>();
    /**
     * Index into appList of the app featured in the dialog. When a search below finds no
     * candidate, it keeps its old value.
     */
    public int selectedIndex = 0;

    /**
     * Back is swallowed, so this screen is left only through the dialog's buttons or the intents
     * they start.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.s_activity_exit);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.s_blink);
        findViewById(R.id.iv_forward).startAnimation(anim);

        //For checking internet connection
        
        noInternetLayout = (LinearLayout) findViewById(R.id.no_internet);
        recyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);
        // Three columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        noDataImage = (ImageView) findViewById(R.id.s_img_no_data);

        // Built once and reused on every exit-button press. Its views are looked up only at that
        // press, which is why onResume can touch them only after the dialog has been shown.
        exitDialog = new Dialog(S_ExitActivity.this, android.R.style.Theme_Translucent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.s_dialog_exit);
        exitDialog.setCancelable(true);

    }

    public void loadApps() {
        AppConfig appConfig = AppConfig.getInstance(this);
        ArrayList<MoreAppItem> list = new ArrayList<>();
        // A missing or malformed MORE_APP_EXIT value makes JSONArray or getString throw. The catch
        // keeps whatever items were added before the failure, possibly none.
        SharedPreferences sharedPreferences = AppConfig.appContext.getSharedPreferences("ad_pref", MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("MORE_APP_EXIT", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Skip this app itself
                if (!jsonObject.getString("app_packageName").equals(AppConfig.appContext.getPackageName())) {
                    // The rating is random between 4.30 and 5.09, cut to three characters: 0.5
                    // gives 4.695, shown as "4.6". The size, random between 4.30 and 12.09, is
                    // rounded to one decimal: 0.5 gives 8.195, shown as "8.2 MB". The install flag
                    // captured here is what later picks the button label.
                    list.add(new MoreAppItem(jsonObject.getString("app_id"), jsonObject.getString("app_name"),
                            jsonObject.getString("app_packageName"), jsonObject.getString("app_logo"),
                            jsonObject.getString("app_status"),
                            ("" + (Math.random() * (5.09f - 4.3f) + 4.3f)).substring(0, 3),
                            String.format(Locale.US, "%.1f", Math.random() * 7.79f + 4.3f) + " MB",
                            appConfig.isPackageInstalled(AppConfig.appContext, jsonObject.getString("app_packageName"))));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both fields share this one list, so the grid and the dialog see the same items.
        apps = list;
        appList = list;
        // Connectivity is checked after parsing, so an offline device shows the no-internet image
        // even when stored items exist.
        if (S_NetworkUtils.isConnected(S_ExitActivity.this)) {

            if (apps.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                adapter = new AppListAdapter(this, R.layout.s_applist_item_1, apps);
                recyclerView.setAdapter(adapter);
            } else {
                // Online but with nothing to list, the same layout shows the no-data picture
                // instead.
                recyclerView.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.drawable.s_img_no_data);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.drawable.s_img_no_internet);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:

                // The dialog views are fetched again on each press and kept in fields for
                // onResume.
                adLayout = ((RelativeLayout) exitDialog.findViewById(R.id.rl_ad));
                titleView = ((TextView) exitDialog.findViewById(R.id.tv_title));
                installButton = ((TextView) exitDialog.findViewById(R.id.btn_install));
                iconView = ((ImageView) exitDialog.findViewById(R.id.iv_icon));

                ImageView cancelRate = (ImageView) exitDialog.findViewById(R.id.cancel_rate);
                ImageView doneRate = (ImageView) exitDialog.findViewById(R.id.done_rate);

                // An empty list hides the ad area and skips the install-button wiring, but the
                // rate and cancel buttons below are still set up.
                if (appList.size() < 1) {
                    adLayout.setVisibility(View.GONE);
                } else {
                    // Uses a live install check, not the installed flag stored at load time. If
                    // the first app is installed, the loop takes the first later app that is not:
                    // live results true, true, false give index 2. If every app is installed,
                    // nothing matches, and selectedIndex, the title and the icon keep their
                    // earlier values.
                    if (S_NetworkUtils.isAppInstalled(this, appList.get(0).packageName)) {
                        for (int i = 1; i < appList.size(); i++) {
                            if (!S_NetworkUtils.isAppInstalled(this, appList.get(i).packageName)) {
                                selectedIndex = i;
                                titleView.setText(appList.get(selectedIndex).appName);
                                Glide.with(this).load(appList.get(selectedIndex).logoUrl).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                                break;
                            }
                        }
                    } else {
                        selectedIndex = 0;
                        titleView.setText(appList.get(selectedIndex).appName);
                        Glide.with(this).load(appList.get(selectedIndex).logoUrl).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                    }

                    // The stored installed flag wins first. Next, an appName containing a comma
                    // counts as a link; anything else gets a store page. For the appName
                    // "Foo,bar", split gives two parts, so the label is "Visit Now" and a click
                    // opens "bar" as a URI.
                    if (appList.get(selectedIndex).installed) {
                        installButton.setText("Open Now");
                    } else if (appList.get(selectedIndex).appName.split(",").length > 1) {
                        installButton.setText("Visit Now");
                    } else {
                        installButton.setText("Install Now");
                    }
                    // A TextView set to marquee scrolls only while it is selected.
                    titleView.setSelected(true);
                    installButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // selectedIndex is read at click time, so a later re-pick in onResume
                            // changes what this opens. An installed app with no launch intent
                            // gives null, and the click then does nothing.
                            if (appList.get(selectedIndex).installed) {
                                Intent intent = getPackageManager().getLaunchIntentForPackage(appList.get(selectedIndex).packageName);
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            } else {
                                try {
                                    String[] nameParts = appList.get(selectedIndex).appName.split(",");
                                    if (nameParts.length > 1) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nameParts[1])));
                                    } else {
                                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(S_NetworkUtils.getMarketUrl(appList.get(selectedIndex).packageName))));
                                    }
                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    });
                }

                doneRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's own store listing through the market scheme.
                        final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(rateAppIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                cancelRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NEW_TASK with CLEAR_TASK starts the thank-you screen in a fresh task and
                        // clears the existing one. The dialog is dismissed before finish so it is
                        // not left attached to a finished activity.
                        Intent i = new Intent(S_ExitActivity.this, S_ThankyouActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        exitDialog.dismiss();
                        finish();
                    }
                });
                // Any exception from show is swallowed, and the press then shows nothing.
                try {
                    exitDialog.show();
                } catch (Exception e) {
                }
                break;

            case R.id.iv_refresh:
                // Reloads only when a network is available. What the grid then shows still depends
                // on S_NetworkUtils.isConnected inside loadApps.
                if (S_NetworkUtils.isNetworkAvailable(S_ExitActivity.this)) {
                    // The reload is direct here, not through the receiver.
                    loadApps();
                } else {
                    Toast.makeText(S_ExitActivity.this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The pick from the exit-button case runs again only while the dialog is up, so an app
            // installed in the meantime is passed over. The views it uses were stored by that
            // press. Any exception is swallowed, and the receiver below is still registered
            // afterwards.
            if (exitDialog.isShowing()) {
                if (appList.size() < 1) {
                    adLayout.setVisibility(View.GONE);
                } else {
                    if (S_NetworkUtils.isAppInstalled(this, appList.get(0).packageName)) {
                        for (int i = 1; i < appList.size(); i++) {
                            if (!S_NetworkUtils.isAppInstalled(this, appList.get(i).packageName)) {
                                selectedIndex = i;
                                titleView.setText(appList.get(selectedIndex).appName);
                                Glide.with(this).load(appList.get(selectedIndex).logoUrl).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                                break;
                            }
                        }
                    } else {
                        selectedIndex = 0;
                        titleView.setText(appList.get(selectedIndex).appName);
                        Glide.with(this).load(appList.get(selectedIndex).logoUrl).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                    }
                    if (appList.get(selectedIndex).installed) {
                        installButton.setText("Open Now");
                    } else if (appList.get(selectedIndex).appName.split(",").length > 1) {
                        installButton.setText("Visit Now");
                    } else {
                        installButton.setText("Install Now");
                    }

                    titleView.setSelected(true);
                    installButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (appList.get(selectedIndex).installed) {
                                Intent intent = getPackageManager().getLaunchIntentForPackage(appList.get(selectedIndex).packageName);
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            } else {
                                try {
                                    String[] nameParts = appList.get(selectedIndex).appName.split(",");
                                    if (nameParts.length > 1) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nameParts[1])));
                                    } else {
                                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(S_NetworkUtils.getMarketUrl(appList.get(selectedIndex).packageName))));
                                    }
                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    });
                }
            }
        } catch (Exception e) {
        }

        // onPause unregisters this same instance, so registration here and in onPause must stay
        // paired.
        receiver = new S_NetworkChangeReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the instance from the last onResume. Another onPause without a resume in between
        // would try to unregister it a second time.
        unregisterReceiver(receiver);
    }

}

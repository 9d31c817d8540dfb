/*
 * Shows a screen about the installed com.whatsapp package. If the package manager finds the
 * package, a vertical RecyclerView is filled with two InfoItem rows, the first carrying the
 * installed versionName; otherwise the link row is hidden and the empty-state layout is shown. A
 * copy button places a fixed download URL on the clipboard. Any menu item opens the package's
 * store listing, falling back to a web URL. Back runs an exit ad whose callback finishes the
 * activity. The adapter, list and RecyclerView fields are static, so every instance shares them,
 * and they are replaced on each onCreate that finds the package.
 */
package com.welmetor.gbapk.progbversion.latestgb.WhatsappInfo.activity;

import model.InfoConstants;
import model.InfoItem;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

import adapter.InfoAdapter;

public class GBWTSUP_WhatsAppInfoActivity extends AppCompatActivity {
    /**
     * Static and shared by every instance. It is assigned only in the installed branch of
     * onCreate, so it stays null, or keeps an earlier instance's adapter, when the package is
     * absent.
     */
    public static RecyclerView.Adapter adapter;

    /**
     * Rebuilt as a new list on each onCreate that finds the package: index 0 is the version row
     * and index 1 is a fixed subtitle row.
     */
    public static ArrayList<InfoItem> infoList;

    public static RecyclerView recyclerView;

    public LinearLayout linkLayout;

    public LinearLayout noDataLayout;

    public TextView linkText;

    /**
     * Set by the second getPackageInfo call; only its versionName is read, for the first row.
     */
    public PackageInfo packageInfo;

    public RecyclerView.LayoutManager layoutManager;

    public ImageView downloadButton;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.gbwtsup_activity_whats_app_updater);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on, so older devices skip it and keep
        // the default status bar icons.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeAdIds[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        downloadButton = (ImageView) findViewById(R.id.download);
        backButton = (ImageView) findViewById(R.id.ivback);

        linkText = (TextView) findViewById(R.id.link);
        linkLayout = (LinearLayout) findViewById(R.id.lllink);
        noDataLayout = (LinearLayout) findViewById(R.id.nodatafound);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The small tags make Html.fromHtml render the URL at a reduced size. The
        // setSelected(true) call after it lets the TextView scroll as a marquee, if the layout
        // enables one.
        linkText.setText(Html.fromHtml("<small>" + "http://www.whatsapp.com/android/</small>"));
        linkText.setSelected(true);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(getBaseContext());
            }


            // The clipboard service and the toast both use the base context passed in.
            private void copyText(Context context) {
                ((ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", "http://www.whatsapp.com/android/"));
                Toast.makeText(context, "Link Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        // This first lookup only decides which branch runs: getPackageInfo throws
        // NameNotFoundException for a package that isn't installed, which maps to false.
        PackageManager packageManager = getPackageManager();
        boolean appInstalled;
        try {
            packageManager.getPackageInfo("com.whatsapp", 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        if (appInstalled) {
            try {
                // Fetched a second time so the PackageInfo can be kept for its versionName.
                this.packageInfo = getPackageManager().getPackageInfo("com.whatsapp", 0);
            } catch (PackageManager.NameNotFoundException unused) {
            }
            GBWTSUP_WhatsAppInfoActivity.recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
            // A fixed size tells RecyclerView that adapter changes don't alter its own dimensions,
            // which spares a full relayout on each change.
            recyclerView.setHasFixedSize(true);
            this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            GBWTSUP_WhatsAppInfoActivity.recyclerView.setLayoutManager(this.layoutManager);
            GBWTSUP_WhatsAppInfoActivity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            infoList = new ArrayList<>();
            infoList.add(new InfoItem(InfoConstants.titles[0], this.packageInfo.versionName, InfoConstants.levels[0].intValue()));
            infoList.add(new InfoItem(InfoConstants.titles[1], InfoConstants.subtitles[1], InfoConstants.levels[1].intValue()));
            try {
                Float.parseFloat(this.packageInfo.versionName.substring(0, 4));
            } catch (RuntimeException e) {
                // A version name such as "2.9.1" has no four-character number to parse.
            }
            // The adapter is attached only after both rows are added, so the first layout pass
            // already sees the complete list.
            adapter = new InfoAdapter(infoList);
            GBWTSUP_WhatsAppInfoActivity.recyclerView.setAdapter(adapter);
        } else {
            // Without the package, the RecyclerView never gets a layout manager or adapter; only
            // the visibility of the two layouts changes.
            this.linkLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored. Every menu item, whatever its id, opens the store
        // listing, and returning true marks the event as handled.
        super.onOptionsItemSelected(item);
        // The market: scheme opens an installed store app. NO_HISTORY keeps that screen off the
        // back stack, and NEW_DOCUMENT with MULTIPLE_TASK starts it in its own task each time.
        Intent intentShare = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.whatsapp"));
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intentShare);
        } catch (ActivityNotFoundException unused) {
            // When no app handles market: links, the same listing is opened as an http URL by
            // whatever handles web links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.whatsapp")));
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; the activity ends only when the exit-ad helper
        // invokes callbackCall.
        AdManager.getInstance(GBWTSUP_WhatsAppInfoActivity.this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitAdId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and loads the ad for the
        // third screen ad id.
        AdManager.getInstance(GBWTSUP_WhatsAppInfoActivity.this).loadAd(GBWTSUP_WhatsAppInfoActivity.this, AppConfig.screenAdIds[2], "");
    }
}

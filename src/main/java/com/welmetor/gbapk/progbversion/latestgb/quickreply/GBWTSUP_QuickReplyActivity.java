/*
 * Shows a fixed list of ready-made messages in a vertical RecyclerView, with a native ad, an
 * animated header and a banner ad around it. onCreate wires up the views and hands cannedMessages
 * to CannedMessagesAdapter. onResume asks for the banner each time the screen comes back. The back
 * arrow and the system back key both go through onBackPressed, which shows an exit ad and finishes
 * only from that ad's callback.
 */
package com.welmetor.gbapk.progbversion.latestgb.quickreply;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import e3.CannedMessagesAdapter;

import androidx.appcompat.app.AppCompatActivity;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_QuickReplyActivity extends AppCompatActivity {

    /**
     * The array is handed to the adapter as it stands when onCreate runs.
     */
    public String cannedMessages[] = {
            "Hi, How are you?",
            "Good Morning",
            "Good Night",
            "Where are you?",
            "When will you reach?",
            "I have reached home.",
            "Where are going?",
            "Have you had dinner?",
            "How's your day?",
            "Where will we meet?"};
    public RecyclerView recyclerView;

    public View backButton;
    public TextView titleView;

    /**
     * There is no super call, so the activity closes only when showExitAd invokes the callback
     * that calls finish.
     */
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
        setContentView(R.layout.gbwtsup_activity_quick_reply);

        // The light status bar flag exists only from API 23, so older versions keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppConfig.getInstance(GBWTSUP_QuickReplyActivity.this).loadNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeAdIds[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        backButton = findViewById(R.id.ivback);
        titleView = findViewById(R.id.txtitle);
        // A TextView needs the selected state before marquee ellipsizing will scroll its text.
        titleView.setSelected(true);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CannedMessagesAdapter adapter = new CannedMessagesAdapter(this, cannedMessages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The header back arrow goes through onBackPressed, so both ways out show the same exit
        // ad.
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
        // This runs on every resume, not just the first, so the banner is requested again after
        // the user returns from another screen.
        AdManager.getInstance(GBWTSUP_QuickReplyActivity.this).showBannerAd(GBWTSUP_QuickReplyActivity.this, AppConfig.adUnitIds[2], "");
    }

}

/*
 * Home screen that routes to twelve tool screens, each reached through an interstitial ad.
 * onCreate sets the layout and shows a native ad. It then either fills or hides each of three
 * promo slots: a slot is filled when its AppConfig flag is "1", using an inflated image loaded by
 * Glide from a configured URL with its own click handler. Each tool button builds an explicit
 * Intent and passes it to openActivityWithAd, which starts the target only from the ad callback.
 * Back finishes only from the exit-ad callback, and each resume requests an app-open ad and loads
 * a screen ad.
 */
package com.welmetor.gbapk.progbversion.latestgb.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities.GBWTSUP_BaseActivity;
import com.welmetor.gbapk.progbversion.latestgb.WhatsappInfo.activity.GBWTSUP_WhatsAppInfoActivity;
import com.welmetor.gbapk.progbversion.latestgb.asciiFaces.activity.GBWTSUP_AsciiFacesMainActivity;
import com.welmetor.gbapk.progbversion.latestgb.captionStatusShare.GBWTSUP_Captionitem;
import com.welmetor.gbapk.progbversion.latestgb.directChat.GBWTSUP_ChatDirect;
import com.welmetor.gbapk.progbversion.latestgb.emojiText.GBWTSUP_Texttoemoji;
import com.welmetor.gbapk.progbversion.latestgb.quickreply.GBWTSUP_QuickReplyActivity;
import com.welmetor.gbapk.progbversion.latestgb.serchnumber.GBWTSUP_MainActivity_Searchnumber;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_StatusSaver_MainActivity;
import com.welmetor.gbapk.progbversion.latestgb.textRepeater.GBWTSUP_MainTextRepeater;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AnimAdClick1;
import ads.AnimAdClick2;
import ads.AnimAdClick3;
import ads.AppConfig;

public class GBWTSUP_MainActivity extends AppCompatActivity {

    /**
     * One view per tool screen. All are bound in onCreate, and each gets a listener that opens its
     * own activity class.
     */
    public ImageView statusSaverButton, directChatButton, quickReplyButton, blankMessageButton, chattingButton, textEmojiButton, repeatTextButton, captionButton, whatsappInfoButton, searchButton, asciiFacesButton;
    public ImageView stylishFontButton;

    public TextView blankText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.gbwtsup_activity_main);

        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeAdIds[1], "");


        RelativeLayout anim1Layout = findViewById(R.id.rl_anim1);
        RelativeLayout anim2Layout = findViewById(R.id.rl_anim2);
        RelativeLayout anim3Layout = findViewById(R.id.rl_anim3);

        // The slot is shown only when the flag is exactly "1"; any other value, such as "0" or
        // "true", hides it.
        if (AppConfig.anim1Enabled.equals("1")) {
            anim1Layout.setVisibility(View.VISIBLE);
            // Inflated with a null parent, so the root's layout_* attributes are dropped, and
            // addView gives the view the RelativeLayout's default wrap-content params instead.
            View v_image1 = getLayoutInflater().inflate(R.layout.qureka_anim, null);
            anim1Layout.addView(v_image1);
            ImageView animIV1 = v_image1.findViewById(R.id.iv_anim);
            // Glide.with(this) ties the asynchronous image request to this activity's lifecycle,
            // and into() binds the result to the inflated ImageView.
            Glide.with(this).load(AppConfig.anim1Url).into(animIV1);
            animIV1.setOnClickListener(new AnimAdClick1(this));
        } else {
            anim1Layout.setVisibility(View.GONE);
        }

        // The second slot repeats the first with the anim2 flag, URL and click class; the local
        // names are reused but are separate variables in each if scope.
        if (AppConfig.anim2Enabled.equals("1")) {
            anim2Layout.setVisibility(View.VISIBLE);
            View v_image1 = getLayoutInflater().inflate(R.layout.qureka_anim, null);
            anim2Layout.addView(v_image1);
            ImageView animIV1 = v_image1.findViewById(R.id.iv_anim);
            Glide.with(this).load(AppConfig.anim2Url).into(animIV1);
            animIV1.setOnClickListener(new AnimAdClick2(this));
        } else {
            anim2Layout.setVisibility(View.GONE);
        }

        // The third slot follows the same pattern with the anim3 flag, URL and click class.
        if (AppConfig.anim3Enabled.equals("1")) {
            anim3Layout.setVisibility(View.VISIBLE);
            View v_image1 = getLayoutInflater().inflate(R.layout.qureka_anim, null);
            anim3Layout.addView(v_image1);
            ImageView animIV1 = v_image1.findViewById(R.id.iv_anim);
            Glide.with(this).load(AppConfig.anim3Url).into(animIV1);
            animIV1.setOnClickListener(new AnimAdClick3(this));
        } else {
            anim3Layout.setVisibility(View.GONE);
        }
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);


        // The back icon is kept as a local rather than a field; its listener is the only thing
        // that holds it.
        ImageView backButton = (ImageView) findViewById(R.id.ivback);
        statusSaverButton = (ImageView) findViewById(R.id.StatusSaver);
        directChatButton = (ImageView) findViewById(R.id.directChat);
        quickReplyButton = (ImageView) findViewById(R.id.quickreply);
        blankMessageButton = (ImageView) findViewById(R.id.blankmsg);
        chattingButton = (ImageView) findViewById(R.id.chetting);
        textEmojiButton = (ImageView) findViewById(R.id.Textemoji);
        repeatTextButton = (ImageView) findViewById(R.id.RepeatText);
        captionButton = (ImageView) findViewById(R.id.caption);
        whatsappInfoButton = (ImageView) findViewById(R.id.whsinfo);
        searchButton = (ImageView) findViewById(R.id.search);
        asciiFacesButton = (ImageView) findViewById(R.id.ascifaces);
        stylishFontButton = (ImageView) findViewById(R.id.stylishfont);
        blankText = (TextView) findViewById(R.id.blank);
        // Selection lets the TextView scroll as a marquee, if the layout enables one.
        blankText.setSelected(true);

        // Sends taps on the header back icon through onBackPressed, so they also go through the
        // exit ad.
        backButton.setOnClickListener(v -> onBackPressed());

        // Every tool listener below follows one pattern: it builds an explicit Intent for its
        // target class and hands it to openActivityWithAd, so each tool screen opens only from
        // showAd's callback.
        statusSaverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_StatusSaver_MainActivity.class);
                openActivityWithAd(intent);
            }
        });

        directChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_ChatDirect.class);
                openActivityWithAd(intent);
            }
        });

        quickReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_QuickReplyActivity.class);
                openActivityWithAd(intent);

            }
        });

        blankMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_BlankMessActivity.class);
                openActivityWithAd(intent);

            }
        });

        chattingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_ChattingActivity.class);
                openActivityWithAd(intent);

            }
        });

        textEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_Texttoemoji.class);
                openActivityWithAd(intent);

            }
        });

        repeatTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_MainTextRepeater.class);
                openActivityWithAd(intent);

            }
        });

        captionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_Captionitem.class);
                openActivityWithAd(intent);

            }
        });

        whatsappInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_WhatsAppInfoActivity.class);
                openActivityWithAd(intent);

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_MainActivity_Searchnumber.class);
                openActivityWithAd(intent);

            }
        });

        asciiFacesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_AsciiFacesMainActivity.class);
                openActivityWithAd(intent);

            }
        });

        stylishFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GBWTSUP_MainActivity.this, GBWTSUP_BaseActivity.class);
                openActivityWithAd(intent);
            }
        });


    }

    /**
     * The target screen starts only inside the ad callback. If showAd never invokes
     * it, the tap does nothing. The intent is final so that the anonymous callback can capture it.
     */
    public void openActivityWithAd(final Intent intent) {
        // Goes through AppConfig's showAd with the interstitial id, whereas back and resume on
        // this screen use AdManager for their exit and screen ads.
        AppConfig.getInstance(GBWTSUP_MainActivity.this).showAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                GBWTSUP_MainActivity.this.startActivity(intent);
            }
        }, "", AppConfig.interstitialAdId);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back action doesn't run; the screen
        // closes only when the exit-ad helper calls callbackCall.
        AdManager.getInstance(GBWTSUP_MainActivity.this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitAdId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from any tool screen. An app-open ad is
        // requested with the second screen id before the screen ad with the third id is loaded.
        AppConfig.getInstance(GBWTSUP_MainActivity.this).showAppOpenAd(GBWTSUP_MainActivity.this, AppConfig.screenAdIds[1], "");
        AdManager.getInstance(GBWTSUP_MainActivity.this).loadAd(GBWTSUP_MainActivity.this, AppConfig.screenAdIds[2], "");
    }
}

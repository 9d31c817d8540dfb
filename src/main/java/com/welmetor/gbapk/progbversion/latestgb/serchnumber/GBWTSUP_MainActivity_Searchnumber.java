/*
 * Opens a chat with a phone number that need not be saved as a contact. The user picks a country
 * code and types or pastes a number, and the open button sends a VIEW intent for the full number
 * to the WhatsApp package. onCreate also bumps a launch counter in this activity's private
 * preferences, loads a native ad and animates the header; onResume asks for a banner. Tapping the
 * number field replaces its content with digits read from the clipboard. Both back paths close the
 * screen only through the exit-ad callback.
 */
package com.welmetor.gbapk.progbversion.latestgb.serchnumber;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;

import ads.HeaderAnimator;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_MainActivity_Searchnumber extends AppCompatActivity {
    public CountryCodePicker countryCodePicker;
    public ImageView backButton;
    public ImageView openWhatsappButton;
    public EditText phoneNumberField;
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;
    /**
     * Holds the value stored under "counter" after this launch's increment; it is 0 until onCreate
     * reads the stored value.
     */
    public int launchCount = 0;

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
        setContentView(R.layout.gbwtsup_activity_main_search);

        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppConfig.getInstance(GBWTSUP_MainActivity_Searchnumber.this).loadNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeAdIds[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        // Counts how often this screen has been opened
        preferences = getPreferences(MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // A missing key reads as 0, so the first launch stores 1.
        launchCount = preferences.getInt("counter", 0);
        launchCount++;
        preferencesEditor.putInt("counter", launchCount);
        // commit writes synchronously, so the new count is saved before the rest of onCreate runs.
        preferencesEditor.commit();
        openWhatsappButton = findViewById(R.id.openWhatsapp);
        phoneNumberField = (EditText) findViewById(R.id.phoneNo);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.countryCodePickerView);
        backButton = findViewById(R.id.ivback);
        // Links the field to the picker, so getFullNumber and setFullNumber below work through
        // this field.
        countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberField);
        if (countryCodePicker.exampleNumberHintEnabled) {
            countryCodePicker.showExampleNumberHint();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        openWhatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // There are two checks: the raw field must not be empty, and the number returned
                // by getFullNumber must not be empty. Either failure stops before any intent is
                // built.
                if (StringUtils.isEmpty(phoneNumberField)) {
                    Toast.makeText(getApplicationContext(), "Please Enter Number", Toast.LENGTH_LONG).show();
                    return;
                }
                String fullnumber = countryCodePicker.getFullNumber();
                if (TextUtils.isEmpty(fullnumber)) {
                    phoneNumberField.setError("Field Can't Be Empty");
                    return;
                }
                try {
                    // setPackage limits the VIEW intent to that one app. If no activity can handle
                    // it, startActivity throws, and the catch turns any Throwable into the
                    // not-installed toast.
                    Intent sendIntent = new Intent("android.intent.action.VIEW");
                    String url = "https://api.whatsapp.com/send?phone=" + fullnumber;
                    Log.w("myApp", fullnumber);
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    startActivity(sendIntent);

                } catch (Throwable e) {
                    Toast.makeText(GBWTSUP_MainActivity_Searchnumber.this, "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        phoneNumberField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);

                // Gets the clipboard as text.
                String pasteData = "";
                // With no clip, or with a clip that is not plain text, pasteData stays empty and
                // the picker is still given an empty number below.
                if (!clipboard.hasPrimaryClip()) {
                    Toast.makeText(getApplicationContext(), "Does Not Contain a Phone Number", Toast.LENGTH_SHORT).show();
                } else {
                    android.content.ClipDescription description = clipboard.getPrimaryClipDescription();
                    boolean hasBasicMimeType = description.hasMimeType(android.content.ClipDescription.MIMETYPE_TEXT_PLAIN);

                    // Only a plain text clip is read
                    if (hasBasicMimeType) {
                        ClipData clipData = clipboard.getPrimaryClip();
                        ClipData.Item item = clipData.getItemAt(0);
                        pasteData = item.getText().toString();
                    }
                }

                // Strips every non-digit, then rewrites a leading 8 to 7 for 11-digit numbers that
                // start with 89 or 87. For example, "8 (912) 345-67-89" becomes 89123456789 and
                // then 79123456789. The first rewrite turns 89 into 79, so the second check can
                // never match the same number again.
                String phoneno = pasteData.replaceAll("\\D+", "");
                if (phoneno.startsWith("89")) {
                    if (phoneno.length() == 11) {
                        // replaceFirst with the pattern [8] changes only the first 8, which here
                        // is the leading digit.
                        phoneno = phoneno.replaceFirst("[8]", "7");

                    }
                }
                if (phoneno.startsWith("87")) {
                    if (phoneno.length() == 11) {
                        phoneno = phoneno.replaceFirst("[8]", "7");

                    }
                }
                countryCodePicker.setFullNumber(phoneno);
            }
        });
    }

    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        AdManager.getInstance(GBWTSUP_MainActivity_Searchnumber.this).showBannerAd(GBWTSUP_MainActivity_Searchnumber.this, AppConfig.adUnitIds[2], "");
    }
}

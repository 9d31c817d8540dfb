/*
 * Opens a WhatsApp chat with a phone number that need not be saved as a contact. onCreate builds
 * the screen, shows a native ad and the header animation, and preselects the country from the
 * mobile network's country code. If the launching intent carries a "number" extra, onCreate also
 * fills the number field with it. Tapping the send image runs WhatsAppSendListener. It validates
 * the two fields, prefixes the picker's country code to the typed number, and passes a WhatsApp
 * send URL to the WhatsApp package through a VIEW intent.
 */
package com.welmetor.gbapk.progbversion.latestgb.directChat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;

import ads.HeaderAnimator;

import ads.AppConfig;

public class GBWTSUP_ChatDirect extends AppCompatActivity {

    public TextView txtitle;
    public ImageView ivback;
    public EditText messageEdit, numberEdit;
    public SharedPreferences prefs;


    public CountryCodePicker countryCodePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gbwtsup_activity_main_chat_direct);

        // The light status bar flag exists only from API 23 (M), so older devices skip it and keep
        // the default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        AppConfig.getInstance(GBWTSUP_ChatDirect.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.NATIVE_AD_IDS[1], "");

        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        messageEdit = (EditText) findViewById(R.id.msg);
        numberEdit = (EditText) findViewById(R.id.input_text);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        ImageView sendButton = (ImageView) findViewById(R.id.go);
        txtitle = (TextView) findViewById(R.id.txtitle);
        // A TextView runs marquee scrolling, where the layout asks for it, only while it is
        // selected.
        txtitle.setSelected(true);
        ivback = findViewById(R.id.ivback);
        sendButton.setOnClickListener(new WhatsAppSendListener());

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkCountryIso returns the lowercase two-letter code of the current network, such
        // as "de", and can be empty when there is no network; null is passed only when the
        // telephony service is unavailable.
        countryCodePicker.setCountryForNameCode(telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null);
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
            }
        });


        // A caller can prefill the number through the "number" extra; otherwise the soft keyboard
        // is hidden, but only if some view already holds focus.
        if (getIntent().getStringExtra("number") != null) {
            numberEdit.setText(getIntent().getStringExtra("number"));

        } else {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public class WhatsAppSendListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String message = GBWTSUP_ChatDirect.this.messageEdit.getText().toString();
            String number = numberEdit.getText().toString();
            // The code and the digits are joined with no separator, so code "44" and "7700900123"
            // give "447700900123"; whatever the user typed, including spaces or a leading '0',
            // stays in the result.
            String resultedNumber = countryCodePicker.getSelectedCountryCode() + number;
            // The checks run in order (empty message, empty number, number shorter than 7
            // characters), and only the first failing check shows a toast.
            if (message.length() == 0) {
                Toast.makeText(GBWTSUP_ChatDirect.this, "Please Enter Message", Toast.LENGTH_SHORT).show();
            } else if (number.length() == 0) {
                Toast.makeText(GBWTSUP_ChatDirect.this, R.string.message_number_empty, Toast.LENGTH_SHORT).show();
            } else if (number.length() < 7 || message.length() <= 0) {
                Toast.makeText(GBWTSUP_ChatDirect.this, R.string.message_number_error, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    PackageManager packageManager = GBWTSUP_ChatDirect.this.getPackageManager();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    try {
                        // Uri.encode percent-escapes the message so that spaces, '&' and emoji
                        // reach WhatsApp intact as the text parameter; the phone part is inserted
                        // unencoded.
                        String url = "https://api.whatsapp.com/send?phone=" + resultedNumber + "&text=" + Uri.encode(message);
                        // Pinning the package limits the intent to WhatsApp, so resolveActivity
                        // returns null when that package cannot open the URL, and the else branch
                        // then reports it as not installed.
                        intent.setPackage("com.whatsapp");
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(packageManager) != null) {
                            GBWTSUP_ChatDirect.this.startActivity(intent);
                        } else {
                            Toast.makeText(GBWTSUP_ChatDirect.this, "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Failures while building or starting the intent are only logged; the
                        // outer catch sees just exceptions from getPackageManager or the Intent
                        // constructor.
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Toast.makeText(GBWTSUP_ChatDirect.this, "Error/n" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


}

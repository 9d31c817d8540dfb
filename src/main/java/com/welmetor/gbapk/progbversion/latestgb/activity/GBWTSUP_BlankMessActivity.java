package com.welmetor.gbapk.progbversion.latestgb.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shares a message of invisible characters to WhatsApp, which shows it as a blank bubble.
 */
public class GBWTSUP_BlankMessActivity extends AppCompatActivity {
    /** Invisible separators (U+2063): the message holds characters but shows nothing. */
    public static final String BLANK_MESSAGE = "\u2063\u2063\u2063";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_blank_mess);
        findViewById(R.id.ivback).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            try {
                getPackageManager().getPackageInfo("com.whatsapp", 0);
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, BLANK_MESSAGE);
                startActivity(Intent.createChooser(intent, "Share with"));
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
            }
        });
    }
}

package com.welmetor.gbapk.progbversion.latestgb.activity;

import android.os.Bundle;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

import util.S_NetworkUtils;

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
        findViewById(R.id.btn_send).setOnClickListener(v -> S_NetworkUtils.shareToWhatsApp(this, BLANK_MESSAGE));
    }
}

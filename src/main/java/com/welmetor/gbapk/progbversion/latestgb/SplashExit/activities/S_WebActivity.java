/*
 * Builds a WebView in code, loads one URL into it and makes it the whole screen.
 */
package com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ads.AppConfig;

/**
 * Shows the privacy policy page, AppConfig.privacyUrl.
 */
public class S_WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps links opening inside this WebView rather than in a browser
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConfig.privacyUrl);
        setContentView(webView);
    }
}

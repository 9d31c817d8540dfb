/*
 * Repeats the entered text as many times as the count field says and shows the result. The copy
 * and share buttons then act on whatever the result view holds.
 */
package com.welmetor.gbapk.progbversion.latestgb.textRepeater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Repeats a text a given number of times; the result can be copied or shared.
 */
public class GBWTSUP_MainTextRepeater extends AppCompatActivity {
    /**
     * These are kept as fields so the click lambdas below read the current contents at tap time.
     */
    public EditText textInput, countInput;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_text_repeater);
        textInput = findViewById(R.id.edt_repeat_text);
        countInput = findViewById(R.id.edt_repeat_count);
        resultText = findViewById(R.id.txt_repeat_result);
        findViewById(R.id.ivback).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_repeat).setOnClickListener(v -> {
            String text = textInput.getText().toString();
            String count = countInput.getText().toString();
            if (text.isEmpty() || count.isEmpty()) {
                Toast.makeText(this, "Please Enter Text And Count", Toast.LENGTH_SHORT).show();
                return;
            }
            StringBuilder result = new StringBuilder();
            // parseInt runs again at each check of the loop condition. For example, text "ab" with
            // count 3 gives "ababab", and a count of 0 gives an empty result.
            for (int i = 0; i < Integer.parseInt(count); i++) {
                result.append(text);
            }
            resultText.setText(result);
        });
        // Copy and share read the result view, so before any repeat they use whatever text it
        // already shows.
        findViewById(R.id.btn_copy).setOnClickListener(v -> {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Repeated Text", resultText.getText()));
            Toast.makeText(this, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString());
            // The chooser offers every app that accepts plain text.
            startActivity(Intent.createChooser(intent, "Share with"));
        });
    }
}

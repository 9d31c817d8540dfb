/*
 * Turns typed text into large letters drawn with an emoji the user picks. The user enters an emoji
 * in emojiInput and taps send, which requires at least one non-ASCII character, shows the emoji as
 * the picked one and sets isSendClicked. ConvertListener runs only while that flag is set: for
 * each character of inputText it reads a text pattern from the app assets, replaces every '*' with
 * the emoji and appends the result to convertedText. The copy, share and clear listeners first
 * check convertedText with StringUtils.isEmpty. Tapping emojiInput clears the flag, so the emoji
 * must be confirmed again.
 */
package com.welmetor.gbapk.progbversion.latestgb.emojiText;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;

import androidx.appcompat.app.AppCompatActivity;

import ads.HeaderAnimator;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AppConfig;
import ads.AdManager;

public class GBWTSUP_Texttoemoji extends AppCompatActivity {

    public EditText emojiInput;
    public EditText convertedText;
    public ImageView convertButton;
    public ImageView copyButton;
    public ImageView backButton;
    public EditText inputText;
    public ImageView shareButton;
    public TextView pickedEmoji;
    public LinearLayout emojiContainer;
    public ImageView sendButton;
    public TextView emojiLabel;
    public ImageView clearButton;
    /**
     * isSendClicked becomes true after send with a valid emoji, or stays true on any later send
     * tap. It is cleared by tapping emojiInput and by converting any character that falls to the
     * last branch of ConvertListener. While it is false, convert refuses to run.
     */
    public boolean isSendClicked = false;

    @Override
    public void onBackPressed() {
        // super is never called: the activity closes only through the finish() inside the callback
        // given to showExitAd.
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher,
                this,
                new ActivityCallback() {
                    @Override
                    public void callbackCall() {
                        finish();
                    }
                }, "", AppConfig.EXIT_AD_ID);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_texttoemoji);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        AppConfig.getInstance(GBWTSUP_Texttoemoji.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.NATIVE_AD_IDS[1], "");

        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        inputText = (EditText) findViewById(R.id.inputText);
        emojiInput = (EditText) findViewById(R.id.emojeeTxt);
        convertedText = (EditText) findViewById(R.id.convertedEmojeeTxt);
        convertButton = (ImageView) findViewById(R.id.convertEmojeeBtn);
        copyButton = (ImageView) findViewById(R.id.copyTxtBtn);
        shareButton = (ImageView) findViewById(R.id.shareTxtBtn);
        backButton = (ImageView) findViewById(R.id.ivback);
        sendButton = (ImageView) findViewById(R.id.btn_send);
        clearButton = (ImageView) findViewById(R.id.clearTxtBtn);
        pickedEmoji = (TextView) findViewById(R.id.pickedemo);
        emojiContainer = (LinearLayout) findViewById(R.id.llcurrent);
        emojiLabel = (TextView) findViewById(R.id.textView1);
        convertButton.setOnClickListener(new GBWTSUP_Texttoemoji.ConvertListener());
        clearButton.setOnClickListener(new GBWTSUP_Texttoemoji.ClearTextListener());
        convertedText.setOnClickListener(new GBWTSUP_Texttoemoji.ConvertedTextCopyListener());
        copyButton.setOnClickListener(new GBWTSUP_Texttoemoji.CopyTextListener());
        shareButton.setOnClickListener(new GBWTSUP_Texttoemoji.ShareTextListener());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Once confirmed, further send taps skip validation and keep the flag true, so a
                // changed emoji is not shown as picked until emojiInput is tapped first.
                if (!isSendClicked) {
                    String emoji = emojiInput.getText().toString();

                    // The regex matches strings made only of ASCII characters (codes 0 to 127), so
                    // "abc" is rejected while "a😀" passes.
                    if (emoji.isEmpty() || emoji.matches("[\\x00-\\x7F]+")) {
                        Toast.makeText(
                                getApplicationContext(),
                                "Please Choose Emoji",
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    } else {
                        pickedEmoji.setText(emoji);
                        emojiLabel.setVisibility(View.VISIBLE);
                        emojiContainer.setVisibility(View.VISIBLE);
                    }
                }
                isSendClicked = true;
            }
        });

        emojiInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSendClicked = false;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar up arrow, goes through onBackPressed and so
        // through the exit ad.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An interstitial is requested on every resume, using an id taken from the BANNER_IDS
        // array.
        AdManager.getInstance(this).loadInterstitial(this, AppConfig.BANNER_IDS[2], "");
    }

    public class ConvertListener implements View.OnClickListener {
        public void onClick(View view) {
            if (!GBWTSUP_Texttoemoji.this.isSendClicked) {
                Toast.makeText(
                        GBWTSUP_Texttoemoji.this.getApplicationContext(),
                        "Please Set Emoji",
                        Toast.LENGTH_SHORT
                ).show();

            } else {
                if (StringUtils.isEmpty(GBWTSUP_Texttoemoji.this.inputText))
                    Toast.makeText(GBWTSUP_Texttoemoji.this.getApplicationContext(), "Enter Text", Toast.LENGTH_LONG).show();
                else {
                    // Earlier output is replaced by a single newline, and then each input
                    // character appends its own pattern, so "ab" produces two patterns stacked one
                    // after the other.
                    GBWTSUP_Texttoemoji.this.convertedText.setText("\n");
                    for (char c : GBWTSUP_Texttoemoji.this.inputText.getText().toString().toCharArray()) {
                        // An IOException, for example when no asset exists for a character, is
                        // logged, and the loop moves on to the next character.
                        try {
                            String line;
                            if (c == '*') {
                                // '*' uses the shared asset ques.txt instead of a file named after
                                // the character.
                                InputStream inputStream = GBWTSUP_Texttoemoji.this.getBaseContext().getAssets().open("ques.txt");
                                // The whole asset goes into one buffer sized by available() and is
                                // decoded with the platform default charset.
                                byte[] buffer = new byte[inputStream.available()];
                                inputStream.read(buffer);
                                inputStream.close();
                                line = new String(buffer);
                                // Every '*' in the pattern becomes the current emoji text, taken
                                // literally, and each pattern is followed by a blank line.
                                GBWTSUP_Texttoemoji.this.convertedText.append(line.replaceAll("[*]", Matcher.quoteReplacement(GBWTSUP_Texttoemoji.this.emojiInput.getText().toString())) + "\n\n");

                            } else if (c == (c & 42) || Character.isDigit(c)) {
                                // This branch is taken when every set bit of c is also set in 42,
                                // which holds for a space (32), or when c is a digit; '7' reads
                                // 7.txt and a space reads " .txt".
                                InputStream inputStream = GBWTSUP_Texttoemoji.this.getBaseContext().getAssets().open(c + ".txt");
                                byte[] buffer = new byte[inputStream.available()];
                                inputStream.read(buffer);
                                inputStream.close();
                                line = new String(buffer);
                                GBWTSUP_Texttoemoji.this.convertedText.append(line.replaceAll("[*]", Matcher.quoteReplacement(GBWTSUP_Texttoemoji.this.emojiInput.getText().toString())) + "\n\n");

                            } else {
                                // Every other character, such as 'A', clears isSendClicked, so the
                                // next convert tap is refused until send is tapped again; its
                                // asset name is "low" plus the character, as in "lowA.txt".
                                GBWTSUP_Texttoemoji.this.isSendClicked = false;
                                InputStream inputStream = GBWTSUP_Texttoemoji.this.getBaseContext().getAssets().open("low" + c + ".txt");
                                byte[] buffer = new byte[inputStream.available()];
                                inputStream.read(buffer);
                                inputStream.close();
                                line = new String(buffer);
                                // The emoji is checked again after the asset is read; if it is all
                                // ASCII, the loop shows a toast for this character and appends
                                // nothing.
                                if (GBWTSUP_Texttoemoji.this.emojiInput.getText().toString().isEmpty() || GBWTSUP_Texttoemoji.this.emojiInput.getText().toString().matches("[\\x00-\\x7F]+")) {
                                    Toast.makeText(GBWTSUP_Texttoemoji.this.getApplicationContext(), "Please Choose Emoji", Toast.LENGTH_SHORT).show();

                                } else {
                                    GBWTSUP_Texttoemoji.this.convertedText.append(line.replaceAll("[*]", Matcher.quoteReplacement(GBWTSUP_Texttoemoji.this.emojiInput.getText().toString())) + "\n\n");
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    public class ShareTextListener implements View.OnClickListener {
        public void onClick(View view) {
            // Sharing is refused while the output is reported empty, and nothing else happens.
            if (StringUtils.isEmpty(GBWTSUP_Texttoemoji.this.convertedText)) {
                Toast.makeText(GBWTSUP_Texttoemoji.this.getApplicationContext(), "Convert Text To Share", Toast.LENGTH_LONG).show();
                return;
            }




                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is the converted output followed by a fixed store link, each
                    // followed by a blank line; any exception, such as no app accepting the
                    // intent, is swallowed without feedback.
                    intent.putExtra("android.intent.extra.TEXT", (GBWTSUP_Texttoemoji.this.convertedText.getText().toString() + "\n\n") + "https://play.google.com/store/apps/details?id=com.example.textemoji" + "\n\n");
                    GBWTSUP_Texttoemoji.this.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception unused) {

                }



        }
    }

    public class CopyTextListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            String msg;
            // When output exists, it is copied with the original input text as the clip label;
            // either way, a toast reports the outcome.
            if (StringUtils.isEmpty(GBWTSUP_Texttoemoji.this.convertedText))
                msg = "First Convert Something";
            else {
                ((ClipboardManager) GBWTSUP_Texttoemoji.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(GBWTSUP_Texttoemoji.this.inputText.getText().toString(), GBWTSUP_Texttoemoji.this.convertedText.getText().toString()));
                msg = "Copied to Clipboard";
            }
            Toast.makeText(GBWTSUP_Texttoemoji.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public class ClearTextListener implements View.OnClickListener {
        public void onClick(View view) {
            // Clearing empties only the output; the input text and the picked emoji stay as they
            // are.
            if (StringUtils.isEmpty(GBWTSUP_Texttoemoji.this.convertedText)) {
                Toast.makeText(GBWTSUP_Texttoemoji.this.getApplicationContext(), "Please Convert Text",         Toast.LENGTH_SHORT           ).show();
            } else {
                GBWTSUP_Texttoemoji.this.convertedText.setText("");
            }
        }
    }

    public class ConvertedTextCopyListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            // Tapping the output field copies it just like the copy button, but with no toast, and
            // does nothing when the output is empty.
            if (!StringUtils.isEmpty(GBWTSUP_Texttoemoji.this.convertedText)) {
                ((ClipboardManager) GBWTSUP_Texttoemoji.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(GBWTSUP_Texttoemoji.this.inputText.getText().toString(), GBWTSUP_Texttoemoji.this.convertedText.getText().toString()));
            }
        }
    }


}

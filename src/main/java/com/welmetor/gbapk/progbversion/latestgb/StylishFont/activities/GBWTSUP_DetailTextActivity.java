/*
 * Shows one piece of text passed in by Intent and lets the user copy it, share it, or send it to
 * one fixed app package. A static mode value in the quotes adapter decides both how the text is
 * shown and what gets shared. Modes 1, 2 and 4 show and share plain text, while mode 3 applies a
 * font loaded from an asset and shares a rendered image instead. Both share buttons first draw the
 * preview layout into a bitmap and save it through SaveImage, then branch on the mode. Back, from
 * the key or the back icon, goes through the exit ad before finishing.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_QuotesAdapter;

import java.io.File;
import java.io.FileOutputStream;

import ads.HeaderAnimator;

import ads.ActivityCallback;
import ads.AdManager;
import ads.AppConfig;

public class GBWTSUP_DetailTextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key for the text; the font's asset path comes under the separate key
     * "Typeface".
     */
    public static String INFO_EXTRA_TITLE = "textstyle";
    public ClipboardManager myClipboard;
    /**
     * Font asset path read from the intent; used only in mode 3.
     */
    private String res;
    /**
     * Text shown, copied and shared; the click handlers read it when clicked, so it may be set
     * after init registers them.
     */
    private String title;
    public Typeface typeface;
    public TextView textView;
    public ImageView back;

    @SuppressLint("WrongConstant")
    private void init() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Every tap renders and saves an image before checking the mode, so the file is written
        // even when only text ends up shared.
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The canvas is a fixed 900 by 160 filled white, and the preview layout draws onto
                // it at its own size, so anything outside those bounds is cut off.
                Bitmap b = Bitmap.createBitmap(900, 160, Bitmap.Config.ARGB_8888);
                b.setDensity(Bitmap.DENSITY_NONE);
                Canvas canvas = new Canvas(b);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(b, 0, 0, null);
                ((RelativeLayout) findViewById(R.id.ll_temp)).draw(canvas);
                ((RelativeLayout) findViewById(R.id.ll_temp)).setDrawingCacheEnabled(true);
                ((RelativeLayout) findViewById(R.id.ll_temp)).getDrawingCache();
                String imagePath = SaveImage(b);
                Log.e("pol_aaa", "onClick: " + imagePath + "---" + b);
                // Modes 1, 2 and 4 send the same chooser: the text, a blank line, then the app's
                // store link. Errors starting it are caught and only logged.
                if (GBWTSUP_QuotesAdapter.pos == 1) {
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        String shareBody = title + "\n\n";
                        String shareSub1 = "https://play.google.com/store/apps/details?id=com.welmetor.gbapk.progbversion.latestgb\n\n";
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra(Intent.EXTRA_TEXT, shareBody + shareSub1);
                        v.getContext().startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception ee) {
                        Log.d("ddd_1", "onClick: " + title);
                    }
                } else if (GBWTSUP_QuotesAdapter.pos == 2) {
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        String shareBody = title + "\n\n";
                        String shareSub1 = "https://play.google.com/store/apps/details?id=com.welmetor.gbapk.progbversion.latestgb\n\n";
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra(Intent.EXTRA_TEXT, shareBody + shareSub1);
                        v.getContext().startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception ee) {
                        Log.d("ddd_1", "onClick: " + title);
                    }
                } else if (GBWTSUP_QuotesAdapter.pos == 3) {
                    // Mode 3 shares the saved image as a file Uri with a wildcard MIME type; for
                    // any mode outside 1 to 4 nothing is sent after saving.
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    Uri screenshotUri = Uri.fromFile(new File(imagePath));
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
                    startActivity(Intent.createChooser(shareIntent, "Share using"));
                } else if (GBWTSUP_QuotesAdapter.pos == 4) {
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        String shareBody = title + "\n\n";
                        String shareSub1 = "https://play.google.com/store/apps/details?id=com.welmetor.gbapk.progbversion.latestgb\n\n";
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra(Intent.EXTRA_TEXT, shareBody + shareSub1);
                        v.getContext().startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception ee) {
                        Log.d("ddd_1", "onClick: " + title);
                    }
                }
            }
        });
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text under the label "text" and confirms with a toast.
                ClipData myClip = ClipData.newPlainText("text", title);
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(GBWTSUP_DetailTextActivity.this, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        // Same render-and-save as the share button, but each intent is limited to one package
        // through setPackage, so only that app can handle it.
        findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap b = Bitmap.createBitmap(900, 160, Bitmap.Config.ARGB_8888);
                b.setDensity(Bitmap.DENSITY_NONE);
                Canvas canvas = new Canvas(b);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(b, 0, 0, null);
                ((RelativeLayout) findViewById(R.id.ll_temp)).draw(canvas);
                ((RelativeLayout) findViewById(R.id.ll_temp)).setDrawingCacheEnabled(true);
                ((RelativeLayout) findViewById(R.id.ll_temp)).getDrawingCache();

                String imagePath = SaveImage(b);
                Log.e("pol_aaa", "onClick: " + imagePath + "---" + b);
                // Text modes send the text alone as EXTRA_TEXT with a subject, without the store
                // link that the share button appends.
                if (GBWTSUP_QuotesAdapter.pos == 1) {
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Enjoy Text");
                    share.putExtra(Intent.EXTRA_TEXT, title);

                    startActivity(Intent.createChooser(share, "Share Via!"));
                } else if (GBWTSUP_QuotesAdapter.pos == 2) {
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Enjoy Text");
                    share.putExtra(Intent.EXTRA_TEXT, title);

                    startActivity(Intent.createChooser(share, "Share Via!"));
                } else if (GBWTSUP_QuotesAdapter.pos == 3) {
                    // Mode 3 sends the saved image with an image MIME type to the same package.
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    Uri screenshotUri = Uri.fromFile(new File(imagePath));
                    shareIntent.setType("image/*");
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
                    startActivity(Intent.createChooser(shareIntent, "Share using"));
                } else if (GBWTSUP_QuotesAdapter.pos == 4) {
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Enjoy Text");
                    share.putExtra(Intent.EXTRA_TEXT, title);

                    startActivity(Intent.createChooser(share, "Share Via!"));
                }
            }
        });
    }

    /**
     * Writes the bitmap as JPEG at quality 90 into a folder named after the app inside the shared
     * Pictures directory and returns the absolute path. The file name is fixed, so each call
     * deletes and replaces the previous image. Write errors are only printed and the path is
     * returned anyway, so callers get it even when nothing was written.
     */
    public String SaveImage(Bitmap finalBitmap) {
        String ROOT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(ROOT + "/" + getResources().getString(R.string.app_name));
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String fname = "test" + ".png";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gbwtsup_activity_detail_text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // init only registers click listeners, so running it before title is read works: the
        // listeners read title when clicked.
        init();
        AppConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "E7E4E4", "1", AppConfig.nativeAdIds[1], "");
        HeaderAnimator.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        back = findViewById(R.id.ivback);
        textView = (TextView) this.findViewById(R.id.text_tv);
        // The selected state is what lets a marquee-ellipsized text view scroll, if the layout
        // uses that mode.
        textView.setSelected(true);

        res = getIntent().getStringExtra("Typeface");
        title = getIntent().getStringExtra(INFO_EXTRA_TITLE);
        // The mode decides the display: 1, 2 and 4 set the plain text, and 3 also loads the font
        // from the asset path in res, where createFromAsset throws if that asset is missing. Any
        // other mode leaves the view's layout text.
        if (GBWTSUP_QuotesAdapter.pos == 1) {
            title = getIntent().getStringExtra(INFO_EXTRA_TITLE);
            textView.setText(title);
        } else if (GBWTSUP_QuotesAdapter.pos == 2) {
            title = getIntent().getStringExtra(INFO_EXTRA_TITLE);
            textView.setText(title);
        } else if (GBWTSUP_QuotesAdapter.pos == 3) {
            title = getIntent().getStringExtra(INFO_EXTRA_TITLE);
            typeface = Typeface.createFromAsset(getAssets(), res);
            textView.setTypeface(typeface);
            textView.setText(title);

            Log.d("ccc_1", "onCreate: " + res);
            Log.d("ccc_1", "onCreate: " + title);
        } else if (GBWTSUP_QuotesAdapter.pos == 4) {
            title = getIntent().getStringExtra(INFO_EXTRA_TITLE);
            textView.setText(title);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the exit-ad callback runs finish.
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new ActivityCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AppConfig.exitText);
    }

    /**
     * The home button is consumed without action, so it neither navigates up nor closes the
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the banner on every resume, using the same banner index as the tabbed screen.
        AdManager.getInstance(this).showBannerAd(this, AppConfig.bannerAdIds[2], "");
    }


    @Override
    public void onClick(View view) {

    }
}

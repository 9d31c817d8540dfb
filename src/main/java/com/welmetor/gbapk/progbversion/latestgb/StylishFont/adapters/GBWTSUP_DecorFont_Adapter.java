/*
 * Shows the user's text once per decoration, placing it between a prefix from the
 * Style_decore_right array and a suffix from Style_decore_left, both loaded by the constructor.
 * Each row has share, copy and WhatsApp buttons, and a row tap opens GBWTSUP_DetailTextActivity
 * after an ad. All four actions first check the decorator fragment's static etEdittext and only
 * show a toast when it is empty. Each action reads the text back from the row's TextView, so what
 * is sent or copied is exactly what the row shows.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities.GBWTSUP_DetailTextActivity;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_DecoratorFont_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;

import java.util.List;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AppConfig;

public class GBWTSUP_DecorFont_Adapter extends RecyclerView.Adapter<GBWTSUP_DecorFont_Adapter.MyViewholder> {

    public static String lastsym = "★";
    /**
     * Static and reassigned by every constructor call, so all adapter instances share the arrays
     * loaded most recently.
     */
    public static String[] style_left;
    public static String[] style_right;
    private Context mContext;
    private List<GBWTSUP_StylishFontModel> fontlist;
    /**
     * The text to decorate. Only the constructor sets it, so new input needs a new adapter.
     */
    private String textforchang;

    public GBWTSUP_DecorFont_Adapter(Context mContext, List<GBWTSUP_StylishFontModel> fontlist, String textforchang) {
        this.mContext = mContext;
        this.fontlist = fontlist;
        this.textforchang = textforchang;
        style_right = mContext.getResources().getStringArray(R.array.Style_decore_right);
        style_left = mContext.getResources().getStringArray(R.array.Style_decore_left);


    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = StringUtils.inflate(viewGroup, R.layout.gbwtsup_decor_row, viewGroup, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewholder myViewholder, final int i) {
        // Prefix and suffix come from the same index. For text Hi, with A at style_right[i] and B
        // at style_left[i], the row reads AHiB.
        final String textstyle = style_right[i]+textforchang+ style_left[i];
        myViewholder.displayfonttext.setText(textstyle);

        myViewholder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the fragment's static field, not textforchang. A row built from
                // older text still acts once that field is non-empty.
                if (StringUtils.isEmpty(GBWTSUP_DecoratorFont_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    String text = (String) myViewholder.displayfonttext.getText();
                    Intent sendIntent = null;
                    try {
                        // Any exception while building or launching the chooser is caught and
                        // dropped, so the tap then has no visible effect.
                        sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The shared text is the decorated row text, then two line breaks, then
                        // the store listing link.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + "https://play.google.com/store/apps/details?id=com.welmetor.gbapk.progbversion.latestgb\n\n");
                        view.getContext().startActivity(Intent.createChooser(sendIntent, "choose one"));
                    } catch (Exception e) {
                    }
                }
            }
        });
        myViewholder.copy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(GBWTSUP_DecoratorFont_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", myViewholder.displayfonttext.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Text Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myViewholder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(GBWTSUP_DecoratorFont_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    // setPackage limits the share to that one package. The chooser titled Share
                    // Via! still wraps the intent.
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy text");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, myViewholder.displayfonttext.getText());
                    view.getContext().startActivity(Intent.createChooser(sendIntent, "Share Via!"));

                }
            }
        });


        myViewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared static pos to 2 before the empty check, so it changes even when
                // only the toast appears. The image maker adapter writes 3 and the quotes adapter
                // writes 4.
                GBWTSUP_QuotesAdapter.pos = 2;
                if (StringUtils.isEmpty(GBWTSUP_DecoratorFont_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(view.getContext(), GBWTSUP_DetailTextActivity.class);
                    intent.putExtra("textstyle", (myViewholder.displayfonttext.getText()));
                    // Goes through startActivityS, so the detail screen opens only after the ad
                    // callback fires.
                    startActivityS(intent);

                }
            }
        });


    }

    public void startActivityS(final Intent in) {

        // mContext must be an Activity, or this cast throws. The intent is started only inside
        // callbackCall, after AppConfig's showAd.
        AppConfig.getInstance((Activity) mContext).showAd(R.mipmap.ic_launcher, (Activity) mContext, new ActivityCallback() {
            @Override
            public void callbackCall() {
                mContext.startActivity(in);
            }
        }, "", AppConfig.adUnitId);
    }

    @Override
    public int getItemCount() {
        Log.v("bc_count", StringUtils.startBuilder("").append(fontlist.size()).toString());
        // Reports one fewer row than fontlist holds; for example, 10 models give positions 0 to 8.
        // Position i also indexes style_right and style_left, so both arrays need at least that
        // many entries.
        return fontlist.size() - 1;
    }


    public class MyViewholder extends RecyclerView.ViewHolder {

        public TextView displayfonttext;
        public ImageView share, copy, whatsapp;

        public LinearLayout row;

        public MyViewholder(View itemView) {
            super(itemView);
            displayfonttext = (TextView) itemView.findViewById(R.id.tvDisplaytext);
            // A TextView's marquee ellipsizing scrolls only while the view is selected.
            displayfonttext.setSelected(true);
            share = (ImageView) itemView.findViewById(R.id.share);
            copy = (ImageView) itemView.findViewById(R.id.copy);
            whatsapp = (ImageView) itemView.findViewById(R.id.whatsapp);
            row = (LinearLayout) itemView.findViewById(R.id.row);
        }
    }
}

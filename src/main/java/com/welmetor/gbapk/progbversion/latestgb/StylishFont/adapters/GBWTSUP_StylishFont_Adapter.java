/*
 * Lists every font model as a row that shows the constructor text rendered in that font, with
 * share, copy and send-to-app icons and a clickable row. Each action first checks
 * GBWTSUP_StylishFonts_Fragment.etEdittext. If that field is empty, it shows a "Please Enter Text"
 * toast and does nothing else. Rows always render from the text passed in at construction, but the
 * actions depend on the fragment's current input state. A row click opens
 * GBWTSUP_DetailTextActivity with the styled text, going through startActivityS and its AppConfig
 * callback.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities.GBWTSUP_DetailTextActivity;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.customs.GBWTSUP_FontsApplication;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_StylishFonts_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_TextFontChanger;

import java.util.List;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AppConfig;

public class GBWTSUP_StylishFont_Adapter extends RecyclerView.Adapter<GBWTSUP_StylishFont_Adapter.MyViewholder>{
    private Context mContext;
    private List<GBWTSUP_StylishFontModel> fontlist;
    private String textforchang;
    public interface Onclick
    {
         void shareclick(int pos);
         void copyclick(int pos);
    }

    public GBWTSUP_StylishFont_Adapter(Context mContext, List<GBWTSUP_StylishFontModel> fontlist, String textforchang) {
        this.mContext = mContext;
        this.fontlist = fontlist;
        this.textforchang=textforchang;
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        public TextView displayfonttext,fontstyle1;
        public ImageView share,copy,whatsapp;

        public MyViewholder(View itemView) {
            super(itemView);

            displayfonttext = (TextView) itemView.findViewById(R.id.tvDisplaytext);
            // If the layout gives this TextView a marquee ellipsize, the selected state lets it
            // scroll without having focus.
            displayfonttext.setSelected(true);

            share = (ImageView) itemView.findViewById(R.id.share);
            copy = (ImageView) itemView.findViewById(R.id.copy);
            whatsapp = (ImageView) itemView.findViewById(R.id.whatsapp);

         }
    }


    @Override
    public void onBindViewHolder(final MyViewholder holder, final int position) {

        final GBWTSUP_StylishFontModel stylishFontModel = fontlist.get(position);
        Log.d("ORANGE","onBindViewHolder: "+position);
        if(StringUtils.isTextEmpty(GBWTSUP_StylishFonts_Fragment.etEdittext))
        {
            Log.e("pol_mm","onBindViewHolder: aaa");
         }
        else
        {
            Log.e("pol_mmq","onBindViewHolder: bbb");
        }
        // Built from textforchang, not from the fragment's edit text. The handlers below close
        // over this changer, so each action uses the same styled string the row shows.
        final GBWTSUP_TextFontChanger textFontChanger = new GBWTSUP_TextFontChanger(textforchang, stylishFontModel.getFontname(), mContext);

        Log.d("aaaa_1","onBindViewHolder: "+textFontChanger);

        holder.displayfonttext.setText(textFontChanger.changfontstyle());

        holder.share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The emptiness check reads the fragment's static field, so it can block sharing
                // even while the row displays non-empty constructor text.
                if (StringUtils.isTextEmpty(GBWTSUP_StylishFonts_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    String styledText = textFontChanger.changfontstyle();
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // NEW_TASK lets the chooser start even from a context that is not an
                        // Activity. The surrounding catch discards any exception from building or
                        // starting the chooser, so a failed share shows no message.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The shared body is the styled text, two newlines, a fixed URL, then two
                        // more newlines.
                        intent.putExtra(Intent.EXTRA_TEXT, styledText + "\n\n" + "https://play.google.com/store/apps/details?id=com.welmetor.gbapk.progbversion.latestgb" + "\n\n");
                        view.getContext().startActivity(Intent.createChooser(intent, "choose one"));
                    } catch (Exception unused) {
                    }
                }
            }
        });

        holder.copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (StringUtils.isTextEmpty(GBWTSUP_StylishFonts_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    // Relies on the static clipboard manager in
                    // GBWTSUP_FontsApplication.myClipboard1, which must be set before any copy
                    // click.
                    GBWTSUP_FontsApplication.myClipboard1.setPrimaryClip(ClipData.newPlainText("text", textFontChanger.changfontstyle()));
                    Toast.makeText(mContext, "Text Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });


        holder.whatsapp.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                if (StringUtils.isTextEmpty(GBWTSUP_StylishFonts_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    // Restricting the intent to one package means the chooser can offer only
                    // activities from that package.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra("android.intent.extra.SUBJECT", "Enjoy text");
                    // Unlike the share icon, this sends the styled text alone, with a fixed
                    // subject and no appended URL.
                    intent.putExtra("android.intent.extra.TEXT", textFontChanger.changfontstyle());
                    view.getContext().startActivity(Intent.createChooser(intent, "Share Via!"));
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Set before the empty check, so pos becomes 1 even when the toast is shown and no
                // activity starts.
                GBWTSUP_QuotesAdapter.pos = 1;
                if (StringUtils.isTextEmpty(GBWTSUP_StylishFonts_Fragment.etEdittext)) {
                    Toast.makeText(mContext, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(view.getContext(), GBWTSUP_DetailTextActivity.class);
                    intent.putExtra("textstyle", textFontChanger.changfontstyle());
                    // Routed through startActivityS, so the detail screen opens only after
                    // AppConfig calls back.
                    startActivityS(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.d("ORANGE","getItemCount: "+fontlist.size());
        return fontlist.size();
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewholder(StringUtils.inflate(parent, R.layout.gbwtsup_fontstyle_row,parent,false));
    }

    // Starts the given intent once the AppConfig flow calls back.
    public void startActivityS(final Intent intent) {
        // Both casts require the adapter to be built with an Activity context, or they throw
        // ClassCastException. The intent starts only when callbackCall is invoked, so if AppConfig
        // never calls back, nothing opens.
        AppConfig.getInstance((Activity) this.mContext).showAd(R.mipmap.ic_launcher, (Activity) this.mContext, new ActivityCallback() {
               @Override
               public void callbackCall() {
                  mContext.startActivity(intent);
              }
         }, "", AppConfig.launchMode);
     }
}

/*
 * Shows the same text once per font file path in fontstyle, setting each row's Typeface from the
 * app assets. A row tap stores 3 in GBWTSUP_QuotesAdapter.pos and checks the image maker
 * fragment's static etText. When etText is not empty, it opens GBWTSUP_DetailTextActivity with the
 * font path and text after an ad from AppConfig.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities.GBWTSUP_DetailTextActivity;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_ImageMakerFont_Fragment;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AppConfig;

public class GBWTSUP_ImageMakerFont_Adpter extends RecyclerView.Adapter<GBWTSUP_ImageMakerFont_Adpter.Myviewholder> {
    /**
     * Static and reassigned by each constructor, so getItemCount and onBindViewHolder of every
     * instance use the array passed last.
     */
    public static String[] fontstyle;
    public Context context;
    public Resources resources;
    private String text;


    public GBWTSUP_ImageMakerFont_Adpter(String text, String[] fontstyle, Resources resources, Context context) {
        this.text = text;
        this.fontstyle = fontstyle;
        this.resources = resources;
        this.context = context;

    }


    @Override
    public GBWTSUP_ImageMakerFont_Adpter.Myviewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = StringUtils.inflate(viewGroup, R.layout.gbwtsup_image_font_row, viewGroup, false);
        return new GBWTSUP_ImageMakerFont_Adpter.Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(final GBWTSUP_ImageMakerFont_Adpter.Myviewholder myviewholder, final int i) {
        // Loads the font from assets on every bind with no caching. Typeface.createFromAsset
        // throws if the path at fontstyle[i] does not resolve to a readable font.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontstyle[i]);
        myviewholder.displaytext.setTypeface(typeface);

        myviewholder.displaytext.setText(text);
        myviewholder.displaytext.setDrawingCacheEnabled(true);
        myviewholder.displaytext.buildDrawingCache();


        myviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GBWTSUP_QuotesAdapter.pos = 3;
                // The check reads the fragment's etText, but the extras carry this adapter's text,
                // which was fixed when the adapter was built.
                if (StringUtils.isEmpty(GBWTSUP_ImageMakerFont_Fragment.etText)) {
                    Toast.makeText(context, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    Intent in = new Intent(view.getContext(), GBWTSUP_DetailTextActivity.class);
                    // The Typeface extra is the asset path string, not a Typeface object. The
                    // textstyle extra is the plain, unstyled text.
                    in.putExtra("Typeface", (fontstyle[i]));
                    in.putExtra("textstyle", (text));
                    startActivityS(in);
                    Log.d("ORANGE", "onClick: " + fontstyle[i]);
                    Log.d("ORANGE1", "onClick: " + text);
                    myviewholder.displaytext.buildDrawingCache();
                }
            }
        });

    }

    public void startActivityS(final Intent in) {

        // context must be an Activity for this cast. The intent is launched only from the ad
        // callback.
        AppConfig.getInstance((Activity) context).showAd(R.mipmap.ic_launcher, (Activity) context, new ActivityCallback() {
            @Override
            public void callbackCall() {
                context.startActivity(in);
            }
        }, "", AppConfig.adUnitId);
    }

    @Override
    public int getItemCount() {
        // One row per font path, so an empty array gives an empty list.
        return fontstyle.length;

    }

    public interface Onclick {
        public void copyclick(int position);

        public void shareclick(int position);
    }

    public class Myviewholder extends RecyclerView.ViewHolder
    {

        public TextView displaytext;
        public LinearLayout relativeLayout;


        public Myviewholder(View itemView) {
            super(itemView);
            displaytext = (TextView) itemView.findViewById(R.id.tvfonttext);
            displaytext.setSelected(true);
            relativeLayout = (LinearLayout) itemView.findViewById(R.id.cardlayout);
        }
    }
}

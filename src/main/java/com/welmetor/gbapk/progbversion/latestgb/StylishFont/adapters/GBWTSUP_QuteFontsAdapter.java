/*
 * Shows one button per font model, each labelled with the adapter's fixed text rendered in that
 * model's font by GBWTSUP_TextFontChanger. The button at row_index gets the msgcolor text color
 * and every other button gets deseble. A click sends the font name and bound position to the
 * static GBWTSUP_QuoFontChange listener, then copies both into static fields of
 * GBWTSUP_TextQuotesMainFragment. The caller sets the highlighted row through selectedpos.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_TextQuotesMainFragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.listeners.GBWTSUP_QuoFontChange;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_TextFontChanger;

import java.util.List;

import util.StringUtils;

public class GBWTSUP_QuteFontsAdapter extends RecyclerView.Adapter<GBWTSUP_QuteFontsAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Highlighted position. As an int field it starts at 0, so the first row is highlighted until
     * selectedpos sets another index.
     */
    public int row_index;

    private List<GBWTSUP_StylishFontModel> fontlist;
    /**
     * Static, so it is shared by every instance. Each constructor call replaces it, and click
     * handlers read it when the click happens, not when the row is bound.
     */
    public static GBWTSUP_QuoFontChange onFontChange;

    private String textforchang;

    public GBWTSUP_QuteFontsAdapter(Context mContext, List<GBWTSUP_StylishFontModel> fontlist, String textforchang, GBWTSUP_QuoFontChange onFontChange) {
        this.mContext = mContext;
        this.fontlist = fontlist;
        this.textforchang = textforchang;
        GBWTSUP_QuteFontsAdapter.onFontChange = onFontChange;
    }

    @Override
    public int getItemCount() {
        return this.fontlist.size();
    }

    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        final GBWTSUP_StylishFontModel fontModel = fontlist.get(i);
        Log.e("pol_Aaaaa_11", "onBindViewHolder: " + fontModel.getFontname());
        // A new changer is built on every bind from the same constructor text and this row's font
        // name, so only the font differs between rows.
        final GBWTSUP_TextFontChanger fontChanger = new GBWTSUP_TextFontChanger(this.textforchang, fontModel.getFontname(), this.mContext);
        Log.e("pol_aaaa", "onBindViewHolder: " + row_index);
        // For example, with row_index 2, the button bound at position 2 gets msgcolor and
        // positions 0, 1 and 3 get deseble.
        if (row_index == i) {
            myViewHolder.displayfonttext.setTextColor(myViewHolder.displayfonttext.getContext().getResources().getColor(R.color.msgcolor));
        } else {
            myViewHolder.displayfonttext.setTextColor(myViewHolder.displayfonttext.getContext().getResources().getColor(R.color.deseble));
        }
        Log.e("pol_Aaaaa_pppp", "onBindViewHolder: " + fontChanger.changfontstyle());
        myViewHolder.displayfonttext.setText(fontChanger.changfontstyle());
        myViewHolder.displayfonttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("pol_Ap", "onClick: " + fontModel.getFontname());
                // i is the position captured at bind time. The listener runs before the fragment's
                // static fields are updated, so during the callback those fields still hold the
                // previous selection.
                onFontChange.textChanged_qut(fontModel.getFontname(), i);

                GBWTSUP_TextQuotesMainFragment.staticfont_pos = i;
                GBWTSUP_TextQuotesMainFragment.demostring = fontModel.getFontname();

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(StringUtils.inflate(viewGroup, R.layout.gbwtsup_item_fonts_layout, viewGroup, false));
    }

    /**
     * Only stores the index and does not notify the adapter, so a button's color changes only when
     * that row is next bound.
     */
    public void selectedpos(int row_index_)
    {
        row_index=row_index_;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button displayfonttext;

        public MyViewHolder(View view) {
            super(view);

            // The item layout must provide a Button with id tvDisplaytext, or this cast throws
            // ClassCastException.
            displayfonttext = (Button) view.findViewById(R.id.tvDisplaytext);
        }
    }
}

/*
 * Lists one Button per font model, each showing textforchang converted by GBWTSUP_TextFontChanger
 * with that model's font name. The highlighted row comes from the static row_index, which is set
 * only through selectedpos. A tap reports the font name and position to the static listener and
 * stores the position in the fragment's staticfont_pos. The tap itself does not move the
 * highlight.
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
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_DecoratorFont_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.listeners.GBWTSUP_OnFontChange;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_TextFontChanger;

import java.util.List;

import util.StringUtils;

/**
 * Button strip of font names. The button at row_index is highlighted, and a tap reports the
 * chosen font to the listener.
 */
public class GBWTSUP_DecorFontsAdapter extends RecyclerView.Adapter<GBWTSUP_DecorFontsAdapter.MyViewHolder> {
    /**
     * Static, and the constructor assigns it through this, so each new adapter replaces the
     * listener used by every instance's click handlers.
     */
    public static GBWTSUP_OnFontChange onFontChange;
    /**
     * Static, so it is shared by all instances and survives the creation of a new adapter. It
     * holds a position, not a font name.
     */
    public static int row_index;
    private Context mContext;
    private List<GBWTSUP_StylishFontModel> fontlist;
    private String textforchang;

    public GBWTSUP_DecorFontsAdapter(Context mContext, List<GBWTSUP_StylishFontModel> fontlist, String textforchang, GBWTSUP_OnFontChange onFontChange) {
        this.mContext = mContext;
        this.fontlist = fontlist;
        this.textforchang = textforchang;
        this.onFontChange = onFontChange;
    }

    @Override
    public GBWTSUP_DecorFontsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = StringUtils.inflate(viewGroup, R.layout.gbwtsup_item_fonts_layout, viewGroup, false);
        return new GBWTSUP_DecorFontsAdapter.MyViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final GBWTSUP_DecorFontsAdapter.MyViewHolder myViewHolder, final int i

    ) {
        final GBWTSUP_StylishFontModel fontModel = fontlist.get(i);
        // A new converter is built on every bind, so the button text always matches the current
        // textforchang and the model's font.
        GBWTSUP_TextFontChanger textFontChanger = new GBWTSUP_TextFontChanger(textforchang, fontModel.getFontname(), mContext);
        Log.e("pol_aaaa", StringUtils.startBuilder("onBindViewHolder: ").append(row_index).toString());
        // Only the row equal to row_index gets the highlight color. All other rows are recolored
        // on every bind, so a recycled view drops an old highlight.
        if (row_index == i)
            myViewHolder.displayfonttext.setTextColor(myViewHolder.displayfonttext.getContext().getResources().getColor(R.color.msgcolor));
        else
            myViewHolder.displayfonttext.setTextColor(myViewHolder.displayfonttext.getContext().getResources().getColor(R.color.deseble));


        myViewHolder.displayfonttext.setText(textFontChanger.changfontstyle());

        myViewHolder.displayfonttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("pol_Ap", StringUtils.startBuilder("onClick: ").append(fontModel.getFontname()).toString());
                // Passes the captured position i, so the handler must be rebound if the list order
                // changes.
                onFontChange.textChanged(fontModel.getFontname(), i);
                GBWTSUP_DecoratorFont_Fragment.staticfont_pos = i;
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontlist.size();
    }

    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Only stores the index. Views already bound keep their colors until the caller triggers a
     * rebind, for example with notifyDataSetChanged.
     */
    public void selectedpos(int i) {
        row_index = i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button displayfonttext;

        public MyViewHolder(View itemView) {
            super(itemView);
            displayfonttext = (Button) itemView.findViewById(R.id.tvDisplaytext);
        }
    }
}

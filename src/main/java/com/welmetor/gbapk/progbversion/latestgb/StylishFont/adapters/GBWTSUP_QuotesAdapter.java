/*
 * Lists quotes from mItems. Each quote is wrapped in quote marks and styled with the font name of
 * the GBWTSUP_StylishFontModel at selectedFontPos in fontList. A row tap opens
 * GBWTSUP_DetailTextActivity after an ad. Copy reads the displayed views. Share and WhatsApp
 * restyle the quote with GBWTSUP_TextQuotesMainFragment.fontName instead. The list is empty until
 * setItems is called, and the font changes through setselec.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities.GBWTSUP_DetailTextActivity;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_TextQuotesMainFragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_SearchResult.QuotesListBean;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_TextFontChanger;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

import ads.ActivityCallback;
import ads.AppConfig;

/**
 * Quote list where every quote is styled with the font at selectedFontPos in fontList, with share, copy and
 * WhatsApp buttons per row.
 */
public class GBWTSUP_QuotesAdapter extends RecyclerView.Adapter<GBWTSUP_QuotesAdapter.ViewHolder> {
    /**
     * Static and shared with the other adapters. Rows here set it to 4, the decor rows set 2 and
     * the image maker rows set 3.
     */
    public static int pos;

    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setItems supplies a list.
     */
    private List<QuotesListBean> mItems = new ArrayList<>();


    private OnMovieAdapter mListener;
    public int selectedFontPos;
    public ArrayList fontList;
    public Context mContext;

    /**
     * This constructor leaves fontList and mContext unset. Binding reads fontList and row taps cast
     * mContext, so rows need the three-argument constructor.
     */
    public GBWTSUP_QuotesAdapter(OnMovieAdapter mListener) {
        this.mListener = mListener;
    }


    /**
     * fontList is a raw ArrayList, so element types are checked only by the cast in
     * onBindViewHolder. context is later cast to Activity.
     */
    public GBWTSUP_QuotesAdapter(Context context,OnMovieAdapter mListener, ArrayList fontList) {
        this.mListener = mListener;
        this.fontList = fontList;
        this.mContext=context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(StringUtils.inflate(parent, R.layout.gbwtsup_item_quotes, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuotesListBean item = getItem(position);

        // fontList must hold GBWTSUP_StylishFontModel items, and selectedFontPos must be a valid index into
        // it, or the bind throws.
        final GBWTSUP_StylishFontModel modelselected = (GBWTSUP_StylishFontModel) fontList.get(selectedFontPos);
        Log.e("pol_Aaaaa_22", StringUtils.startBuilder("onBindViewHolder: ").append(modelselected.getFontname()).toString());

        // When the selected model has no font name, the quote is shown without conversion, for
        // example `" Be kind "` for the quote Be kind.
        if (modelselected.getFontname() != null) {

            final GBWTSUP_TextFontChanger textFontChanger = new GBWTSUP_TextFontChanger(
                    StringUtils.startBuilder("\" ").append(item.getQuotes()).append(" \"").toString(), modelselected.getFontname(),
                    holder.auth_text.getContext()
            );

            // The converter is captured by the click listener below, so the tap sends the same
            // styled string this bind produced.
            holder.setQuotes(textFontChanger.changfontstyle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = 4;
                    Intent intent = new Intent(view.getContext(), GBWTSUP_DetailTextActivity.class);
                    // The extra is the styled quote, as the row shows it.
                    intent.putExtra("textstyle", (textFontChanger.changfontstyle()));
                    startActivityS(intent);
                }
            });
        } else {

            holder.setQuotes(StringUtils.startBuilder("\" ").append(item.getQuotes()).append(" \"").toString());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = 4;
                    Intent intent = new Intent(view.getContext(), GBWTSUP_DetailTextActivity.class);
                    intent.putExtra("textstyle", (StringUtils.startBuilder("\" ").append(item.getQuotes()).append(" \"").toString()));
                    startActivityS(intent);
                }
            });
        }


        item.getCategory_name();
        // The author line is set only when an author exists. A recycled holder bound to an
        // authorless quote keeps the author text from its previous item.
        if (item.getQuote_author() != null) {
            holder.setAuth(StringUtils.startBuilder("\u25e6\u2022\u2740 ").append(item.getQuote_author()).append(" \u2740\u2022\u25e6").toString());
        }

        // This uses the fragment's static font name, not the font at selectedFontPos, so shared text
        // can differ from the row's font.
        final GBWTSUP_TextFontChanger shareFontChanger = new GBWTSUP_TextFontChanger(StringUtils.startBuilder("\" ").append(item.getQuotes()).append(" \"").toString(), GBWTSUP_TextQuotesMainFragment.fontName,
                holder.auth_text.getContext());


        holder.iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy text");

                // With fontName null, WhatsApp gets the bare quote with no quote marks. Otherwise
                // it gets the quote in quote marks, converted with fontName.
                sendIntent.putExtra(Intent.EXTRA_TEXT, GBWTSUP_TextQuotesMainFragment.fontName != null ? shareFontChanger.changfontstyle() : item.getQuotes());


                view.getContext().startActivity(Intent.createChooser(sendIntent, "Share Via!"));

            }
        });


        holder.iv_copy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Joins the shown quote and author with no separator, so the copy uses the
                // selectedFontPos styling and includes the ornaments around the author.
                String text = holder.quotes_text.getText().toString() + holder.auth_text.getText().toString();
                ClipData clip = ClipData.newPlainText("Copied Text", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(view.getContext(), "Text Copied", Toast.LENGTH_SHORT).show();

            }
        });

        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Always uses the fontName-based converter, then appends the store link after
                    // two line breaks. Exceptions while launching are caught and ignored.
                    intent.putExtra(Intent.EXTRA_TEXT, shareFontChanger.changfontstyle() + "\n\n" + "https://play.google.com/store/apps/details?id=" + "com.welmetor.gbapk.progbversion.latestgb" + "\n\n");
                    view.getContext().startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private QuotesListBean getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Stores the caller's list reference, not a copy, and rebinds every row.
     */
    public void setItems(List<QuotesListBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index. Rows show the new font after the next rebind, such as one triggered
     * by setItems.
     */
    public void setselec(int pos) {
        selectedFontPos = pos;

    }

    public void startActivityS(final Intent in) {

        // mContext is cast to Activity here. The detail screen starts only inside the ad callback.
        AppConfig.getInstance((Activity) mContext).showAd(R.mipmap.ic_launcher, (Activity) mContext, new ActivityCallback() {
            @Override
            public void callbackCall() {
                mContext.startActivity(in);
            }
        }, "", AppConfig.adUnitId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView auth_text, quotes_text;
        public AppCompatImageView image;
        public ImageView iv_copy, iv_share, iv_whatsapp;


        public ViewHolder(View itemView) {
            super(itemView);
            auth_text = itemView.findViewById(R.id.auth_text);
            image = itemView.findViewById(R.id.image);
            iv_copy = itemView.findViewById(R.id.copy);
            iv_share = itemView.findViewById(R.id.share);
            iv_whatsapp = itemView.findViewById(R.id.whatsapp);
            quotes_text = itemView.findViewById(R.id.quotes_text);
        }

        private void setAuth(String title) {
            auth_text.setText(title);
        }

        private void setQuotes(String quote) {
            quotes_text.setText(quote);
        }

    }

    public interface OnMovieAdapter {
        void onMovieClicked(QuotesListBean movie);
    }
}

/*
 * Fragment with an editable text, a horizontal strip of fonts (FontList) and a vertical list of
 * decorations (Style_decore_right). The list shows the text after GBWTSUP_TextFontChanger converts
 * it into the chosen font. init builds the decoration list with the "Bubble" style, then addFonts
 * builds the strip. After that, every edit and every onResume goes through textChanged, which
 * rebuilds the decoration adapter and highlights the strip item at the static staticfont_pos.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_DecorFont_Adapter;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_DecorFontsAdapter;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.listeners.GBWTSUP_OnFontChange;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_TextFontChanger;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip adapter is given this fragment as its GBWTSUP_OnFontChange listener.
 */
public class GBWTSUP_DecoratorFont_Fragment extends Fragment implements GBWTSUP_OnFontChange {

    public GBWTSUP_DecorFont_Adapter adpter;
    public GBWTSUP_DecorFontsAdapter decorFontsAdapter;
    /**
     * Raw list of GBWTSUP_StylishFontModel entries for the font strip; elements are cast back when
     * read. It is null until addFonts runs.
     */
    public ArrayList arrayList;

    public GBWTSUP_StylishFontModel fontModel;
    public int lenghtofarray;
    /**
     * Static, so every instance of this fragment shares it; it is used as an index into arrayList
     * and must be within its size.
     */
    public static int staticfont_pos;
    public static ClipboardManager myClipboard1;
    public ImageView btn_delete;
    public static EditText etEdittext;
    private String[] fontarray;

    private String text;

    private RecyclerView recyclerView;
    /**
     * Decoration entries; init clears it before refilling, so a recreated view does not duplicate
     * rows.
     */
    private List<GBWTSUP_StylishFontModel> fontList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    private void addFonts(View view) {
        arrayList = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_fonts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The horizontal manager, set last, is the one the strip uses.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        String[] fontarr = getResources().getStringArray(R.array.FontList);

        for (int i = 0; i < fontarr.length; i++) {
            // Each model keeps its array index, e.g. the third name gets position 2.
            arrayList.add((new GBWTSUP_StylishFontModel(fontarr[i], i)));
        }

        if (text == null) {
            text = "Stylish Fonts";
        }

        // "ABC" is the sample text each strip item renders.
        decorFontsAdapter = new GBWTSUP_DecorFontsAdapter(getContext(), arrayList, "ABC", this);
        decorFontsAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(decorFontsAdapter);
    }

    @SuppressLint("WrongConstant")
    private void init(View view) {
        // Stored in a static field, shared across instances.
        myClipboard1 = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        etEdittext = (EditText) view.findViewById(R.id.tvEditText);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvTextList);
        // this is data fo recycler view
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One decoration row per entry of this array.
        fontarray = getResources().getStringArray(R.array.Style_decore_right);

        btn_delete = view.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etEdittext.setText("");
            }
        });

        // The host activity's intent supplies the starting text through the "quotes1" extra.
        Intent in = getActivity().getIntent();


        lenghtofarray = fontarray.length;

        fontList.clear();


        for (int i = 0; i < lenghtofarray; i++) {
            fontModel = new GBWTSUP_StylishFontModel(fontarray[i], i);
            fontList.add(fontModel);

        }

        // The preview text falls back to the placeholder, while the field below gets the raw
        // extra. A missing extra therefore leaves the field empty but still fills the list.
        text = in.getStringExtra("quotes1");
        if (text == null) {
            text = "Stylish Fonts";
        }
        // This runs before the watcher is attached, so it does not trigger textChanged.
        etEdittext.setText(in.getStringExtra("quotes1"));

        // The first list always uses the "Bubble" style, whatever font is selected in the strip.
        adpter = new GBWTSUP_DecorFont_Adapter(getContext(), fontList, new GBWTSUP_TextFontChanger(text, "Bubble", getContext()).changfontstyle());
        adpter.notifyDataSetChanged();
        recyclerView.setAdapter(adpter);
        // Must run before the watcher is added, because onTextChanged reads arrayList and
        // decorFontsAdapter.
        addFonts(view);

        etEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Reads the whole field, not the changed span given in the arguments.
                text = etEdittext.getText().toString();

                Log.e("pol_apl", "onTextChanged: " + charSequence + "---" + start + "---" + before + "---" + count);
                // An empty field previews the placeholder instead of blank rows.
                if (text.isEmpty()) {
                    text = "Stylish Fonts";
                }

                GBWTSUP_StylishFontModel fontModel;

                // The font chosen in the strip (staticfont_pos) renders the new text and stays
                // highlighted.
                if (count != 0) {
                    // Returns without redrawing while the strip is not built.
                    if (arrayList == null)
                        return;

                    Log.e("pol_ap9", "onTextChanged: " + count);

                    fontModel = (GBWTSUP_StylishFontModel) arrayList.get(staticfont_pos);
                    Log.e("pol_Ap1", "onClick: " + fontModel.getFontname());

                } else {
                    fontModel = (GBWTSUP_StylishFontModel) arrayList.get(staticfont_pos);
                    Log.e("pol_Ap1", "onClick: " + fontModel.getFontname());
                    Log.e("pol_ap91", "onTextChanged: " + count);
                }
                // Redraws the decoration list with the new text in the selected font and keeps
                // that strip item highlighted.
                textChanged(fontModel.getFontname(), staticfont_pos);
                decorFontsAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.gbwtsup_fragment_arts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the inflated view, so it runs here and not in onCreateView.
        init(view);
    }

    @Override
    public void textChanged(String fontName, int pos) {
        // A new adapter is built on every call, because the converted text is fixed when the
        // adapter is constructed.
        adpter = new GBWTSUP_DecorFont_Adapter(getContext(), fontList, new GBWTSUP_TextFontChanger(text, fontName, getContext()).changfontstyle());
        // Marks pos as the highlighted strip item.
        decorFontsAdapter.selectedpos(pos);
        decorFontsAdapter.notifyDataSetChanged();
        adpter.notifyDataSetChanged();
        // Replacing the adapter is what makes the list show the new text.
        recyclerView.setAdapter(adpter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("pol_Aaaaaaaap", "onResume: " + staticfont_pos);

        // Null only if the view was never initialised; otherwise the current staticfont_pos is
        // reapplied so the list matches the strip highlight when the fragment comes back.
        if (decorFontsAdapter != null) {

            GBWTSUP_StylishFontModel fontModel = (GBWTSUP_StylishFontModel) arrayList.get(staticfont_pos);
            Log.e("pol_Ap1", "onClick: " + fontModel.getFontname());
            textChanged(fontModel.getFontname(), staticfont_pos);
            decorFontsAdapter.notifyDataSetChanged();

        }

    }
}

/*
 * Fragment that lists every style named in FontList, with each row showing the typed text through
 * GBWTSUP_StylishFont_Adapter. Below API 26 the last 14 names are left out. The list starts with
 * "Stylish Fonts", and every edit replaces the adapter with one built from the field's current
 * text. A "message" extra in the activity's intent prefills the field, and that prefill goes
 * through the same watcher.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_StylishFont_Adapter;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;

import java.util.ArrayList;
import java.util.List;

public class GBWTSUP_StylishFonts_Fragment extends Fragment implements GBWTSUP_StylishFont_Adapter.Onclick {
    public GBWTSUP_StylishFont_Adapter adpter;
    private String[] textstyle;
    public GBWTSUP_StylishFontModel fontModel;
    public int lenghtofarray;
    private String[] fontarray;
    private String text;
    public static EditText etEdittext;
    private RecyclerView recyclerView;
    public ImageView btn_delete;
    /**
     * Static, so it is shared across instances and set on each onViewCreated.
     */
    public static ClipboardManager myClipboard1;
    public static String[] style3;
    public static String[] special1;

    private List<GBWTSUP_StylishFontModel> fontList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.gbwtsup_fragment_fonts, container, false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // this is call for enable clipboard for font
        myClipboard1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        etEdittext = (EditText) view.findViewById(R.id.tvEditText);

        //this is data fo recycler view
        recyclerView = (RecyclerView) view.findViewById(R.id.rvTextList);
        btn_delete = view.findViewById(R.id.btn_delete);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        fontarray = getResources().getStringArray(R.array.FontList);
        textstyle = new String[fontarray.length];


        // Below API 26 only the first length − 14 entries are shown, e.g. 60 names give 46 rows.
        // With fewer than 14 names the bound is negative and the list stays empty.
        if (Build.VERSION.SDK_INT < 26) {
            lenghtofarray = fontarray.length - 14;
        } else {
            lenghtofarray = fontarray.length;
        }

        // Clears the list first so a recreated view does not append duplicates to the retained
        // list.
        fontList.clear();


        for (int i = 0; i < lenghtofarray; i++) {
            // Each model keeps its array index as its position.
            fontModel = new GBWTSUP_StylishFontModel(fontarray[i], i);
            fontList.add(fontModel);
        }


        if (text == null) {
            text = "Stylish Fonts";
        }

        etEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field falls back to the placeholder so rows are never blank.
                text = etEdittext.getText().toString();
                if (text.isEmpty()) {
                    text = "Stylish Fonts";
                }
                // A new adapter per keystroke, since the text is fixed when the adapter is
                // constructed.
                adpter = new GBWTSUP_StylishFont_Adapter(getContext(), fontList, text);
                adpter.notifyDataSetChanged();
                recyclerView.setAdapter(adpter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //this is delete button
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires the watcher, which rebuilds the rows with the placeholder.
                etEdittext.setText("");
            }
        });
        // The initial list shows the placeholder before any input.
        adpter = new GBWTSUP_StylishFont_Adapter(getContext(), fontList, text);

        adpter.notifyDataSetChanged();
        recyclerView.setAdapter(adpter);
        Intent in = getActivity().getIntent();
        if (in.getStringExtra("message") != null) {
            // The watcher is already attached, so this prefill immediately rebuilds the list with
            // the message text.
            etEdittext.setText(in.getStringExtra("message"));
        }

    }

    @Override
    public void copyclick(int position) {

    }

    @Override
    public void shareclick(int posotion) {

    }


}

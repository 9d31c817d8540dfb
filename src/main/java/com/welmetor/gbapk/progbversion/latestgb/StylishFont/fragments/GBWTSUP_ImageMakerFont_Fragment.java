/*
 * Fragment that previews text in each font file named in FontsStyle, with one row per file,
 * through GBWTSUP_ImageMakerFont_Adpter. The starting preview comes from the activity's "quotes2"
 * extra, or "Stylish Fonts" when it is absent. Every edit in the field builds a new adapter with
 * the current text. A clear button empties the field, which brings the placeholder back.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments;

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
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_ImageMakerFont_Adpter;

/**
 * Row copy and share taps arrive through Onclick; both bodies here are empty.
 */
public class GBWTSUP_ImageMakerFont_Fragment extends Fragment implements GBWTSUP_ImageMakerFont_Adpter.Onclick {
    /**
     * File names passed whole to every adapter built here; their order sets the row order.
     */
    public static final String[] FontsStyle = {"aerolite_bold.otf", "castro.ttf", "metro.otf", "amitaregular.ttf",
            "antipastoprbold.ttf", "avenuex_regular.otf", "baveuse.ttf", "bodygrost.ttf", "bombardment.ttf",
            "swis.otf", "brockscript.ttf", "burnstowndam.ttf", "calligraphy.ttf", "cartamalingaline.ttf", "cocogoosenarrow.ttf",
            "codeccold_bold.ttf", "coloryourworld.ttf", "coventygarden.ttf", "dlet.ttf", "actionj.ttf",
            "adlery_blockletter.ttf", "drsomantiques.ttf", "fancypants.ttf", "floral.ttf", "font.TTF",
            "freeakshow.ttf", "gunplay.ttf", "headlinefont.ttf", "headlinrwideblack.ttf", "letseat.ttf",
            "mexalet.ttf", "mistv.TTF", "negativespace.ttf", "neurochrome.ttf", "paisleycaps.ttf",
            "parklane.ttf", "perfograma.otf", "pgproofbold.ttf", "precious.ttf", "rhumbascript.ttf",
            "romanlandbold.ttf", "screamreal.ttf", "shocard.ttf", "sketchgothik.ttf", "skt.ttf",
            "trisian.ttf", "xtrusion.ttf"};
    /**
     * Static, so the most recently initialised view's field is reachable without an instance.
     */
    public static EditText etText;
    public ImageView btn_delete;
    public RecyclerView recyclerView;
    private String text;

    private void init(View view) {
        recyclerView = view.findViewById(R.id.fontstyleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        etText = (EditText) view.findViewById(R.id.etsticker);
        btn_delete = view.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires the watcher, which rebuilds the list with the placeholder.
                etText.setText("");
            }
        });
        Intent in = getActivity().getIntent();
        // Without the extra, the placeholder is shown and the font list is written back into the
        // activity's intent as "fontstyles", so later readers of that intent can see it.
        if (in.getStringExtra("quotes2") == null) {
            String[] fontStyle = FontsStyle;
            recyclerView.setAdapter(new GBWTSUP_ImageMakerFont_Adpter("Stylish Fonts", fontStyle, getResources(), getContext()));
            in.putExtra("fontstyles", fontStyle);
        } else {
            // The extra text is only previewed; the edit field itself starts empty.
            recyclerView.setAdapter(new GBWTSUP_ImageMakerFont_Adpter(in.getStringExtra("quotes2"), FontsStyle, getResources(), getContext()));
        }
        // On the first init the field is still null, so the placeholder is stored.
        if (text == null) {
            text = "Stylish Fonts";
        }
        etText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed span.
                GBWTSUP_ImageMakerFont_Fragment.this.text = GBWTSUP_ImageMakerFont_Fragment.etText.getText().toString();
                if (GBWTSUP_ImageMakerFont_Fragment.this.text.isEmpty()) {
                    GBWTSUP_ImageMakerFont_Fragment.this.text = "Stylish Fonts";
                }
                // An empty field previews the placeholder; otherwise the typed text is used. For
                // example, typing "Hi" builds rows showing "Hi", and deleting back to empty shows
                // "Stylish Fonts" again.
                if (GBWTSUP_ImageMakerFont_Fragment.etText.getText().length() == 0) {
                    GBWTSUP_ImageMakerFont_Fragment.this.recyclerView.setAdapter(new GBWTSUP_ImageMakerFont_Adpter(GBWTSUP_ImageMakerFont_Fragment.this.text, GBWTSUP_ImageMakerFont_Fragment.FontsStyle, GBWTSUP_ImageMakerFont_Fragment.this.getResources(), GBWTSUP_ImageMakerFont_Fragment.this.getContext()));
                    Log.d("aaaa_1", "onTextChanged: ");
                } else {
                    // A new adapter per keystroke, since the preview text is fixed when the
                    // adapter is constructed.
                    GBWTSUP_ImageMakerFont_Fragment.this.recyclerView.setAdapter(new GBWTSUP_ImageMakerFont_Adpter(GBWTSUP_ImageMakerFont_Fragment.etText.getText().toString(), GBWTSUP_ImageMakerFont_Fragment.FontsStyle, GBWTSUP_ImageMakerFont_Fragment.this.getResources(), GBWTSUP_ImageMakerFont_Fragment.this.getContext()));
                }
                if (GBWTSUP_ImageMakerFont_Fragment.etText.getText().toString() == null) {
                    GBWTSUP_ImageMakerFont_Fragment.this.recyclerView.setAdapter(new GBWTSUP_ImageMakerFont_Adpter(GBWTSUP_ImageMakerFont_Fragment.this.text, GBWTSUP_ImageMakerFont_Fragment.FontsStyle, GBWTSUP_ImageMakerFont_Fragment.this.getResources(), GBWTSUP_ImageMakerFont_Fragment.this.getContext()));
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void copyclick(int position) {
    }

    public void shareclick(int position) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs later in onViewCreated, after this layout exists.
        return inflater.inflate(R.layout.gbwtsup_fragment_fonts_for_image, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init looks up views in the inflated layout, so it cannot run earlier.
        init(view);
    }
}

/*
 * Shows a one-column list of quotes above a horizontal strip of font choices, and keeps the chosen
 * font position in sync between the two lists. onCreateView builds the quotes list, gets a
 * ViewModel from the fragment's own store and observes its loading and search data, which toggle
 * the progress bar and the empty view. Results are saved in the static searches list, so later
 * instances show them at once and do not fetch again. onViewCreated then builds the font strip.
 * textChanged_qut is the shared callback that pushes a font position to both adapters, so both
 * adapters must exist before it runs.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_QuotesAdapter;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters.GBWTSUP_QuteFontsAdapter;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.listeners.GBWTSUP_QuoFontChange;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_SearchResult;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_StylishFontModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_DataManager;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_MainViewModel;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_MainViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class GBWTSUP_TextQuotesMainFragment extends Fragment implements GBWTSUP_QuotesAdapter.OnMovieAdapter, GBWTSUP_QuoFontChange {

    private static final String ARGS_STRING = ".ARGS_STRING";

    /**
     * Static, so these values are shared by every instance of this fragment and outlive any single
     * view.
     */
    public static String fontName;
    /**
     * Read in onResume to apply the last font position again.
     */
    public static int staticfont_pos;
    public static String demostring;

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public GBWTSUP_QuotesAdapter searchAdapter;
    public GBWTSUP_MainViewModel viewModel;
    public GBWTSUP_QuteFontsAdapter decorFontsAdapter;
    /**
     * Raw list of font models; addFonts replaces it, so after onViewCreated it refers to the list
     * given to the font strip.
     */
    public ArrayList arrayList;

    /**
     * Static cache of the last quotes received; while it is non-empty, onCreateView skips the
     * network load.
     */
    public static List<GBWTSUP_SearchResult.QuotesListBean> searches = new ArrayList<>();

    /**
     * The ViewModel is scoped to this fragment's own ViewModelStore, not the activity's, and gets
     * the singleton quotes service through the factory.
     */
    private GBWTSUP_MainViewModel createViewModel() {
        GBWTSUP_MainViewModelFactory factory = new GBWTSUP_MainViewModelFactory(GBWTSUP_DataManager.getInstance().getMovieService());
        return new ViewModelProvider(getViewModelStore(), factory).get(GBWTSUP_MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gbwtsup_fragment_text_quotes_main, container, false);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.emptyView = view.findViewById(R.id.empty_view);

        arrayList = new ArrayList<>();
        // Makes one model per FontList entry, with id equal to its index; entry 0's name is
        // replaced with an empty string.
        String fontarray[] = getResources().getStringArray(R.array.FontList);
        fontarray[0] = "";
        for (int i = 0; i < fontarray.length; i++) {
            arrayList.add(new GBWTSUP_StylishFontModel(fontarray[i], i));
        }

        searchAdapter = new GBWTSUP_QuotesAdapter(getContext(), this, arrayList);
        // Starts with font position 0 selected in the quotes list.
        searchAdapter.setselec(0);
        // Uses cached quotes first, so a recreated fragment shows earlier results before any
        // observer fires.
        searchAdapter.setItems(searches);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(searchAdapter);

        viewModel = createViewModel();
        // Observing with the view lifecycle owner detaches both observers when the view is
        // destroyed, so they never touch views that are gone.
        viewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new LoadingObserver());
        viewModel.getSearch().observe(getViewLifecycleOwner(), new SearchObserver());

        // Fetches only when the cache is empty; for example, after one load that returned 5
        // quotes, a new instance skips the fetch and hides the empty view.
        if (searches.size() == 0) {
            viewModel.loadSearchResult("Love");
        } else {
            emptyView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("pol_Aaaaaaaap", "onResume: " + staticfont_pos);

        // decorFontsAdapter is null until addFonts has run, and textChanged_qut dereferences it,
        // so both conditions are needed before the selection is applied again.
        if (decorFontsAdapter != null && demostring != null) {
            textChanged_qut(demostring, staticfont_pos);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The font strip is built after onCreateView, so decorFontsAdapter stays null until this
        // point.
        addFonts(view);
    }

    private void addFonts(View view) {

        arrayList = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.rv_fonts);
        // Keeps up to 20 off-screen item views ready for reuse instead of rebinding them.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Overrides the previous layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        String fontarray[] = getResources().getStringArray(R.array.FontList);
        fontarray[0] = "";
        for (int i = 0; i < fontarray.length; i++) {
            this.arrayList.add(new GBWTSUP_StylishFontModel(fontarray[i], i));
        }

        // Passes the literal "ABC" and this fragment as the listener that receives font choices.
        this.decorFontsAdapter = new GBWTSUP_QuteFontsAdapter(getContext(), this.arrayList, "ABC", this);
        this.decorFontsAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(this.decorFontsAdapter);
    }

    @Override
    public void onMovieClicked(GBWTSUP_SearchResult.QuotesListBean search) {

    }

    @Override
    public void textChanged_qut(String font, int pos) {
        fontName = font;
        decorFontsAdapter.selectedpos(pos);
        decorFontsAdapter.notifyDataSetChanged();
        searchAdapter.setselec(pos);
        searchAdapter.notifyDataSetChanged();
    }

    public class LoadingObserver implements Observer<Boolean> {
        private LoadingObserver() {
        }

        @Override
        public void onChanged(Boolean isLoading) {
            // A null value is ignored and the progress bar keeps its current visibility.
            if (isLoading != null) {
                progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The parameter shadows the static field, so the class name is needed to replace the cache.
     * Null is ignored; an empty list shows the empty view.
     */
    public class SearchObserver implements Observer<List<GBWTSUP_SearchResult.QuotesListBean>> {
        @Override
        public void onChanged(List<GBWTSUP_SearchResult.QuotesListBean> searches) {
            if (searches != null) {
                GBWTSUP_TextQuotesMainFragment.searches = searches;
                searchAdapter.setItems(searches);

                if (searches.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }
}

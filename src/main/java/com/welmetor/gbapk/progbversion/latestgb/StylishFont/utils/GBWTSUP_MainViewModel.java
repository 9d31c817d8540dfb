/*
 * Runs a quote search through the quotes service and reports it through two LiveData values the UI
 * observes. loadSearchResult raises the loading flag and enqueues the call. Either callback then
 * goes through post, which publishes the list and clears the flag.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_SearchResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the quotes search: loading is true while a call runs, the results come from the quotes
 * service (an empty list when the call fails or brings no list).
 */
public class GBWTSUP_MainViewModel extends ViewModel {

    private final GBWTSUP_QuotesService quotesService;
    private final MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>();
    private final MutableLiveData<List<GBWTSUP_SearchResult.QuotesListBean>> search = new MutableLiveData<>();

    public GBWTSUP_MainViewModel(GBWTSUP_QuotesService quotesService) {
        this.quotesService = quotesService;
    }

    public LiveData<Boolean> getLoadingStatus() {
        return loadingStatus;
    }

    public LiveData<List<GBWTSUP_SearchResult.QuotesListBean>> getSearch() {
        return search;
    }

    public void loadSearchResult(String term) {
        // setValue is synchronous and must run on the main thread, so this method is meant to be
        // called from there.
        loadingStatus.setValue(true);
        quotesService.getMovieApi().getSearchResult(term).enqueue(new Callback<GBWTSUP_SearchResult>() {
            @Override
            public void onResponse(Call<GBWTSUP_SearchResult> call, Response<GBWTSUP_SearchResult> response) {
                GBWTSUP_SearchResult result = response.body();
                // A response with no body, such as an error status, gives null here and so ends as
                // an empty list.
                post(result == null ? null : result.getQuotes_list());
            }

            @Override
            public void onFailure(Call<GBWTSUP_SearchResult> call, Throwable t) {
                post(null);
            }
        });
    }

    private void post(List<GBWTSUP_SearchResult.QuotesListBean> quotes) {
        // postValue is allowed from any thread. Replacing null with an empty list means observers
        // of the search never receive null from this method.
        search.postValue(quotes == null ? new ArrayList<GBWTSUP_SearchResult.QuotesListBean>() : quotes);
        loadingStatus.postValue(false);
    }
}

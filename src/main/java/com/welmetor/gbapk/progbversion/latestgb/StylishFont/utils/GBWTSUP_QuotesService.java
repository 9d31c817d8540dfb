/*
 * Lazily created singleton that wraps a Retrofit client for the quotes search endpoint and parses
 * JSON responses into SearchResult with Gson. The quotes.base.url system property, when set,
 * replaces the default base URL.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_SearchResult;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GBWTSUP_QuotesService {
    private static GBWTSUP_QuotesService instance;
    private static final String URL = "https://www.quotes-api.example/";

    private MovieApi mMovieApi;

    private GBWTSUP_QuotesService() {

        // Retrofit rejects a base URL that does not end in a slash, and relative paths such as
        // quotes/api/... resolve under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("quotes.base.url", URL))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        mMovieApi = retrofit.create(MovieApi.class);
    }

    public interface MovieApi {
        /**
         * Sends the search term as query parameter s, so "Love" becomes search.php?s=Love; the
         * returned Call does nothing until the caller executes or enqueues it.
         */
        @GET("quotes/api/quotes/search.php")
        Call<GBWTSUP_SearchResult> getSearchResult(@Query("s")String searchTerm);

    }

    /**
     * Built on the first call; every later call returns the same instance and its Retrofit client.
     */
    public static GBWTSUP_QuotesService getInstance() {
        if (instance == null) {
            instance = new GBWTSUP_QuotesService();
        }
        return instance;
    }

    public MovieApi getMovieApi() {
        return mMovieApi;
    }
}

/*
 * Builds ViewModels for a ViewModelProvider, passing the stored quotes service into the main
 * ViewModel's constructor.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class GBWTSUP_MainViewModelFactory implements ViewModelProvider.Factory {

    private final GBWTSUP_QuotesService quotesService;

    public GBWTSUP_MainViewModelFactory(GBWTSUP_QuotesService quotesService) {
        this.quotesService = quotesService;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the main ViewModel class or any supertype of it; any other
        // class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(GBWTSUP_MainViewModel.class)) {
            return (T) new GBWTSUP_MainViewModel(this.quotesService);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");

    }
}

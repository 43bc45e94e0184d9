/*
 * Lets ViewModelProvider build a view model whose constructor needs more than the Application,
 * passing in the LoadingViewModel the caller already holds.
 */
package com.sylenex.shop_commander.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds HttpServiceViewModel, whose constructor also takes the LoadingViewModel.
 */
public class HttpServiceViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final LoadingViewModel loadingViewModel;

    public HttpServiceViewModelFactory(Application application, LoadingViewModel loadingViewModel) {
        this.application = application;
        this.loadingViewModel = loadingViewModel;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so this factory may only be asked for HttpServiceViewModel; any
        // other class fails the caller's unchecked cast.
        return (T) new HttpServiceViewModel(application, loadingViewModel);
    }
}

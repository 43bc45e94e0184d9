/*
 * Gives each BaseFragment subclass its own HttpServiceViewModel in the activity's ViewModelStore,
 * built by a factory that receives the Application and the LoadingViewModel shared across the
 * activity.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.HttpServiceViewModelFactory;
import com.sylenex.shop_commander.view_model.LoadingViewModel;

public abstract class ViewModelBaseFragment extends BaseFragment {
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingViewModel loadingViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        HttpServiceViewModelFactory viewModelFactory = new HttpServiceViewModelFactory(requireActivity().getApplication(), loadingViewModel);
        // The key belongs to one instance: a fragment recreated after a configuration change has a
        // new hashCode() and gets a new ViewModel, while the old one stays in the activity's store
        // until the activity finishes.
        httpServiceViewModel = new ViewModelProvider(requireActivity(),viewModelFactory).get(hashCode() + "", HttpServiceViewModel.class);
    }
    /**
     * Null until onCreate has run.
     */
    public HttpServiceViewModel getHttpServiceViewModel() {
        return httpServiceViewModel;
    }
}

/*
 * Base for lazily loaded fragments that gives each instance its own HttpServiceViewModel in the
 * activity's ViewModelStore, keyed by the fragment's hashCode(). It is built through a factory
 * around the activity-wide LoadingViewModel.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.HttpServiceViewModelFactory;
import com.sylenex.shop_commander.view_model.LoadingViewModel;

public abstract class ViewModelBaseCourseFragment extends LazyLoadFragment{
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingViewModel loadingViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);//所有的fragment都是同一个加载框ViewModel。
        HttpServiceViewModelFactory viewModelFactory = new HttpServiceViewModelFactory(requireActivity().getApplication(), loadingViewModel);
        httpServiceViewModel = new ViewModelProvider(requireActivity(),viewModelFactory).get(hashCode() + "", HttpServiceViewModel.class);//每个fragment拥有自己的ViewModel。
    }
    /**
     * Null until onCreate has run.
     */
    public HttpServiceViewModel getHttpServiceViewModel() {
        return httpServiceViewModel;
    }
}

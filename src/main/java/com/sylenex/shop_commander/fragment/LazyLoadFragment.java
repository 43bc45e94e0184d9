/*
 * Three lifecycle hooks all route to one check, so the load runs at whichever of resume, pager
 * page selection or show/hide leaves the fragment visible.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutResource() and calls lazyLoad() once, the first time the fragment is
 * visible: resumed, not hidden and, in a pager, the current page.
 */
public abstract class LazyLoadFragment extends Fragment {
    /**
     * Kept in memory only, not in the saved state, so a fragment recreated by the system loads
     * again.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // setUserVisibleHint can arrive before the fragment is resumed; isResumed() then fails and
        // onResume repeats the check. getUserVisibleHint defaults to true, so outside a pager only
        // resumed and not hidden count.
        if (!loaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract void lazyLoad();
}

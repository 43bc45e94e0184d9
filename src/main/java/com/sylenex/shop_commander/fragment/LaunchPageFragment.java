/*
 * Shows one full-page image whose drawable id comes from the fragment arguments that newInstance
 * sets.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylenex.shop_commander.R;

public class LaunchPageFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // If the key is missing, getInt returns the current field value, which is 0 on a new
            // instance.
            launchPageResId = args.getInt(ARG_LAUNCH_PAGE_RES_ID, launchPageResId);
        }

        ((ImageView) view.findViewById(R.id.ivLaunchPage)).setImageResource(launchPageResId);

        return view;
    }

    /**
     * resId is kept in the fragment arguments so it survives recreation by the system.
     */
    public static LaunchPageFragment newInstance(int resId) {
        LaunchPageFragment fragment = new LaunchPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAUNCH_PAGE_RES_ID, resId);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_LAUNCH_PAGE_RES_ID = "launch_page_res_id";

    /**
     * Copied from the arguments in onCreateView and then passed to the ImageView.
     */
    private int launchPageResId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pic;
    }
}

package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylenex.shop_commander.R;

/**
 * Shows a single image resource as one launch page.
 */
public class LaunchPageFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ((ImageView) view.findViewById(R.id.ivLaunchPage)).setImageResource(launchPageResId);

        return view;
    }

    /**
     * resId is kept in a plain field, not in arguments or saved state, so it is only set when
     * built through newInstance().
     */
    public static LaunchPageFragment newInstance(int resId) {
        LaunchPageFragment fragment = new LaunchPageFragment();
        fragment.launchPageResId = resId;
        return fragment;
    }

    private int launchPageResId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pic;
    }
}

/*
 * Lists a course's info entries in a vertical RecyclerView. The list is built once, at view
 * creation, from the data passed to newInstance through the fragment arguments. The fragment does
 * no loading or refreshing of its own. Its other job is to tell an optional listener when a pager
 * makes it visible.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CourseInfoRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnFragmentCheckedListener;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CourseDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_details, container, false);
        RecyclerView rvCourseInfo = view.findViewById(R.id.rvCourseInfo);
        rvCourseInfo.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvCourseInfo.setAdapter(new CourseInfoRecyclerViewAdapter(getCourseInfo()));
        return view;
    }

    public static CourseDetailsFragment newInstance(List<CourseVideoPlayingData.CourseInfo> courseInfoList) {
        Bundle args = new Bundle();
        // The cast requires the list implementation to be Serializable, otherwise newInstance
        // throws ClassCastException; an ArrayList, for example, passes.
        args.putSerializable(KEY_COURSE_INFO_LIST, (Serializable) courseInfoList);
        CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();
        courseDetailsFragment.setArguments(args);
        return courseDetailsFragment;
    }

    public void setOnFragmentCheckedListener(OnFragmentCheckedListener onFragmentCheckedListener) {
        this.onFragmentCheckedListener = onFragmentCheckedListener;
    }

    /**
     * The listener is optional and may be set after creation. Unlike the comments fragment,
     * becoming visible here only notifies the listener and triggers no reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (onFragmentCheckedListener != null) {
                onFragmentCheckedListener.onFragmentChecked();
            }
        }
    }


    private List<CourseVideoPlayingData.CourseInfo> getCourseInfo() {
        // This is an unchecked cast of the stored list, and requireNonNull throws when the
        // fragment was not created through newInstance.
        return (List<CourseVideoPlayingData.CourseInfo>) Objects.requireNonNull(getArguments()).getSerializable(KEY_COURSE_INFO_LIST);
    }

    private OnFragmentCheckedListener onFragmentCheckedListener;
    private static final String KEY_COURSE_INFO_LIST = "CourseInfoListKey";
}

/*
 * Lists the benefits of one membership level, chosen by index from a MemberLevelData, with that
 * level's description as the title. The data and the index both arrive as sticky EventBus events,
 * so values posted before this fragment registers are still delivered on registration.
 * observeReplyData builds the list from the current data and index. It runs again whenever a
 * position event arrives after the views exist.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.MembershipAdapter;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.shop_commander.reply.PositionEvent;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipUpgradeFragment extends ViewModelBaseFragment {
    private static final String TAG = MembershipUpgradeFragment.class.getName();
    private RecyclerView itemRecyclerview;
    /**
     * Set in onAttach and used for the adapter and the layout manager.
     */
    private Context context;
    HttpServiceViewModel httpServiceViewModel;
    private MemberLevelData memberLevelData;
    private TextView recycler_title;
    int index;


    /**
     * Counts registrations per instance, so a second onCreateView after the view is rebuilt does
     * not register again.
     */
    int num = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_membership_upgrade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 只注册一次EventBus，注册时会收到粘性事件
        if (num == 0) {
            num++;
            EventBus.getDefault().register(this);
        }
        itemRecyclerview = view.findViewById(R.id.item_recyclerview);
        recycler_title = view.findViewById(R.id.recycler_title);

        // Needs memberLevelData to be set already; the sticky delivery inside the register call
        // above supplies it when a MemberLevelData has been posted. For example, with index 2 the
        // third level in getFenLeiVipList supplies both the list and the title.
        observeReplyData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void observeReplyData() {
        List<MemberLevelData.FenLeiVip.UserEquity> userEquities = memberLevelData.getFenLeiVipList().get(index).getUserEquities();
         MembershipAdapter membershipAdapter=new MembershipAdapter(userEquities,context);
        itemRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        itemRecyclerview.setAdapter(membershipAdapter);
        recycler_title.setText(memberLevelData.getFenLeiVipList().get(index).getDescription());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MemberLevelData memberLevelData) {
        this.memberLevelData = memberLevelData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPosition(PositionEvent positionEvent) {
        // Pages are made before the pager posts their position, so a later position rebuilds the
        // list of every page made so far: the page shown lists the selected level.
        index = positionEvent.getPosition();
        Log.e(TAG, positionEvent.getPosition() + "");
        // Sticky events are delivered inside register, before itemRecyclerview is assigned. On
        // first creation this check therefore skips the rebuild, and onCreateView builds the list
        // itself with the index just stored.
        if (itemRecyclerview != null) {
            observeReplyData();
        }
    }

}

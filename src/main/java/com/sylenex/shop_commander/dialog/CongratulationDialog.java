/*
 * Announces a member-level upgrade from an OrderStatusData given at construction. It shows a tip
 * with the new level's name, a grid of that level's benefits, and a crown image chosen by the
 * level type. It cannot be cancelled by back or an outside touch. The close icon and the bottom
 * button both dismiss and then call onCloseClicked, so the subclass gets the same callback from
 * either.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.PrivilegeGridViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.OrderStatusData;
import com.sylenex.shop_commander.widget.NoScrollBarGridView;

/**
 * 提示用户升级成为某个等级会员的
 *
 */

public abstract class CongratulationDialog extends BaseDialog {

    private final OrderStatusData orderStatusData;

    private ImageView ivClose;
    private ImageView ivMemberLevel;
    private TextView tvTip;
    private TextView tvButton;
    private NoScrollBarGridView gvPrivilege;

    protected CongratulationDialog(Context context, OrderStatusData orderStatusData) {
        super(context);
        setCancelable(false);
        this.orderStatusData = orderStatusData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_congratulation);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        ivClose = findViewById(R.id.ivClose);
        ivMemberLevel = findViewById(R.id.ivMemberLevel);
        tvTip = findViewById(R.id.tvTip);
        tvButton = findViewById(R.id.tvButton);
        gvPrivilege = findViewById(R.id.gvPrivilege);
    }

    private void initViews() {
        // The level name goes on its own line after a fixed greeting.
        tvTip.setText("恭喜您升级为\n" + orderStatusData.getName());
        // The grid's items come from getUserEquities through PrivilegeGridViewAdapter.
        gvPrivilege.setAdapter(new PrivilegeGridViewAdapter(getContext(), orderStatusData.getUserEquities()));
        // Type 0 and type 1 each get their own crown image, and any other type leaves whatever
        // image the layout sets.
        switch (orderStatusData.getType()) {
            case 0: //分类合作商
                ivMemberLevel.setImageResource(R.mipmap.ic_fenlei_upgrade_crown);
                break;
            case 1: //全佔合作商
                ivMemberLevel.setImageResource(R.mipmap.ic_quanzhan_upgrade_crown);
                break;
            default:
                break;
        }
    }

    private void initViewListeners() {
        ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
                onCloseClicked();
            }
        });

        tvButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
                onCloseClicked();
            }
        });
    }

    /**
     * Called after dismiss from either of the two close controls.
     */
    protected abstract void onCloseClicked();
}

/*
 * Dialog that tells the member whether they hold the tool privilege, laid out for one of the types
 * TYPE_VIP_NOT_OPENED, TYPE_FEN_LEI_VIP and TYPE_QUAN_ZHAN_VIP. Callers pass the type to
 * show(int), which stores it before showing. onCreate, run on the first show, finds the views,
 * fills them from the stored member data and the type, and wires the close and action buttons. The
 * action button closes the dialog and passes the type to the subclass's onButtonClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.TipToast;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ToolBoxDialog extends BaseDialog {

    /**
     * show(int) expects these values and onButtonClicked receives them back. initViews tests only
     * for 1 and 2, so 0 or any unknown value takes the not-opened layout without the crown.
     */
    protected static final int TYPE_VIP_NOT_OPENED = 0;
    protected static final int TYPE_FEN_LEI_VIP = 1;
    protected static final int TYPE_QUAN_ZHAN_VIP = 2;

    private FrameLayout flFenLei, flQuanZhan;

    private LinearLayout llCard;
    private CircleImageView civPortraitFenLei, civPortraitQuanZhan;
    private ImageView ivVipCrownFenLei;
    private TextView tvTip, tvSubtip, tvButton;

    /**
     * Stays 0 if plain show() is called, which gives the TYPE_VIP_NOT_OPENED layout.
     */
    private int type;

    /**
     * 构造函数
     *
     * @param context 环境
     */
    protected ToolBoxDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tool_box);
        findViews();
        initViews();
        initViewListeners();
    }

    public void show(int type) {
        // The type must be stored before show(), because the first show() triggers onCreate and
        // initViews. Dialog.onCreate runs once per instance, so a later show(int) with another
        // type changes only what onButtonClicked receives, not the layout.
        this.type = type;
        show();
    }

    private void findViews() {
        flFenLei = findViewById(R.id.flFenLei);
        flQuanZhan = findViewById(R.id.flQuanZhan);
        llCard = findViewById(R.id.llCard);
        civPortraitFenLei = findViewById(R.id.civPortraitFenLei);
        civPortraitQuanZhan = findViewById(R.id.civPortraitQuanZhan);
        ivVipCrownFenLei = findViewById(R.id.ivVipCrownFenLei);
        tvTip = findViewById(R.id.tvTip);
        tvSubtip = findViewById(R.id.tvSubtip);
        tvButton = findViewById(R.id.tvButton);
    }

    private void initViews() {
        Context context = getContext();
        MemberInformationData member = UserPreferences.getMemberInformationData(context);

        // Without stored member data only a toast appears: visibility and texts stay as the layout
        // sets them, but onCreate still attaches the button listeners afterwards.
        if (member == null) {
            TipToast.show("身份信息有误");
            return;
        }

        // Type 2 shows its own portrait frame and card background. Both other types share the
        // flFenLei frame and texts, and type 1 adds the crown.
        if (type == TYPE_QUAN_ZHAN_VIP) {
            flQuanZhan.setVisibility(View.VISIBLE);
            ImageUtils.loadInto(context, member.getAvatar(), civPortraitQuanZhan, R.mipmap.ic_portrait);

            llCard.setBackgroundResource(R.mipmap.ic_vip_legal_right_background);
            tvTip.setText("恭喜您\n获取超级会员专享工具特权");
            tvSubtip.setText("尊贵的超级会员，您将专享");
            tvButton.setText("快找老师领取吧");
        } else {
            flFenLei.setVisibility(View.VISIBLE);
            ImageUtils.loadInto(context, member.getAvatar(), civPortraitFenLei, R.mipmap.ic_portrait);

            tvTip.setText("很抱歉\n您还没有开通超级会员\n无权领取");
            tvSubtip.setText("开通超级会员，您将享受");
            tvButton.setText("立即开通超级会员");

            if (type == TYPE_FEN_LEI_VIP) {
                ivVipCrownFenLei.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViewListeners() {
        findViewById(R.id.ivClose).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });

        tvButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Every type closes the dialog and reports type to onButtonClicked: a full-site VIP
                // (2) is sent to the teacher, the others to the upgrade.
                dismiss();
                onButtonClicked(type);
            }
        });
    }

    /**
     * 按钮
     *
     * @param type 等级
     */
    protected abstract void onButtonClicked(int type);
}

/*
 * Displays one invitation: a background image, an optional description, the invitation password
 * and a QR code built from the invite's URL. newInstance hands the Invite in as a plain field, and
 * it is also written into the saved-state bundle. A fragment recreated by the system therefore
 * gets it back from that bundle before initViews reads it.
 */
package com.sylenex.shop_commander.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.InvitesData;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.QRCodeUtils;
import com.sylenex.utils.TipToast;
import com.google.zxing.WriterException;

import java.util.Objects;

public class InvitationFragment extends BaseFragment {
    private static final String TAG = InvitationFragment.class.getName();
    private static final String KEY_INVITE = "InviteKey";

    private RoundedImageView rivBackground;
    private TextView tvComeOn, tvInvitationPassword;
    private ImageView ivQRCode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the fragment is built without newInstance, so this bundle entry is
            // the only source of invite, and initViews dereferences it right after.
            invite = (InvitesData.Invite) savedInstanceState.getSerializable(KEY_INVITE);
        }
        findViews(Objects.requireNonNull(view));
        initViews();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the Invite here is what makes the restore in onCreateView work, since newInstance
        // puts nothing into an arguments bundle.
        outState.putSerializable(KEY_INVITE, invite);
    }

    private void findViews(View parentView) {
        rivBackground = parentView.findViewById(R.id.rivBackground);
        tvComeOn = parentView.findViewById(R.id.tvComeOn);
        tvInvitationPassword = parentView.findViewById(R.id.tvInvitationPassword);
        ivQRCode = parentView.findViewById(R.id.ivQRCode);
    }

    private void initViews() {
        ImageUtils.loadInto(getContext(), invite.getBackgroundImage(), rivBackground, R.mipmap.ic_launcher);

        String invitationDescription = invite.getInvitationDescription();
        if (TextUtils.isEmpty(invitationDescription)) {
            // A null or empty description hides the line instead of leaving an empty text view on
            // screen.
            tvComeOn.setVisibility(View.GONE);
        } else {
            tvComeOn.setText(invitationDescription);
        }

        tvInvitationPassword.setText(String.format("邀请口令：%s", invite.getInvitationPassword()));

        try {
            // A width and height of 120 are passed to the encoder for the generated image.
            Bitmap bitmap = QRCodeUtils.encode(invite.getQRCodeUrl(),
                    120, 120);
            ivQRCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the QR image view keeps whatever the layout gave it, and the
            // error text is shown to the user in a toast.
            LogUtils.e(TAG, e);
            TipToast.show("生成二维码时出错，错误信息：\n" + e);
        }
    }

    public static InvitationFragment newInstance(InvitesData.Invite invite) {
        InvitationFragment fragment = new InvitationFragment();
        fragment.invite = invite;
        return fragment;
    }

    private InvitesData.Invite invite;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invitation;
    }
}

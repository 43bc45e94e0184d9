/*
 * Shows one invitation card: a background image, a 120 by 120 QR code made from the invite's URL,
 * and the invite's name and description. getInviteFriendFragments turns a list of invites into one
 * fragment per invite, in list order. After the view exists, setTopBottomMargin lets the caller
 * change the card's vertical margins.
 */
package com.sylenex.shop_commander.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.InvitesData;
import com.sylenex.shop_commander.tool.ImageLoader;
import com.sylenex.shop_commander.tool.QRCoder;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendFragment extends RetainInstanceFragment {
    private static final String TAG = InviteFriendFragment.class.getName();

    /**
     * Set only by newInstance and read by initViews, so these fragments have to be built through
     * getInviteFriendFragments.
     */
    private InvitesData.Invite invite;

    /**
     * The root view is kept so setTopBottomMargin can reach the card after onCreateView. It is
     * null until then.
     */
    private View view;
    private ImageView ivBackground;
    private ImageView ivQRCode;
    private TextView tvName;
    private TextView tvDescription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);

        initViews();

        return view;
    }

    private void findViews(View view) {
        ivBackground = view.findViewById(R.id.ivBackground);
        ivQRCode = view.findViewById(R.id.ivQRCode);
        tvName = view.findViewById(R.id.tvName);
        tvDescription = view.findViewById(R.id.tvDescription);
    }

    private void initViews() {
        ImageLoader.loadInto(getContext(), invite.getBackgroundImage(), ivBackground);
        try {
            // A WriterException from QRCoder.encode is logged and the QR image is left empty,
            // while the name and description are still filled in.
            Bitmap qrCode = QRCoder.encode(invite.getQRCodeUrl(), 120, 120);
            ivQRCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            Log.e(TAG, null, e);
        }
        tvName.setText(invite.getName());
        tvDescription.setText(invite.getDescription());
    }

    public void setTopBottomMargin(int topMargin, int bottomMargin) {
        // Expects the layout root to be a FrameLayout whose first child is the card, and expects
        // onCreateView to have run already; otherwise the cast or the null view throws.
        FrameLayout frameLayout = (FrameLayout) view;
        View child = frameLayout.getChildAt(0);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

        lp.topMargin = topMargin;
        lp.bottomMargin = bottomMargin;

        // Setting the params again makes the card lay itself out with the new margins.
        child.setLayoutParams(lp);
    }

    private static InviteFriendFragment newInstance(InvitesData.Invite invite) {
        InviteFriendFragment inviteFriendFragment = new InviteFriendFragment();
        inviteFriendFragment.invite = invite;
        return inviteFriendFragment;
    }

    /**
     * Gives one fragment per invite in list order; an empty list gives an empty result.
     */
    public static ArrayList<InviteFriendFragment> getInviteFriendFragments(List<InvitesData.Invite> invites) {
        ArrayList<InviteFriendFragment> inviteFriendFragments = new ArrayList<>();
        for (InvitesData.Invite invite : invites) {
            inviteFriendFragments.add(newInstance(invite));
        }
        return inviteFriendFragments;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invite_friend;
    }
}

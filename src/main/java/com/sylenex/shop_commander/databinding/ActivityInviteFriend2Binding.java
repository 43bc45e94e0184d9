package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;

/**
 * A view binding class for the layout file {@code activity_invite_friend_2.xml}.
 */
public final class ActivityInviteFriend2Binding implements ViewBinding {
  // The root view of the associated layout
  private final LinearLayout rootView;

  public final BackTitleBar titleBar;

  public final TextView tvInvitationMessage;

  public final TextView tvInviteImmediately;

  public final ViewPager vpInvitation;

  /**
   * Private so that instances come only from bind, which has already checked every view, so the
   * public final fields are never null.
   */
  private ActivityInviteFriend2Binding(LinearLayout rootView, BackTitleBar titleBar,
      TextView tvInvitationMessage, TextView tvInviteImmediately, ViewPager vpInvitation) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvInvitationMessage = tvInvitationMessage;
    this.tvInviteImmediately = tvInviteImmediately;
    this.vpInvitation = vpInvitation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  public static ActivityInviteFriend2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  public static ActivityInviteFriend2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the root. Attaching
    // happens below only on request, so a null parent fails only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_friend_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityInviteFriend2Binding} instance.
   *
   * @throws NullPointerException if any required subview is missing.
   */
  public static ActivityInviteFriend2Binding bind(View rootView) {
    String missingId;
    // Each field name is recorded before its lookup. The first null breaks to the throw, so only
    // the earliest missing view in this order is reported.
    missingId: {
      missingId = "titleBar";
      BackTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvInvitationMessage";
      TextView tvInvitationMessage = rootView.findViewById(R.id.tvInvitationMessage);
      if (tvInvitationMessage == null) {
        break missingId;
      }

      missingId = "tvInviteImmediately";
      TextView tvInviteImmediately = rootView.findViewById(R.id.tvInviteImmediately);
      if (tvInviteImmediately == null) {
        break missingId;
      }

      missingId = "vpInvitation";
      ViewPager vpInvitation = rootView.findViewById(R.id.vpInvitation);
      if (vpInvitation == null) {
        break missingId;
      }

      // Throws ClassCastException rather than NullPointerException if rootView is not a
      // LinearLayout.
      return new ActivityInviteFriend2Binding((LinearLayout) rootView, titleBar,
          tvInvitationMessage, tvInviteImmediately, vpInvitation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the invitation-password screen: a LinearLayout root with eight required views, among them
 * a password EditText, confirm and not-now text views, two image views and a BlankCloseBar. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each view in
 * declaration order and constructs the binding only when all eight are found. The first missing
 * view ends the lookup and produces a NullPointerException whose message names that field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BlankCloseBar;

public final class ActivityEnterInvitationPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlankCloseBar blankCloseBar;

  @NonNull
  public final EditText etInvitationPassword;

  @NonNull
  public final ImageView invitationFinsh;

  @NonNull
  public final RelativeLayout phonePwdLogin;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView whatInvitation;

  private ActivityEnterInvitationPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull BlankCloseBar blankCloseBar,
      @NonNull EditText etInvitationPassword, @NonNull ImageView invitationFinsh,
      @NonNull RelativeLayout phonePwdLogin, @NonNull TextView tvConfirm,
      @NonNull TextView tvNotNow, @NonNull TextView whatInvitation) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blankCloseBar = blankCloseBar;
    this.etInvitationPassword = etInvitationPassword;
    this.invitationFinsh = invitationFinsh;
    this.phonePwdLogin = phonePwdLogin;
    this.tvConfirm = tvConfirm;
    this.tvNotNow = tvNotNow;
    this.whatInvitation = whatInvitation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterInvitationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterInvitationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. addView then attaches it only on request, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_enter_invitation_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterInvitationPasswordBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // The labeled block gives failure a single exit. Each miss records a name and breaks out to
    // the throw below, while success returns from inside the block, so id is always assigned when
    // the throw is reached.
    missingId: {
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        // The reported name is the field name, not the resource name. A missing R.id.back_image is
        // reported as backImage, giving "Missing required view with ID: backImage".
        id = "backImage";
        break missingId;
      }

      BlankCloseBar blankCloseBar = rootView.findViewById(R.id.blankCloseBar);
      if (blankCloseBar == null) {
        id = "blankCloseBar";
        break missingId;
      }

      EditText etInvitationPassword = rootView.findViewById(R.id.etInvitationPassword);
      if (etInvitationPassword == null) {
        id = "etInvitationPassword";
        break missingId;
      }

      ImageView invitationFinsh = rootView.findViewById(R.id.invitation_finsh);
      if (invitationFinsh == null) {
        id = "invitationFinsh";
        break missingId;
      }

      RelativeLayout phonePwdLogin = rootView.findViewById(R.id.phone_pwd_login);
      if (phonePwdLogin == null) {
        id = "phonePwdLogin";
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        id = "tvConfirm";
        break missingId;
      }

      TextView tvNotNow = rootView.findViewById(R.id.tvNotNow);
      if (tvNotNow == null) {
        id = "tvNotNow";
        break missingId;
      }

      TextView whatInvitation = rootView.findViewById(R.id.what_invitation);
      if (whatInvitation == null) {
        id = "whatInvitation";
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the inflated root
      // to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityEnterInvitationPasswordBinding((LinearLayout) rootView, backImage,
          blankCloseBar, etInvitationPassword, invitationFinsh, phonePwdLogin, tvConfirm, tvNotNow,
          whatInvitation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

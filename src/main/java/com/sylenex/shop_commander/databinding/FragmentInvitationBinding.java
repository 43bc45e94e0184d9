/*
 * Wraps the fragment_invitation layout: a FrameLayout root and four children found by id in bind,
 * which both inflate overloads call after inflating. bind throws a NullPointerException carrying
 * the field name of the first child it cannot find, so it never returns a partial binding.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class FragmentInvitationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final RoundedImageView rivBackground;

  @NonNull
  public final TextView tvComeOn;

  @NonNull
  public final TextView tvInvitationPassword;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentInvitationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQRCode,
      @NonNull RoundedImageView rivBackground, @NonNull TextView tvComeOn,
      @NonNull TextView tvInvitationPassword) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
    this.rivBackground = rivBackground;
    this.tvComeOn = tvComeOn;
    this.tvInvitationPassword = tvInvitationPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params. Attaching is done in the next
    // step, and bind then handles both cases the same way.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent set to true with a null parent fails at addView before bind runs.
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "ivQRCode";
      ImageView ivQRCode = rootView.findViewById(R.id.ivQRCode);
      if (ivQRCode == null) {
        break missingId;
      }

      missingId = "rivBackground";
      // RoundedImageView is a project widget. A plain ImageView at this id would fail this typed
      // assignment with ClassCastException.
      RoundedImageView rivBackground = rootView.findViewById(R.id.rivBackground);
      if (rivBackground == null) {
        break missingId;
      }

      missingId = "tvComeOn";
      TextView tvComeOn = rootView.findViewById(R.id.tvComeOn);
      if (tvComeOn == null) {
        break missingId;
      }

      missingId = "tvInvitationPassword";
      TextView tvInvitationPassword = rootView.findViewById(R.id.tvInvitationPassword);
      if (tvInvitationPassword == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentInvitationBinding((FrameLayout) rootView, ivQRCode, rivBackground, tvComeOn,
          tvInvitationPassword);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

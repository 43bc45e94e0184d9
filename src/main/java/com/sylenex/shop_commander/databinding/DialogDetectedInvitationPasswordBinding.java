/*
 * Binds the dialog_detected_invitation_password layout to typed fields: a CircleImageView from the
 * hdodenhof circleimageview library and three TextViews under a FrameLayout root. inflate creates
 * the tree and passes its root to bind. bind resolves the four views in declaration order and
 * either returns an instance or throws, naming the first view it could not find.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDetectedInvitationPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CircleImageView, so the layout element with ID civAvatar must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWho;

  private DialogDetectedInvitationPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvWho) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvWho = tvWho;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectedInvitationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectedInvitationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself. When
    // requested, it is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_detected_invitation_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetectedInvitationPasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.civAvatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        missingName = "civAvatar";
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingName = "tvCancel";
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingName = "tvConfirm";
        break missingId;
      }

      id = R.id.tvWho;
      TextView tvWho = rootView.findViewById(id);
      if (tvWho == null) {
        missingName = "tvWho";
        break missingId;
      }

      return new DialogDetectedInvitationPasswordBinding((FrameLayout) rootView, civAvatar,
          tvCancel, tvConfirm, tvWho);
    }
    // If both tvCancel and tvWho were absent, only tvCancel would appear here, since the lookups
    // stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

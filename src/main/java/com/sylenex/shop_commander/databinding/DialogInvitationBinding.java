/*
 * Binds the dialog_invitation layout, a RelativeLayout root holding an ImageView, a LinearLayout
 * and two TextViews, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind finds all four children before creating the instance and throws on the first one absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same IDs ivMemberLevel, llCard, tvButton and tvTip as DialogCongratulationBinding,
   * but this layout has a RelativeLayout root and no gvPrivilege or ivClose.
   */
  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTip;

  private DialogInvitationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMemberLevel,
      @NonNull LinearLayout llCard, @NonNull TextView tvButton, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivMemberLevel = ivMemberLevel;
    this.llCard = llCard;
    this.tvButton = tvButton;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value equal to the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // If ivMemberLevel is absent, no further lookup runs and missingName is ivMemberLevel.
    missingId: {
      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = rootView.findViewById(id);
      if (ivMemberLevel == null) {
        missingName = "ivMemberLevel";
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        missingName = "llCard";
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        missingName = "tvButton";
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        missingName = "tvTip";
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogInvitationBinding((RelativeLayout) rootView, ivMemberLevel, llCard, tvButton,
          tvTip);
    }
    // The message holds the field name; for example, it reads 'Missing required view with ID:
    // tvTip' when only tvTip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds the seven child views of R.layout.item_settlement_details_item: a CircleImageView from the
 * hdodenhof library and six TextViews under a LinearLayout root. inflate creates the tree and
 * delegates to bind, which looks up each child by ID in a fixed order and calls the private
 * constructor only when all seven are found. Callers fill the views through the public final
 * fields; the binding holds no other state.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSettlementDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSettlementStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemSettlementDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvAmount,
      @NonNull TextView tvNickname, @NonNull TextView tvSettlementStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvAmount = tvAmount;
    this.tvNickname = tvNickname;
    this.tvSettlementStatus = tvSettlementStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately below
    // so the binding is built from the same root either way.
    View root = inflater.inflate(R.layout.item_settlement_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementDetailsItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Lookup order is civAvatar, tvAmount, tvNickname, tvSettlementStatus, tvStatus, tvTime,
    // tvType. Example: if only tvStatus is absent, the first four succeed, missingId becomes
    // "tvStatus", the break skips tvTime and tvType, and the exception reads "Missing required
    // view with ID: tvStatus".
    missingId: {
      missingId = "civAvatar";
      CircleImageView civAvatar = rootView.findViewById(R.id.civAvatar);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvSettlementStatus";
      TextView tvSettlementStatus = rootView.findViewById(R.id.tvSettlementStatus);
      if (tvSettlementStatus == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so if an ID appeared twice in the
      // layout the field would get whichever match the search reaches first.
      return new ItemSettlementDetailsItemBinding((LinearLayout) rootView, civAvatar, tvAmount,
          tvNickname, tvSettlementStatus, tvStatus, tvTime, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

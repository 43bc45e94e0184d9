/*
 * Wraps the dialog_tool_box layout so callers reach its ten child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by ID, stops at the first one that is absent, and only then constructs the
 * object. bind can also be called directly on a tree the caller inflated elsewhere. getRoot hands
 * back the outer LinearLayout for the caller to show or attach.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogToolBoxBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; typed as LinearLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPortraitFenLei;

  @NonNull
  public final CircleImageView civPortraitQuanZhan;

  @NonNull
  public final FrameLayout flFenLei;

  @NonNull
  public final FrameLayout flQuanZhan;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipCrownFenLei;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSubtip;

  @NonNull
  public final TextView tvTip;

  private DialogToolBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortraitFenLei, @NonNull CircleImageView civPortraitQuanZhan,
      @NonNull FrameLayout flFenLei, @NonNull FrameLayout flQuanZhan, @NonNull ImageView ivClose,
      @NonNull ImageView ivVipCrownFenLei, @NonNull LinearLayout llCard,
      @NonNull TextView tvButton, @NonNull TextView tvSubtip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.civPortraitFenLei = civPortraitFenLei;
    this.civPortraitQuanZhan = civPortraitQuanZhan;
    this.flFenLei = flFenLei;
    this.flQuanZhan = flQuanZhan;
    this.ivClose = ivClose;
    this.ivVipCrownFenLei = ivVipCrownFenLei;
    this.llCard = llCard;
    this.tvButton = tvButton;
    this.tvSubtip = tvSubtip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static DialogToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, and that root is what bind must receive; a non-null parent is still used to
    // build matching layout params.
    View root = inflater.inflate(R.layout.dialog_tool_box, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolBoxBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // Each step sets name before its lookup, so a break leaves name describing the view that
    // failed. Lookups run in field order, so a layout missing both flFenLei and tvTip reports
    // flFenLei.
    missingId: {
      id = R.id.civPortraitFenLei;
      name = "civPortraitFenLei";
      CircleImageView civPortraitFenLei = rootView.findViewById(id);
      if (civPortraitFenLei == null) {
        break missingId;
      }

      id = R.id.civPortraitQuanZhan;
      name = "civPortraitQuanZhan";
      CircleImageView civPortraitQuanZhan = rootView.findViewById(id);
      if (civPortraitQuanZhan == null) {
        break missingId;
      }

      id = R.id.flFenLei;
      name = "flFenLei";
      FrameLayout flFenLei = rootView.findViewById(id);
      if (flFenLei == null) {
        break missingId;
      }

      id = R.id.flQuanZhan;
      name = "flQuanZhan";
      FrameLayout flQuanZhan = rootView.findViewById(id);
      if (flQuanZhan == null) {
        break missingId;
      }

      id = R.id.ivClose;
      name = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVipCrownFenLei;
      name = "ivVipCrownFenLei";
      ImageView ivVipCrownFenLei = rootView.findViewById(id);
      if (ivVipCrownFenLei == null) {
        break missingId;
      }

      id = R.id.llCard;
      name = "llCard";
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tvButton;
      name = "tvButton";
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvSubtip;
      name = "tvSubtip";
      TextView tvSubtip = rootView.findViewById(id);
      if (tvSubtip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      name = "tvTip";
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogToolBoxBinding((LinearLayout) rootView, civPortraitFenLei,
          civPortraitQuanZhan, flFenLei, flQuanZhan, ivClose, ivVipCrownFenLei, llCard, tvButton,
          tvSubtip, tvTip);
    }
    // Reached only through a break; for example, an absent ivClose gives "Missing required view
    // with ID: ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Binds the fen_lei_member_level layout, a LinearLayout root holding one LinearLayout and four
 * TextViews, through public final fields fixed at construction. Both inflate overloads produce a
 * detached root, attach it only when asked, and hand it to bind. bind resolves the five children
 * in declaration order and returns a binding only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first missing child.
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

public final class FragmentFenLeiMemberLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOldPrice;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Private and unchecked: the arguments are stored as given, so instances come only from bind,
   * which has already ruled out nulls.
   */
  private FragmentFenLeiMemberLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOldPrice, @NonNull TextView tvCategory,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llOldPrice = llOldPrice;
    this.tvCategory = tvCategory;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  /**
   * Returns the root typed as LinearLayout, the same instance that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenLeiMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFenLeiMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fen_lei_member_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFenLeiMemberLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "llOldPrice";
      LinearLayout llOldPrice = rootView.findViewById(R.id.llOldPrice);
      if (llOldPrice == null) {
        break missingId;
      }

      missingId = "tvCategory";
      TextView tvCategory = rootView.findViewById(R.id.tvCategory);
      if (tvCategory == null) {
        break missingId;
      }

      missingId = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(R.id.tvOldPrice);
      if (tvOldPrice == null) {
        break missingId;
      }

      // For example, a layout with llOldPrice, tvCategory and tvOldPrice but no tvPrice fails here
      // with the message ending in tvPrice, and tvTip is never looked up.
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new FragmentFenLeiMemberLevelBinding((LinearLayout) rootView, llOldPrice, tvCategory,
          tvOldPrice, tvPrice, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_quan_zhan_tong_member_level, a LinearLayout root holding an old-price row and
 * three TextViews. inflate loads the layout and passes it to bind, which resolves the four views
 * in declaration order. The binding exists only if all four are found, so every public field is
 * non-null once constructed.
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

/** A view binding used to access the layout's views. */
public final class FragmentQuanZhanTongMemberLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOldPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private FragmentQuanZhanTongMemberLevelBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llOldPrice,
      @NonNull TextView tvDescription,
      @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llOldPrice = llOldPrice;
    this.tvDescription = tvDescription;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuanZhanTongMemberLevelBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuanZhanTongMemberLevelBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // parent may be null here. The third argument stays false so the inflater never attaches; the
    // addView below does that only when asked, and then parent must be non-null.
    final View view = inflater.inflate(R.layout.fragment_quan_zhan_tong_member_level, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentQuanZhanTongMemberLevelBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // Lookups run llOldPrice, tvDescription, tvOldPrice, then tvPrice. If both tvOldPrice and
      // tvPrice are missing, idName is still "tvOldPrice" when the break fires.
      id = R.id.llOldPrice;
      idName = "llOldPrice";
      LinearLayout llOldPrice = rootView.findViewById(id);
      if (llOldPrice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      idName = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      idName = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      idName = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // LinearLayout.
      return new FragmentQuanZhanTongMemberLevelBinding((LinearLayout) rootView, llOldPrice,
          tvDescription, tvOldPrice, tvPrice);
    }
    // For a missing tvPrice the message reads "Missing required view with ID: tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

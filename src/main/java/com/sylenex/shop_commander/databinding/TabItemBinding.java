/*
 * Binds the tab_item layout, rooted at a LinearLayout, to two ImageViews, a RelativeLayout and two
 * TextViews held in final fields. Both inflate overloads build the root and pass it to bind, which
 * resolves each child once and fails at the first one that is absent.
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

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout llayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMoney;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull RelativeLayout llayout, @NonNull TextView textView,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.llayout = llayout;
    this.textView = textView;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true value
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Lookups run in the order icon, image, llayout, textView, tvMoney. The first null stops the
    // chain, so only that one name reaches the exception message.
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "llayout";
      RelativeLayout llayout = rootView.findViewById(R.id.llayout);
      if (llayout == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "tvMoney";
      // The reported name differs from the resource name here: a missing R.id.tv_money yields
      // "Missing required view with ID: tvMoney".
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new TabItemBinding((LinearLayout) rootView, icon, image, llayout, textView, tvMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

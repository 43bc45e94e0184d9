/*
 * Binds R.layout.layout_agree_protocol_and_privacy: a CheckBox and three TextViews under a
 * LinearLayout root, exposed as and, cbAgree, tvPrivacyPolicy and tvUserProtocol. Inflation ends
 * in bind, which resolves the four children in that order and throws a NullPointerException naming
 * the first one it cannot find. The binding only holds references; reading the checkbox state or
 * handling taps on the text views is left to callers through the public fields.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class LayoutAgreeProtocolAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView found by R.id.and, the first view bind looks up.
   */
  @NonNull
  public final TextView and;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserProtocol;

  private LayoutAgreeProtocolAndPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView and, @NonNull CheckBox cbAgree, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.and = and;
    this.cbAgree = cbAgree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreeProtocolAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreeProtocolAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params;
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_agree_protocol_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreeProtocolAndPrivacyBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "and";
      TextView and = rootView.findViewById(R.id.and);
      if (and == null) {
        break missingId;
      }

      missingId = "cbAgree";
      CheckBox cbAgree = rootView.findViewById(R.id.cbAgree);
      if (cbAgree == null) {
        break missingId;
      }

      missingId = "tvPrivacyPolicy";
      TextView tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      missingId = "tvUserProtocol";
      TextView tvUserProtocol = rootView.findViewById(R.id.tvUserProtocol);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // All four lookups have succeeded here; the root cast throws ClassCastException if bind was
      // given a view other than a LinearLayout.
      return new LayoutAgreeProtocolAndPrivacyBinding((LinearLayout) rootView, and, cbAgree,
          tvPrivacyPolicy, tvUserProtocol);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

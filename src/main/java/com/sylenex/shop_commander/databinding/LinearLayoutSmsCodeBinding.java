/*
 * Binds linear_layout_sms_code, which holds four EditText fields and four TextView fields, each
 * numbered 0 to 3, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves all eight views in a fixed order: the four EditTexts first, then the four TextViews. It
 * throws on the first one missing, so a holder only exists when every numbered view is present.
 * The constructor copies each view into a final field of the same name for callers to read
 * directly.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class LinearLayoutSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix, the four tvSingleCode fields are EditText, so they accept input; the
   * tvUnderline fields are plain TextView.
   */
  @NonNull
  public final EditText tvSingleCode0;

  @NonNull
  public final EditText tvSingleCode1;

  @NonNull
  public final EditText tvSingleCode2;

  @NonNull
  public final EditText tvSingleCode3;

  @NonNull
  public final TextView tvUnderline0;

  @NonNull
  public final TextView tvUnderline1;

  @NonNull
  public final TextView tvUnderline2;

  @NonNull
  public final TextView tvUnderline3;

  private LinearLayoutSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvSingleCode0, @NonNull EditText tvSingleCode1,
      @NonNull EditText tvSingleCode2, @NonNull EditText tvSingleCode3,
      @NonNull TextView tvUnderline0, @NonNull TextView tvUnderline1,
      @NonNull TextView tvUnderline2, @NonNull TextView tvUnderline3) {
    this.rootView = rootView;
    this.tvSingleCode0 = tvSingleCode0;
    this.tvSingleCode1 = tvSingleCode1;
    this.tvSingleCode2 = tvSingleCode2;
    this.tvSingleCode3 = tvSingleCode3;
    this.tvUnderline0 = tvUnderline0;
    this.tvUnderline1 = tvUnderline1;
    this.tvUnderline2 = tvUnderline2;
    this.tvUnderline3 = tvUnderline3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only by the addView call below; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.linear_layout_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutSmsCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // Lookup order is the error-reporting order. For example, if tvSingleCode2 and tvUnderline0
      // are both missing, the message names tvSingleCode2 because the underline lookups never run.
      missingId = "tvSingleCode0";
      EditText tvSingleCode0 = rootView.findViewById(R.id.tvSingleCode0);
      if (tvSingleCode0 == null) {
        break missingId;
      }

      missingId = "tvSingleCode1";
      EditText tvSingleCode1 = rootView.findViewById(R.id.tvSingleCode1);
      if (tvSingleCode1 == null) {
        break missingId;
      }

      missingId = "tvSingleCode2";
      EditText tvSingleCode2 = rootView.findViewById(R.id.tvSingleCode2);
      if (tvSingleCode2 == null) {
        break missingId;
      }

      missingId = "tvSingleCode3";
      EditText tvSingleCode3 = rootView.findViewById(R.id.tvSingleCode3);
      if (tvSingleCode3 == null) {
        break missingId;
      }

      // The TextView lookups start only after all four EditTexts were found, so any error about an
      // underline means every code field exists.
      missingId = "tvUnderline0";
      TextView tvUnderline0 = rootView.findViewById(R.id.tvUnderline0);
      if (tvUnderline0 == null) {
        break missingId;
      }

      missingId = "tvUnderline1";
      TextView tvUnderline1 = rootView.findViewById(R.id.tvUnderline1);
      if (tvUnderline1 == null) {
        break missingId;
      }

      missingId = "tvUnderline2";
      TextView tvUnderline2 = rootView.findViewById(R.id.tvUnderline2);
      if (tvUnderline2 == null) {
        break missingId;
      }

      missingId = "tvUnderline3";
      TextView tvUnderline3 = rootView.findViewById(R.id.tvUnderline3);
      if (tvUnderline3 == null) {
        break missingId;
      }

      // Eight views are passed in the constructor's parameter order, EditTexts 0 to 3 then
      // TextViews 0 to 3; the root must be a LinearLayout for the cast.
      return new LinearLayoutSmsCodeBinding((LinearLayout) rootView, tvSingleCode0, tvSingleCode1,
          tvSingleCode2, tvSingleCode3, tvUnderline0, tvUnderline1, tvUnderline2, tvUnderline3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

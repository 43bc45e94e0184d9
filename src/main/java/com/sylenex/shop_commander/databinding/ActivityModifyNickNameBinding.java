/*
 * Binds the activity_modify_nick_name layout to typed references: its LinearLayout root plus the
 * clear image, the etGender edit field, the flBack frame and the tvSave text. Both inflate
 * overloads end in bind, which finds each child by ID and either returns a complete instance or
 * throws, so a caller never receives an instance with a null field. The constructor is private, so
 * inflate and bind are the only ways to get an instance.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvSave;

  private ActivityModifyNickNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull EditText etGender, @NonNull FrameLayout flBack, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clear = clear;
    this.etGender = etGender;
    this.flBack = flBack;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching, when asked for, is done by addView below;
    // that call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickNameBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    missingId: {
      missingId = "clear";
      ImageView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missingId;
      }

      missingId = "etGender";
      EditText etGender = rootView.findViewById(R.id.etGender);
      if (etGender == null) {
        break missingId;
      }

      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityModifyNickNameBinding((LinearLayout) rootView, clear, etGender, flBack,
          tvSave);
    }
    // Reached only by a break, so missingId holds the first absent ID in lookup order; with tvSave
    // absent the message ends in "tvSave".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

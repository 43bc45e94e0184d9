/*
 * Holds the input row of live_input_area: an EditText and a FrameLayout under a LinearLayout root.
 * inflate creates the views from the resource and calls bind. bind checks etInput and then flSend,
 * and either returns the holder or throws naming the first missing id.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class LiveInputAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flSend;

  private LiveInputAreaBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flSend = flSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it receives the view through the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_input_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "etInput";
      // Checked first, so if etInput and flSend are both absent, only etInput is reported.
      EditText etInput = rootView.findViewById(R.id.etInput);
      if (etInput == null) {
        break missingId;
      }

      missingId = "flSend";
      FrameLayout flSend = rootView.findViewById(R.id.flSend);
      if (flSend == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LiveInputAreaBinding((LinearLayout) rootView, etInput, flSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_live_input layout to an EditText field and a FrameLayout field. The inflate
 * overloads build the tree without letting the inflater attach it, optionally add it to parent
 * themselves, and then call bind. bind requires both views to be present under the root.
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

public final class DialogLiveInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flSend;

  private DialogLiveInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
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
  public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent says, so the root is added at most once, by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // etInput is checked before flSend, so when both are missing the exception names etInput.
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        missingId = "etInput";
        break missingId;
      }

      id = R.id.flSend;
      FrameLayout flSend = rootView.findViewById(id);
      if (flSend == null) {
        missingId = "flSend";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLiveInputBinding((LinearLayout) rootView, etInput, flSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps line_change_dialog_layout, a cancel TextView and a RecyclerView in a LinearLayout root.
 * inflate builds the views and calls bind. bind finds both by id, builds the holder and exposes
 * them through final fields.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class LineChangeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView lineRecyclerview;

  private LineChangeDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView lineRecyclerview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineRecyclerview = lineRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below, never by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.line_change_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChangeDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The field name and the resource id are both "cancel" here, so the reported name matches
      // the layout id directly.
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "lineRecyclerview";
      // The resource id is line_recyclerview, but a failure is reported under the field name
      // lineRecyclerview.
      RecyclerView lineRecyclerview = rootView.findViewById(R.id.line_recyclerview);
      if (lineRecyclerview == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new LineChangeDialogLayoutBinding((LinearLayout) rootView, cancel, lineRecyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_next_section layout: a FrameLayout and three TextViews under a LinearLayout
 * root. The inflate overloads create the tree, optionally attach it themselves, and defer to bind.
 * bind checks flClose, tvBack, tvNext and tvTitle in that order and builds the binding only if all
 * four exist.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogNextSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private DialogNextSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull TextView tvBack, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNextSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller adds it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNextSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root; only the addView below adds it, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.dialog_next_section, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNextSectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        missingId = "flClose";
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        missingId = "tvBack";
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        missingId = "tvNext";
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only after all four checks; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new DialogNextSectionBinding((LinearLayout) rootView, flClose, tvBack, tvNext,
          tvTitle);
    }
    // Example: a layout missing only tvNext throws "Missing required view with ID: tvNext" and
    // never looks up tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

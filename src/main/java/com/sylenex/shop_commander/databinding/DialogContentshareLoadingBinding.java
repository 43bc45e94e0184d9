/*
 * Binds the dialog_contentshare_loading layout, a FrameLayout root holding one
 * ContentLoadingProgressBar, to typed fields. inflate creates the layout and hands its root to
 * bind, which checks that the progress bar exists before building the instance.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogContentshareLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  private DialogContentshareLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentshareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentshareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contentshare_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentshareLoadingBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // With a single required view, the block breaks only when R.id.loading is not found by
    // searching rootView and its descendants.
    missingId: {
      id = R.id.loading;
      ContentLoadingProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        missingName = "loading";
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogContentshareLoadingBinding((FrameLayout) rootView, loading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

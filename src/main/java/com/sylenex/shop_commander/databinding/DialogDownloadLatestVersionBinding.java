/*
 * Binds the dialog_download_latest_version layout, a LinearLayout root with three TextViews, to
 * typed fields. Callers obtain an instance from inflate or bind, then reach the views through the
 * public final fields.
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

public final class DialogDownloadLatestVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMessage;

  private DialogDownloadLatestVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDownload, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadLatestVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadLatestVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the root take its layout params from
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.dialog_download_latest_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadLatestVersionBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups search rootView and all its descendants. The first one returning null ends the block
    // and sets missingName.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingName = "tvCancel";
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        missingName = "tvDownload";
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        missingName = "tvMessage";
        break missingId;
      }

      // Reached only when all three TextViews were found, so every field of the new instance is
      // non-null.
      return new DialogDownloadLatestVersionBinding((LinearLayout) rootView, tvCancel, tvDownload,
          tvMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

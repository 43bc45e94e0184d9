/*
 * Binds the download_layoutiamge layout, exposing two TextViews under a LinearLayout root.
 * Inflating always passes through bind, which checks both IDs and throws on the first one absent.
 * getRoot returns the root.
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

public final class DownloadLayoutiamgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDisimins;

  @NonNull
  public final TextView saveImage;

  private DownloadLayoutiamgeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDisimins,
      @NonNull TextView saveImage) {
    this.rootView = rootView;
    this.btnDisimins = btnDisimins;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadLayoutiamgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadLayoutiamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is what gets bound; addView runs afterwards only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.download_layoutiamge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadLayoutiamgeBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // btnDisimins is looked up before saveImage, so if both are missing the exception names
    // btnDisimins.
    missingId: {
      id = R.id.btn_disimins;
      name = "btnDisimins";
      TextView btnDisimins = rootView.findViewById(id);
      if (btnDisimins == null) {
        break missingId;
      }

      id = R.id.save_image;
      name = "saveImage";
      TextView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      // Built only after both views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DownloadLayoutiamgeBinding((LinearLayout) rootView, btnDisimins, saveImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

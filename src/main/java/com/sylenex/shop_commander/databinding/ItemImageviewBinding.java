/*
 * Binds item_imageview, a RelativeLayout root containing one PhotoView from the com.bm.library
 * package, exposed as the photoView field. The inflate overloads feed bind, which finds that one
 * view or throws.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.sylenex.shop_commander.R;

public final class ItemImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private ItemImageviewBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching to it happens below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The name in the exception is the field name "photoView", while the lookup uses the
      // resource ID photo_view, so the message spelling differs from the layout ID.
      missingId = "photoView";
      PhotoView photoView = rootView.findViewById(R.id.photo_view);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemImageviewBinding((RelativeLayout) rootView, photoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

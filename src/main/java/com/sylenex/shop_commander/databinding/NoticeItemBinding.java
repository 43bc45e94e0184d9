/*
 * Wraps a layout made of one TextView root and exposes it as tv once bind has confirmed that the
 * tv id is present.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>notice_item.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private NoticeItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the TextView itself; with true, the inflater would return
    // parent, which the cast in bind could not accept. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // A TextView root has no descendants, so this lookup finds only the root, and only when its id
    // is tv; tv and getRoot() then refer to one view.
    TextView tv = (TextView) rootView.findViewById(R.id.tv);
    if (tv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tv"));
    }

    return new NoticeItemBinding((TextView) rootView, tv);
  }
}

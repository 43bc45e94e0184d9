/*
 * Wraps the item_comment_tag layout, whose root is a single CheckBox with no named children, in a
 * binding that exposes just that root. inflate creates the view and passes it to bind, which
 * checks for null and casts.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemCommentTagBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemCommentTagBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTagBinding bind(@NonNull View rootView) {
    // With no child lookups, a null argument is the only case checked. The message is the
    // parameter name rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a CheckBox.
    return new ItemCommentTagBinding((CheckBox) rootView);
  }
}

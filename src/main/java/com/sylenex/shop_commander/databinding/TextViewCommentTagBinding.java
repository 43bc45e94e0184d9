/*
 * Binds the text_view_comment_tag layout, a single TextView with no children, so the root is the
 * only view this binding exposes.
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

public final class TextViewCommentTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextViewCommentTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.text_view_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewCommentTagBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView"; a root that is not a TextView passes
    // this test but fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextViewCommentTagBinding((TextView) rootView);
  }
}

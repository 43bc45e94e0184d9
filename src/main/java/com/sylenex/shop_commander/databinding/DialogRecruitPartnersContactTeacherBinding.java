/*
 * Binds the dialog_recruit_partners_contact_teacher layout, whose LinearLayout root holds two
 * ImageViews, ivBackground and ivClose. Either inflate overload produces the view tree and
 * delegates to bind, and bind alone decides whether a binding can be built.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogRecruitPartnersContactTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  private DialogRecruitPartnersContactTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitPartnersContactTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecruitPartnersContactTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and adding to the parent is done separately
    // below. This way the same bind step runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.dialog_recruit_partners_contact_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecruitPartnersContactTeacherBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // ivBackground is looked up before ivClose, so when both are absent the exception names
    // ivBackground. The message is built by appending missingId to the fixed prefix.
    missingId: {
      id = R.id.ivBackground;
      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind requires the passed root view to be a
      // LinearLayout.
      return new DialogRecruitPartnersContactTeacherBinding((LinearLayout) rootView, ivBackground,
          ivClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_set_invitation_password layout: a LinearLayout root containing a
 * BlankCloseBar, an EditText and two TextViews. Callers inflate the layout through either inflate
 * method or call bind on a tree they already have. bind finds blankCloseBar, etInvitationPassword,
 * tvConfirm and tvNotNow in that order, and throws a NullPointerException naming the first one
 * that is absent. If all are found, it returns a binding whose final fields never change.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BlankCloseBar;

public final class ActivitySetInvitationPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's BlankCloseBar widget, so the layout's view with this ID must be a
   * BlankCloseBar or a subclass of it.
   */
  @NonNull
  public final BlankCloseBar blankCloseBar;

  @NonNull
  public final EditText etInvitationPassword;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotNow;

  /**
   * Private; bind calls it only after every lookup has returned a view, so none of the fields is
   * ever null.
   */
  private ActivitySetInvitationPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BlankCloseBar blankCloseBar, @NonNull EditText etInvitationPassword,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotNow) {
    this.rootView = rootView;
    this.blankCloseBar = blankCloseBar;
    this.etInvitationPassword = etInvitationPassword;
    this.tvConfirm = tvConfirm;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInvitationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout parameters from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInvitationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually keeps both inflate paths on the same order:
    // build, optionally attach, then bind. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_set_invitation_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInvitationPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      id = R.id.blankCloseBar;
      name = "blankCloseBar";
      BlankCloseBar blankCloseBar = rootView.findViewById(id);
      if (blankCloseBar == null) {
        break missingId;
      }

      // The password field is looked up only after blankCloseBar succeeds; the label break jumps
      // straight to the throw with name set to the view that failed.
      id = R.id.etInvitationPassword;
      name = "etInvitationPassword";
      EditText etInvitationPassword = rootView.findViewById(id);
      if (etInvitationPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      name = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required view exists and the binding can be
      // built.
      id = R.id.tvNotNow;
      name = "tvNotNow";
      TextView tvNotNow = rootView.findViewById(id);
      if (tvNotNow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // are found.
      return new ActivitySetInvitationPasswordBinding((LinearLayout) rootView, blankCloseBar,
          etInvitationPassword, tvConfirm, tvNotNow);
    }
    // Reached only by a break, so name always holds one of the four field names set above.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Wraps the dialog_popup_message layout, whose root is a RelativeLayout, and exposes the portrait
 * CircleImageView, the flClose FrameLayout and four TextViews as final fields. Both inflate
 * overloads funnel into bind, which resolves each child by ID in a fixed order. It constructs the
 * binding only after all six are found. The fields are set once in the private constructor, so a
 * binding always refers to the views of one inflated tree.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogPopupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewImmediately;

  private DialogPopupMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull FrameLayout flClose,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvViewImmediately) {
    this.rootView = rootView;
    this.civPortrait = civPortrait;
    this.flClose = flClose;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvViewImmediately = tvViewImmediately;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupMessageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. missingId is
    // updated before each findViewById, so it names the view that was not found. Only the first
    // missing view in this order is reported: if tvName and tvTitle are both absent, the message
    // ends with tvName.
    missingId: {
      id = R.id.civPortrait;
      missingId = "civPortrait";
      CircleImageView civPortrait = rootView.findViewById(id);
      if (civPortrait == null) {
        break missingId;
      }

      id = R.id.flClose;
      missingId = "flClose";
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewImmediately;
      missingId = "tvViewImmediately";
      TextView tvViewImmediately = rootView.findViewById(id);
      if (tvViewImmediately == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a RelativeLayout. If bind gets a view of
      // another type, this line throws a ClassCastException rather than the NullPointerException.
      return new DialogPopupMessageBinding((RelativeLayout) rootView, civPortrait, flClose,
          tvMessage, tvName, tvTitle, tvViewImmediately);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the dialog_share layout: a LinearLayout root, four LinearLayout rows
 * (llMoment, llQQ, llQZone and llWeChat) and a tvCancel TextView. Both inflate overloads inflate
 * the layout resource and pass its root to bind. bind finds each child by ID in declaration order
 * and creates the binding only when all five are present. The fields are final and set once, so
 * callers read them directly after inflate or bind returns.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llQZone;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final TextView tvCancel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMoment,
      @NonNull LinearLayout llQQ, @NonNull LinearLayout llQZone, @NonNull LinearLayout llWeChat,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llMoment = llMoment;
    this.llQQ = llQQ;
    this.llQZone = llQZone;
    this.llWeChat = llWeChat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout parameters suited
    // to that parent. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step writes the view's name into missingId before the lookup, so the break below always
    // carries the name of the view that failed. For example, if llQQ is missing, the exception
    // reads "Missing required view with ID: llQQ".
    missingId: {
      id = R.id.llMoment;
      missingId = "llMoment";
      LinearLayout llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.llQQ;
      missingId = "llQQ";
      LinearLayout llQQ = rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llQZone;
      missingId = "llQZone";
      LinearLayout llQZone = rootView.findViewById(id);
      if (llQZone == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      missingId = "llWeChat";
      LinearLayout llWeChat = rootView.findViewById(id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, llMoment, llQQ, llQZone, llWeChat,
          tvCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

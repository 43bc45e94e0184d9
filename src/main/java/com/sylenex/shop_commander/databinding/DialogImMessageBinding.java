/*
 * Binds the dialog_im_message layout, a LinearLayout root with a CircleImageView and four
 * TextViews, to typed fields. Both inflate methods create the tree and hand its root to bind. bind
 * resolves the five children in a fixed order and throws, naming the first one absent; otherwise
 * it returns an instance whose fields stay fixed from then on.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogImMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the hdodenhof circleimageview library; the view with ID civPortrait
   * must be of that type.
   */
  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  private DialogImMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civPortrait = civPortrait;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so that the returned view is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_im_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImMessageBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookup order is civPortrait, tvMessage, tvName, tvReply, tvTime. This order decides which
    // name the exception reports when more than one view is absent.
    missingId: {
      id = R.id.civPortrait;
      CircleImageView civPortrait = rootView.findViewById(id);
      if (civPortrait == null) {
        missingName = "civPortrait";
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        missingName = "tvMessage";
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingName = "tvName";
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        missingName = "tvReply";
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingName = "tvTime";
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException.
      return new DialogImMessageBinding((LinearLayout) rootView, civPortrait, tvMessage, tvName,
          tvReply, tvTime);
    }
    // Both inflate overloads pass this exception on, since they end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

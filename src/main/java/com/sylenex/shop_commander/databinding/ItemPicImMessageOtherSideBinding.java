/*
 * Gives typed access to the item_pic_im_message_other_side layout: a CircleImageView portrait, a
 * GifImageView picture and a sent-date TextView under a LinearLayout root. inflate builds the
 * views and passes the root to bind, which can also wrap a tree inflated elsewhere. bind searches
 * for the three children in order and throws a NullPointerException naming the first missing ID,
 * so a returned binding has no null field.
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

import pl.droidsonroids.gif.GifImageView;

public final class ItemPicImMessageOtherSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final GifImageView givPic;

  @NonNull
  public final TextView tvDateSent;

  private ItemPicImMessageOtherSideBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull GifImageView givPic,
      @NonNull TextView tvDateSent) {
    this.rootView = rootView;
    this.civPortrait = civPortrait;
    this.givPic = givPic;
    this.tvDateSent = tvDateSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A true attachToParent adds it below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_im_message_other_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicImMessageOtherSideBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "civPortrait";
      CircleImageView civPortrait = rootView.findViewById(R.id.civPortrait);
      if (civPortrait == null) {
        break missingId;
      }

      missingId = "givPic";
      GifImageView givPic = rootView.findViewById(R.id.givPic);
      if (givPic == null) {
        break missingId;
      }

      missingId = "tvDateSent";
      TextView tvDateSent = rootView.findViewById(R.id.tvDateSent);
      if (tvDateSent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPicImMessageOtherSideBinding((LinearLayout) rootView, civPortrait, givPic,
          tvDateSent);
    }
    // If givPic is absent, tvDateSent is never looked up and the message ends with givPic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

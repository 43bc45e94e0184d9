/*
 * Gives typed access to the item_pic_im_message_our_side layout, whose LinearLayout root holds a
 * CircleImageView portrait, a GifImageView picture and a sent-date TextView. Its field names and
 * lookup order match ItemPicImMessageOtherSideBinding, but it inflates its own layout, and IDs are
 * resolved only within the tree it is given. inflate creates the views and hands the root to bind.
 * bind throws a NullPointerException naming the first absent ID rather than return a partial
 * binding.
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

public final class ItemPicImMessageOurSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final GifImageView givPic;

  @NonNull
  public final TextView tvDateSent;

  private ItemPicImMessageOurSideBinding(@NonNull LinearLayout rootView,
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
  public static ItemPicImMessageOurSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicImMessageOurSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's root, not the parent. Passing true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_im_message_our_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicImMessageOurSideBinding bind(@NonNull View rootView) {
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

      return new ItemPicImMessageOurSideBinding((LinearLayout) rootView, civPortrait, givPic,
          tvDateSent);
    }
    // Only a break reaches this line. With civPortrait absent, the message ends with civPortrait.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_payment_im_message_other_side layout, all under a
 * LinearLayout root: a CircleImageView portrait, a RoundedImageView thumbnail, a LinearLayout
 * llEntity, and three TextViews for category, sent date and title. inflate turns the layout into
 * views and hands the root to bind. bind also accepts a view tree inflated elsewhere. It checks
 * the six children in a fixed order and throws a NullPointerException naming the first absent ID,
 * so no binding exists with a null field.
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
import com.sylenex.shop_commander.widget.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPaymentImMessageOtherSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llEntity;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDateSent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after its null checks. The fields are final, so the references stay
   * fixed for the binding's life.
   */
  private ItemPaymentImMessageOtherSideBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout llEntity, @NonNull TextView tvCategory, @NonNull TextView tvDateSent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civPortrait = civPortrait;
    this.ivThumb = ivThumb;
    this.llEntity = llEntity;
    this.tvCategory = tvCategory;
    this.tvDateSent = tvDateSent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root, which bind needs. A true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_im_message_other_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentImMessageOtherSideBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "civPortrait";
      CircleImageView civPortrait = rootView.findViewById(R.id.civPortrait);
      if (civPortrait == null) {
        break missingId;
      }

      missingId = "ivThumb";
      RoundedImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      missingId = "llEntity";
      LinearLayout llEntity = rootView.findViewById(R.id.llEntity);
      if (llEntity == null) {
        break missingId;
      }

      missingId = "tvCategory";
      TextView tvCategory = rootView.findViewById(R.id.tvCategory);
      if (tvCategory == null) {
        break missingId;
      }

      missingId = "tvDateSent";
      TextView tvDateSent = rootView.findViewById(R.id.tvDateSent);
      if (tvDateSent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPaymentImMessageOtherSideBinding((LinearLayout) rootView, civPortrait, ivThumb,
          llEntity, tvCategory, tvDateSent, tvTitle);
    }
    // Example: if civPortrait is found but ivThumb is not, llEntity and later IDs are never
    // searched and the message ends with ivThumb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

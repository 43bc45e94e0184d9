/*
 * Binds the circle_person_recycler_item layout: a RelativeLayout root with seventeen child views,
 * including text views, image views, a RoundedImageView, a TXCloudVideoView, nested layouts and a
 * nested RecyclerView. Either inflate overload produces the tree and passes it to bind, which
 * resolves all seventeen children in declaration order. The binding is built only when every
 * lookup succeeds; the first failure ends the method with a NullPointerException naming that
 * field. The class has the same shape as CircleRecyclerItemBinding in this package, apart from the
 * layout it inflates and the nested list, recyclerviewPersonItem found under
 * recyclerview_person_item here.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Every field is final, non-null and fixed at construction, so one binding stays tied to the one
 * tree it was bound from.
 */
public final class CirclePersonRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView circleItemComments;

  @NonNull
  public final LinearLayout circleItemCommentsLinear;

  @NonNull
  public final TextView circleItemContext;

  @NonNull
  public final RoundedImageView circleItemHeadimage;

  @NonNull
  public final TextView circleItemName;

  @NonNull
  public final TextView circleItemTime;

  /**
   * Typed as TXCloudVideoView, so if a layout declares this ID on another view class, bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView circleItemVideo;

  @NonNull
  public final ImageView circleItemVideoImage;

  @NonNull
  public final LinearLayout copyComments;

  @NonNull
  public final RelativeLayout head1;

  @NonNull
  public final RelativeLayout imageAndVideo;

  @NonNull
  public final ImageView onlyItemImage;

  @NonNull
  public final TextView packUpText;

  @NonNull
  public final RecyclerView recyclerviewPersonItem;

  @NonNull
  public final LinearLayout shareCircleItem;

  @NonNull
  public final TextView sharenumber;

  @NonNull
  public final ImageView startPlayer;

  /**
   * Takes the views in the same order bind finds them; it is private so that no binding can exist
   * with a null view.
   */
  private CirclePersonRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView circleItemComments, @NonNull LinearLayout circleItemCommentsLinear,
      @NonNull TextView circleItemContext, @NonNull RoundedImageView circleItemHeadimage,
      @NonNull TextView circleItemName, @NonNull TextView circleItemTime,
      @NonNull TXCloudVideoView circleItemVideo, @NonNull ImageView circleItemVideoImage,
      @NonNull LinearLayout copyComments, @NonNull RelativeLayout head1,
      @NonNull RelativeLayout imageAndVideo, @NonNull ImageView onlyItemImage,
      @NonNull TextView packUpText, @NonNull RecyclerView recyclerviewPersonItem,
      @NonNull LinearLayout shareCircleItem, @NonNull TextView sharenumber,
      @NonNull ImageView startPlayer) {
    this.rootView = rootView;
    this.circleItemComments = circleItemComments;
    this.circleItemCommentsLinear = circleItemCommentsLinear;
    this.circleItemContext = circleItemContext;
    this.circleItemHeadimage = circleItemHeadimage;
    this.circleItemName = circleItemName;
    this.circleItemTime = circleItemTime;
    this.circleItemVideo = circleItemVideo;
    this.circleItemVideoImage = circleItemVideoImage;
    this.copyComments = copyComments;
    this.head1 = head1;
    this.imageAndVideo = imageAndVideo;
    this.onlyItemImage = onlyItemImage;
    this.packUpText = packUpText;
    this.recyclerviewPersonItem = recyclerviewPersonItem;
    this.shareCircleItem = shareCircleItem;
    this.sharenumber = sharenumber;
    this.startPlayer = startPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePersonRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePersonRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_person_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePersonRecyclerItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups stop at the first null. For example, if only copy_comments is missing, the eight
    // lookups before it succeed, missingId is copyComments when the break runs, and the eight
    // views after it are never searched.
    missingId: {
      missingId = "circleItemComments";
      // findViewById also matches the root itself and returns the first match in the subtree, so a
      // repeated ID inside the item resolves to only one view.
      TextView circleItemComments = rootView.findViewById(R.id.circle_item_comments);
      if (circleItemComments == null) {
        break missingId;
      }

      missingId = "circleItemCommentsLinear";
      LinearLayout circleItemCommentsLinear = rootView.findViewById(R.id.circle_item_comments_linear);
      if (circleItemCommentsLinear == null) {
        break missingId;
      }

      missingId = "circleItemContext";
      TextView circleItemContext = rootView.findViewById(R.id.circle_item_context);
      if (circleItemContext == null) {
        break missingId;
      }

      missingId = "circleItemHeadimage";
      RoundedImageView circleItemHeadimage = rootView.findViewById(R.id.circle_item_headimage);
      if (circleItemHeadimage == null) {
        break missingId;
      }

      missingId = "circleItemName";
      TextView circleItemName = rootView.findViewById(R.id.circle_item_name);
      if (circleItemName == null) {
        break missingId;
      }

      missingId = "circleItemTime";
      TextView circleItemTime = rootView.findViewById(R.id.circle_item_time);
      if (circleItemTime == null) {
        break missingId;
      }

      missingId = "circleItemVideo";
      TXCloudVideoView circleItemVideo = rootView.findViewById(R.id.circle_item_video);
      if (circleItemVideo == null) {
        break missingId;
      }

      missingId = "circleItemVideoImage";
      ImageView circleItemVideoImage = rootView.findViewById(R.id.circle_item_video_image);
      if (circleItemVideoImage == null) {
        break missingId;
      }

      missingId = "copyComments";
      LinearLayout copyComments = rootView.findViewById(R.id.copy_comments);
      if (copyComments == null) {
        break missingId;
      }

      missingId = "head1";
      RelativeLayout head1 = rootView.findViewById(R.id.head1);
      if (head1 == null) {
        break missingId;
      }

      missingId = "imageAndVideo";
      RelativeLayout imageAndVideo = rootView.findViewById(R.id.image_and_video);
      if (imageAndVideo == null) {
        break missingId;
      }

      missingId = "onlyItemImage";
      ImageView onlyItemImage = rootView.findViewById(R.id.only_item_image);
      if (onlyItemImage == null) {
        break missingId;
      }

      missingId = "packUpText";
      TextView packUpText = rootView.findViewById(R.id.pack_up_text);
      if (packUpText == null) {
        break missingId;
      }

      missingId = "recyclerviewPersonItem";
      // The nested RecyclerView is only located here, not set up; the ID searched is
      // recyclerview_person_item, and a miss is reported as recyclerviewPersonItem.
      RecyclerView recyclerviewPersonItem = rootView.findViewById(R.id.recyclerview_person_item);
      if (recyclerviewPersonItem == null) {
        break missingId;
      }

      missingId = "shareCircleItem";
      LinearLayout shareCircleItem = rootView.findViewById(R.id.share_circle_item);
      if (shareCircleItem == null) {
        break missingId;
      }

      missingId = "sharenumber";
      // The field and the ID share the spelling sharenumber, so here the reported name matches the
      // resource ID.
      TextView sharenumber = rootView.findViewById(R.id.sharenumber);
      if (sharenumber == null) {
        break missingId;
      }

      missingId = "startPlayer";
      ImageView startPlayer = rootView.findViewById(R.id.start_player);
      if (startPlayer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new CirclePersonRecyclerItemBinding((RelativeLayout) rootView, circleItemComments,
          circleItemCommentsLinear, circleItemContext, circleItemHeadimage, circleItemName,
          circleItemTime, circleItemVideo, circleItemVideoImage, copyComments, head1, imageAndVideo,
          onlyItemImage, packUpText, recyclerviewPersonItem, shareCircleItem, sharenumber,
          startPlayer);
    }
    // Runs only through a break, and carries the field name recorded just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

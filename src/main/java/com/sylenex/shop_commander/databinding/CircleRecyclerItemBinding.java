/*
 * Binds the circle_recycler_item layout: a RelativeLayout root and seventeen child views of text,
 * image, layout, RoundedImageView, TXCloudVideoView and RecyclerView types. It follows the same
 * inflate-then-bind path as CirclePersonRecyclerItemBinding. It differs from that class only in
 * the layout it inflates and in the nested list, recyclerviewTodayItem found under
 * recyclerview_today_item. bind checks the children in declaration order and throws a
 * NullPointerException naming the first missing one; otherwise it returns a binding whose final
 * fields keep every view for the binding's lifetime.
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
 * Calling bind twice on one tree gives two bindings whose fields point to the same view objects,
 * since lookup creates no views.
 */
public final class CircleRecyclerItemBinding implements ViewBinding {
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
  public final RecyclerView recyclerviewTodayItem;

  @NonNull
  public final LinearLayout shareCircleItem;

  @NonNull
  public final TextView sharenumber;

  @NonNull
  public final ImageView startPlayer;

  /**
   * The argument order is the lookup order in bind, and each argument is stored unchanged in the
   * field of the same name.
   */
  private CircleRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView circleItemComments, @NonNull LinearLayout circleItemCommentsLinear,
      @NonNull TextView circleItemContext, @NonNull RoundedImageView circleItemHeadimage,
      @NonNull TextView circleItemName, @NonNull TextView circleItemTime,
      @NonNull TXCloudVideoView circleItemVideo, @NonNull ImageView circleItemVideoImage,
      @NonNull LinearLayout copyComments, @NonNull RelativeLayout head1,
      @NonNull RelativeLayout imageAndVideo, @NonNull ImageView onlyItemImage,
      @NonNull TextView packUpText, @NonNull RecyclerView recyclerviewTodayItem,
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
    this.recyclerviewTodayItem = recyclerviewTodayItem;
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
  public static CircleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout parameters written on the root in the layout
    // file are not applied, so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation: the inflater is always told not to attach, and
    // the addView call runs only for true, which dereferences parent.
    View root = inflater.inflate(R.layout.circle_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleRecyclerItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records the field name, looks up the view and breaks on null. If, say,
    // circle_item_time is absent, the five earlier views are found, missingId becomes
    // circleItemTime, and the message reads "Missing required view with ID: circleItemTime".
    missingId: {
      missingId = "circleItemComments";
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
      // If a view with this ID is not a TXCloudVideoView, the typed assignment throws
      // ClassCastException before the null check is reached.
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

      missingId = "recyclerviewTodayItem";
      // This is the one lookup that differs from the person item binding: it searches
      // recyclerview_today_item and stores the result in recyclerviewTodayItem.
      RecyclerView recyclerviewTodayItem = rootView.findViewById(R.id.recyclerview_today_item);
      if (recyclerviewTodayItem == null) {
        break missingId;
      }

      missingId = "shareCircleItem";
      LinearLayout shareCircleItem = rootView.findViewById(R.id.share_circle_item);
      if (shareCircleItem == null) {
        break missingId;
      }

      missingId = "sharenumber";
      // sharenumber uses the same spelling for the field and the resource ID, so the error text
      // matches the ID exactly.
      TextView sharenumber = rootView.findViewById(R.id.sharenumber);
      if (sharenumber == null) {
        break missingId;
      }

      missingId = "startPlayer";
      ImageView startPlayer = rootView.findViewById(R.id.start_player);
      if (startPlayer == null) {
        break missingId;
      }

      // Reachable only when no break ran, so every argument is non-null; the cast requires the
      // root view passed to bind to be a RelativeLayout.
      return new CircleRecyclerItemBinding((RelativeLayout) rootView, circleItemComments,
          circleItemCommentsLinear, circleItemContext, circleItemHeadimage, circleItemName,
          circleItemTime, circleItemVideo, circleItemVideoImage, copyComments, head1, imageAndVideo,
          onlyItemImage, packUpText, recyclerviewTodayItem, shareCircleItem, sharenumber,
          startPlayer);
    }
    // The message joins the prefix with the last name stored, which is always the field whose
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

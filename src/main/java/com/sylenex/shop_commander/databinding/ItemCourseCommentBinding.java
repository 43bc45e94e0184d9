/*
 * Binds the item_course_comment layout, a LinearLayout root with ten required descendants, to
 * final typed fields. These are an avatar, a FlexboxLayout, two images, a RecyclerView and five
 * text views. Both inflate overloads create the view tree and pass it to bind. bind looks each
 * view up in declaration order and constructs the binding only when all are found; otherwise it
 * throws naming the first one missing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FlexboxLayout fblCommentTag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTopped;

  private ItemCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull FlexboxLayout fblCommentTag,
      @NonNull ImageView ivLike, @NonNull ImageView ivReport, @NonNull RecyclerView rvRating,
      @NonNull TextView tvComment, @NonNull TextView tvLikeCount, @NonNull TextView tvNickname,
      @NonNull TextView tvReply, @NonNull TextView tvTopped) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.fblCommentTag = fblCommentTag;
    this.ivLike = ivLike;
    this.ivReport = ivReport;
    this.rvRating = rvRating;
    this.tvComment = tvComment;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvTopped = tvTopped;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by addView below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Each step stores its name in missingId and then breaks on a null lookup, so the throw below
    // reports the view that failed. Example: a layout lacking both ivReport and tvTopped stops at
    // ivReport. rvRating and every later view are then never searched, and the message ends in
    // "ivReport".
    missingId: {
      missingId = "civAvatar";
      CircleImageView civAvatar = rootView.findViewById(R.id.civAvatar);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "fblCommentTag";
      FlexboxLayout fblCommentTag = rootView.findViewById(R.id.fblCommentTag);
      if (fblCommentTag == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivReport";
      ImageView ivReport = rootView.findViewById(R.id.ivReport);
      if (ivReport == null) {
        break missingId;
      }

      missingId = "rvRating";
      // bind only finds the RecyclerView; no adapter or layout manager is set here.
      RecyclerView rvRating = rootView.findViewById(R.id.rvRating);
      if (rvRating == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvLikeCount";
      TextView tvLikeCount = rootView.findViewById(R.id.tvLikeCount);
      if (tvLikeCount == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      missingId = "tvTopped";
      TextView tvTopped = rootView.findViewById(R.id.tvTopped);
      if (tvTopped == null) {
        break missingId;
      }

      // All ten views are non-null at this point. The cast still throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new ItemCourseCommentBinding((LinearLayout) rootView, civAvatar, fblCommentTag,
          ivLike, ivReport, rvRating, tvComment, tvLikeCount, tvNickname, tvReply, tvTopped);
    }
    // Reached only via a break, with missingId holding the name recorded just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_article_video layout to nineteen typed view fields beneath a LinearLayout
 * root, including a SuperPlayerView, two RecyclerViews and a RefreshLayout. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves each ID in
 * declaration order and stops at the first null with a NullPointerException carrying the field
 * name; only when all nineteen are found does it call the private constructor. The resulting
 * fields are final, so pointing at a different tree requires a new binding from bind.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public final class ActivityArticleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llNoComments;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final RefreshLayout rlComments;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final TextView tvAccessCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Parameter order must mirror the field list. Many parameters share a type (four ImageViews, two
   * LinearLayouts, two RecyclerViews, six TextViews), so a misordered call in bind would compile
   * but wire fields to the wrong views.
   */
  private ActivityArticleVideoBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull FrameLayout flVideoView, @NonNull ImageView ivCover, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull ImageView ivStar, @NonNull LinearLayout llNoComments,
      @NonNull LinearLayout llRecommendation, @NonNull NestedScrollView nsvContainer,
      @NonNull SuperPlayerView playerView, @NonNull RefreshLayout rlComments,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvRecommendation,
      @NonNull TextView tvAccessCount, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDuration, @NonNull TextView tvSend, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.flVideoView = flVideoView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.llNoComments = llNoComments;
    this.llRecommendation = llRecommendation;
    this.nsvContainer = nsvContainer;
    this.playerView = playerView;
    this.rlComments = rlComments;
    this.rvComment = rvComment;
    this.rvRecommendation = rvRecommendation;
    this.tvAccessCount = tvAccessCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDuration = tvDuration;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout that was inflated or passed to bind; the covariant return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot create layout parameters for the root, so its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root parent-derived layout parameters
    // while leaving it detached. addView below does the attaching and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_article_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each step writes missingId before its lookup, so a break always leaves the name of the view
    // that was not found. The throw after the block is reached only through such a break.
    missingId: {
      missingId = "etComment";
      EditText etComment = rootView.findViewById(R.id.etComment);
      if (etComment == null) {
        break missingId;
      }

      missingId = "flVideoView";
      FrameLayout flVideoView = rootView.findViewById(R.id.flVideoView);
      if (flVideoView == null) {
        break missingId;
      }

      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "ivStar";
      ImageView ivStar = rootView.findViewById(R.id.ivStar);
      if (ivStar == null) {
        break missingId;
      }

      missingId = "llNoComments";
      // llNoComments and llRecommendation are LinearLayouts found by ID inside the tree; they are
      // distinct from the root, which is never looked up by ID.
      LinearLayout llNoComments = rootView.findViewById(R.id.llNoComments);
      if (llNoComments == null) {
        break missingId;
      }

      missingId = "llRecommendation";
      LinearLayout llRecommendation = rootView.findViewById(R.id.llRecommendation);
      if (llRecommendation == null) {
        break missingId;
      }

      missingId = "nsvContainer";
      NestedScrollView nsvContainer = rootView.findViewById(R.id.nsvContainer);
      if (nsvContainer == null) {
        break missingId;
      }

      missingId = "playerView";
      // The found view is cast to SuperPlayerView on assignment, so a different view type under
      // R.id.playerView surfaces as ClassCastException, not as a missing ID.
      SuperPlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      missingId = "rlComments";
      // Example: if R.id.rlComments is absent but all earlier IDs exist, ten lookups succeed and
      // the eleventh breaks. The exception then reads "Missing required view with ID: rlComments",
      // and later views are never queried.
      RefreshLayout rlComments = rootView.findViewById(R.id.rlComments);
      if (rlComments == null) {
        break missingId;
      }

      missingId = "rvComment";
      RecyclerView rvComment = rootView.findViewById(R.id.rvComment);
      if (rvComment == null) {
        break missingId;
      }

      missingId = "rvRecommendation";
      RecyclerView rvRecommendation = rootView.findViewById(R.id.rvRecommendation);
      if (rvRecommendation == null) {
        break missingId;
      }

      missingId = "tvAccessCount";
      TextView tvAccessCount = rootView.findViewById(R.id.tvAccessCount);
      if (tvAccessCount == null) {
        break missingId;
      }

      missingId = "tvCommentCount";
      TextView tvCommentCount = rootView.findViewById(R.id.tvCommentCount);
      if (tvCommentCount == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's top-level element must be a
      // LinearLayout or this throws ClassCastException.
      return new ActivityArticleVideoBinding((LinearLayout) rootView, etComment, flVideoView,
          ivCover, ivLike, ivShare, ivStar, llNoComments, llRecommendation, nsvContainer,
          playerView, rlComments, rvComment, rvRecommendation, tvAccessCount, tvCommentCount,
          tvDuration, tvSend, tvTitle, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

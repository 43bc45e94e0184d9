/*
 * Binds the discover video layout, a FrameLayout root with twelve child views, among them a
 * CircleImageView and a SimpleVideoView, each held in a public final field. The inflate overloads
 * inflate the layout detached, attach it to the parent only when asked, and pass the root to bind.
 * bind resolves the twelve children under that root one after another and constructs the binding
 * only when all are found. The first null lookup ends the labeled block and produces a
 * NullPointerException naming that child, so callers get either a fully populated binding or an
 * exception, never a partial one.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.SimpleVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDiscoverVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civPortraitFenLei;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llHotCourse;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextView tvHotCourse;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleVideoView videoView;

  /**
   * Private, so bind is the only path to an instance; the thirteen arguments are stored as given
   * with no checks, relying on bind having already rejected nulls.
   */
  private FragmentDiscoverVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civPortraitFenLei, @NonNull FrameLayout flBack,
      @NonNull ImageView ivLike, @NonNull ImageView ivStar, @NonNull LinearLayout llHotCourse,
      @NonNull LinearLayout llayout, @NonNull TextView tvHotCourse, @NonNull TextView tvLikeCount,
      @NonNull TextView tvStarCount, @NonNull TextView tvTeacherName, @NonNull TextView tvTitle,
      @NonNull SimpleVideoView videoView) {
    this.rootView = rootView;
    this.civPortraitFenLei = civPortraitFenLei;
    this.flBack = flBack;
    this.ivLike = ivLike;
    this.ivStar = ivStar;
    this.llHotCourse = llHotCourse;
    this.llayout = llayout;
    this.tvHotCourse = tvHotCourse;
    this.tvLikeCount = tvLikeCount;
    this.tvStarCount = tvStarCount;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the same FrameLayout that bind received, not a copy, so changes to it show in the live
   * hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the one-argument overload passes null and
   * false, so its result has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentDiscoverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Each break jumps past the return to the throw, with missingId still holding the name just
    // assigned; if ivLike is absent, the message ends in ivLike and ivStar onward are never
    // searched.
    missingId: {
      missingId = "civPortraitFenLei";
      CircleImageView civPortraitFenLei = rootView.findViewById(R.id.civPortraitFenLei);
      if (civPortraitFenLei == null) {
        break missingId;
      }

      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivStar";
      ImageView ivStar = rootView.findViewById(R.id.ivStar);
      if (ivStar == null) {
        break missingId;
      }

      missingId = "llHotCourse";
      LinearLayout llHotCourse = rootView.findViewById(R.id.llHotCourse);
      if (llHotCourse == null) {
        break missingId;
      }

      missingId = "llayout";
      LinearLayout llayout = rootView.findViewById(R.id.llayout);
      if (llayout == null) {
        break missingId;
      }

      missingId = "tvHotCourse";
      TextView tvHotCourse = rootView.findViewById(R.id.tvHotCourse);
      if (tvHotCourse == null) {
        break missingId;
      }

      missingId = "tvLikeCount";
      TextView tvLikeCount = rootView.findViewById(R.id.tvLikeCount);
      if (tvLikeCount == null) {
        break missingId;
      }

      missingId = "tvStarCount";
      TextView tvStarCount = rootView.findViewById(R.id.tvStarCount);
      if (tvStarCount == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tvTeacherName);
      if (tvTeacherName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // videoView is checked last, so a layout missing it still passes eleven lookups before the
      // exception is thrown.
      missingId = "videoView";
      SimpleVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; other root types throw ClassCastException.
      return new FragmentDiscoverVideoBinding((FrameLayout) rootView, civPortraitFenLei, flBack,
          ivLike, ivStar, llHotCourse, llayout, tvHotCourse, tvLikeCount, tvStarCount,
          tvTeacherName, tvTitle, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

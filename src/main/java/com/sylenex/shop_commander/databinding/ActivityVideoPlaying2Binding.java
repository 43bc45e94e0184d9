/*
 * Binds the second video-playing layout. Its FrameLayout root contains, among other views, a
 * MyCoordinatorLayout, an AppBarLayout with a CollapsingToolbarLayout, a SuperPlayerView, a
 * RadioGroup with RadioButtons and a ViewPager, and all 34 child views are exposed as public final
 * fields. Callers get an instance from inflate, which builds the tree from
 * activity_video_playing_2 and passes it to bind, or they call bind on an existing tree. bind
 * resolves each child by ID in a fixed order and stops at the first one that is missing. Only when
 * all 34 are found is the instance constructed, so every field is non-null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.MyCoordinatorLayout;
import com.sylenex.shop_commander.widget.VerticalLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public final class ActivityVideoPlaying2Binding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the one inflate adds to a parent. The fields below are
   * all descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A separate view from the root, typed as the app's MyCoordinatorLayout subclass. A plain
   * CoordinatorLayout under this ID would fail the cast in bind.
   */
  @NonNull
  public final MyCoordinatorLayout coordinatorLayout;

  /**
   * The FrameLayout and ImageView fields are independent lookups. bind does not check how they
   * nest, for example whether ivLike lies inside flLike.
   */
  @NonNull
  public final FrameLayout flConsult;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flOpenMembership;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flStar;

  @NonNull
  public final FrameLayout flVideoViewContainer;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llConsultAndOpenMembership;

  @NonNull
  public final VerticalLinearLayout llVertical;

  @NonNull
  public final TextView lookSeconds;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * These buttons and rgCourseTab are bound separately. The binding holds no selection state and
   * does not verify that the buttons belong to the group.
   */
  @NonNull
  public final RadioButton rbCommentsOrQuestions;

  @NonNull
  public final RadioButton rbCourseList;

  @NonNull
  public final RadioButton rbDetails;

  @NonNull
  public final RadioGroup rgCourseTab;

  /**
   * seen, seenJumpGo, seenNo, lookSeconds and videoData come from snake_case IDs such as
   * R.id.seen_jump_go, while their field names are camelCase.
   */
  @NonNull
  public final LinearLayout seen;

  @NonNull
  public final TextView seenJumpGo;

  @NonNull
  public final ImageView seenNo;

  /**
   * The player is held by reference only. The binding does no setup or release of it, so that is
   * left to whoever owns this binding.
   */
  @NonNull
  public final SuperPlayerView spvCourse;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantToSay;

  @NonNull
  public final LinearLayout videoData;

  @NonNull
  public final ViewPager vpCourseListTab;

  /**
   * Takes the root plus 34 children by position, in the same order bind passes them. Several
   * neighbours share a type, such as six FrameLayouts in a row and five TextViews from
   * tvClickCount to tvWantToSay. Swapping two arguments of the same type still compiles and
   * silently wires a field to the wrong view.
   */
  private ActivityVideoPlaying2Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MyCoordinatorLayout coordinatorLayout, @NonNull FrameLayout flConsult,
      @NonNull FrameLayout flLike, @NonNull FrameLayout flOpenMembership,
      @NonNull FrameLayout flShare, @NonNull FrameLayout flStar,
      @NonNull FrameLayout flVideoViewContainer, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull ImageView ivStar, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llConsultAndOpenMembership, @NonNull VerticalLinearLayout llVertical,
      @NonNull TextView lookSeconds, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton rbCommentsOrQuestions, @NonNull RadioButton rbCourseList,
      @NonNull RadioButton rbDetails, @NonNull RadioGroup rgCourseTab, @NonNull LinearLayout seen,
      @NonNull TextView seenJumpGo, @NonNull ImageView seenNo, @NonNull SuperPlayerView spvCourse,
      @NonNull BackTitleBar titleBar, @NonNull Toolbar toolbar, @NonNull TextView tvClickCount,
      @NonNull TextView tvCourseName, @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull TextView tvWantToSay, @NonNull LinearLayout videoData,
      @NonNull ViewPager vpCourseListTab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flConsult = flConsult;
    this.flLike = flLike;
    this.flOpenMembership = flOpenMembership;
    this.flShare = flShare;
    this.flStar = flStar;
    this.flVideoViewContainer = flVideoViewContainer;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.llComment = llComment;
    this.llConsultAndOpenMembership = llConsultAndOpenMembership;
    this.llVertical = llVertical;
    this.lookSeconds = lookSeconds;
    this.nestedScrollView = nestedScrollView;
    this.rbCommentsOrQuestions = rbCommentsOrQuestions;
    this.rbCourseList = rbCourseList;
    this.rbDetails = rbDetails;
    this.rgCourseTab = rgCourseTab;
    this.seen = seen;
    this.seenJumpGo = seenJumpGo;
    this.seenNo = seenNo;
    this.spvCourse = spvCourse;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvClickCount = tvClickCount;
    this.tvCourseName = tvCourseName;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvWantToSay = tvWantToSay;
    this.videoData = videoData;
    this.vpCourseListTab = vpCourseListTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlaying2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only. The inflater never attaches, so the layout's own
    // FrameLayout root is what bind receives.
    View root = inflater.inflate(R.layout.activity_video_playing_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlaying2Binding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first sets missingId to the field name and breaks on null, which leaves the
    // first absent view as the message. For example, if collapsingToolbarLayout is missing, only
    // two lookups run and the exception ends in "collapsingToolbarLayout". A later absent view is
    // reported only after this one is restored, so gaps in the layout surface one at a time.
    missingId: {
      missingId = "appBarLayout";
      // findViewById searches the root and all its descendants. If the layout reuses an ID, only
      // the first match found is bound.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "collapsingToolbarLayout";
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsingToolbarLayout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      MyCoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "flConsult";
      FrameLayout flConsult = rootView.findViewById(R.id.flConsult);
      if (flConsult == null) {
        break missingId;
      }

      missingId = "flLike";
      FrameLayout flLike = rootView.findViewById(R.id.flLike);
      if (flLike == null) {
        break missingId;
      }

      missingId = "flOpenMembership";
      FrameLayout flOpenMembership = rootView.findViewById(R.id.flOpenMembership);
      if (flOpenMembership == null) {
        break missingId;
      }

      missingId = "flShare";
      FrameLayout flShare = rootView.findViewById(R.id.flShare);
      if (flShare == null) {
        break missingId;
      }

      missingId = "flStar";
      FrameLayout flStar = rootView.findViewById(R.id.flStar);
      if (flStar == null) {
        break missingId;
      }

      missingId = "flVideoViewContainer";
      FrameLayout flVideoViewContainer = rootView.findViewById(R.id.flVideoViewContainer);
      if (flVideoViewContainer == null) {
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

      missingId = "llComment";
      LinearLayout llComment = rootView.findViewById(R.id.llComment);
      if (llComment == null) {
        break missingId;
      }

      missingId = "llConsultAndOpenMembership";
      LinearLayout llConsultAndOpenMembership = rootView.findViewById(R.id.llConsultAndOpenMembership);
      if (llConsultAndOpenMembership == null) {
        break missingId;
      }

      missingId = "llVertical";
      VerticalLinearLayout llVertical = rootView.findViewById(R.id.llVertical);
      if (llVertical == null) {
        break missingId;
      }

      missingId = "lookSeconds";
      // The message would read "lookSeconds" even though the layout ID is look_seconds.
      TextView lookSeconds = rootView.findViewById(R.id.look_seconds);
      if (lookSeconds == null) {
        break missingId;
      }

      missingId = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "rbCommentsOrQuestions";
      RadioButton rbCommentsOrQuestions = rootView.findViewById(R.id.rbCommentsOrQuestions);
      if (rbCommentsOrQuestions == null) {
        break missingId;
      }

      missingId = "rbCourseList";
      RadioButton rbCourseList = rootView.findViewById(R.id.rbCourseList);
      if (rbCourseList == null) {
        break missingId;
      }

      missingId = "rbDetails";
      RadioButton rbDetails = rootView.findViewById(R.id.rbDetails);
      if (rbDetails == null) {
        break missingId;
      }

      missingId = "rgCourseTab";
      // The group is looked up after its buttons, but order here affects only which missing view
      // is reported first.
      RadioGroup rgCourseTab = rootView.findViewById(R.id.rgCourseTab);
      if (rgCourseTab == null) {
        break missingId;
      }

      missingId = "seen";
      LinearLayout seen = rootView.findViewById(R.id.seen);
      if (seen == null) {
        break missingId;
      }

      missingId = "seenJumpGo";
      TextView seenJumpGo = rootView.findViewById(R.id.seen_jump_go);
      if (seenJumpGo == null) {
        break missingId;
      }

      missingId = "seenNo";
      ImageView seenNo = rootView.findViewById(R.id.seen_no);
      if (seenNo == null) {
        break missingId;
      }

      missingId = "spvCourse";
      // The unchecked cast means a view of another class under R.id.spvCourse throws
      // ClassCastException at this line, not the NullPointerException path.
      SuperPlayerView spvCourse = rootView.findViewById(R.id.spvCourse);
      if (spvCourse == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The same R.id.titleBar constant is used by the tool-box binding. Each bind searches only
      // its own tree, so the two never interfere.
      BackTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The expected type is the androidx.appcompat Toolbar. A platform android.widget.Toolbar
      // with this ID would fail the cast.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvClickCount";
      TextView tvClickCount = rootView.findViewById(R.id.tvClickCount);
      if (tvClickCount == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(R.id.tvCourseName);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvWantToSay";
      TextView tvWantToSay = rootView.findViewById(R.id.tvWantToSay);
      if (tvWantToSay == null) {
        break missingId;
      }

      missingId = "videoData";
      LinearLayout videoData = rootView.findViewById(R.id.video_data);
      if (videoData == null) {
        break missingId;
      }

      missingId = "vpCourseListTab";
      // This is the last of the 34 lookups. Passing it means every field will be non-null, as the
      // @NonNull annotations promise.
      ViewPager vpCourseListTab = rootView.findViewById(R.id.vpCourseListTab);
      if (vpCourseListTab == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root that is not a FrameLayout
      // therefore throws ClassCastException even when every child exists.
      return new ActivityVideoPlaying2Binding((FrameLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, flConsult, flLike, flOpenMembership, flShare,
          flStar, flVideoViewContainer, ivLike, ivShare, ivStar, llComment,
          llConsultAndOpenMembership, llVertical, lookSeconds, nestedScrollView,
          rbCommentsOrQuestions, rbCourseList, rbDetails, rgCourseTab, seen, seenJumpGo, seenNo,
          spvCourse, titleBar, toolbar, tvClickCount, tvCourseName, tvDuration, tvTitle,
          tvWantToSay, videoData, vpCourseListTab);
    }
    // Reached only through a break, with missingId naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

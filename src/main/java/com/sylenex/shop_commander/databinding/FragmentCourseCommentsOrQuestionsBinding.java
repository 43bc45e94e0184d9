/*
 * Wraps the inflated fragment_course_comments_or_questions layout and holds direct references to
 * its five child views, so callers need no further lookups. Both inflate overloads lead into bind,
 * which looks up each child under the given root in a fixed order and then builds the object
 * through the private constructor. The root and every child field are final and assigned once, so
 * a binding describes exactly one view tree for its whole life. If a child is missing from the
 * tree, bind stops with a NullPointerException naming that child, and no binding is returned.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class FragmentCourseCommentsOrQuestionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCouldNotViewQuestions;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final RefreshLayout rlComments;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvNoPermissions;

  private FragmentCourseCommentsOrQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCouldNotViewQuestions, @NonNull LinearLayout llNetworkError,
      @NonNull RefreshLayout rlComments, @NonNull RecyclerView rvComment,
      @NonNull TextView tvNoPermissions) {
    this.rootView = rootView;
    this.llCouldNotViewQuestions = llCouldNotViewQuestions;
    this.llNetworkError = llNetworkError;
    this.rlComments = rlComments;
    this.rvComment = rvComment;
    this.tvNoPermissions = tvNoPermissions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentsOrQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are resolved against it;
   * attachment happens below and only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentCourseCommentsOrQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_comments_or_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentsOrQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "llCouldNotViewQuestions";
      LinearLayout llCouldNotViewQuestions = rootView.findViewById(R.id.llCouldNotViewQuestions);
      if (llCouldNotViewQuestions == null) {
        break missingId;
      }

      missingId = "llNetworkError";
      LinearLayout llNetworkError = rootView.findViewById(R.id.llNetworkError);
      if (llNetworkError == null) {
        break missingId;
      }

      missingId = "rlComments";
      RefreshLayout rlComments = rootView.findViewById(R.id.rlComments);
      if (rlComments == null) {
        break missingId;
      }

      missingId = "rvComment";
      RecyclerView rvComment = rootView.findViewById(R.id.rvComment);
      if (rvComment == null) {
        break missingId;
      }

      missingId = "tvNoPermissions";
      TextView tvNoPermissions = rootView.findViewById(R.id.tvNoPermissions);
      if (tvNoPermissions == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other view type throws
      // ClassCastException here, after all five lookups have passed.
      return new FragmentCourseCommentsOrQuestionsBinding((FrameLayout) rootView,
          llCouldNotViewQuestions, llNetworkError, rlComments, rvComment, tvNoPermissions);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

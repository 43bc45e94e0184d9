/*
 * Binds the activity_send_comment layout, with a LinearLayout root holding an EditText, a
 * RecyclerView and two TextViews. inflate creates the view tree, adds it to the parent only when
 * attachToParent is true, and passes it to bind. bind looks up etComment, rvCommentTag, tvSubmit
 * and tvWordCountTip in that order and returns a binding only when all four are present. Otherwise
 * it throws a NullPointerException naming the first view it could not find.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivitySendCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * Typed as the AndroidX RecyclerView, so the layout's view must be that class or a subclass of
   * it for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvCommentTag;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWordCountTip;

  /**
   * Private, so a binding is only built by bind, with all four children already checked for null.
   */
  private ActivitySendCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull RecyclerView rvCommentTag, @NonNull TextView tvSubmit,
      @NonNull TextView tvWordCountTip) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.rvCommentTag = rvCommentTag;
    this.tvSubmit = tvSubmit;
    this.tvWordCountTip = tvWordCountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters here; a true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      id = R.id.etComment;
      name = "etComment";
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      // Each lookup first sets id and name, so a break at any point reports the view that was just
      // tried.
      id = R.id.rvCommentTag;
      name = "rvCommentTag";
      RecyclerView rvCommentTag = rootView.findViewById(id);
      if (rvCommentTag == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      name = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // For example, if only this view is absent, the first three lookups pass and the message
      // reads "Missing required view with ID: tvWordCountTip".
      id = R.id.tvWordCountTip;
      name = "tvWordCountTip";
      TextView tvWordCountTip = rootView.findViewById(id);
      if (tvWordCountTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast throws ClassCastException otherwise, after all
      // four lookups have passed.
      return new ActivitySendCommentBinding((LinearLayout) rootView, etComment, rvCommentTag,
          tvSubmit, tvWordCountTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Binds the item_group_chapter layout, whose FrameLayout root holds one required text view,
 * tvChapter. Both inflate overloads end in bind, which finds that text view and either wraps the
 * pair or throws.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemGroupChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChapter;

  private ItemGroupChapterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChapterBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the exception message can only ever name "tvChapter".
    missingId: {
      missingId = "tvChapter";
      TextView tvChapter = rootView.findViewById(R.id.tvChapter);
      if (tvChapter == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemGroupChapterBinding((FrameLayout) rootView, tvChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

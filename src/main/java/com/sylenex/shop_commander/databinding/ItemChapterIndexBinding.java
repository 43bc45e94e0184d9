/*
 * Wraps the item_chapter_index layout, whose root is a single TextView, in a typed holder. Both
 * inflate overloads build the view tree and pass it to bind, which finds tvIndex and stores it
 * with the root. A TextView has no children, so findViewById can only return the root itself.
 * Whenever bind succeeds, tvIndex and getRoot() are therefore the same view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemChapterIndexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIndex;

  private ItemChapterIndexBinding(@NonNull TextView rootView, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters and
    // attaching happens by hand below. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_chapter_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterIndexBinding bind(@NonNull View rootView) {
    TextView tvIndex = rootView.findViewById(R.id.tvIndex);
    // Reached when the root TextView does not carry the tvIndex id, since no other view can match.
    if (tvIndex == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvIndex"));
    }

    // The cast throws ClassCastException if bind is given a view that is not a TextView.
    return new ItemChapterIndexBinding((TextView) rootView, tvIndex);
  }
}

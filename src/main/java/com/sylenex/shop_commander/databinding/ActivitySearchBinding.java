/*
 * Binds the activity_search layout: a LinearLayout root with a SearchBox, a FrameLayout and a
 * TextView. Both inflate methods inflate the layout and then call bind. bind finds the three
 * children in the order cetKeyword, flFragmentContainer, tvCancel, stopping at the first absent
 * one and throwing with its field name. On success it casts the root and passes everything to the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.SearchBox;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SearchBox widget, so the view in the layout must be a SearchBox or a
   * subclass of it, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SearchBox cetKeyword;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull SearchBox cetKeyword,
      @NonNull FrameLayout flFragmentContainer, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.cetKeyword = cetKeyword;
    this.flFragmentContainer = flFragmentContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the root's layout parameters; attaching
    // follows only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      id = R.id.cetKeyword;
      name = "cetKeyword";
      SearchBox cetKeyword = rootView.findViewById(id);
      if (cetKeyword == null) {
        break missingId;
      }

      id = R.id.flFragmentContainer;
      name = "flFragmentContainer";
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // Looked up last, so with several views absent the message names the earliest one in this
      // order, for example "cetKeyword" if all three are absent.
      id = R.id.tvCancel;
      name = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root happens after every child is found, so a root of the wrong class throws
      // ClassCastException only once all lookups succeed.
      return new ActivitySearchBinding((LinearLayout) rootView, cetKeyword, flFragmentContainer,
          tvCancel);
    }
    // Only a break reaches this line, and name then holds the field name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

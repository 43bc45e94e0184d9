/*
 * Holds the two TextViews of a list item layout rooted in a LinearLayout. inflate turns the
 * resource into views, and bind resolves both children by id, throwing before any holder exists if
 * either is absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>quick_lrecycler_item.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class QuickLrecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Spelled queick in both the field and the id; the lookup in bind uses R.id.queick_text_send, so
   * the layout must carry that exact id.
   */
  @NonNull
  public final TextView queickTextSend;

  @NonNull
  public final TextView quickTextContext;

  private QuickLrecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView queickTextSend, @NonNull TextView quickTextContext) {
    this.rootView = rootView;
    this.queickTextSend = queickTextSend;
    this.quickTextContext = quickTextContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLrecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLrecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for addView, after inflation without attaching, so bind always gets this
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quick_lrecycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLrecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, the name of that view goes into the exception.
    String name;
    // Example: a layout lacking quick_text_context passes the first lookup, fails the second, and
    // produces a message ending in "quickTextContext".
    missingId: {
      name = "queickTextSend";
      TextView queickTextSend = (TextView) rootView.findViewById(R.id.queick_text_send);
      if (queickTextSend == null) {
        break missingId;
      }

      name = "quickTextContext";
      TextView quickTextContext = (TextView) rootView.findViewById(R.id.quick_text_context);
      if (quickTextContext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new QuickLrecyclerItemBinding((LinearLayout) rootView, queickTextSend,
          quickTextContext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

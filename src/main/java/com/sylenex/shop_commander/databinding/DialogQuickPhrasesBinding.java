/*
 * Binds the dialog_quick_phrases layout, a LinearLayout root holding a single RecyclerView,
 * rvQuickPhrase. inflate creates the view tree and hands it to bind, which checks that the
 * RecyclerView exists before building the binding.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogQuickPhrasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuickPhrase;

  private DialogQuickPhrasesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuickPhrase) {
    this.rootView = rootView;
    this.rvQuickPhrase = rvQuickPhrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quick_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickPhrasesBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.rvQuickPhrase;
      missingId = "rvQuickPhrase";
      // findViewById searches rootView and its descendants. A null result means the tree has no
      // view with this ID, which ends in the NullPointerException below.
      RecyclerView rvQuickPhrase = rootView.findViewById(id);
      if (rvQuickPhrase == null) {
        break missingId;
      }

      return new DialogQuickPhrasesBinding((LinearLayout) rootView, rvQuickPhrase);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

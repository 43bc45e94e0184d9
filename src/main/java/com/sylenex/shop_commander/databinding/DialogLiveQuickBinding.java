/*
 * Binds the dialog_live_quick layout, whose only required child is a RecyclerView, to one public
 * field. inflate builds the tree and defers to bind. bind throws unless that RecyclerView is
 * found, and otherwise wraps the LinearLayout root and the list together.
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

public final class DialogLiveQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView liveDialogQueickRecyclerview;

  private DialogLiveQuickBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView liveDialogQueickRecyclerview) {
    this.rootView = rootView;
    this.liveDialogQueickRecyclerview = liveDialogQueickRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has not been added to any container
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveQuickBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the root and all its descendants, so the RecyclerView may sit at any
      // depth of the layout.
      id = R.id.live_dialog_queick_recyclerview;
      RecyclerView liveDialogQueickRecyclerview = rootView.findViewById(id);
      if (liveDialogQueickRecyclerview == null) {
        missingId = "liveDialogQueickRecyclerview";
        break missingId;
      }

      return new DialogLiveQuickBinding((LinearLayout) rootView, liveDialogQueickRecyclerview);
    }
    // With only one lookup, the message can only ever end in "liveDialogQueickRecyclerview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

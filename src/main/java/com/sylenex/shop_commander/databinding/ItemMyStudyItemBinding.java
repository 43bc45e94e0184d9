/*
 * Gives typed access to the item_my_study_item layout: a RecyclerView and a date TextView under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind can also take an
 * existing tree; it looks up both children by ID and throws a NullPointerException naming the
 * first one missing. The binding only holds view references and sets nothing on the RecyclerView,
 * such as an adapter or layout manager.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemMyStudyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyStudyCourse;

  @NonNull
  public final TextView tvMyStudyDate;

  private ItemMyStudyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyStudyCourse, @NonNull TextView tvMyStudyDate) {
    this.rootView = rootView;
    this.rvMyStudyCourse = rvMyStudyCourse;
    this.tvMyStudyDate = tvMyStudyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. Only a true attachToParent adds it, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_my_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStudyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "rvMyStudyCourse";
      RecyclerView rvMyStudyCourse = rootView.findViewById(R.id.rvMyStudyCourse);
      if (rvMyStudyCourse == null) {
        break missingId;
      }

      missingId = "tvMyStudyDate";
      TextView tvMyStudyDate = rootView.findViewById(R.id.tvMyStudyDate);
      if (tvMyStudyDate == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, matching the type getRoot declares.
      return new ItemMyStudyItemBinding((LinearLayout) rootView, rvMyStudyCourse, tvMyStudyDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

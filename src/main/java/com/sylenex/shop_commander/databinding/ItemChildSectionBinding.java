/*
 * Binds the item_child_section layout, a LinearLayout root with three required descendants, into
 * final typed fields. Both inflate overloads create the view tree, attach it only on request, and
 * pass it to bind. bind looks the views up by id and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the missing view.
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

public final class ItemChildSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMajorCourseRequired;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvTitle;

  private ItemChildSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMajorCourseRequired, @NonNull TextView tvFreeTrial,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMajorCourseRequired = llMajorCourseRequired;
    this.tvFreeTrial = tvFreeTrial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so the parent only supplies layout parameters.
    // Attaching happens explicitly afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_child_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSectionBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Lookups run in the order llMajorCourseRequired, tvFreeTrial, tvTitle, and the first null
    // breaks out with its name already stored. Example: if both tvFreeTrial and tvTitle are
    // absent, the message names only tvFreeTrial.
    missingId: {
      missingId = "llMajorCourseRequired";
      LinearLayout llMajorCourseRequired = rootView.findViewById(R.id.llMajorCourseRequired);
      if (llMajorCourseRequired == null) {
        break missingId;
      }

      missingId = "tvFreeTrial";
      TextView tvFreeTrial = rootView.findViewById(R.id.tvFreeTrial);
      if (tvFreeTrial == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the passed view to LinearLayout; any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ItemChildSectionBinding((LinearLayout) rootView, llMajorCourseRequired,
          tvFreeTrial, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

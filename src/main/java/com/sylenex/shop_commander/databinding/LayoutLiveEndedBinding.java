/*
 * Wraps layout_live_ended, which holds a LinearLayout group and four TextViews under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up all five views
 * in field order, and the constructor stores each one in a final field that callers read directly.
 * One missing view makes bind throw, so a holder never exists with only some of its views.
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

public final class LayoutLiveEndedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLiveEnded;

  @NonNull
  public final TextView nowUpgrade;

  @NonNull
  public final TextView tvContactTeacherToOpen;

  @NonNull
  public final TextView tvHasNoPermission;

  @NonNull
  public final TextView tvLiveEnded;

  private LayoutLiveEndedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiveEnded, @NonNull TextView nowUpgrade,
      @NonNull TextView tvContactTeacherToOpen, @NonNull TextView tvHasNoPermission,
      @NonNull TextView tvLiveEnded) {
    this.rootView = rootView;
    this.llLiveEnded = llLiveEnded;
    this.nowUpgrade = nowUpgrade;
    this.tvContactTeacherToOpen = tvContactTeacherToOpen;
    this.tvHasNoPermission = tvHasNoPermission;
    this.tvLiveEnded = tvLiveEnded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here means the inflater never attaches the root itself; the root is added
    // only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveEndedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "llLiveEnded";
      LinearLayout llLiveEnded = rootView.findViewById(R.id.llLiveEnded);
      if (llLiveEnded == null) {
        break missingId;
      }

      // The field name and the resource name differ here: the view is found through
      // R.id.now_upgrade, but a failure is reported as "nowUpgrade", so search the layout for
      // now_upgrade when this message appears.
      missingId = "nowUpgrade";
      TextView nowUpgrade = rootView.findViewById(R.id.now_upgrade);
      if (nowUpgrade == null) {
        break missingId;
      }

      missingId = "tvContactTeacherToOpen";
      TextView tvContactTeacherToOpen = rootView.findViewById(R.id.tvContactTeacherToOpen);
      if (tvContactTeacherToOpen == null) {
        break missingId;
      }

      missingId = "tvHasNoPermission";
      TextView tvHasNoPermission = rootView.findViewById(R.id.tvHasNoPermission);
      if (tvHasNoPermission == null) {
        break missingId;
      }

      // Checked last, so if both tvHasNoPermission and tvLiveEnded are missing, only
      // tvHasNoPermission is named and this lookup never runs.
      missingId = "tvLiveEnded";
      TextView tvLiveEnded = rootView.findViewById(R.id.tvLiveEnded);
      if (tvLiveEnded == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast requires the layout root to be a
      // LinearLayout.
      return new LayoutLiveEndedBinding((LinearLayout) rootView, llLiveEnded, nowUpgrade,
          tvContactTeacherToOpen, tvHasNoPermission, tvLiveEnded);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_live_message_announcement layout, which is a FrameLayout root plus a TextView and
 * an ImageView found by id. inflate produces the tree and delegates to bind. bind collects both
 * children in order and either returns the holder or throws a NullPointerException naming the
 * first child that is missing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemLiveMessageAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAnnouncement;

  /**
   * Held as an ImageView, so whatever view carries R.id.tvAnnouncement_title must be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView tvAnnouncementTitle;

  private ItemLiveMessageAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAnnouncement, @NonNull ImageView tvAnnouncementTitle) {
    this.rootView = rootView;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMessageAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMessageAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_message_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMessageAnnouncementBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvAnnouncement;
      missingId = "tvAnnouncement";
      TextView tvAnnouncement = rootView.findViewById(id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      // The resource id is written with an underscore, but the reported name is the field name, so
      // a missing view shows up as tvAnnouncementTitle, not tvAnnouncement_title.
      id = R.id.tvAnnouncement_title;
      missingId = "tvAnnouncementTitle";
      ImageView tvAnnouncementTitle = rootView.findViewById(id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a FrameLayout raises
      // ClassCastException rather than the missing-view error.
      return new ItemLiveMessageAnnouncementBinding((FrameLayout) rootView, tvAnnouncement,
          tvAnnouncementTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_settings layout, with a LinearLayout root and thirteen named children of
 * several view classes. Both inflate methods inflate the layout, attach it to the parent only when
 * asked, and pass it to bind. bind looks up the children in field order, from flBack to
 * versionNumber, and throws a NullPointerException naming the first one it cannot find. Only after
 * all thirteen are found does it cast the root and call the private constructor, so any binding it
 * returns has every field set. The bound views cover navigation back, a cache size display, the
 * Alipay entries, the update, join, logout and push-settings items, and a version label.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and never looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlManageAlipay;

  /**
   * Declared as a RelativeLayout, so the view with this ID in the layout must be a RelativeLayout
   * or a subclass of it, and only RelativeLayout methods are available on this field.
   */
  @NonNull
  public final RelativeLayout tvAboutUs;

  @NonNull
  public final TextView tvAccountBinding;

  @NonNull
  public final TextView tvAlipayLabel;

  /**
   * A TextView looked up separately from the rlClearCache container above it in field order.
   */
  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCheckForUpdates;

  @NonNull
  public final TextView tvJoinUs;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMessagePushSettings;

  /**
   * The field is named versionNumber while the resource ID is version_number; bind maps one to the
   * other.
   */
  @NonNull
  public final TextView versionNumber;

  /**
   * Private, so bind is the only caller, and it supplies all fourteen views non-null in the order
   * the fields are declared.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull LinearLayout ll, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlManageAlipay, @NonNull RelativeLayout tvAboutUs,
      @NonNull TextView tvAccountBinding, @NonNull TextView tvAlipayLabel,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCheckForUpdates,
      @NonNull TextView tvJoinUs, @NonNull TextView tvLogout,
      @NonNull TextView tvMessagePushSettings, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ll = ll;
    this.rlClearCache = rlClearCache;
    this.rlManageAlipay = rlManageAlipay;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountBinding = tvAccountBinding;
    this.tvAlipayLabel = tvAlipayLabel;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckForUpdates = tvCheckForUpdates;
    this.tvJoinUs = tvJoinUs;
    this.tvLogout = tvLogout;
    this.tvMessagePushSettings = tvMessagePushSettings;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument version with no parent and attaching off, so the root comes back
    // detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the root is added to it after
    // inflation, and only when requested.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. Because
    // attaching comes before bind, a failure in bind leaves the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      id = R.id.flBack;
      name = "flBack";
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll;
      name = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      name = "rlClearCache";
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlManageAlipay;
      name = "rlManageAlipay";
      RelativeLayout rlManageAlipay = rootView.findViewById(id);
      if (rlManageAlipay == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout; a view of a different class with this ID makes the
      // assignment throw ClassCastException instead of reaching the null check.
      id = R.id.tvAboutUs;
      name = "tvAboutUs";
      RelativeLayout tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAccountBinding;
      name = "tvAccountBinding";
      TextView tvAccountBinding = rootView.findViewById(id);
      if (tvAccountBinding == null) {
        break missingId;
      }

      id = R.id.tvAlipayLabel;
      name = "tvAlipayLabel";
      TextView tvAlipayLabel = rootView.findViewById(id);
      if (tvAlipayLabel == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      name = "tvCacheSize";
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvCheckForUpdates;
      name = "tvCheckForUpdates";
      TextView tvCheckForUpdates = rootView.findViewById(id);
      if (tvCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.tvJoinUs;
      name = "tvJoinUs";
      TextView tvJoinUs = rootView.findViewById(id);
      if (tvJoinUs == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      name = "tvLogout";
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMessagePushSettings;
      name = "tvMessagePushSettings";
      TextView tvMessagePushSettings = rootView.findViewById(id);
      if (tvMessagePushSettings == null) {
        break missingId;
      }

      // The resource ID and the reported name differ. For example, if this view is absent the
      // message reads "Missing required view with ID: versionNumber", not version_number.
      id = R.id.version_number;
      name = "versionNumber";
      TextView versionNumber = rootView.findViewById(id);
      if (versionNumber == null) {
        break missingId;
      }

      // The cast comes after all thirteen lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child exists.
      return new ActivitySettingsBinding((LinearLayout) rootView, flBack, ll, rlClearCache,
          rlManageAlipay, tvAboutUs, tvAccountBinding, tvAlipayLabel, tvCacheSize,
          tvCheckForUpdates, tvJoinUs, tvLogout, tvMessagePushSettings, versionNumber);
    }
    // Only a break reaches this line, with name holding the field name of the first view in lookup
    // order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

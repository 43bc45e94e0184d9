/*
 * Maps the activity_main layout onto typed references to ten of its views, with a LinearLayout
 * root. The ten views are a RadioGroup, six ScaledRadioButton fields, two FrameLayout containers
 * and a TextView. The inflate overloads build the tree and pass it to bind, which also accepts a
 * tree that already exists. bind resolves every view before it calls the private constructor, so a
 * caller never gets a partly filled holder; a missing ID ends in an exception instead.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.ScaledRadioButton;

/**
 * Holds only the references set once in the constructor, so each field points at the same view
 * object for the life of the binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConsultOnline;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ScaledRadioButton rbDiscover;

  @NonNull
  public final ScaledRadioButton rbFirst;

  @NonNull
  public final ScaledRadioButton rbHairbacds;

  @NonNull
  public final ScaledRadioButton rbMessage;

  @NonNull
  public final ScaledRadioButton rbMine;

  @NonNull
  public final ScaledRadioButton rbStudy;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final TextView tvUnreadMessageCount;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flConsultOnline,
      @NonNull FrameLayout flFragmentContainer, @NonNull ScaledRadioButton rbDiscover,
      @NonNull ScaledRadioButton rbFirst, @NonNull ScaledRadioButton rbHairbacds,
      @NonNull ScaledRadioButton rbMessage, @NonNull ScaledRadioButton rbMine,
      @NonNull ScaledRadioButton rbStudy, @NonNull RadioGroup rgMain,
      @NonNull TextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.flConsultOnline = flConsultOnline;
    this.flFragmentContainer = flFragmentContainer;
    this.rbDiscover = rbDiscover;
    this.rbFirst = rbFirst;
    this.rbHairbacds = rbHairbacds;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.rbStudy = rbStudy;
    this.rgMain = rgMain;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Lookups run in alphabetical order of field name. If both rbMine and rbStudy are absent, the
    // exception names only rbMine, and rbStudy is never looked up.
    missingId: {
      missingId = "flConsultOnline";
      FrameLayout flConsultOnline = rootView.findViewById(R.id.flConsultOnline);
      if (flConsultOnline == null) {
        break missingId;
      }

      missingId = "flFragmentContainer";
      FrameLayout flFragmentContainer = rootView.findViewById(R.id.flFragmentContainer);
      if (flFragmentContainer == null) {
        break missingId;
      }

      missingId = "rbDiscover";
      ScaledRadioButton rbDiscover = rootView.findViewById(R.id.rbDiscover);
      if (rbDiscover == null) {
        break missingId;
      }

      missingId = "rbFirst";
      ScaledRadioButton rbFirst = rootView.findViewById(R.id.rbFirst);
      if (rbFirst == null) {
        break missingId;
      }

      missingId = "rbHairbacds";
      ScaledRadioButton rbHairbacds = rootView.findViewById(R.id.rbHairbacds);
      if (rbHairbacds == null) {
        break missingId;
      }

      missingId = "rbMessage";
      ScaledRadioButton rbMessage = rootView.findViewById(R.id.rbMessage);
      if (rbMessage == null) {
        break missingId;
      }

      missingId = "rbMine";
      ScaledRadioButton rbMine = rootView.findViewById(R.id.rbMine);
      if (rbMine == null) {
        break missingId;
      }

      missingId = "rbStudy";
      ScaledRadioButton rbStudy = rootView.findViewById(R.id.rbStudy);
      if (rbStudy == null) {
        break missingId;
      }

      missingId = "rgMain";
      // rgMain is looked up across the whole tree, like each radio button, so finding the buttons
      // does not depend on them sitting inside this RadioGroup.
      RadioGroup rgMain = rootView.findViewById(R.id.rgMain);
      if (rgMain == null) {
        break missingId;
      }

      missingId = "tvUnreadMessageCount";
      TextView tvUnreadMessageCount = rootView.findViewById(R.id.tvUnreadMessageCount);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups pass. A tree with another root
      // type throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, flConsultOnline, flFragmentContainer,
          rbDiscover, rbFirst, rbHairbacds, rbMessage, rbMine, rbStudy, rgMain,
          tvUnreadMessageCount);
    }
    // Only a break reaches this line. With rgMain missing, for example, the message reads "Missing
    // required view with ID: rgMain".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

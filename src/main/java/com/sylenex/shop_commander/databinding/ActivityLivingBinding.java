/*
 * Binds the views of the activity_living layout to typed final fields, so callers reach each of
 * its 31 child views without calling findViewById themselves. A caller either inflates through one
 * of the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each ID in a fixed order, and the first one not found ends the
 * search with a NullPointerException naming that view. Only when every lookup succeeds does bind
 * build an instance, so a constructed binding never holds a null field. The root is cast to
 * FrameLayout, so a root of any other type fails in bind with a ClassCastException.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.LiveEndedLayout;
import com.sylenex.shop_commander.widget.LiveInputArea;
import com.sylenex.shop_commander.widget.LiveNotStartedLayout;
import com.sylenex.shop_commander.widget.SimpleLiveView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file {@code activity_living.xml}.
 */
public final class ActivityLivingBinding implements ViewBinding {
  // The root view of the associated layout
  private final FrameLayout rootView;

  public final CircleImageView civTeacherAvatar;

  /**
   * Field names are camelCase and do not always match the resource ID; this one is bound from
   * R.id.close_relative, so searching the layout for the field name can miss it.
   */
  public final RelativeLayout closeRelative;

  public final EditText etSaySomething;

  public final FrameLayout flBottomButtons;

  public final ImageView ivClose;

  public final ImageView ivClose2;

  public final ImageView ivFlower;

  public final ImageView ivSettings;

  public final ImageView ivShare;

  public final ImageView ivShowInteractionArea;

  public final ImageView ivShrink;

  public final LiveEndedLayout liveEndedLayout;

  public final LiveInputArea liveInputArea;

  public final LiveNotStartedLayout liveNotStartedLayout;

  public final ImageView livingImage;

  public final LinearLayout llBottomArea;

  /**
   * Declared as RelativeLayout, so the view with ID llBottomInput must be a RelativeLayout; the
   * generic findViewById result is cast to this type when bind assigns it.
   */
  public final RelativeLayout llBottomInput;

  public final LinearLayout llLiveTeacher;

  public final LinearLayout llTopBar;

  public final LinearLayout namePrompt;

  public final LinearLayout numPerson;

  public final RelativeLayout putRelative;

  public final TextView quickLanguage;

  public final RecyclerView rvLiveMessage;

  public final RecyclerView rvLiveSpectator;

  public final SimpleLiveView simpleLiveView;

  public final TextView tvComeInLiving;

  public final TextView tvSenderLiving;

  public final TextView tvSpectatorCount;

  public final TextView tvTeacherName;

  public final TextView tvUnreadMessageCount;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 31
   * lookups have returned non-null views.
   */
  private ActivityLivingBinding(FrameLayout rootView, CircleImageView civTeacherAvatar,
      RelativeLayout closeRelative, EditText etSaySomething, FrameLayout flBottomButtons,
      ImageView ivClose, ImageView ivClose2, ImageView ivFlower, ImageView ivSettings,
      ImageView ivShare, ImageView ivShowInteractionArea, ImageView ivShrink,
      LiveEndedLayout liveEndedLayout, LiveInputArea liveInputArea,
      LiveNotStartedLayout liveNotStartedLayout, ImageView livingImage, LinearLayout llBottomArea,
      RelativeLayout llBottomInput, LinearLayout llLiveTeacher, LinearLayout llTopBar,
      LinearLayout namePrompt, LinearLayout numPerson, RelativeLayout putRelative,
      TextView quickLanguage, RecyclerView rvLiveMessage, RecyclerView rvLiveSpectator,
      SimpleLiveView simpleLiveView, TextView tvComeInLiving, TextView tvSenderLiving,
      TextView tvSpectatorCount, TextView tvTeacherName, TextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.civTeacherAvatar = civTeacherAvatar;
    this.closeRelative = closeRelative;
    this.etSaySomething = etSaySomething;
    this.flBottomButtons = flBottomButtons;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivFlower = ivFlower;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivShowInteractionArea = ivShowInteractionArea;
    this.ivShrink = ivShrink;
    this.liveEndedLayout = liveEndedLayout;
    this.liveInputArea = liveInputArea;
    this.liveNotStartedLayout = liveNotStartedLayout;
    this.livingImage = livingImage;
    this.llBottomArea = llBottomArea;
    this.llBottomInput = llBottomInput;
    this.llLiveTeacher = llLiveTeacher;
    this.llTopBar = llTopBar;
    this.namePrompt = namePrompt;
    this.numPerson = numPerson;
    this.putRelative = putRelative;
    this.quickLanguage = quickLanguage;
    this.rvLiveMessage = rvLiveMessage;
    this.rvLiveSpectator = rvLiveSpectator;
    this.simpleLiveView = simpleLiveView;
    this.tvComeInLiving = tvComeInLiving;
    this.tvSenderLiving = tvSenderLiving;
    this.tvSpectatorCount = tvSpectatorCount;
    this.tvTeacherName = tvTeacherName;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  /**
   * Returns the same view that was passed to bind, already cast to FrameLayout there.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  public static ActivityLivingBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the layout root gets no parent to resolve its layout
    // params against, and the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  public static ActivityLivingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, because inflating
    // with attachment would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_living, parent, false);
    // The root is added to parent before bind runs, so if a required view is missing, the
    // exception is thrown with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityLivingBinding} instance.
   *
   * @throws NullPointerException if any required subview is missing.
   */
  public static ActivityLivingBinding bind(View rootView) {
    // Holds the field name of the view currently being looked up; every break leaves it set to
    // that name, which the throw after the block reports.
    String missingId;
    // A break from this labeled block jumps straight to the throw, while the return at its end
    // skips the throw entirely.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both ivClose and
      // tvTeacherName are absent, the message names only ivClose.
      missingId = "civTeacherAvatar";
      CircleImageView civTeacherAvatar = rootView.findViewById(R.id.civTeacherAvatar);
      if (civTeacherAvatar == null) {
        break missingId;
      }

      missingId = "closeRelative";
      // The reported name is the field name closeRelative, not the resource ID close_relative, so
      // error messages for renamed IDs differ from the layout.
      RelativeLayout closeRelative = rootView.findViewById(R.id.close_relative);
      if (closeRelative == null) {
        break missingId;
      }

      missingId = "etSaySomething";
      EditText etSaySomething = rootView.findViewById(R.id.etSaySomething);
      if (etSaySomething == null) {
        break missingId;
      }

      missingId = "flBottomButtons";
      FrameLayout flBottomButtons = rootView.findViewById(R.id.flBottomButtons);
      if (flBottomButtons == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivClose2";
      ImageView ivClose2 = rootView.findViewById(R.id.ivClose2);
      if (ivClose2 == null) {
        break missingId;
      }

      missingId = "ivFlower";
      ImageView ivFlower = rootView.findViewById(R.id.ivFlower);
      if (ivFlower == null) {
        break missingId;
      }

      missingId = "ivSettings";
      ImageView ivSettings = rootView.findViewById(R.id.ivSettings);
      if (ivSettings == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "ivShowInteractionArea";
      ImageView ivShowInteractionArea = rootView.findViewById(R.id.ivShowInteractionArea);
      if (ivShowInteractionArea == null) {
        break missingId;
      }

      missingId = "ivShrink";
      ImageView ivShrink = rootView.findViewById(R.id.ivShrink);
      if (ivShrink == null) {
        break missingId;
      }

      missingId = "liveEndedLayout";
      LiveEndedLayout liveEndedLayout = rootView.findViewById(R.id.liveEndedLayout);
      if (liveEndedLayout == null) {
        break missingId;
      }

      missingId = "liveInputArea";
      LiveInputArea liveInputArea = rootView.findViewById(R.id.liveInputArea);
      if (liveInputArea == null) {
        break missingId;
      }

      missingId = "liveNotStartedLayout";
      // A custom view type; the view found under this ID must be a LiveNotStartedLayout, or the
      // assignment fails with a ClassCastException instead of the NullPointerException used for
      // missing views.
      LiveNotStartedLayout liveNotStartedLayout = rootView.findViewById(R.id.liveNotStartedLayout);
      if (liveNotStartedLayout == null) {
        break missingId;
      }

      missingId = "livingImage";
      // Bound from R.id.living_image; if this ID is renamed in the layout, the R reference here
      // stops compiling rather than failing at runtime.
      ImageView livingImage = rootView.findViewById(R.id.living_image);
      if (livingImage == null) {
        break missingId;
      }

      missingId = "llBottomArea";
      LinearLayout llBottomArea = rootView.findViewById(R.id.llBottomArea);
      if (llBottomArea == null) {
        break missingId;
      }

      missingId = "llBottomInput";
      RelativeLayout llBottomInput = rootView.findViewById(R.id.llBottomInput);
      if (llBottomInput == null) {
        break missingId;
      }

      missingId = "llLiveTeacher";
      LinearLayout llLiveTeacher = rootView.findViewById(R.id.llLiveTeacher);
      if (llLiveTeacher == null) {
        break missingId;
      }

      missingId = "llTopBar";
      LinearLayout llTopBar = rootView.findViewById(R.id.llTopBar);
      if (llTopBar == null) {
        break missingId;
      }

      missingId = "namePrompt";
      LinearLayout namePrompt = rootView.findViewById(R.id.name_prompt);
      if (namePrompt == null) {
        break missingId;
      }

      missingId = "numPerson";
      LinearLayout numPerson = rootView.findViewById(R.id.num_person);
      if (numPerson == null) {
        break missingId;
      }

      missingId = "putRelative";
      // The resource ID uses mixed case (put_Relative), while the field and the reported name use
      // putRelative.
      RelativeLayout putRelative = rootView.findViewById(R.id.put_Relative);
      if (putRelative == null) {
        break missingId;
      }

      missingId = "quickLanguage";
      TextView quickLanguage = rootView.findViewById(R.id.quick_language);
      if (quickLanguage == null) {
        break missingId;
      }

      missingId = "rvLiveMessage";
      RecyclerView rvLiveMessage = rootView.findViewById(R.id.rvLiveMessage);
      if (rvLiveMessage == null) {
        break missingId;
      }

      missingId = "rvLiveSpectator";
      RecyclerView rvLiveSpectator = rootView.findViewById(R.id.rvLiveSpectator);
      if (rvLiveSpectator == null) {
        break missingId;
      }

      missingId = "simpleLiveView";
      // The view found here must be a SimpleLiveView for the assignment to succeed; a plain View
      // under this ID fails with a ClassCastException.
      SimpleLiveView simpleLiveView = rootView.findViewById(R.id.simpleLiveView);
      if (simpleLiveView == null) {
        break missingId;
      }

      missingId = "tvComeInLiving";
      // Bound from R.id.tvComeIn_living; the field name drops the underscore.
      TextView tvComeInLiving = rootView.findViewById(R.id.tvComeIn_living);
      if (tvComeInLiving == null) {
        break missingId;
      }

      missingId = "tvSenderLiving";
      TextView tvSenderLiving = rootView.findViewById(R.id.tvSender_living);
      if (tvSenderLiving == null) {
        break missingId;
      }

      missingId = "tvSpectatorCount";
      TextView tvSpectatorCount = rootView.findViewById(R.id.tvSpectatorCount);
      if (tvSpectatorCount == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tvTeacherName);
      if (tvTeacherName == null) {
        break missingId;
      }

      missingId = "tvUnreadMessageCount";
      TextView tvUnreadMessageCount = rootView.findViewById(R.id.tvUnreadMessageCount);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly, because several share a type (seven ImageViews, four TextViews
      // before the last, several LinearLayouts), and swapping two of the same type would compile
      // but bind the wrong views.
      return new ActivityLivingBinding((FrameLayout) rootView, civTeacherAvatar, closeRelative,
          etSaySomething, flBottomButtons, ivClose, ivClose2, ivFlower, ivSettings, ivShare,
          ivShowInteractionArea, ivShrink, liveEndedLayout, liveInputArea, liveNotStartedLayout,
          livingImage, llBottomArea, llBottomInput, llLiveTeacher, llTopBar, namePrompt, numPerson,
          putRelative, quickLanguage, rvLiveMessage, rvLiveSpectator, simpleLiveView,
          tvComeInLiving, tvSenderLiving, tvSpectatorCount, tvTeacherName, tvUnreadMessageCount);
    }
    // Builds the message from the last name stored, for example "Missing required view with ID:
    // ivShare" when only ivShare was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

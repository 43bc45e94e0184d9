/*
 * Turns the inflated fragment_mine layout into an object whose public final fields hold
 * thirty-nine child views plus a RelativeLayout root. The two inflate methods inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind finds each child by resource ID
 * in a fixed order, stops at the first one that is missing, and otherwise passes all of them to
 * the private constructor. The result is immutable and holds no state beyond these view
 * references, so any field a caller reads is non-null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Banner from the com.youth.banner library; the view with ID bnrScrollPic must be that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Banner bnrScrollPic;

  /**
   * A CircleImageView from the de.hdodenhof library, subject to the same type rule as every other
   * lookup.
   */
  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final RelativeLayout invitationJump;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivNextMyRecommender;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llGoToOpen;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llInvitationPassword;

  @NonNull
  public final LinearLayout llMemberLevel;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final LinearLayout llMyRecommender;

  @NonNull
  public final LinearLayout llMyStars;

  @NonNull
  public final LinearLayout llMyStudy;

  @NonNull
  public final LinearLayout llMyTeacher;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llOpenAccount;

  @NonNull
  public final LinearLayout llPartnerPlan;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * Holds an ImageView, as found under the ID mine_banner_layout.
   */
  @NonNull
  public final ImageView mineBannerLayout;

  @NonNull
  public final RecyclerView mineRecyclerview;

  @NonNull
  public final FrameLayout mineTop;

  @NonNull
  public final ImageView mineTopMessage;

  @NonNull
  public final ImageView mineTopSetting;

  @NonNull
  public final TextView monthIncome;

  @NonNull
  public final TextView peopleNumber;

  /**
   * A second RecyclerView besides mineRecyclerview, found under its own ID rvLiveIndicatorbanner.
   */
  @NonNull
  public final RecyclerView rvLiveIndicatorbanner;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvitationPassword;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSetInvitationPassword;

  @NonNull
  public final TextView tvStub;

  @NonNull
  public final TextView tvTimeExpired;

  /**
   * Takes the root and thirty-nine views in the same order bind finds them; nothing here checks
   * for null, because bind has already done so.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull Banner bnrScrollPic,
      @NonNull CircleImageView civPortrait, @NonNull FrameLayout flEdit,
      @NonNull RelativeLayout invitationJump, @NonNull ImageView ivCrown,
      @NonNull ImageView ivNextMyRecommender, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llGoToOpen, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llInvitationPassword, @NonNull LinearLayout llMemberLevel,
      @NonNull LinearLayout llMessageCenter, @NonNull LinearLayout llMyRecommender,
      @NonNull LinearLayout llMyStars, @NonNull LinearLayout llMyStudy,
      @NonNull LinearLayout llMyTeacher, @NonNull LinearLayout llMyWallet,
      @NonNull LinearLayout llOpenAccount, @NonNull LinearLayout llPartnerPlan,
      @NonNull LinearLayout llSettings, @NonNull ImageView mineBannerLayout,
      @NonNull RecyclerView mineRecyclerview, @NonNull FrameLayout mineTop,
      @NonNull ImageView mineTopMessage, @NonNull ImageView mineTopSetting,
      @NonNull TextView monthIncome, @NonNull TextView peopleNumber,
      @NonNull RecyclerView rvLiveIndicatorbanner, @NonNull TextView totalIncome,
      @NonNull TextView tvCopy, @NonNull TextView tvInvitationPassword,
      @NonNull TextView tvInviter, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMessageCount, @NonNull TextView tvNickname,
      @NonNull TextView tvOpenVip, @NonNull TextView tvSetInvitationPassword,
      @NonNull TextView tvStub, @NonNull TextView tvTimeExpired) {
    this.rootView = rootView;
    this.bnrScrollPic = bnrScrollPic;
    this.civPortrait = civPortrait;
    this.flEdit = flEdit;
    this.invitationJump = invitationJump;
    this.ivCrown = ivCrown;
    this.ivNextMyRecommender = ivNextMyRecommender;
    this.llCard = llCard;
    this.llGoToOpen = llGoToOpen;
    this.llHelpCenter = llHelpCenter;
    this.llInvitationPassword = llInvitationPassword;
    this.llMemberLevel = llMemberLevel;
    this.llMessageCenter = llMessageCenter;
    this.llMyRecommender = llMyRecommender;
    this.llMyStars = llMyStars;
    this.llMyStudy = llMyStudy;
    this.llMyTeacher = llMyTeacher;
    this.llMyWallet = llMyWallet;
    this.llOpenAccount = llOpenAccount;
    this.llPartnerPlan = llPartnerPlan;
    this.llSettings = llSettings;
    this.mineBannerLayout = mineBannerLayout;
    this.mineRecyclerview = mineRecyclerview;
    this.mineTop = mineTop;
    this.mineTopMessage = mineTopMessage;
    this.mineTopSetting = mineTopSetting;
    this.monthIncome = monthIncome;
    this.peopleNumber = peopleNumber;
    this.rvLiveIndicatorbanner = rvLiveIndicatorbanner;
    this.totalIncome = totalIncome;
    this.tvCopy = tvCopy;
    this.tvInvitationPassword = tvInvitationPassword;
    this.tvInviter = tvInviter;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMessageCount = tvMessageCount;
    this.tvNickname = tvNickname;
    this.tvOpenVip = tvOpenVip;
    this.tvSetInvitationPassword = tvSetInvitationPassword;
    this.tvStub = tvStub;
    this.tvTimeExpired = tvTimeExpired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to build the root's layout params; the layout
    // is not added here.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a missing child is reported after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    // Every break in this block jumps to the throw after it; only a run with no break reaches the
    // return.
    missingId: {
      // The name is stored before each lookup, so when a lookup returns null, missingId already
      // names it.
      missingId = "bnrScrollPic";
      // findViewById searches rootView and its descendants and returns the first view with the ID;
      // if the layout repeats an ID, only that first view is bound.
      Banner bnrScrollPic = rootView.findViewById(R.id.bnrScrollPic);
      if (bnrScrollPic == null) {
        break missingId;
      }

      missingId = "civPortrait";
      CircleImageView civPortrait = rootView.findViewById(R.id.civPortrait);
      if (civPortrait == null) {
        break missingId;
      }

      missingId = "flEdit";
      FrameLayout flEdit = rootView.findViewById(R.id.flEdit);
      if (flEdit == null) {
        break missingId;
      }

      missingId = "invitationJump";
      // Resource ID invitation_jump maps to field invitationJump, and the error message uses the
      // field form.
      RelativeLayout invitationJump = rootView.findViewById(R.id.invitation_jump);
      if (invitationJump == null) {
        break missingId;
      }

      missingId = "ivCrown";
      ImageView ivCrown = rootView.findViewById(R.id.ivCrown);
      if (ivCrown == null) {
        break missingId;
      }

      missingId = "ivNextMyRecommender";
      ImageView ivNextMyRecommender = rootView.findViewById(R.id.ivNextMyRecommender);
      if (ivNextMyRecommender == null) {
        break missingId;
      }

      missingId = "llCard";
      LinearLayout llCard = rootView.findViewById(R.id.llCard);
      if (llCard == null) {
        break missingId;
      }

      missingId = "llGoToOpen";
      LinearLayout llGoToOpen = rootView.findViewById(R.id.llGoToOpen);
      if (llGoToOpen == null) {
        break missingId;
      }

      missingId = "llHelpCenter";
      LinearLayout llHelpCenter = rootView.findViewById(R.id.llHelpCenter);
      if (llHelpCenter == null) {
        break missingId;
      }

      missingId = "llInvitationPassword";
      LinearLayout llInvitationPassword = rootView.findViewById(R.id.llInvitationPassword);
      if (llInvitationPassword == null) {
        break missingId;
      }

      // The checks follow field order, not layout order: if llMemberLevel and tvMemberLevel are
      // both missing, only llMemberLevel is reported.
      missingId = "llMemberLevel";
      LinearLayout llMemberLevel = rootView.findViewById(R.id.llMemberLevel);
      if (llMemberLevel == null) {
        break missingId;
      }

      missingId = "llMessageCenter";
      LinearLayout llMessageCenter = rootView.findViewById(R.id.llMessageCenter);
      if (llMessageCenter == null) {
        break missingId;
      }

      missingId = "llMyRecommender";
      LinearLayout llMyRecommender = rootView.findViewById(R.id.llMyRecommender);
      if (llMyRecommender == null) {
        break missingId;
      }

      missingId = "llMyStars";
      LinearLayout llMyStars = rootView.findViewById(R.id.llMyStars);
      if (llMyStars == null) {
        break missingId;
      }

      missingId = "llMyStudy";
      LinearLayout llMyStudy = rootView.findViewById(R.id.llMyStudy);
      if (llMyStudy == null) {
        break missingId;
      }

      missingId = "llMyTeacher";
      LinearLayout llMyTeacher = rootView.findViewById(R.id.llMyTeacher);
      if (llMyTeacher == null) {
        break missingId;
      }

      missingId = "llMyWallet";
      LinearLayout llMyWallet = rootView.findViewById(R.id.llMyWallet);
      if (llMyWallet == null) {
        break missingId;
      }

      missingId = "llOpenAccount";
      LinearLayout llOpenAccount = rootView.findViewById(R.id.llOpenAccount);
      if (llOpenAccount == null) {
        break missingId;
      }

      missingId = "llPartnerPlan";
      LinearLayout llPartnerPlan = rootView.findViewById(R.id.llPartnerPlan);
      if (llPartnerPlan == null) {
        break missingId;
      }

      missingId = "llSettings";
      LinearLayout llSettings = rootView.findViewById(R.id.llSettings);
      if (llSettings == null) {
        break missingId;
      }

      missingId = "mineBannerLayout";
      // A missing mine_banner_layout is reported as "Missing required view with ID:
      // mineBannerLayout".
      ImageView mineBannerLayout = rootView.findViewById(R.id.mine_banner_layout);
      if (mineBannerLayout == null) {
        break missingId;
      }

      missingId = "mineRecyclerview";
      RecyclerView mineRecyclerview = rootView.findViewById(R.id.mine_recyclerview);
      if (mineRecyclerview == null) {
        break missingId;
      }

      missingId = "mineTop";
      // Snake-case ID mine_top becomes camel-case field mineTop; the same mapping applies to the
      // mine_top_message and mine_top_setting lookups that follow.
      FrameLayout mineTop = rootView.findViewById(R.id.mine_top);
      if (mineTop == null) {
        break missingId;
      }

      missingId = "mineTopMessage";
      ImageView mineTopMessage = rootView.findViewById(R.id.mine_top_message);
      if (mineTopMessage == null) {
        break missingId;
      }

      missingId = "mineTopSetting";
      ImageView mineTopSetting = rootView.findViewById(R.id.mine_top_setting);
      if (mineTopSetting == null) {
        break missingId;
      }

      missingId = "monthIncome";
      // month_income, people_number and total_income are the snake-case IDs among the TextView
      // lookups; each is reported by its camel-case field name.
      TextView monthIncome = rootView.findViewById(R.id.month_income);
      if (monthIncome == null) {
        break missingId;
      }

      missingId = "peopleNumber";
      TextView peopleNumber = rootView.findViewById(R.id.people_number);
      if (peopleNumber == null) {
        break missingId;
      }

      missingId = "rvLiveIndicatorbanner";
      // Here the ID and the field name are identical, so the message matches the resource name
      // exactly.
      RecyclerView rvLiveIndicatorbanner = rootView.findViewById(R.id.rvLiveIndicatorbanner);
      if (rvLiveIndicatorbanner == null) {
        break missingId;
      }

      missingId = "totalIncome";
      TextView totalIncome = rootView.findViewById(R.id.total_income);
      if (totalIncome == null) {
        break missingId;
      }

      missingId = "tvCopy";
      TextView tvCopy = rootView.findViewById(R.id.tvCopy);
      if (tvCopy == null) {
        break missingId;
      }

      missingId = "tvInvitationPassword";
      TextView tvInvitationPassword = rootView.findViewById(R.id.tvInvitationPassword);
      if (tvInvitationPassword == null) {
        break missingId;
      }

      missingId = "tvInviter";
      TextView tvInviter = rootView.findViewById(R.id.tvInviter);
      if (tvInviter == null) {
        break missingId;
      }

      missingId = "tvMemberLevel";
      TextView tvMemberLevel = rootView.findViewById(R.id.tvMemberLevel);
      if (tvMemberLevel == null) {
        break missingId;
      }

      missingId = "tvMessageCount";
      TextView tvMessageCount = rootView.findViewById(R.id.tvMessageCount);
      if (tvMessageCount == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvOpenVip";
      TextView tvOpenVip = rootView.findViewById(R.id.tvOpenVip);
      if (tvOpenVip == null) {
        break missingId;
      }

      missingId = "tvSetInvitationPassword";
      TextView tvSetInvitationPassword = rootView.findViewById(R.id.tvSetInvitationPassword);
      if (tvSetInvitationPassword == null) {
        break missingId;
      }

      missingId = "tvStub";
      TextView tvStub = rootView.findViewById(R.id.tvStub);
      if (tvStub == null) {
        break missingId;
      }

      missingId = "tvTimeExpired";
      // Last check: if only this view is absent, the other thirty-eight were all found, yet no
      // binding is returned and the message ends in tvTimeExpired.
      TextView tvTimeExpired = rootView.findViewById(R.id.tvTimeExpired);
      if (tvTimeExpired == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new FragmentMineBinding((RelativeLayout) rootView, bnrScrollPic, civPortrait, flEdit,
          invitationJump, ivCrown, ivNextMyRecommender, llCard, llGoToOpen, llHelpCenter,
          llInvitationPassword, llMemberLevel, llMessageCenter, llMyRecommender, llMyStars,
          llMyStudy, llMyTeacher, llMyWallet, llOpenAccount, llPartnerPlan, llSettings,
          mineBannerLayout, mineRecyclerview, mineTop, mineTopMessage, mineTopSetting, monthIncome,
          peopleNumber, rvLiveIndicatorbanner, totalIncome, tvCopy, tvInvitationPassword, tvInviter,
          tvMemberLevel, tvMessageCount, tvNickname, tvOpenVip, tvSetInvitationPassword, tvStub,
          tvTimeExpired);
    }
    // Uses String.concat on missingId, which is always set, because each break follows an
    // assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

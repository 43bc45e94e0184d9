/*
 * Inflates or wraps the fragment_first layout and keeps typed references to its RelativeLayout
 * root and twenty-four descendant views, so callers read views from fields instead of searching
 * the tree. Both inflate overloads end in bind. bind looks up each view by id in a fixed order,
 * then either builds the object through the private constructor or throws an exception naming the
 * first view it could not find. Every field is final and set once, so a binding always points at
 * the views that existed when it was bound and is never refreshed afterwards.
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
import com.sylenex.shop_commander.custom_view.ArcImageView;
import com.sylenex.shop_commander.custom_view.MyScrollView;
import com.sylenex.shop_commander.widget.HomeBanner;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.gongwen.marqueen.MarqueeView;

/**
 * Implementing ViewBinding lets shared code reach the inflated tree through getRoot without
 * knowing which concrete binding it holds.
 */
public final class FragmentFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.banner_layout. Several fields here differ in spelling from their resource ids,
   * so search the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final ImageView bannerLayout;

  @NonNull
  public final HomeBanner bnrScrollPic;

  @NonNull
  public final ImageView click;

  @NonNull
  public final MyScrollView firstBackScrollview;

  @NonNull
  public final LinearLayout firstBar;

  @NonNull
  public final ArcImageView firstImageBack;

  @NonNull
  public final ImageView firstImageLoading;

  @NonNull
  public final LinearLayout firstLayoutContent;

  @NonNull
  public final RelativeLayout firstLoadingContent;

  @NonNull
  public final RelativeLayout firstSearch;

  @NonNull
  public final RelativeLayout flMessage;

  @NonNull
  public final RelativeLayout flRecent;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final LinearLayout livingText;

  @NonNull
  public final FrameLayout messageId;

  @NonNull
  public final ImageView recordImageId;

  @NonNull
  public final RecyclerView rvLiveIndicatorbanner;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final RefreshLayout srlFirst;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvEntrepreneursSayTitle;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final MarqueeView tvSearch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor does no checks of its own and only stores the references.
   */
  private FragmentFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerLayout,
      @NonNull HomeBanner bnrScrollPic, @NonNull ImageView click,
      @NonNull MyScrollView firstBackScrollview, @NonNull LinearLayout firstBar,
      @NonNull ArcImageView firstImageBack, @NonNull ImageView firstImageLoading,
      @NonNull LinearLayout firstLayoutContent, @NonNull RelativeLayout firstLoadingContent,
      @NonNull RelativeLayout firstSearch, @NonNull RelativeLayout flMessage,
      @NonNull RelativeLayout flRecent, @NonNull RecyclerView homeRecyclerview,
      @NonNull TextView hotTitle, @NonNull LinearLayout livingText, @NonNull FrameLayout messageId,
      @NonNull ImageView recordImageId, @NonNull RecyclerView rvLiveIndicatorbanner,
      @NonNull ImageView searchImg, @NonNull RefreshLayout srlFirst, @NonNull LinearLayout titleBar,
      @NonNull TextView tvEntrepreneursSayTitle, @NonNull TextView tvMessageCount,
      @NonNull MarqueeView tvSearch) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bnrScrollPic = bnrScrollPic;
    this.click = click;
    this.firstBackScrollview = firstBackScrollview;
    this.firstBar = firstBar;
    this.firstImageBack = firstImageBack;
    this.firstImageLoading = firstImageLoading;
    this.firstLayoutContent = firstLayoutContent;
    this.firstLoadingContent = firstLoadingContent;
    this.firstSearch = firstSearch;
    this.flMessage = flMessage;
    this.flRecent = flRecent;
    this.homeRecyclerview = homeRecyclerview;
    this.hotTitle = hotTitle;
    this.livingText = livingText;
    this.messageId = messageId;
    this.recordImageId = recordImageId;
    this.rvLiveIndicatorbanner = rvLiveIndicatorbanner;
    this.searchImg = searchImg;
    this.srlFirst = srlFirst;
    this.titleBar = titleBar;
    this.tvEntrepreneursSayTitle = tvEntrepreneursSayTitle;
    this.tvMessageCount = tvMessageCount;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a container to resolve are not
   * applied. Use the three-argument form when the view is going into a known ViewGroup.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    // attachToParent may only be true when parent is non-null, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only inside root, so the result is the same whether or not root was just
    // attached.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as a view that already exists. rootView must itself be a
   * RelativeLayout and must contain all twenty-four ids.
   */
  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with missingId still set. The label can share the variable's name because Java keeps
    // labels in a separate namespace.
    missingId: {
      // Because lookups run in this order, only the first absent view is reported. If both click
      // and tvSearch are missing, the message reads "Missing required view with ID: click" and
      // tvSearch is never searched for.
      missingId = "bannerLayout";
      // The message carries the field name, not the resource name: a missing R.id.banner_layout is
      // reported as bannerLayout.
      ImageView bannerLayout = rootView.findViewById(R.id.banner_layout);
      if (bannerLayout == null) {
        break missingId;
      }

      missingId = "bnrScrollPic";
      HomeBanner bnrScrollPic = rootView.findViewById(R.id.bnrScrollPic);
      if (bnrScrollPic == null) {
        break missingId;
      }

      missingId = "click";
      ImageView click = rootView.findViewById(R.id.click);
      if (click == null) {
        break missingId;
      }

      missingId = "firstBackScrollview";
      // The found view is cast to the declared type of the local. If the layout has some other
      // class at first_back_scrollview, a ClassCastException is thrown here instead of the
      // NullPointerException below.
      MyScrollView firstBackScrollview = rootView.findViewById(R.id.first_back_scrollview);
      if (firstBackScrollview == null) {
        break missingId;
      }

      missingId = "firstBar";
      LinearLayout firstBar = rootView.findViewById(R.id.first_bar);
      if (firstBar == null) {
        break missingId;
      }

      missingId = "firstImageBack";
      ArcImageView firstImageBack = rootView.findViewById(R.id.first_image_back);
      if (firstImageBack == null) {
        break missingId;
      }

      missingId = "firstImageLoading";
      ImageView firstImageLoading = rootView.findViewById(R.id.first_image_loading);
      if (firstImageLoading == null) {
        break missingId;
      }

      missingId = "firstLayoutContent";
      LinearLayout firstLayoutContent = rootView.findViewById(R.id.first_layout_content);
      if (firstLayoutContent == null) {
        break missingId;
      }

      missingId = "firstLoadingContent";
      RelativeLayout firstLoadingContent = rootView.findViewById(R.id.first_loading_content);
      if (firstLoadingContent == null) {
        break missingId;
      }

      missingId = "firstSearch";
      RelativeLayout firstSearch = rootView.findViewById(R.id.firstSearch);
      if (firstSearch == null) {
        break missingId;
      }

      missingId = "flMessage";
      RelativeLayout flMessage = rootView.findViewById(R.id.flMessage);
      if (flMessage == null) {
        break missingId;
      }

      missingId = "flRecent";
      RelativeLayout flRecent = rootView.findViewById(R.id.flRecent);
      if (flRecent == null) {
        break missingId;
      }

      missingId = "homeRecyclerview";
      RecyclerView homeRecyclerview = rootView.findViewById(R.id.home_recyclerview);
      if (homeRecyclerview == null) {
        break missingId;
      }

      missingId = "hotTitle";
      TextView hotTitle = rootView.findViewById(R.id.hot_title);
      if (hotTitle == null) {
        break missingId;
      }

      missingId = "livingText";
      LinearLayout livingText = rootView.findViewById(R.id.living_text);
      if (livingText == null) {
        break missingId;
      }

      missingId = "messageId";
      FrameLayout messageId = rootView.findViewById(R.id.message_id);
      if (messageId == null) {
        break missingId;
      }

      missingId = "recordImageId";
      ImageView recordImageId = rootView.findViewById(R.id.record_image_id);
      if (recordImageId == null) {
        break missingId;
      }

      missingId = "rvLiveIndicatorbanner";
      RecyclerView rvLiveIndicatorbanner = rootView.findViewById(R.id.rvLiveIndicatorbanner);
      if (rvLiveIndicatorbanner == null) {
        break missingId;
      }

      missingId = "searchImg";
      ImageView searchImg = rootView.findViewById(R.id.search_img);
      if (searchImg == null) {
        break missingId;
      }

      missingId = "srlFirst";
      RefreshLayout srlFirst = rootView.findViewById(R.id.srlFirst);
      if (srlFirst == null) {
        break missingId;
      }

      missingId = "titleBar";
      LinearLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvEntrepreneursSayTitle";
      TextView tvEntrepreneursSayTitle = rootView.findViewById(R.id.tvEntrepreneursSayTitle);
      if (tvEntrepreneursSayTitle == null) {
        break missingId;
      }

      missingId = "tvMessageCount";
      TextView tvMessageCount = rootView.findViewById(R.id.tvMessageCount);
      if (tvMessageCount == null) {
        break missingId;
      }

      missingId = "tvSearch";
      MarqueeView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child exists.
      return new FragmentFirstBinding((RelativeLayout) rootView, bannerLayout, bnrScrollPic, click,
          firstBackScrollview, firstBar, firstImageBack, firstImageLoading, firstLayoutContent,
          firstLoadingContent, firstSearch, flMessage, flRecent, homeRecyclerview, hotTitle,
          livingText, messageId, recordImageId, rvLiveIndicatorbanner, searchImg, srlFirst, titleBar,
          tvEntrepreneursSayTitle, tvMessageCount, tvSearch);
    }
    // Reached only through a break, so missingId always names the view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

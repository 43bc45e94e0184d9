/*
 * Holds typed references to the eleven child views of a list item layout whose root is a
 * RelativeLayout: five text views, two image views, three LinearLayout containers and one plain
 * View. inflate creates the view tree from the layout resource and hands its root to bind. bind
 * resolves every child by id in a fixed order and fails on the first one it cannot find. The
 * fields are final and public, so callers can read them after a single bind instead of searching
 * the tree each time.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>living_record_recycler_item.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class LivingRecordRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigTitle;

  /**
   * Typed as plain View, so no cast is applied at lookup and any view class in the layout is
   * accepted under this id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout isLiving;

  @NonNull
  public final TextView livingNovip;

  @NonNull
  public final LinearLayout livingOver;

  @NonNull
  public final ImageView livingRecordBack;

  @NonNull
  public final TextView livingVip;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout theLiving;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private LivingRecordRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigTitle, @NonNull View bottomView, @NonNull ImageView headImage,
      @NonNull LinearLayout isLiving, @NonNull TextView livingNovip,
      @NonNull LinearLayout livingOver, @NonNull ImageView livingRecordBack,
      @NonNull TextView livingVip, @NonNull TextView smallTitle, @NonNull TextView startTime,
      @NonNull LinearLayout theLiving) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.bottomView = bottomView;
    this.headImage = headImage;
    this.isLiving = isLiving;
    this.livingNovip = livingNovip;
    this.livingOver = livingOver;
    this.livingRecordBack = livingRecordBack;
    this.livingVip = livingVip;
    this.smallTitle = smallTitle;
    this.startTime = startTime;
    this.theLiving = theLiving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingRecordRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingRecordRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; inflating with
    // attach set would return parent. addView then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.living_record_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingRecordRecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, the name of that view goes into the exception.
    String name;
    // Each name is the Java field name, not the resource id: a missing R.id.big_title is reported
    // as "bigTitle". Lookups run in field order, so only the first absent view is named.
    missingId: {
      name = "bigTitle";
      TextView bigTitle = (TextView) rootView.findViewById(R.id.big_title);
      if (bigTitle == null) {
        break missingId;
      }

      name = "bottomView";
      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      name = "headImage";
      ImageView headImage = (ImageView) rootView.findViewById(R.id.head_image);
      if (headImage == null) {
        break missingId;
      }

      name = "isLiving";
      LinearLayout isLiving = (LinearLayout) rootView.findViewById(R.id.is_living);
      if (isLiving == null) {
        break missingId;
      }

      name = "livingNovip";
      TextView livingNovip = (TextView) rootView.findViewById(R.id.living_novip);
      if (livingNovip == null) {
        break missingId;
      }

      name = "livingOver";
      LinearLayout livingOver = (LinearLayout) rootView.findViewById(R.id.living_over);
      if (livingOver == null) {
        break missingId;
      }

      name = "livingRecordBack";
      ImageView livingRecordBack = (ImageView) rootView.findViewById(R.id.living_record_back);
      if (livingRecordBack == null) {
        break missingId;
      }

      name = "livingVip";
      TextView livingVip = (TextView) rootView.findViewById(R.id.living_vip);
      if (livingVip == null) {
        break missingId;
      }

      name = "smallTitle";
      TextView smallTitle = (TextView) rootView.findViewById(R.id.small_title);
      if (smallTitle == null) {
        break missingId;
      }

      name = "startTime";
      TextView startTime = (TextView) rootView.findViewById(R.id.start_time);
      if (startTime == null) {
        break missingId;
      }

      name = "theLiving";
      LinearLayout theLiving = (LinearLayout) rootView.findViewById(R.id.the_living);
      if (theLiving == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a view whose class is not
      // RelativeLayout, such as a child of the item instead of its root.
      return new LivingRecordRecyclerItemBinding((RelativeLayout) rootView, bigTitle, bottomView,
          headImage, isLiving, livingNovip, livingOver, livingRecordBack, livingVip, smallTitle,
          startTime, theLiving);
    }
    // Reached only through a break, so name is always the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

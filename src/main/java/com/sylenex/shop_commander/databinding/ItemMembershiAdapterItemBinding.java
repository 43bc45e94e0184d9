/*
 * Binds the item_membershi_adapter_item layout, a RelativeLayout root that holds a nested
 * RelativeLayout, an ImageView and three TextViews. Either inflate overload ends in bind. bind
 * looks up the five children in field order, casting each to its declared type. It then either
 * builds the holder through the private constructor or throws a NullPointerException naming the
 * first child it could not find. Each field is final, so a holder keeps pointing at the views of
 * the tree it was bound to.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemMembershiAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it is a separate object from the RelativeLayout that getRoot
   * returns, unless the root itself carries the member_back id.
   */
  @NonNull
  public final RelativeLayout memberBack;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberNameone;

  @NonNull
  public final TextView memberNametwo;

  @NonNull
  public final TextView memberNum;

  private ItemMembershiAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout memberBack, @NonNull ImageView memberImage,
      @NonNull TextView memberNameone, @NonNull TextView memberNametwo,
      @NonNull TextView memberNum) {
    this.rootView = rootView;
    this.memberBack = memberBack;
    this.memberImage = memberImage;
    this.memberNameone = memberNameone;
    this.memberNametwo = memberNametwo;
    this.memberNum = memberNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershiAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershiAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membershi_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershiAdapterItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    // The message uses field names, not resource ids: a missing member_nametwo is reported as
    // memberNametwo. Because lookups stop at the first miss, memberNum is not checked in that
    // case.
    missingId: {
      id = R.id.member_back;
      missingId = "memberBack";
      RelativeLayout memberBack = rootView.findViewById(id);
      if (memberBack == null) {
        break missingId;
      }

      id = R.id.member_image;
      missingId = "memberImage";
      ImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_nameone;
      missingId = "memberNameone";
      TextView memberNameone = rootView.findViewById(id);
      if (memberNameone == null) {
        break missingId;
      }

      id = R.id.member_nametwo;
      missingId = "memberNametwo";
      TextView memberNametwo = rootView.findViewById(id);
      if (memberNametwo == null) {
        break missingId;
      }

      id = R.id.member_num;
      missingId = "memberNum";
      TextView memberNum = rootView.findViewById(id);
      if (memberNum == null) {
        break missingId;
      }

      return new ItemMembershiAdapterItemBinding((RelativeLayout) rootView, memberBack, memberImage,
          memberNameone, memberNametwo, memberNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

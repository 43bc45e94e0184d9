/*
 * Binds the item_comment layout, a LinearLayout root holding an avatar, two member-level images
 * and three text views, to final typed fields. inflate creates the tree from the layout and
 * forwards it to bind. bind resolves the six children in a fixed order and returns a binding only
 * when every one exists. A missing child ends the method with a NullPointerException that names
 * the child, so a caller never receives a binding with a null field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivMemberLevelFenLei;

  @NonNull
  public final ImageView ivMemberLevelQuanZhanTong;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull ImageView ivMemberLevelFenLei, @NonNull ImageView ivMemberLevelQuanZhanTong,
      @NonNull TextView tvComment, @NonNull TextView tvNickname, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivMemberLevelFenLei = ivMemberLevelFenLei;
    this.ivMemberLevelQuanZhanTong = ivMemberLevelQuanZhanTong;
    this.tvComment = tvComment;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout parameters from the XML are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the inflated root as the
    // returned view in both cases. That root is what bind receives, and the call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // missingId is set before each lookup, so a break always leaves it naming the view just
    // searched. Example: with civAvatar and ivMemberLevelFenLei present but
    // ivMemberLevelQuanZhanTong absent, the message ends in "ivMemberLevelQuanZhanTong" and
    // tvComment, tvNickname and tvReply are never looked up.
    missingId: {
      missingId = "civAvatar";
      CircleImageView civAvatar = rootView.findViewById(R.id.civAvatar);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "ivMemberLevelFenLei";
      ImageView ivMemberLevelFenLei = rootView.findViewById(R.id.ivMemberLevelFenLei);
      if (ivMemberLevelFenLei == null) {
        break missingId;
      }

      missingId = "ivMemberLevelQuanZhanTong";
      ImageView ivMemberLevelQuanZhanTong = rootView.findViewById(R.id.ivMemberLevelQuanZhanTong);
      if (ivMemberLevelQuanZhanTong == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      // The constructor gets the root cast to LinearLayout; bind throws ClassCastException for a
      // root of any other type.
      return new ItemCommentBinding((LinearLayout) rootView, civAvatar, ivMemberLevelFenLei,
          ivMemberLevelQuanZhanTong, tvComment, tvNickname, tvReply);
    }
    // Only a break from the block above reaches this line; the successful path has already
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_share_more layout: a LinearLayout root with the collection, copyLink, feedback
 * and lineChange rows, an ImageView collectionImage, the four share rows (llMoment, llQQ, llQZone
 * and llWeChat) and a tvCancel TextView. inflate turns the layout resource into a view tree,
 * attaches it to a parent only on request, and passes the root to bind. bind looks up the ten
 * children in a fixed order and builds the binding only when all of them are present. Once an
 * instance exists, every public field is non-null.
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

public final class DialogShareMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collection;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout lineChange;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llQZone;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final TextView tvCancel;

  private DialogShareMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collection, @NonNull ImageView collectionImage,
      @NonNull LinearLayout copyLink, @NonNull LinearLayout feedback,
      @NonNull LinearLayout lineChange, @NonNull LinearLayout llMoment,
      @NonNull LinearLayout llQQ, @NonNull LinearLayout llQZone, @NonNull LinearLayout llWeChat,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.collection = collection;
    this.collectionImage = collectionImage;
    this.copyLink = copyLink;
    this.feedback = feedback;
    this.lineChange = lineChange;
    this.llMoment = llMoment;
    this.llQQ = llQQ;
    this.llQZone = llQZone;
    this.llWeChat = llWeChat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMoreBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of this block to the throw at its end. Because missingId is
    // reassigned before each findViewById, the message names the first view absent in this order,
    // and later views are never searched for.
    missingId: {
      id = R.id.collection;
      missingId = "collection";
      LinearLayout collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      // The resource ID is collection_image, while the field and the name used in the exception
      // are collectionImage. A missing view yields "Missing required view with ID:
      // collectionImage", not the resource name.
      id = R.id.collection_image;
      missingId = "collectionImage";
      ImageView collectionImage = rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      // copy_link follows the same mapping and is reported as copyLink when absent.
      id = R.id.copy_link;
      missingId = "copyLink";
      LinearLayout copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.feedback;
      missingId = "feedback";
      LinearLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      // line_change likewise is reported as lineChange when absent.
      id = R.id.line_change;
      missingId = "lineChange";
      LinearLayout lineChange = rootView.findViewById(id);
      if (lineChange == null) {
        break missingId;
      }

      id = R.id.llMoment;
      missingId = "llMoment";
      LinearLayout llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.llQQ;
      missingId = "llQQ";
      LinearLayout llQQ = rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llQZone;
      missingId = "llQZone";
      LinearLayout llQZone = rootView.findViewById(id);
      if (llQZone == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      missingId = "llWeChat";
      LinearLayout llWeChat = rootView.findViewById(id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are LinearLayouts, so a
      // swap would still compile but would wire the wrong views to the fields.
      return new DialogShareMoreBinding((LinearLayout) rootView, collection, collectionImage,
          copyLink, feedback, lineChange, llMoment, llQQ, llQZone, llWeChat, tvCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

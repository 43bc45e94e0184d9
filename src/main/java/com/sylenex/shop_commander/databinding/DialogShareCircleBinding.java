/*
 * Wraps the dialog_share_circle layout, whose LinearLayout root contains a download row, the four
 * share rows (llMoment, llQQ, llQZone and llWeChat) and a tvCancel TextView. Callers get an
 * instance through inflate, which creates the view tree from the layout resource, or through bind
 * on a view already inflated from it. bind resolves the six children one by one and either returns
 * a fully populated binding or throws. As a result, no instance ever has a null field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogShareCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout download;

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

  private DialogShareCircleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout download, @NonNull LinearLayout llMoment, @NonNull LinearLayout llQQ,
      @NonNull LinearLayout llQZone, @NonNull LinearLayout llWeChat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.download = download;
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
  public static DialogShareCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Nothing adds the root to a container, so the
    // caller must place getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCircleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // download is checked first, so a layout missing it reports download even if later IDs are
      // missing too. The order of these steps fixes which name the exception carries.
      id = R.id.download;
      missingId = "download";
      LinearLayout download = rootView.findViewById(id);
      if (download == null) {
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

      // The cast requires the passed root view to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new DialogShareCircleBinding((LinearLayout) rootView, download, llMoment, llQQ,
          llQZone, llWeChat, tvCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

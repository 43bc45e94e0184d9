/*
 * Binds the dialog_feedbacklayout layout to typed fields: a RelativeLayout root holding an
 * ImageView, a LinearLayout and four TextViews. The inflate methods build the view tree and
 * forward its root to bind. bind resolves all six children before constructing the instance, so a
 * partly bound object is never returned.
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

public final class DialogFeedbacklayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the resource IDs with underscores removed and camel case applied; for
   * example, feed_finsh becomes feedFinsh. The exception message uses the field name, not the ID.
   */
  @NonNull
  public final ImageView feedFinsh;

  @NonNull
  public final LinearLayout helpLinear;

  @NonNull
  public final TextView nextTime;

  @NonNull
  public final TextView sendBad;

  @NonNull
  public final TextView sendGood;

  @NonNull
  public final TextView updateAppContext;

  private DialogFeedbacklayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedFinsh, @NonNull LinearLayout helpLinear, @NonNull TextView nextTime,
      @NonNull TextView sendBad, @NonNull TextView sendGood,
      @NonNull TextView updateAppContext) {
    this.rootView = rootView;
    this.feedFinsh = feedFinsh;
    this.helpLinear = helpLinear;
    this.nextTime = nextTime;
    this.sendBad = sendBad;
    this.sendGood = sendGood;
    this.updateAppContext = updateAppContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbacklayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbacklayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view equal to the RelativeLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_feedbacklayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbacklayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Six lookups run in sequence. If, say, help_linear and send_bad are both absent, the block
    // breaks at help_linear and the exception names helpLinear only.
    missingId: {
      id = R.id.feed_finsh;
      ImageView feedFinsh = rootView.findViewById(id);
      if (feedFinsh == null) {
        missingName = "feedFinsh";
        break missingId;
      }

      id = R.id.help_linear;
      LinearLayout helpLinear = rootView.findViewById(id);
      if (helpLinear == null) {
        missingName = "helpLinear";
        break missingId;
      }

      id = R.id.next_time;
      TextView nextTime = rootView.findViewById(id);
      if (nextTime == null) {
        missingName = "nextTime";
        break missingId;
      }

      id = R.id.send_bad;
      TextView sendBad = rootView.findViewById(id);
      if (sendBad == null) {
        missingName = "sendBad";
        break missingId;
      }

      id = R.id.send_good;
      TextView sendGood = rootView.findViewById(id);
      if (sendGood == null) {
        missingName = "sendGood";
        break missingId;
      }

      id = R.id.update_app_context;
      TextView updateAppContext = rootView.findViewById(id);
      if (updateAppContext == null) {
        missingName = "updateAppContext";
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; bind called on any other root type
      // throws ClassCastException.
      return new DialogFeedbacklayoutBinding((RelativeLayout) rootView, feedFinsh, helpLinear,
          nextTime, sendBad, sendGood, updateAppContext);
    }
    // The exception is thrown from bind and so also from both inflate methods, which call bind
    // last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

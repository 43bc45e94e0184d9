/*
 * Binds the bot_agreement_layout layout, whose RelativeLayout root must contain one TextView with
 * ID read_agreement; inflate builds the tree and passes it to bind, which finds that view and
 * wraps it together with the root.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class BotAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView readAgreement;

  private BotAgreementLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView readAgreement) {
    this.rootView = rootView;
    this.readAgreement = readAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens only through parent.addView when asked;
    // passing parent still lets the root get layout parameters from it.
    View root = inflater.inflate(R.layout.bot_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotAgreementLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "readAgreement";
      TextView readAgreement = rootView.findViewById(R.id.read_agreement);
      if (readAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // read_agreement was found.
      return new BotAgreementLayoutBinding((RelativeLayout) rootView, readAgreement);
    }
    // Reached only through the break above, so the message here always names readAgreement.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

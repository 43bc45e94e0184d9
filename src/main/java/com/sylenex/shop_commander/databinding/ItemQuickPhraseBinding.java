/*
 * Gives typed access to the item_quick_phrase layout: a phrase TextView and a send TextView under
 * a LinearLayout root. inflate creates the views and passes the root to bind. bind also takes an
 * existing tree; it looks up both views by ID and throws a NullPointerException naming the first
 * one missing, so a returned binding has both set.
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

public final class ItemQuickPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhrase;

  @NonNull
  public final TextView tvSend;

  private ItemQuickPhraseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhrase,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tvPhrase = tvPhrase;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent adds the root below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPhraseBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "tvPhrase";
      TextView tvPhrase = rootView.findViewById(R.id.tvPhrase);
      if (tvPhrase == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      return new ItemQuickPhraseBinding((LinearLayout) rootView, tvPhrase, tvSend);
    }
    // If tvPhrase is found and tvSend is not, the message ends with tvSend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_expression layout, whose root is a single ImageView, exposing it as the root and
 * as ivExpression. The root has no children, so the lookup in bind can only find the root itself.
 * When bind succeeds, both fields therefore name one view; otherwise bind throws naming
 * "ivExpression".
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemExpressionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivExpression;

  private ItemExpressionBinding(@NonNull ImageView rootView, @NonNull ImageView ivExpression) {
    this.rootView = rootView;
    this.ivExpression = ivExpression;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent triggers addView afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressionBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // The break is taken when the root ImageView lacks the ivExpression id, leaving missingId as
    // "ivExpression" for the throw below.
    missingId: {
      missingId = "ivExpression";
      ImageView ivExpression = rootView.findViewById(R.id.ivExpression);
      if (ivExpression == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not an ImageView.
      return new ItemExpressionBinding((ImageView) rootView, ivExpression);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

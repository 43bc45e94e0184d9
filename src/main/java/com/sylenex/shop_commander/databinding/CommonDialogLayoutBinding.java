/*
 * Gives typed, non-null access to the root and six child views of the common_dialog_layout
 * resource, so callers need no ID lookups of their own. Either inflate overload inflates the
 * layout and passes its root to bind. Callers that already hold an inflated root can call bind
 * directly. bind finds each child in a fixed order and builds the object only when every one is
 * present; otherwise it throws. All fields are final, so an instance stays tied to the one root it
 * was bound from.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class CommonDialogLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View columnLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negtive;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CommonDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View columnLine,
      @NonNull ImageView image, @NonNull TextView message, @NonNull Button negtive,
      @NonNull Button positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.image = image;
    this.message = message;
    this.negtive = negtive;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes this return the layout root rather than the
    // parent, while parent still supplies the root's layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "columnLine";
      View columnLine = rootView.findViewById(R.id.column_line);
      if (columnLine == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "message";
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "negtive";
      Button negtive = rootView.findViewById(R.id.negtive);
      if (negtive == null) {
        break missingId;
      }

      missingId = "positive";
      Button positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonDialogLayoutBinding((LinearLayout) rootView, columnLine, image, message,
          negtive, positive, title);
    }
    // The message carries the field name, not the resource name, so a layout without
    // R.id.column_line reports "Missing required view with ID: columnLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

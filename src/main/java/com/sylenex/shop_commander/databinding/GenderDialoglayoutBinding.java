/*
 * Binds gender_dialoglayout, a LinearLayout root with four TextViews named btnDisimins, female,
 * male and save. inflate loads the layout, and bind resolves those four by ID in that order,
 * throwing for the first missing one. A built binding holds all four views.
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

/** A view binding used to access the layout's views. */
public final class GenderDialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDisimins;

  @NonNull
  public final TextView female;

  @NonNull
  public final TextView male;

  @NonNull
  public final TextView save;

  private GenderDialoglayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView btnDisimins,
      @NonNull TextView female,
      @NonNull TextView male,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.btnDisimins = btnDisimins;
    this.female = female;
    this.male = male;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderDialoglayoutBinding inflate(@NonNull() LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderDialoglayoutBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // false keeps the inflater from attaching. The addView below does it only when attachToRoot is
    // true, and then parent must be non-null.
    final View view = inflater.inflate(R.layout.gender_dialoglayout, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GenderDialoglayoutBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // The XML ID is btn_disimins but idName is the camel-case "btnDisimins", so an error here
      // reads "Missing required view with ID: btnDisimins".
      id = R.id.btn_disimins;
      idName = "btnDisimins";
      TextView btnDisimins = rootView.findViewById(id);
      if (btnDisimins == null) {
        break missingId;
      }

      id = R.id.female;
      idName = "female";
      TextView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      idName = "male";
      TextView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.save;
      idName = "save";
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new GenderDialoglayoutBinding((LinearLayout) rootView, btnDisimins, female, male,
          save);
    }
    // idName is set before each lookup, so it names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

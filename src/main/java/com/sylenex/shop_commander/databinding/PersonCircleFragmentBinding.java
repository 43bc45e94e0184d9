/*
 * Gives typed access to the views of a screen rooted in a RelativeLayout: a RecyclerView, the
 * app's RefreshLayout, and two LinearLayout containers. inflate produces the tree, and bind
 * resolves each of the four by id. bind throws before construction if any is absent, so all fields
 * are non-null on every instance.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

/**
 * A view binding class for the layout file <code>person_circle_fragment.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class PersonCircleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNetworkErrorperson;

  @NonNull
  public final LinearLayout llNoDataperson;

  @NonNull
  public final RecyclerView personRvStudy;

  /**
   * RefreshLayout is the app's own widget class; bind casts the view found at R.id.person_srlStudy
   * to it.
   */
  @NonNull
  public final RefreshLayout personSrlStudy;

  /**
   * Only bind reaches this constructor, after each lookup has succeeded.
   */
  private PersonCircleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNetworkErrorperson, @NonNull LinearLayout llNoDataperson,
      @NonNull RecyclerView personRvStudy, @NonNull RefreshLayout personSrlStudy) {
    this.rootView = rootView;
    this.llNetworkErrorperson = llNetworkErrorperson;
    this.llNoDataperson = llNoDataperson;
    this.personRvStudy = personRvStudy;
    this.personSrlStudy = personSrlStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonCircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonCircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives this layout's root rather than parent.
    // Attaching happens afterwards with addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.person_circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonCircleFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, the name of that view goes into the exception.
    String name;
    // Example: if person_rvStudy is absent, both LinearLayout lookups succeed first, name is then
    // "personRvStudy", and the message ends with it; person_srlStudy is never searched.
    missingId: {
      name = "llNetworkErrorperson";
      LinearLayout llNetworkErrorperson =
          (LinearLayout) rootView.findViewById(R.id.llNetworkErrorperson);
      if (llNetworkErrorperson == null) {
        break missingId;
      }

      name = "llNoDataperson";
      LinearLayout llNoDataperson = (LinearLayout) rootView.findViewById(R.id.llNoDataperson);
      if (llNoDataperson == null) {
        break missingId;
      }

      name = "personRvStudy";
      RecyclerView personRvStudy = (RecyclerView) rootView.findViewById(R.id.person_rvStudy);
      if (personRvStudy == null) {
        break missingId;
      }

      name = "personSrlStudy";
      // If the view with this id is not a RefreshLayout, this cast throws ClassCastException
      // rather than the missing-view exception.
      RefreshLayout personSrlStudy = (RefreshLayout) rootView.findViewById(R.id.person_srlStudy);
      if (personSrlStudy == null) {
        break missingId;
      }

      return new PersonCircleFragmentBinding((RelativeLayout) rootView, llNetworkErrorperson,
          llNoDataperson, personRvStudy, personSrlStudy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

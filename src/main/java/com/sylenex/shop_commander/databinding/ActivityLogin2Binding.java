/*
 * Maps the activity_login_2 layout onto typed, final references to seven of its views and its
 * LinearLayout root. Both inflate overloads build the view tree and hand its root to bind, and
 * callers that already hold a tree can call bind directly. bind finds every view by ID before it
 * builds the holder, and the first missing view ends the call with an exception that names its
 * field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and no field of a
 * returned object is ever null.
 */
public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivQQLogin;

  @NonNull
  public final ImageView ivWeChatLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserProtocol;

  private ActivityLogin2Binding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull CheckBox cbAgree, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivQQLogin, @NonNull ImageView ivWeChatLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cbAgree = cbAgree;
    this.flFragmentContainer = flFragmentContainer;
    this.ivQQLogin = ivQQLogin;
    this.ivWeChatLogin = ivWeChatLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout_ attributes instead of turning them
    // into layout params; they apply only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so asking to attach with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_login_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "backImage";
      // findViewById checks rootView itself as well as its descendants. The assignment casts the
      // result, so a view with this ID but of another class throws ClassCastException.
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      missingId = "cbAgree";
      CheckBox cbAgree = rootView.findViewById(R.id.cbAgree);
      if (cbAgree == null) {
        break missingId;
      }

      missingId = "flFragmentContainer";
      FrameLayout flFragmentContainer = rootView.findViewById(R.id.flFragmentContainer);
      if (flFragmentContainer == null) {
        break missingId;
      }

      missingId = "ivQQLogin";
      ImageView ivQQLogin = rootView.findViewById(R.id.ivQQLogin);
      if (ivQQLogin == null) {
        break missingId;
      }

      missingId = "ivWeChatLogin";
      ImageView ivWeChatLogin = rootView.findViewById(R.id.ivWeChatLogin);
      if (ivWeChatLogin == null) {
        break missingId;
      }

      missingId = "tvPrivacyPolicy";
      TextView tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      missingId = "tvUserProtocol";
      TextView tvUserProtocol = rootView.findViewById(R.id.tvUserProtocol);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException, even after all
      // seven lookups have succeeded.
      return new ActivityLogin2Binding((LinearLayout) rootView, backImage, cbAgree,
          flFragmentContainer, ivQQLogin, ivWeChatLogin, tvPrivacyPolicy, tvUserProtocol);
    }
    // Only a break reaches this line, because the success path returns inside the block. The
    // message holds the field name, so a missing back_image view is reported as backImage, not as
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_complete_reset_password layout, exposing thirteen child views: two EditTexts,
 * several ImageViews, two plain Views, a ContentLoadingProgressBar, a TextView and two layouts.
 * Inflating always goes through bind. bind looks up each ID in field order and either returns a
 * binding with every field set or throws naming the first missing view. getRoot returns the
 * LinearLayout root.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class FragmentCompleteResetPasswordBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; bind casts the inflated root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearNew1Pwd;

  @NonNull
  public final ImageView clearNew2Pwd;

  @NonNull
  public final EditText eetConfirmationPassword;

  @NonNull
  public final EditText eetPassword;

  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final LinearLayout okRela;

  @NonNull
  public final RelativeLayout phonePwdLogin;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Typed as plain View, so any widget class under R.id.pwd1 is accepted; the same holds for pwd2.
   */
  @NonNull
  public final View pwd1;

  @NonNull
  public final View pwd2;

  @NonNull
  public final TextView tvComplete;

  /**
   * Private; the only caller is bind, after all thirteen lookups succeeded.
   */
  private FragmentCompleteResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView clearNew1Pwd,
      @NonNull ImageView clearNew2Pwd, @NonNull EditText eetConfirmationPassword,
      @NonNull EditText eetPassword, @NonNull ImageView ivEye1, @NonNull ImageView ivEye2,
      @NonNull LinearLayout okRela, @NonNull RelativeLayout phonePwdLogin,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull View pwd1, @NonNull View pwd2,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.clearNew1Pwd = clearNew1Pwd;
    this.clearNew2Pwd = clearNew2Pwd;
    this.eetConfirmationPassword = eetConfirmationPassword;
    this.eetPassword = eetPassword;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.okRela = okRela;
    this.phonePwdLogin = phonePwdLogin;
    this.progressBar = progressBar;
    this.pwd1 = pwd1;
    this.pwd2 = pwd2;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's own root, which bind expects; a
    // supplied parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_complete_reset_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteResetPasswordBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // Each lookup first records its field name, so a break leaves name pointing at the view that
    // was not found.
    missingId: {
      id = R.id.back_image;
      name = "backImage";
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // The resource ID clear_new1_pwd maps to the field clearNew1Pwd, and that field name is what
      // the exception shows.
      id = R.id.clear_new1_pwd;
      name = "clearNew1Pwd";
      ImageView clearNew1Pwd = rootView.findViewById(id);
      if (clearNew1Pwd == null) {
        break missingId;
      }

      id = R.id.clear_new2_pwd;
      name = "clearNew2Pwd";
      ImageView clearNew2Pwd = rootView.findViewById(id);
      if (clearNew2Pwd == null) {
        break missingId;
      }

      id = R.id.eetConfirmationPassword;
      name = "eetConfirmationPassword";
      EditText eetConfirmationPassword = rootView.findViewById(id);
      if (eetConfirmationPassword == null) {
        break missingId;
      }

      id = R.id.eetPassword;
      name = "eetPassword";
      EditText eetPassword = rootView.findViewById(id);
      if (eetPassword == null) {
        break missingId;
      }

      id = R.id.ivEye1;
      name = "ivEye1";
      ImageView ivEye1 = rootView.findViewById(id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.ivEye2;
      name = "ivEye2";
      ImageView ivEye2 = rootView.findViewById(id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.ok_rela;
      name = "okRela";
      LinearLayout okRela = rootView.findViewById(id);
      if (okRela == null) {
        break missingId;
      }

      // R.id constants are shared across the app and other layouts reuse IDs such as
      // phone_pwd_login, but the search starts at rootView, so only this layout's tree is
      // searched.
      id = R.id.phone_pwd_login;
      name = "phonePwdLogin";
      RelativeLayout phonePwdLogin = rootView.findViewById(id);
      if (phonePwdLogin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      name = "progressBar";
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pwd1;
      name = "pwd1";
      View pwd1 = rootView.findViewById(id);
      if (pwd1 == null) {
        break missingId;
      }

      id = R.id.pwd2;
      name = "pwd2";
      View pwd2 = rootView.findViewById(id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      name = "tvComplete";
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentCompleteResetPasswordBinding((LinearLayout) rootView, backImage,
          clearNew1Pwd, clearNew2Pwd, eetConfirmationPassword, eetPassword, ivEye1, ivEye2, okRela,
          phonePwdLogin, progressBar, pwd1, pwd2, tvComplete);
    }
    // For example, if both ivEye1 and tvComplete are missing, lookups stop at ivEye1 and the
    // message reads "Missing required view with ID: ivEye1".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

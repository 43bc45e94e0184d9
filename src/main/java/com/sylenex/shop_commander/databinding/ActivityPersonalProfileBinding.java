/*
 * Wraps the activity_personal_profile layout in an object with one typed field per needed child
 * view, so callers can reach views without looking them up by ID. Callers use either inflate
 * method, which builds the view tree and hands it to bind, or call bind on a tree they already
 * have. bind looks up thirteen child views in a fixed order and either returns a fully populated
 * binding or throws at the first view it cannot find. Every field is final and set once in the
 * private constructor, so a binding never changes after it is built.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalProfileBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; it is kept private and is not looked up
   * by ID, because bind receives it directly as its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPortraitFenLei;

  /**
   * Declared as a TextView, unlike etNickname, so the layout's gender view only needs to be a
   * TextView or a subclass of it; a view of another class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView etGender;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final RelativeLayout genderRelaytive;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final RelativeLayout nameRelative;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView wechathead;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ActivityPersonalProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortraitFenLei, @NonNull TextView etGender,
      @NonNull EditText etNickname, @NonNull FrameLayout flBack, @NonNull ImageView genderImage,
      @NonNull RelativeLayout genderRelaytive, @NonNull ImageView nameImage,
      @NonNull RelativeLayout nameRelative, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender, @NonNull TextView tvSave,
      @NonNull TextView wechathead) {
    this.rootView = rootView;
    this.civPortraitFenLei = civPortraitFenLei;
    this.etGender = etGender;
    this.etNickname = etNickname;
    this.flBack = flBack;
    this.genderImage = genderImage;
    this.genderRelaytive = genderRelaytive;
    this.nameImage = nameImage;
    this.nameRelative = nameRelative;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.tvSave = tvSave;
    this.wechathead = wechathead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and is done separately below.
    View root = inflater.inflate(R.layout.activity_personal_profile, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws. Because the root
    // is added before bind runs, a failure in bind leaves the root already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // name is set before each lookup, so after a break it still holds the field name of the view
    // that failed.
    String name;
    // A break leaves this block, skipping the return and reaching the throw below; the normal path
    // returns from inside the block.
    missingId: {
      id = R.id.civPortraitFenLei;
      name = "civPortraitFenLei";
      CircleImageView civPortraitFenLei = rootView.findViewById(id);
      if (civPortraitFenLei == null) {
        break missingId;
      }

      id = R.id.etGender;
      name = "etGender";
      TextView etGender = rootView.findViewById(id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etNickname;
      name = "etNickname";
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.flBack;
      name = "flBack";
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      // The resource ID is gender_image, but the error reports the field name. For example, if
      // this view is absent the message reads "Missing required view with ID: genderImage".
      id = R.id.gender_image;
      name = "genderImage";
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.gender_relaytive;
      name = "genderRelaytive";
      RelativeLayout genderRelaytive = rootView.findViewById(id);
      if (genderRelaytive == null) {
        break missingId;
      }

      id = R.id.name_image;
      name = "nameImage";
      ImageView nameImage = rootView.findViewById(id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.name_relative;
      name = "nameRelative";
      RelativeLayout nameRelative = rootView.findViewById(id);
      if (nameRelative == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      name = "rbFemale";
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      name = "rbMale";
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGender;
      name = "rgGender";
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tvSave;
      name = "tvSave";
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.wechathead;
      name = "wechathead";
      TextView wechathead = rootView.findViewById(id);
      if (wechathead == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found, so a root that is not a
      // LinearLayout throws ClassCastException here and not earlier.
      return new ActivityPersonalProfileBinding((LinearLayout) rootView, civPortraitFenLei,
          etGender, etNickname, flBack, genderImage, genderRelaytive, nameImage, nameRelative,
          rbFemale, rbMale, rgGender, tvSave, wechathead);
    }
    // Reached only through a break, with name set to the first view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

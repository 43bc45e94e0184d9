/*
 * Lets a member either change an existing password or set one for the first time, choosing the
 * mode from the cached member information's hasPassword flag. onCreate runs findViews,
 * initViewListeners and initViews in that order, then observes the view model's password-setting
 * reply. Watchers on the password fields re-evaluate whether the complete button is enabled.
 * Tapping it compares the new and confirmation entries, hashes them with MD5 and sends either a
 * change or a set request. The reply stores the returned token, marks the cached member as having
 * a password when one was being set, shows a toast and closes the screen.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.PasswordSettingData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.BlankCloseBar;
import com.sylenex.shop_commander.widget.EyeEditText;
import com.sylenex.utils.MessageDigestUtils;
import com.sylenex.utils.TipToast;
import com.google.gson.Gson;

public class PasswordChangeActivity extends BaseActivity {
   /**
    * initViews shows llPasswordChange when the member already has a password and llPasswordSetting
    * otherwise, hiding the other one.
    */
   private LinearLayout llPasswordChange;
   private LinearLayout llPasswordSetting;
   private EyeEditText eetOldPassword;
   private EyeEditText eetNewPassword;
   /**
    * Read in both modes: it is compared against eetNewPassword when changing and against
    * eetPassword when setting.
    */
   private EyeEditText eetConfirmationPassword;
   /**
    * Used only in the setting mode, where there is no old password to supply.
    */
   private EyeEditText eetPassword;
   private TextView tvLabel;
   private TextView tvComplete;
   private HttpServiceViewModel httpServiceViewModel;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_password_change);
      findViews();
      initViewListeners();
      initViews();
      httpServiceViewModel = getHttpServiceViewModel();
      httpServiceViewModel.passwordSettingReplyData.observe(this, new Observer<PasswordSettingData>() {
         @Override
         public void onChanged(PasswordSettingData passwordSettingData) {
            // A null reply is ignored, so nothing is saved and the screen stays open.
            if (passwordSettingData != null) {
               // Both the change and the set paths return a token, and it overwrites the stored
               // one.
               String token = passwordSettingData.getToken();
               UserPreferences.setToken(PasswordChangeActivity.this, token);
               MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(
                     PasswordChangeActivity.this);
               // The cached flag is read again here. True means an existing password was changed,
               // so only a toast is needed.
               if (memberInformationData.hasPassword()) {
                  TipToast.show("密码已修改");
               }
               else {
                  // On a first-time set, the cached member record is flipped and saved again as
                  // JSON through Gson, so later reads of hasPassword select the change mode.
                  memberInformationData.setHasPassword(true);
                  UserPreferences.setMemberInformation(PasswordChangeActivity.this,
                                                       new Gson().toJson(memberInformationData));
                  TipToast.show("密码已设置");
               }
               // Reached after either branch, so any non-null reply closes the screen.
               finish();
            }
         }
      });
   }

   /**
    * Passes no extras; the mode is decided from preferences, not from the intent.
    */
   public static void start(Context context) {
      Intent intent = new Intent(context, PasswordChangeActivity.class);
      context.startActivity(intent);
   }

   private void findViews() {
      llPasswordChange = findViewById(R.id.llPasswordChange);
      llPasswordSetting = findViewById(R.id.llPasswordSetting);
      eetOldPassword = findViewById(R.id.eetOldPassword);
      eetNewPassword = findViewById(R.id.eetNewPassword);
      eetConfirmationPassword = findViewById(R.id.eetConfirmationPassword);
      eetPassword = findViewById(R.id.eetPassword);
      tvLabel = findViewById(R.id.tvLabel);
      tvComplete = findViewById(R.id.tvComplete);
   }

   private void initViews() {
      BlankCloseBar blankCloseBar = findViewById(R.id.blankCloseBar);
      blankCloseBar.setActivity(this);
      MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(this);
      // The same hasPassword check is repeated in checkPasswordLength and the click handler, so
      // all three agree on which fields count.
      if (memberInformationData.hasPassword()) {
         tvLabel.setText("修改密码");
         llPasswordChange.setVisibility(View.VISIBLE);
         llPasswordSetting.setVisibility(View.GONE);
      }
      else {
         tvLabel.setText("设置密码");
         llPasswordSetting.setVisibility(View.VISIBLE);
         llPasswordChange.setVisibility(View.GONE);
      }
   }

   private void initViewListeners() {
      // All four fields trigger the same check, so typing in any one of them re-evaluates the
      // button for the current mode. Fields belonging to the hidden mode are not read.
      eetOldPassword.setTextChangedListener(new TextChangedListener() {
         @Override
         public void afterTextChanged(String inputText) {
            checkPasswordLength();
         }
      });
      eetNewPassword.setTextChangedListener(new TextChangedListener() {
         @Override
         public void afterTextChanged(String inputText) {
            checkPasswordLength();
         }
      });
      eetConfirmationPassword.setTextChangedListener(new TextChangedListener() {
         @Override
         public void afterTextChanged(String inputText) {
            checkPasswordLength();
         }
      });
      eetPassword.setTextChangedListener(new TextChangedListener() {
         @Override
         public void afterTextChanged(String inputText) {
            checkPasswordLength();
         }
      });
      tvComplete.setOnClickListener(new OnViewClickListener() {
         @Override
         public void onViewClicked(View v) {
            // The mode is read again from preferences at click time rather than inferred from
            // which container is visible.
            MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(
                  PasswordChangeActivity.this);
            if (memberInformationData.hasPassword()) {
               String oldPassword = eetOldPassword.getText();
               String newPassword = eetNewPassword.getText();
               String confirmationPassword = eetConfirmationPassword.getText();
               // The comparison uses the raw text before hashing. Equal inputs give equal hashes,
               // so the hashed confirmation sent to the server still matches.
               if (newPassword.equals(confirmationPassword)) {
                  // Length is not checked again here; this relies on checkPasswordLength having
                  // enabled the button.
                  oldPassword = MessageDigestUtils.hash("MD5", oldPassword);
                  newPassword = MessageDigestUtils.hash("MD5", newPassword);
                  confirmationPassword = MessageDigestUtils.hash("MD5", confirmationPassword);
                  httpServiceViewModel.changePassword(oldPassword, newPassword, confirmationPassword);
               }
               else {
                  TipToast.show("新密码与确认密码不一致");
               }
            }
            else {
               String password = eetPassword.getText();
               String confirmationPassword = eetConfirmationPassword.getText();
               // In the setting mode only two values are compared and sent, and no old password is
               // involved.
               if (password.equals(confirmationPassword)) {
                  password = MessageDigestUtils.hash("MD5", password);
                  confirmationPassword = MessageDigestUtils.hash("MD5", confirmationPassword);
                  httpServiceViewModel.setPassword(password, confirmationPassword);
               }
               else {
                  TipToast.show("两次输入不一致");
               }
            }
         }
      });
   }

   /**
    * Enables tvComplete only when every field of the current mode holds at least 6 characters. For
    * example, with old 6, new 8 and confirmation 5, the button is disabled. Matching of new and
    * confirmation is checked only on click.
    */
   private void checkPasswordLength() {
      MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(this);
      if (memberInformationData.hasPassword()) {
         int oldPasswordLength = eetOldPassword.getText().length();
         int newPasswordLength = eetNewPassword.getText().length();
         int confirmationPasswordLength = eetConfirmationPassword.getText().length();
         if (oldPasswordLength >= 6 && newPasswordLength >= 6 && confirmationPasswordLength >= 6) {
            tvComplete.setEnabled(true);
         }
         else {
            tvComplete.setEnabled(false);
         }
      }
      else {
         // In the setting mode only eetPassword and the confirmation are measured.
         int passwordLength = eetPassword.getText().length();
         int confirmationPasswordLength = eetConfirmationPassword.getText().length();
         if (passwordLength >= 6 && confirmationPasswordLength >= 6) {
            tvComplete.setEnabled(true);
         }
         else {
            tvComplete.setEnabled(false);
         }
      }
   }
}

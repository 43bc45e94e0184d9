/*
 * Displays a congratulation message naming the membership level. start stores the name under
 * EXTRA_MEMBERSHIP_NAME, and getMembershipName reads it back from the intent. It extends
 * AppCompatActivity directly, so it uses no view model.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylenex.shop_commander.R;

public class PaymentSuccessActivity extends AppCompatActivity {
   private static final String EXTRA_MEMBERSHIP_NAME = "com.sylenex.shop_commander.MembershipNameExtra";
   private TextView tvMessage;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_payment_success);
      findViews();
      initViews();
   }

   public static void start(Context context, String membershipName) {
      Intent intent = new Intent(context, PaymentSuccessActivity.class);
      intent.putExtra(EXTRA_MEMBERSHIP_NAME, membershipName);
      context.startActivity(intent);
   }

   private void findViews() {
      tvMessage = findViewById(R.id.tvMessage);
   }

   private void initViews() {
      // When the extra is absent, getMembershipName returns null and String.format prints "null"
      // in the message.
      tvMessage.setText(String.format("恭喜您升级为%s\n享有更多会员权限", getMembershipName()));
   }

   private String getMembershipName() {
      return getIntent().getStringExtra(EXTRA_MEMBERSHIP_NAME);
   }
}

/*
 * Lets the user find an inviter by invitation password and, after confirming, link that inviter to
 * their account. A password can come from the clipboard or the intent extra, both checked on each
 * resume, or from the edit field through the confirm button. Every lookup goes to the shared HTTP
 * view model, and its reply arrives only in the inviterReplyData observer registered in onCreate.
 * That observer opens the confirmation dialog, whose confirm button uploads the inviter id. The
 * upload reply then starts MainActivity and refreshes member data. The jump_go_invitation flag
 * decides whether the three leave buttons finish this screen or start MainActivity.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.DetectedInvitationPasswordDialog;
import com.sylenex.shop_commander.dialog.InvitationnDialog;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.InviterData;
import com.sylenex.shop_commander.reply.InviterIdUploadingData;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.TextTool;
import com.sylenex.shop_commander.widget.BlankCloseBar;

public class EnterInvitationPasswordActivity extends BaseActivity {
    /**
     * Intent extra key written by the two-argument start and read back by getInvitationPassword.
     */
    private static final String EXTRA_INVITATION_PASSWORD = "com.sylenex.shop_commander.invitation_password";

    private BlankCloseBar blankCloseBar;
    private EditText etInvitationPassword;
    private TextView tvConfirm;
    private TextView tvNotNow;
    ImageView invitation_finsh;
    private TextView what_invitation;
    /**
     * Kept so onResume can see whether a confirmation dialog is open, and replaced by a new dialog
     * on each non-null inviter reply.
     */
    private DetectedInvitationPasswordDialog detectedInvitationPasswordDialog;
    /**
     * Holds the "jump_go_invitation" int extra. The value 1 makes back, close and "not now" finish
     * this screen. Any other value, including the default 0 when the extra is missing, makes them
     * start MainActivity.
     */
    int jump_go_invitation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_invitation_password);

        jump_go_invitation=getIntent().getIntExtra("jump_go_invitation",0);

        findViews();
        initViews();
        initViewListeners();

        // The observers use this activity as lifecycle owner, so LiveData delivers replies only
        // while the screen is started and drops the observers when it is destroyed.
        observeReplyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (detectedInvitationPasswordDialog != null && detectedInvitationPasswordDialog.isShowing()) {
            return;
        }
        // This runs on every resume, so returning to the screen repeats the lookup unless the
        // confirmation dialog is still showing. An invitation
        // password TextTool finds in the clipboard text is looked up; the password passed in the
        // intent is used only when there is none.
        String text = ClipboardUtils.getText(this);
        String invitationPassword1 = TextTool.getInvitationPassword(text);
        if(invitationPassword1==null){
            String invitationPassword = getInvitationPassword();
            if (invitationPassword != null) {
                getInviterData(invitationPassword);
            }
        } else {
            getInviterData(invitationPassword1);
        }
    }

    private void findViews() {
        blankCloseBar = findViewById(R.id.blankCloseBar);
        etInvitationPassword = findViewById(R.id.etInvitationPassword);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvNotNow = findViewById(R.id.tvNotNow);
        invitation_finsh=findViewById(R.id.invitation_finsh);
        what_invitation=findViewById(R.id.what_invitation);
        View back_image=findViewById(R.id.back_image);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(jump_go_invitation==1){
                    finish();
                }else {
                    MainActivity.start(EnterInvitationPasswordActivity.this);
                }
            }
        });
    }

    private void initViews() {
        blankCloseBar.setActivity(this);
    }

    private void initViewListeners() {
        // The typed password goes through the same lookup as the clipboard path, so its result
        // also shows up in the inviterReplyData observer rather than here.
        tvConfirm.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                String invitationPassword = etInvitationPassword.getText().toString();
                getInviterData(invitationPassword);
            }
        });

        what_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvitationnDialog invitationnDialog=new InvitationnDialog(EnterInvitationPasswordActivity.this) {
                    @Override
                    public void onCloseClicked() {
                        dismiss();
                    }
                };
                invitationnDialog.show();
            }
        });

        invitation_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(jump_go_invitation==1){
                    EnterInvitationPasswordActivity.this.finish();
                }else {
                    MainActivity.start(EnterInvitationPasswordActivity.this);
                }
            }
        });

        tvNotNow.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if(jump_go_invitation==1){
                    EnterInvitationPasswordActivity.this.finish();
                }else {
                    MainActivity.start(EnterInvitationPasswordActivity.this);
                }
            }
        });

        // Enables the confirm button at full opacity once the field has any text, and dims it to
        // 0.3 when the field is emptied.
        etInvitationPassword.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                if (s.isEmpty()) {
                    setConfirmTextViewEnabled(false);
                } else {
                    setConfirmTextViewEnabled(true);
                }
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().inviterReplyData.observe(this, new Observer<InviterData>() {
            @Override
            public void onChanged(InviterData inviterData) {
                // A non-null reply shows the inviter in a dialog, and nothing is uploaded until
                // its confirm button is pressed. A null reply disables the confirm button without
                // changing its alpha.
                if (inviterData != null) {
                    detectedInvitationPasswordDialog = new DetectedInvitationPasswordDialog(EnterInvitationPasswordActivity.this, inviterData) {
                        @Override
                        protected void onConfirmClicked() {
                            // The anonymous dialog captures this reply's inviterData, so
                            // confirming uploads the id of the inviter shown in that same dialog.
                            getHttpServiceViewModel().uploadInviterId(inviterData.getId());
                        }
                    };
                    detectedInvitationPasswordDialog.show();
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });

        getHttpServiceViewModel().inviterIdUploadingReplyData.observe(this, new Observer<InviterIdUploadingData>() {
            @Override
            public void onChanged(InviterIdUploadingData inviterIdUploadingData) {
                // Any upload reply starts MainActivity, whatever it contains, and then refreshes
                // member data in one of two ways.
                MainActivity.start(EnterInvitationPasswordActivity.this);
                //个人中心刷新数据
                MineFragment instance = MineFragment.getInstance();
                // If MineFragment's instance is attached, it refreshes itself. Otherwise member
                // information is requested with the stored token through the view model.
                if(instance.isAdded()){
                    instance.update();
                }else {
                    String token = UserPreferences.getToken(EnterInvitationPasswordActivity.this);
                    getHttpServiceViewModel().getMemberInformation(token);
                }
            }
        });
    }

    /**
     * Enabled state and opacity change together, 1.0 for enabled and 0.3 for disabled, so the
     * button's look matches whether it accepts clicks.
     */
    private void setConfirmTextViewEnabled(boolean enabled) {
        if (enabled) {
            tvConfirm.setEnabled(true);
            tvConfirm.setAlpha(1.0f);
        } else {
            tvConfirm.setEnabled(false);
            tvConfirm.setAlpha(0.3f);
        }
    }

    private String getInvitationPassword() {
        return getIntent().getStringExtra(EXTRA_INVITATION_PASSWORD);
    }

    private void getInviterData(String invitationPassword) {
        getHttpServiceViewModel().getInviterData(invitationPassword);
    }

    /**
     * Puts no password extra and no jump flag in the intent. Only a clipboard password triggers a
     * lookup on resume, and the leave buttons start MainActivity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EnterInvitationPasswordActivity.class));
    }

    /**
     * Puts the password in the intent, but onResume uses it only when TextTool finds no password
     * in the clipboard. The jump flag is not set here either.
     */
    public static void start(
            Context context,
            String invitationPassword
    ) {
        context.startActivity(
                new Intent(
                        context,
                        EnterInvitationPasswordActivity.class
                ).putExtra(
                        EXTRA_INVITATION_PASSWORD,
                        invitationPassword
                )
        );
    }
}

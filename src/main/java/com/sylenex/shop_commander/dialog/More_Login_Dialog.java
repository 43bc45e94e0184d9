/*
 * Presents a choice of three login methods plus a cancel button, and leaves what each method does
 * to a subclass. onCreate inflates the layout, looks up the rows and dims them to 90% opacity. It
 * wires each row so that it first dismisses the dialog and then calls its matching abstract hook,
 * while cancel only dismisses. Subclasses implement the three hooks and show the dialog.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

public abstract class More_Login_Dialog extends BottomBaseDialog {

    private static final String TAG = More_Login_Dialog.class.getName();
    /**
     * Package-visible copy of the constructor's Context, so same-package code and subclasses can
     * reach it without calling getContext().
     */
    Context mContext;
    LinearLayout qq_login;
    LinearLayout phone_login;
    LinearLayout pwd_login;
    TextView cancel;

    protected More_Login_Dialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_login_dialog_layout);

        qq_login = findViewById(R.id.qq_login);
        phone_login = findViewById(R.id.phone_login);
        pwd_login = findViewById(R.id.pwd_login);
        cancel = findViewById(R.id.cancel);

        qqtext = findViewById(R.id.qqtext);
        phonetext = findViewById(R.id.phonetext);
        pwdtext = findViewById(R.id.pwdtext);
        // Alpha 0.9 leaves each row at 90% opacity, so the dialog background shows through
        // slightly.
        qq_login.setAlpha(0.9f);
        phone_login.setAlpha(0.9f);
        pwd_login.setAlpha(0.9f);
        qq_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the hook, so a hook that opens another screen or dialog
                // starts with this one already closing.
                dismiss();
                onQQLoginClicked();
            }
        });
        phone_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPhoneLoginClicked();
            }
        });
        pwd_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPwdLoginClicked();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract void onQQLoginClicked();

    protected abstract void onPhoneLoginClicked();

    protected abstract void onPwdLoginClicked();

    TextView qqtext;
    TextView phonetext;
    TextView pwdtext;
}

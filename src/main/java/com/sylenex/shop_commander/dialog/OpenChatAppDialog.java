/*
 * Dialog built from dialog_open_chat_app that offers to open a messaging app, chosen by the
 * APP_NAME_QQ or APP_NAME_WE_CHAT constant. show stores the title, message and app name in fields
 * before calling the base show. onCreate runs on the first show and reads those fields to fill the
 * views and label the action button. The action button either opens a chat through a URI built
 * from the contact id or starts another app's launcher activity. Cancel and every action path end
 * with dismiss.
 */
package com.sylenex.shop_commander.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.ApplicationTool;

public class OpenChatAppDialog extends BaseDialog {

    private static final String TAG = OpenChatAppDialog.class.getCanonicalName();

    public static final String APP_NAME_QQ = "QQ";
    public static final String APP_NAME_WE_CHAT = "WeChat";

    private String title;
    private TextView tvTitle;
    private String message;
    private TextView tvMessage;
    private String appName;
    private TextView tvOpenChatApp;
    private String contactId;

    public OpenChatAppDialog(Context context) {
        super(context);
        // Taps outside the dialog do not close it; it closes through the Cancel or action buttons.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_chat_app);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvOpenChatApp = findViewById(R.id.tvOpenChatApp);
        tvTitle.setText(title);
        tvMessage.setText(message);

        // Reads the appName stored by show, so show must run before the dialog is created. Any
        // other value leaves the button text from the layout unchanged.
        switch (appName) {
            case APP_NAME_QQ:
                tvOpenChatApp.setText("打开QQ");
                break;
            case APP_NAME_WE_CHAT:
                tvOpenChatApp.setText("打开微信");
                break;
        }

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOpenChatApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    switch (appName) {
                        case APP_NAME_QQ:
                            tvOpenChatApp.setText("打开QQ");
                            Context context = v.getContext();
                            // The single | is not short-circuit, so all three package checks
                            // always run; any one of them returning true is enough to try the URI.
                            if (ApplicationTool.appExists(context, "com.tencent.mobileqq")
                                    | ApplicationTool.appExists(context, "com.tencent.tim")
                                    | ApplicationTool.appExists(context, "com.tencent.qqlite")) {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + contactId;
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case APP_NAME_WE_CHAT:
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when getContext()
                            // is not an Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                            getContext().startActivity(intent);
                            break;
                        default:
                            break;
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, null, e);
                    Toast.makeText(v.getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                } finally {
                    // Closes the dialog whether the launch succeeded, the package check failed or
                    // an exception was caught.
                    dismiss();
                }
            }
        });
    }

    public void show(String title, String message, String appName) {
        this.title = title;
        this.message = message;
        this.appName = appName;
        super.show();
    }

    public void show(String title, String message, String appName, String contactId) {
        show(title, message, appName);
        // Set after the base show has already created the dialog. This works because contactId is
        // read only inside the action button's click handler, never in onCreate.
        this.contactId = contactId;
    }
}

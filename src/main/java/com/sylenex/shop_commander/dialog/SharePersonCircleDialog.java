/*
 * Dialog that opens a client app chosen by shareApp: the package com.tencent.mm for "wechat" or
 * com.tencent.mobileqq for "qq", after checking the installed packages. shareApp is fixed at
 * construction and picks both the button text and which app the open button launches. The open
 * button either launches the app or toasts that it is missing, and closes the dialog in both
 * cases. The cancel button closes it and posts a DownloadImageBean(2) event on the default
 * EventBus. The two static checks scan the installed package list and are public, so they can be
 * called without a dialog.
 */
package com.sylenex.shop_commander.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.DownloadImageBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class SharePersonCircleDialog extends BaseDialog {

    private TextView open_friend_circle, go_text_share;

    Context mContext;
    String shareApp;

    /**
     * 构造函数
     *
     * @param context 环境
     */
    public SharePersonCircleDialog(Context context, String shareapp) {
        super(context);
        this.mContext = context;
        // Touching outside is ignored, so the dialog is meant to be left through its buttons.
        setCanceledOnTouchOutside(false);
        shareApp = shareapp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_circle);
        findViews();
    }

    private void findViews() {
        open_friend_circle = findViewById(R.id.open_friend_circle);
        go_text_share = findViewById(R.id.go_text_share);

        // shareApp must be non-null because equals is called on it. Any value other than "wechat"
        // or "qq" keeps the layout's text and makes the open button do nothing.
        if (shareApp.equals("wechat")) {
            go_text_share.setText("去朋友圈分享");

        } else if (shareApp.equals("qq")) {
            go_text_share.setText("去QQ空间分享");
        }


        findViewById(R.id.circle_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Subscribers on the default EventBus receive DownloadImageBean(2) after the
                // dialog has been dismissed.
                EventBus.getDefault().post(new DownloadImageBean(2));
            }
        });
        open_friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (shareApp.equals("wechat")) {

                    if (isWeixinAvilible(getContext())) {
                        // An ACTION_MAIN launcher intent with an explicit component starts the app
                        // at its launcher activity. FLAG_ACTIVITY_NEW_TASK lets startActivity work
                        // even when the dialog's context is not an activity.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        getContext().startActivity(intent);
                        dismiss();
                    } else {

                        Toast.makeText(mContext, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                } else if (shareApp.equals("qq")) {
                    if (isQQClientAvailable(getContext())) {

                        // Asks the package manager for the launcher intent of
                        // com.tencent.mobileqq.
                        Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                        getContext().startActivity(launchIntent);
                        dismiss();
                    } else {
                        Toast.makeText(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            }
        });

    }

    /**
     * 判断微信是否安装
     * @param context
     * @return true 表示已安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 requests only basic package info. The loop returns on the first exact,
        // case-sensitive name match, and returns false if the list is null or holds no match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Either of two package names, compared ignoring case, counts as an installed
                // client.
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked(int id);

}

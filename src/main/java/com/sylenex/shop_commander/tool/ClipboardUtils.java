/*
 * Copies plain text to the system clipboard and reads text from it. Each call looks up the
 * ClipboardManager again through getClipboardManager.
 */
package com.sylenex.shop_commander.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具类
 */

public class ClipboardUtils {
    /**
     * 复制到剪贴板中
     *
     * @param context 上下文
     * @param content 文本内容
     */
    public static void copyText(Context context, CharSequence content) {
        ClipboardManager cmb = getClipboardManager(context);
        // 不涉及URI，label 可以随便写
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * 获取剪贴板中内容
     *
     * @param context 上下文
     * @return 剪贴板中内容，没有查询到时返回null
     */
    public static String getText(Context context) {
        ClipboardManager cmb = getClipboardManager(context);
        if (!cmb.hasPrimaryClip()) {
            return null;
        }

        ClipData clipData = cmb.getPrimaryClip();
        if (clipData == null) {
            return null;
        }

        // Only the first item of the clip is read; any further items are ignored.
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence text = item.getText();
        // An item that holds only a URI or an intent has no text, so the method returns null
        // rather than an empty string.
        return text != null ? text.toString() : null;
    }

    /**
     * 获取剪贴板服务系统对象
     *
     * @param context 上下文
     * @return 剪贴板服务系统对象
     */
    public static ClipboardManager getClipboardManager(Context context) {
        // The service is resolved on every call and nothing is cached.
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

}

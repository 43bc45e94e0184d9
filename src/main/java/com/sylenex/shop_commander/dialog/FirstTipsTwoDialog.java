/*
 * Shows a non-cancelable consent dialog whose decline and agree buttons report 0 or 1 through the
 * ClickListener set with setOnItmeClickListener. Views are looked up and wired in onCreate, so the
 * listener must be set before either button can be tapped. Separately,
 * createSpannableStringBuilder turns an HTML notice into text whose links open WebViewActivity,
 * and checkPermission asks the hosting activity for storage and location permissions.
 */
package com.sylenex.shop_commander.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.tool.H5ParamsTool;

public class FirstTipsTwoDialog extends BaseDialog {
    private static final String TAG = FirstTipsTwoDialog.class.getName();
    private final Context context;

    private TextView tvTips;
    private TextView tvDecline;
    private TextView tvAgree;

    /**
     * Receives 0 for decline and 1 for agree; it is dereferenced without a check, so it must be
     * non-null by the time a button is clicked.
     */
    private ClickListener clickListener;

    public FirstTipsTwoDialog(Context context ) {
        super(context);

        // Not cancelable, so back presses and outside taps leave it open and only the two buttons
        // drive the outcome.
        setCancelable(false);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_tips);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        tvTips = findViewById(R.id.tvTips);
        tvDecline = findViewById(R.id.tvDecline);
        tvAgree = findViewById(R.id.tvAgree);
    }

    private void initViews() {

    }
    private void initViewListeners() {
        tvDecline.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                clickListener.onItmeClickListener(0);
            }
        });
        tvAgree.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                clickListener.onItmeClickListener(1);
            }
        });

    }


    /**
     * Parses the HTML notice, then rebuilds its links as ClickableSpans that open the URL in
     * WebViewActivity with H5ParamsTool's required parameters appended.
     */
    private SpannableStringBuilder createSpannableStringBuilder() {
        String text = "<font color='#333333'>" +
                "亲爱的用户，感谢您对示例应用一直以来的信任!" +
                "<br />我们依据最新的监管要求更新了" +
                "<a href='" + "https://app.example/app/pages/protocol.html" + "'>《示例应用用户协议》</a>" +
                "和<a href='" + "https://app.example/app/pages/privacy_policy.html" + "'>《隐私政策》</a>" +
                "，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。" +
                "特向您说明如下:" +
                "<br />1、为了可以更好的教学和即时答疑，我们可能会获取您手机状态、位置信息、拍照权限、读取或写入外部存储等信息，您有权拒绝或取消授权;" +
                "<br />2、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道;" +
                "<br />3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。" +
                "</font>";
        Spanned spanned = Html.fromHtml(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Strips every span from the copy, including the font color and the original URLSpans. The
        // loop below reads link ranges from spanned, not builder, because builder no longer has
        // them.
        builder.clearSpans();
        int length = spanned.length();
        URLSpan[] spans = spanned.getSpans(0, length, URLSpan.class);
        for (URLSpan urlSpan : spans) {
            final String url = urlSpan.getURL();

            ClickableSpan clickableSpan = new ClickableSpan() {
                // Per-link debounce time, starting at 0, so the first tap always passes.
                private long lastClickedTime;

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Links are drawn in colorFF8800 without an underline.
                    ds.setColor(context.getResources().getColor(R.color.colorFF8800));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    // Taps closer than 500 ms apart are ignored. lastClickedTime is updated even
                    // on ignored taps: with taps at 1000, 1300 and 1900 ms, the first opens, the
                    // second is dropped (300), and the third opens (600 > 500).
                    if (currentTime - lastClickedTime > 500) {
                        widget.playSoundEffect(SoundEffectConstants.CLICK);

                        WebViewActivity.start(context, url + H5ParamsTool.getRequiredParams(context));
                    }
                    lastClickedTime = currentTime;
                }
            };

            // Places the replacement span over exactly the range the URLSpan covered.
            builder.setSpan(clickableSpan, spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public void checkPermission(){
        // Runtime permission checks exist only from API 23 (M); below that, nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the two storage permissions decide whether to ask. When either is missing, both
            // location permissions are requested too, and the result goes to the activity's
            // onRequestPermissionsResult with request code 102.
            boolean isGranted = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            isGranted &= context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, "isGranted == " + isGranted);
            if(!isGranted){

                getActivity().requestPermissions(new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        }
    }


    public void setOnItmeClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface ClickListener{
        public void onItmeClickListener(int type);
    }

}

/*
 * Shows a first-run consent dialog with agreement and privacy text, two in-text links, and
 * decline/agree buttons. The text is parsed from HTML, its spans are stripped, and each link is
 * replaced with a clickable span. That span opens WebViewActivity with the link URL plus the
 * parameters from H5ParamsTool. Decline reports 0 to the listener and leaves the dialog open.
 * Agree reports 1, dismisses, and records in UserPreferences that the tips need not show again.
 * checkPermission separately requests storage and location permissions on API 23+ when storage
 * read and write are not both granted.
 */
package com.sylenex.shop_commander.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.H5ParamsTool;

public class FirstTipsDialog extends BaseDialog {
    private static final String TAG = FirstTipsDialog.class.getName();

    private ClickListener clickListener;
    /**
     * Used for resources, preferences, starting the web page and permission checks, both before
     * and after the dialog is shown.
     */
    private final Context context;
    private TextView tvTips;
    private TextView tvDecline;
    private TextView tvAgree;

    public FirstTipsDialog(Context context) {
        super(context);
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_tips);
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
        // A transparent highlight stops a tapped link from keeping a coloured background.
        tvTips.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, a ClickableSpan in a TextView does not receive taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(createSpannableStringBuilder());
    }

    private void initViewListeners() {
        tvDecline.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The dialog stays open and no preference is written, so the tips can appear
                // again.
                clickListener.onItmeClickListener(0);
            }
        });

        tvAgree.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The listener is told first, then the dialog closes, then the agreement is
                // stored.
                clickListener.onItmeClickListener(1);
                dismiss();
                //记录
                UserPreferences.setShouldShowFirstTips(context, false);
            }
        });
    }

    private SpannableStringBuilder createSpannableStringBuilder() {
        String _text = "<font color='#333333'>" +
                "亲爱的用户，感谢您对奋斗龟一直以来的信任!" +
                "<br />" + "我们依据最新的监管要求更新了<a href='" + "https://docs.example/app/pages/protocol.html" + "'>《奋斗龟用户协议》</a>和<a href='" + "https://docs.example/app/pages/privacy_policy.html" + "'>《隐私政策》</a>，" +
                "请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。" +
                "特向您说明如下:" +
                "<br />" +
                "1、为了可以更好的教学和即时答疑，我们可能会获取您手机状态、位置信息、拍照权限、读取或写入外部存储等信息，您有权拒绝或取消授权;" +
                "<br />" +
                "2、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道;" +
                "<br />" +
                "3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。" +
                "</font>";
        // Html.fromHtml turns the font, br and a tags into spans, including one URLSpan per link.
        Spanned _spanned = Html.fromHtml(_text);

        SpannableStringBuilder _spannableStringBuilder = new SpannableStringBuilder(_spanned);
        // This removes every span from the copy, the font colour included, so the text takes the
        // TextView's own colour except where new link spans are added.
        _spannableStringBuilder.clearSpans();

        // 去除默认下划线, 并截获默认url点击事件
        final Object[] _urlSpans = _spanned.getSpans(0, _spanned.length(), URLSpan.class);
        for (Object urlSpan : _urlSpans) {
            final String url = ((URLSpan) urlSpan).getURL();

            _spannableStringBuilder.setSpan(
                    new ClickableSpan() {
                        // Each link span keeps its own last click time for debouncing.
                        long lastClickedTime;

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Links are drawn in the app's orange colour without the default
                            // underline.
                            ds.setColor(context.getResources().getColor(R.color.colorFF8800));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            long timeMillis = System.currentTimeMillis();
                            // Ignores taps within 500 ms of the previous one. The first tap passes
                            // because lastClickedTime starts at 0. Taps at 1000 and 1300 ms open
                            // the page once, since 300 is not greater than 500.
                            if (timeMillis - lastClickedTime > 500) {
                                widget.playSoundEffect(SoundEffectConstants.CLICK);
                                WebViewActivity.start(context,  url + H5ParamsTool.getRequiredParams(context));
                            }
                            // Updated even for ignored taps, so taps that keep arriving less than
                            // 500 ms apart are all suppressed.
                            lastClickedTime = timeMillis;
                        }
                    },
                    _spanned.getSpanStart(urlSpan),
                    _spanned.getSpanEnd(urlSpan),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return _spannableStringBuilder;
    }

    public void checkPermission() {
        // Runtime permissions exist only from API 23. Below that, nothing is checked or requested.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查存储读写权限
            boolean isGranted = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // The non-short-circuit & still evaluates both checks, and the result is true only if
            // both are granted.
            isGranted = isGranted & context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, "isGranted == " + isGranted);
            if (!isGranted) {
                // Location is requested alongside storage even though only storage is checked. 102
                // is the request code handed back to the activity's permission result callback.
                getActivity().requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        102
                );
            }
        }
    }

    public void setOnItmeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * Position 0 means decline and 1 means agree.
         */
        void onItmeClickListener(int position);
    }
}

/*
 * Receives the result that the Douyin open SDK sends back to the app, and turns a successful
 * authorization into an auth code posted on EventBus. onCreate hands the launching intent to
 * DouYinOpenApi.handleIntent. That call then reports back through onResp with a parsed response,
 * or through onErrorIntent when the intent cannot be handled.
 */
package com.sylenex.shop_commander.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取得 DouYinOpenApi 实例
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // 处理 AppLinkResp或BaseResp
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // type 2: authorization response
        if (baseResp.getType() == 2) {
            // 请求回来的response
            Authorization.Response response = (Authorization.Response) baseResp;
            // 用户同意授权
            if (baseResp.isSuccess()) {
                Toast.makeText(this, "授权成功", Toast.LENGTH_LONG).show();
                // The code is posted as a sticky event, so a String subscriber that registers
                // after this activity finishes still receives it. CircleFragment's String
                // subscriber also gets this event but acts only on "refresh".
                EventBus.getDefault().postSticky(response.authCode);
            }
            else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
            }

            // 关闭当前页面
            finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // Shows an error toast and closes, since there is no response to process.
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }
}

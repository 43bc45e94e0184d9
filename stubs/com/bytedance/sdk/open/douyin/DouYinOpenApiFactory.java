// Stand-in for the Douyin open SDK's DouYinOpenApiFactory: makes the stand-in DouYinOpenApi.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }
}

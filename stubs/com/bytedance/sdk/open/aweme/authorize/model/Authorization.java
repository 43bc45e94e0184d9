// Stand-in for the Douyin open SDK's Authorization: the sign-in request and its response (type 2).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request {
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        public String authCode;

        @Override
        public int getType() {
            return 2;
        }
    }
}

/*
 * Retrofit service for the chat endpoints: a form-encoded POST that fetches a conversation's
 * messages and a multipart POST that uploads an image message. Both return an RxJava Single
 * wrapping a BaseReply, so each call gives exactly one result or one error.
 */
package com.sylenex.shop_commander.http_service;

import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.ImageMessageSendingData;
import com.sylenex.shop_commander.reply.MessageListData;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImService {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant for
     * callers.
     */
    String APP_ID = "YOUR_APP_ID";
    @FormUrlEncoded
    @POST("User/getMessageListByConversationId")
    Single<BaseReply<MessageListData>> getMessageList(@Field("timestamp") String time,
                                                      @Field("appid") String appid,
                                                      @Field("sign") String sign,
                                                      @Field("version") String version,
                                                      @Field("user_token") String user_token,
                                                      @Field("limit") int limit,
                                                      @Field("PageSize") int PageSize,
                                                      @Field("targetId") int targetId);

    /**
     * 发送图片消息
     */
    @Multipart
    @POST("User/sendImageMessage")
    Single<BaseReply<ImageMessageSendingData>> sendImageMessage(@Part List<MultipartBody.Part> partList);
}

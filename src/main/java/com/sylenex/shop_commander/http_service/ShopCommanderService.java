/*
 * Declares the Retrofit HTTP API that the app uses to reach its backend. Each method maps to a
 * POST on a relative path, which is resolved against the Retrofit instance's base URL, and
 * Retrofit builds the implementation at runtime. Every method except setUserInfo is form-encoded.
 * Each of these begins with timestamp, appid and sign, then takes version either next or after
 * token, followed by fields specific to the endpoint. Each reply comes back as a Single of
 * BaseReply, which emits one parsed value or one error. The nested ErrorCode and UrlType
 * interfaces hold plain int constants that sit beside these calls.
 */
package com.sylenex.shop_commander.http_service;

import com.sylenex.shop_commander.reply.AlipayBindingData;
import com.sylenex.shop_commander.reply.AlipayUnbindingData;
import com.sylenex.shop_commander.reply.AlipayUserInfoData;
import com.sylenex.shop_commander.reply.BalanceData;
import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.CheckUpdatesData;
import com.sylenex.shop_commander.reply.CodeCheckingData;
import com.sylenex.shop_commander.reply.CommentData;
import com.sylenex.shop_commander.reply.CommentTagData;
import com.sylenex.shop_commander.reply.CommentsData;
import com.sylenex.shop_commander.reply.ContactMethodData;
import com.sylenex.shop_commander.reply.CourseChaptersData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.CoursesData;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.reply.FreeOpenCoursesData;
import com.sylenex.shop_commander.reply.GetCategoryListData;
import com.sylenex.shop_commander.reply.GetListByCidData;
import com.sylenex.shop_commander.reply.GetListLivingData;
import com.sylenex.shop_commander.reply.HotKeywordsData;
import com.sylenex.shop_commander.reply.IncomePaymentDetailsData;
import com.sylenex.shop_commander.reply.IndexData;
import com.sylenex.shop_commander.reply.IndexSubNavListData;
import com.sylenex.shop_commander.reply.InfosData;
import com.sylenex.shop_commander.reply.InvitationPasswordSettingData;
import com.sylenex.shop_commander.reply.InviterData;
import com.sylenex.shop_commander.reply.InviterIdUploadingData;
import com.sylenex.shop_commander.reply.InvitesData;
import com.sylenex.shop_commander.reply.LikeCommentData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.reply.LivingData;
import com.sylenex.shop_commander.reply.LoginByAliData;
import com.sylenex.shop_commander.reply.LoginByCodeData;
import com.sylenex.shop_commander.reply.LoginByPasswordData;
import com.sylenex.shop_commander.reply.LoginByQQData;
import com.sylenex.shop_commander.reply.LoginByWeChatData;
import com.sylenex.shop_commander.reply.MarkAsAllReadData;
import com.sylenex.shop_commander.reply.MarkAsReadData;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.shop_commander.reply.MessageCountData;
import com.sylenex.shop_commander.reply.MessagesData;
import com.sylenex.shop_commander.reply.MobileNumberBindingData;
import com.sylenex.shop_commander.reply.MyStarsData;
import com.sylenex.shop_commander.reply.MyStudiesData;
import com.sylenex.shop_commander.reply.OrderStatusData;
import com.sylenex.shop_commander.reply.PasswordResettingData;
import com.sylenex.shop_commander.reply.PasswordSettingData;
import com.sylenex.shop_commander.reply.PaymentData;
import com.sylenex.shop_commander.reply.PlaybackRecordUploadData;
import com.sylenex.shop_commander.reply.PopupData;
import com.sylenex.shop_commander.reply.QQBindingData;
import com.sylenex.shop_commander.reply.SearchResultsData;
import com.sylenex.shop_commander.reply.SettlementDetailsData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.reply.StudiesData;
import com.sylenex.shop_commander.reply.VideoInformationData;
import com.sylenex.shop_commander.reply.WeChatBindingData;
import com.sylenex.shop_commander.reply.WithdrawalApplicationData;
import com.tencent.liteav.demo.play.bean.CourseDataByVideoData;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit's create turns this interface into a proxy, and each annotated method becomes one
 * request. The request is sent only when the returned Single is subscribed, and subscribing again
 * sends it again. A network failure or a non-2xx status reaches onError; any 2xx body is parsed
 * and emitted whatever its contents. A form field whose String value is null is left out of the
 * body, while int and float fields are always sent. A List passed to a field repeats that key once
 * per element, so the list [2, 5] for tags_ids[] becomes two pairs.
 */
public interface ShopCommanderService {
    /**
     * 登陆页面
     */
    //登录 - 验证码
    @POST("passport/login")
    @FormUrlEncoded
    Single<BaseReply<LoginByCodeData>> loginByCode(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("phone") String phone
            , @Field("code") String code
            , @Field("channel_ide") String channel_ide
            , @Field("InviteId") String InviteId);

    //登录 - 密码
    @POST("passport/passwordLogin")
    @FormUrlEncoded
    Single<BaseReply<LoginByPasswordData>> loginByPassword(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("phone") String phone
            , @Field("password") String password
    );

    //登录 - QQ
    @POST("passport/qqLogin")
    @FormUrlEncoded
    Single<BaseReply<LoginByQQData>> loginByQQ(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("openid") String openid
            , @Field("nickname") String nickname
            , @Field("headimgurl") String headimgurl
            , @Field("channel_ide") String channel_ide
    );

    //登录 - 微信
    @POST("passport/wechatLogin")
    @FormUrlEncoded
    Single<BaseReply<LoginByWeChatData>> loginByWeChat(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("unionid") String unionid
            , @Field("headimgurl") String headimgurl
            , @Field("nickname") String nickname
            , @Field("channel_ide") String channel_ide
    );

    //登录 - 一键登录
    @POST("passport/verifyLogin")
    @FormUrlEncoded
    Single<BaseReply<LoginByAliData>> getVerifyLogin(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("accessToken") String accessToken
            , @Field("InviteId") String InviteId
    );

    //短信验证码
    @POST(value = "passport/sendMessage")
    @FormUrlEncoded
    Single<BaseReply<DypnsAuthSdkInfoData>> getSendMessage(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("phone") String phone
            , @Field("type") String type
    );

    //重置密码-短信确认
    @POST(value = "passport/sendMessage")
    @FormUrlEncoded
    Single<BaseReply<DypnsAuthSdkInfoData>> getSendMessageReseat(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("phone") String phone
            , @Field("type") String type
    );

    //检查短信验证码
    @POST(value = "passport/checkSmsCode")
    @FormUrlEncoded
    Single<BaseReply<CodeCheckingData>> checkCode(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("phone") String phone
            , @Field("code") String code
    );

    /**
     * 首页
     */
    //获取销冠信息
    @POST("index/getIndex")
    @FormUrlEncoded
    Single<BaseReply<IndexData>> getIndex(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token);

    //获取消息数量
    @POST("index/getMessageCount")
    @FormUrlEncoded
    Single<BaseReply<MessageCountData>> getMessageCount(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token);

    //获取弹窗数据
    @POST("index/getPopupData")
    @FormUrlEncoded
    Single<BaseReply<PopupData>> getPopupData(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token);

    /**
     * 课程
     */
    //获取标签信息
    @POST("course/getindex")
    @FormUrlEncoded
    Single<BaseReply<CoursesData>> getCourses(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token);

    //获取的课程表数据
    @POST("course/getCourseList")
    @FormUrlEncoded
    Single<BaseReply<CourseChaptersData>> getCourseChapters(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("course_id") int course_id);

    //播放课程视频
    @POST("course/getCourseFind")
    @FormUrlEncoded
    Single<BaseReply<CourseVideoPlayingData>> playCourseVideo(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int video_id);

    //上传播放记录
    @POST("course/saveHistory")
    @FormUrlEncoded
    Single<BaseReply<PlaybackRecordUploadData>> uploadPlayingRecord(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int video_id
            , @Field("study_second") int study_second
            , @Field("video_length_time") int video_length_time);

    /**
     * 免费体验课
     */
    //获取
    @POST(value = "Freecoursevideo/getIndex")
    @FormUrlEncoded
    Single<BaseReply<FreeOpenCoursesData>> getFreeOpenCourses(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page
    );

    /**
     * 图文
     */
    //获取
    @POST(value = "Graphic/getVideo")
    @FormUrlEncoded
    Single<BaseReply<VideoInformationData>> getVideoInformation(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int video_id
    );

    /**
     * 财务
     */
    //收支明细
    @POST("member/budgetList")
    @FormUrlEncoded
    Single<BaseReply<IncomePaymentDetailsData>> getIncomePaymentDetails(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page);

    /**
     * 会员
     */
    //发现更多除资讯外接口
    @POST(value = "finds/getIndex")
    @FormUrlEncoded
    Single<BaseReply<DiscoversData>> getDiscovers(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page
    );

    //开通会员
    @POST("member/getPay")
    @FormUrlEncoded
    Single<BaseReply<PaymentData>> getPayment(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int member_level_id
            , @Field("payment") String payment
            , @Field("isBuyCarmi") String isBuyCarmi
    );

    //代开
    @POST("member/getAgentPay")
    @FormUrlEncoded
    Single<BaseReply<PaymentData>> getPaymentAgent(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int member_level_id
            , @Field("phone") String phone
            , @Field("payment") String payment
            , @Field("isBuyCarmi") String isBuyCarmi
    );

    //订单状态查询
    @POST("member/getOrderState")
    @FormUrlEncoded
    Single<BaseReply<OrderStatusData>> getOrderStatus(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("order_id") String order_id
    );

    /**
     * Sends exactly the same request as getOrderStatus: a POST to member/getOrderState with the
     * same six form fields in the same order, parsed into the same OrderStatusData reply. Retrofit
     * builds and caches a separate request description per interface method, so the two names
     * share no state. A change to the path or fields here does not carry over to the other methods
     * bound to this path. Keep all three in step if the endpoint changes.
     */
    @POST("member/getOrderState")
	@FormUrlEncoded
	Single<BaseReply<OrderStatusData>> getOrderStatusCode(@Field( "timestamp" ) String timestamp
			, @Field( "appid" ) String app_id
			, @Field( "sign" ) String sign
			, @Field( "version" ) String version
			, @Field( "token" ) String token
			, @Field( "order_id" ) String order_id
	);

    /**
     * A third binding of member/getOrderState with the same field names and order as
     * getOrderStatus and getOrderStatusCode. Each subscription sends one POST, so a caller that
     * polls order state issues one request per subscribe. The order_id is a String, so a null id
     * drops that pair from the body instead of sending an empty value.
     */
    @POST("member/getOrderState")
	@FormUrlEncoded
	Single<BaseReply<OrderStatusData>> getOrderStatusPay(@Field( "timestamp" ) String timestamp
			, @Field( "appid" ) String app_id
			, @Field( "sign" ) String sign
			, @Field( "version" ) String version
			, @Field( "token" ) String token
			, @Field( "order_id" ) String order_id
	);

    //等级说明
    @POST("member/getGroup")
    @FormUrlEncoded
    Single<BaseReply<MemberLevelData>> getMemberLevel(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //获取会员信息
    @POST("member/getIndex")
    @FormUrlEncoded
    Single<BaseReply<MemberInformationData>> getMemberInformation(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //获取我的学习
    @POST("study/getindex")
    @FormUrlEncoded
    Single<BaseReply<StudiesData>> getStudies(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("page") int page
            , @Field("token") String token
    );

    //获取学习记录
    @POST("member/getHistory")
    @FormUrlEncoded
    Single<BaseReply<MyStudiesData>> getMyStudies(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page
    );

    //获取热门搜索词
    @POST("search/getHotKeyWord")
    @FormUrlEncoded
    Single<BaseReply<HotKeywordsData>> getHotKeywords(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //检查版本更新
    @POST("update/getAndroid")
    @FormUrlEncoded
    Single<BaseReply<CheckUpdatesData>> checkUpdates(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
    );

    //检查版本更新（视频）
    @POST("update/getAndroid")
    @FormUrlEncoded
    Single<BaseReply<CheckUpdatesData>> checkUpdatesmineVideo(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
    );

    /**
     * Issues the same unauthenticated POST to update/getAndroid as checkUpdates. No token is sent,
     * only timestamp, appid, sign and version, so this call works before login. The version field
     * carries whatever String the caller passes. It is parsed into the same CheckUpdatesData type
     * as the other update-check methods.
     */
    @POST("update/getAndroid")
    @FormUrlEncoded
    Single<BaseReply<CheckUpdatesData>> checkUpdatesMessage(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
    );

    /**
     * One more binding of update/getAndroid with the same four fields and reply type as
     * checkUpdates, checkUpdatesmineVideo and checkUpdatesMessage. The requests are identical
     * whichever of these names a caller uses. Edits to the path or fields must be repeated on each
     * binding to keep them in step.
     */
    @POST("update/getAndroid")
    @FormUrlEncoded
    Single<BaseReply<CheckUpdatesData>> checkUpdatesmine(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
    );

    //获取视频详情
    @POST("course/getCourseDataByVideoId")
    @FormUrlEncoded
    Single<BaseReply<CourseDataByVideoData>> getCourseDataByVideoId(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int video_id
    );


    //更改会员头像
    @POST(value = "member/updateAvatarUrl")
    @FormUrlEncoded
    Single<BaseReply<GetListByCidData>> getUpdateAvatarUrl(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("token") String token
            , @Field("version") String version
            , @Field("avatarUrl") String avatarUrl
    );

    //分享点击
    @POST(value = "HairCircle/onClickShare")
    @FormUrlEncoded
    Single<BaseReply<GetListByCidData>> onClickShare(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("token") String token
            , @Field("version") String version
            , @Field("hc_id") int hcId
    );

    //设备一键登录
    @POST(value = "passport/getDypnsAuthSdkInfo")
    @FormUrlEncoded
    Single<BaseReply<DypnsAuthSdkInfoData>> getDypnsAuthSdkInfo(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
    );

    /**
     * Identical to getDypnsAuthSdkInfo: a token-less POST to passport/getDypnsAuthSdkInfo carrying
     * only the four common fields. The reply type DypnsAuthSdkInfoData is also the one that
     * getSendMessage and getSendMessageReseat parse their replies into. Any field added to that
     * type therefore affects the parsing of all four calls.
     */
    @POST(value = "passport/getDypnsAuthSdkInfo")
    @FormUrlEncoded
    Single<BaseReply<DypnsAuthSdkInfoData>> getDypnsAuthSdkInfoData(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
    );


    //我的邀请
    @POST(value = "invite/getIndex")
    @FormUrlEncoded
    Single<BaseReply<InvitesData>> getInvites(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //座右铭
    @POST(value = "HairCircle/getListByCid")
    @FormUrlEncoded
    Single<BaseReply<GetListByCidData>> getListByCid(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("cid") int cid
            , @Field("token") String token
    );

    /**
     * Same path, fields and reply type as getListByCid, with cid placed before token in both.
     * Retrofit writes form pairs in parameter order, so the body is timestamp, appid, sign,
     * version, cid, token. Because cid is a primitive int, it is always present; passing 0 sends
     * cid=0 rather than omitting the field.
     */
    @POST(value = "HairCircle/getListByCid")
    @FormUrlEncoded
    Single<BaseReply<GetListByCidData>> getListByCidPerson(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("cid") int cid
            , @Field("token") String token
    );

    //座右铭标签
    @POST(value =  "HairCircle/getCategoryList")
    @FormUrlEncoded
    Single<BaseReply<GetCategoryListData>> getCategoryList(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("token") String token
            , @Field("version") String version
    );

    /**
     * Fetches a page from index/getInfos for the logged-in token. Page is an int and is always
     * sent, so the caller must pick the starting value the server expects; nothing here defaults
     * it. The fields go out in the order timestamp, appid, sign, version, token, page, and the
     * reply is parsed into InfosData.
     */
    @POST(value = "index/getInfos")
	@FormUrlEncoded
	Single<BaseReply<InfosData>> getInfos(@Field( "timestamp" ) String timestamp
			, @Field( "appid" ) String app_id
			, @Field( "sign" ) String sign
			, @Field( "version" ) String version
			, @Field( "token" ) String token
			, @Field( "page" ) int page
	);

    /**
     * This is the only call here that sends pageSize instead of page. The int is always written,
     * so calling with 10 adds pageSize=10 to the member/getIndexSubNavList body. No page number is
     * sent at all, so any paging beyond the size is left to the server's reply in
     * IndexSubNavListData.
     */
    @POST(value = "member/getIndexSubNavList")
	@FormUrlEncoded
	Single<BaseReply<IndexSubNavListData>> getIndexSubNavList(@Field( "timestamp" ) String timestamp
			, @Field( "appid" ) String app_id
			, @Field( "sign" ) String sign
			, @Field( "version" ) String version
			, @Field( "token" ) String token
			, @Field( "pageSize" ) int pageSize
	);

    /**
     * Sends the typed searchWord together with a page number to search/getIndex. Form encoding
     * percent-encodes names and values as UTF-8, so spaces, ampersands or Chinese characters in
     * the search word reach the server intact without escaping by the caller. A null searchWord
     * removes that pair from the body, leaving only page.
     */
    @POST(value = "search/getIndex")
	@FormUrlEncoded
	Single<BaseReply<SearchResultsData>> getSearchResults(@Field( "timestamp" ) String timestamp
			, @Field( "appid" ) String app_id
			, @Field( "sign" ) String sign
			, @Field( "version" ) String version
			, @Field( "token" ) String token
			, @Field( "searchWord" ) String searchWord
			, @Field( "page" ) int page
	);

    /**
     * 提现
     */
    //结算明细
    @POST("member/settlementList")
    @FormUrlEncoded
    Single<BaseReply<SettlementDetailsData>> getSettlementDetails(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page
    );

    //获取余额
    @POST("member/getBalance")
    @FormUrlEncoded
    Single<BaseReply<BalanceData>> getBalance(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //申请提现
    @POST("member/applyCash")
    @FormUrlEncoded
    Single<BaseReply<WithdrawalApplicationData>> applyWithdrawal(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("money") float inputMoneyValue
            , @Field("smsCode") String inputCodeValue
    );

    /**
     * 意见反馈
     */
    //留言列表
    @POST("member/getMesage")
    @FormUrlEncoded
    Single<BaseReply<MessagesData>> getMessages(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page
    );

    //全部标记为已读
    @POST("member/setMessageOpenStateAll")
    @FormUrlEncoded
    Single<BaseReply<MarkAsAllReadData>> markAsAllRead(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //标记为已读
    @POST("member/setMessageOpenState")
    @FormUrlEncoded
    Single<BaseReply<MarkAsReadData>> markAsRead(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int message_id
    );

    //留言标签
    @POST("comment/getTagsList")
    @FormUrlEncoded
    Single<BaseReply<CommentTagData>> getCommentTags(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
    );

    //留言
    @POST("member/saveComment")
    @FormUrlEncoded
    Single<BaseReply<CommentData>> comment(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int id
            , @Field("connect") String connect
            , @Field("tags_ids[]") List<Integer> tagsIds
    );

    /**
     * 留言回复相关
     */
    @POST("comment/getIndex")
    @FormUrlEncoded
    Single<BaseReply<CommentsData>> getComments(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int comment_id
            , @Field("page") int page
    );

    //留言点赞
    @POST("comment/saveLike")
    @FormUrlEncoded
    Single<BaseReply<LikeCommentData>> likeComment(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int comment_id
    );

    /**
     * 直播（市场课程）
     */
    //获取课程列表
    @POST("Live/getList")
    @FormUrlEncoded
    Single<BaseReply<GetListLivingData>> getLivingList(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") String page
            , @Field("limit") String limit
    );

    //获取视频数据
    @POST("Live/getFind")
    @FormUrlEncoded
    Single<BaseReply<LivingData>> getLivingData(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("live_id") int live_id
    );

    //订阅课程
    @POST("Live/subscribe")
    @FormUrlEncoded
    Single<BaseReply<Object>> subscribe(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("live_id") int course_id
    );

    /**
     * 通讯
     */
    //邀请人id上传
    @POST("member/setParentMember")
    @FormUrlEncoded
    Single<BaseReply<InviterIdUploadingData>> uploadInviterId(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("pid_member_id") int pid_member_id
    );

    /**
     * 联系方式
     */
    //获取数据
    @POST("member/getContactChat")
    @FormUrlEncoded
    Single<BaseReply<ContactMethodData>> getContactMethod(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("type") String type
    );

    /**
     * 我的收藏
     */
    //获取数据
    @POST("member/getFavorites")
    @FormUrlEncoded
    Single<BaseReply<MyStarsData>> getMyStars(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("page") int page
    );

    /**
     * 收藏
     */
    //收藏
    @POST("member/saveFavorites")
    @FormUrlEncoded
    Single<BaseReply<StarData>> star(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int classId
    );

    /**
     * 喜欢
     */
    //喜欢
    @POST("member/saveLike")
    @FormUrlEncoded
    Single<BaseReply<LikeData>> like(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("id") int classId
    );

    /**
     * 密码
     */
    //设置
    @POST("member/setPassword")
    @FormUrlEncoded
    Single<BaseReply<PasswordSettingData>> setPassword(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("new_password") String newPassword
            , @Field("check_password") String checkPassword
    );

    //修改
    @POST("member/setPassword")
    @FormUrlEncoded
    Single<BaseReply<PasswordSettingData>> changePassword(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("old_password") String oldPassword
            , @Field("new_password") String newPassword
            , @Field("check_password") String checkPassword
    );

    //重置
    @POST("passport/resetPassword")
    @FormUrlEncoded
    Single<BaseReply<PasswordResettingData>> resetPassword(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("phone") String phone
            , @Field("new_password") String newPassword
            , @Field("check_password") String checkPassword
            , @Field("sms_code_key") String smsCodeKey
    );

    /**
     * Posts the logged-in member's invite_password to member/setInvitePassword, authenticated by
     * token, and parses an InvitationPasswordSettingData reply. The password value travels as a
     * plain form field alongside the common timestamp, appid, sign and version fields. A null
     * value omits the field from the body.
     */
    @POST(value = "member/setInvitePassword")
    @FormUrlEncoded
    Single<BaseReply<InvitationPasswordSettingData>> setInvitationPassword(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("invite_password") String invitePassword
    );

    /**
     * Uses the same invite_password field name as setInvitationPassword, but posts to
     * member/getParentMemberData and parses InviterData instead. Positional arguments matter:
     * token is the fifth parameter and the password the sixth. Swapping them would send each value
     * under the other's key without any compile-time error.
     */
    @POST(value = "member/getParentMemberData")
    @FormUrlEncoded
    Single<BaseReply<InviterData>> getInviterData(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("invite_password") String invitePassword
    );

    /**
     * 设置信息
     */
    @Multipart
    @POST("member/setInfo")
    Single<BaseReply<Object>> setUserInfo(@Part List<MultipartBody.Part> platform);

    /**
     * 绑定手机号
     */
    @POST("member/bindPhone")
    @FormUrlEncoded
    Single<BaseReply<MobileNumberBindingData>> bindMobileNumber(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("phone") String phone
            , @Field("code") String code
            , @Field("channel_ide") String channel_ide
    );

    /**
     * 手机号码校验接口
     */
    @POST("member/verifyBindPhone")
    @FormUrlEncoded
    Single<BaseReply<MobileNumberBindingData>> getVerifyBindPhone(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("phone") String phone
            , @Field("accessCode") String accessCode
    );

    /**
     * 绑定QQ
     */
    @POST("member/bindQQ")
    @FormUrlEncoded
    Single<BaseReply<QQBindingData>> bindQQ(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("openid") String openid
            , @Field("nickname") String nickname
            , @Field("headimgurl") String headimgurl
    );

    /**
     * 绑定微信
     */
    @POST("member/bindWechat")
    @FormUrlEncoded
    Single<BaseReply<WeChatBindingData>> bindWeChat(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("unionid") String unionid
            , @Field("headimgurl") String headimgurl
            , @Field("nickname") String nickname
    );

    /**
     * 绑定支付宝
     */
    @POST("member/bindAlipay")
    @FormUrlEncoded
    Single<BaseReply<AlipayBindingData>> bindAlipay(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("alipay_userid") String aliPayUserId
            , @Field("alipay_usernickname") String aliPayUserName
            , @Field("alipay_useravatar") String aliPayUserAvatar
    );

    /**
     * 解绑支付宝
     */
    @POST("member/unBindAlipay")
    @FormUrlEncoded
    Single<BaseReply<AlipayUnbindingData>> unbindAlipay(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("smsCode") String smsCode
    );

    /**
     * appID->userID
     */
    @POST("member/getAlipayUserInfo")
    @FormUrlEncoded
    Single<BaseReply<AlipayUserInfoData>> getAlipayUserInfo(@Field("timestamp") String timestamp
            , @Field("appid") String app_id
            , @Field("sign") String sign
            , @Field("version") String version
            , @Field("token") String token
            , @Field("code") String code
    );

    /**
     * HTTP请求状态码
     */
    interface ErrorCode {
        /**
         * These are constants declared inside a nested interface, so each is implicitly public,
         * static and final. They are compile-time constants that the compiler copies into every
         * class using them. Changing a value therefore needs those classes recompiled, or they
         * keep the old number. All values are distinct, so they can serve as switch case labels.
         * SUCCESS is the only positive value.
         */
        int SUCCESS = 1;
        /**
         * Set to -34. The negative values are not contiguous: -30, -32, -34, -35, -44, -45, -50
         * and -76 appear, and any other number matches none of these constants.
         */
        int LOGIN_PASSWORD_ERROR = -34;
        int MOBILE_IS_NOT_EXIST = -32;
        int MEMBER_WAS_FROZEN = -30;
        /**
         * Set to -35, one below LOGIN_PASSWORD_ERROR. A check on one of these two values does not
         * match the other.
         */
        int PASSWORD_NOT_SET = -35;
        int MEMBER_DATA_IS_EMPTY = -44;
        int MEMBER_OLD_PASSWORD_ERROR = -45;
        /**
         * Set to -50. It sits between the member data values (-44 and -45) and the order-state
         * value (-76).
         */
        int MEMBER_DUPLICATE_LOGIN = -50;
        /**
         * Set to -76, the lowest value in this set. The name is spelled as written, so code must
         * reference it exactly as MEMBER_DUPLICATE_ORDER_STATR.
         */
        int MEMBER_DUPLICATE_ORDER_STATR = -76;
    }

    //跳转关键字段
    interface UrlType{
        /**
         * H5链接介绍页
         */
        int H5_PAGE = 0;
        /**
         * 邀请好友
         */
        int INVITE_FRIEND = 1;
        /**
         * 课程播放页
         */
        int VIDEO_PLAYING = 2;
        /**
         * 免费公开课
         */
        int ALL_FREE_OPEN_COURSES = 3;
        /**
         * 会员等级
         */
        int MEMBER_LEVEL = 4;
        /**
         * 复制微信
         */
        int COPY_WECHAT_ID = 6;
        /**
         * 直播间
         */
        int LIVE = 7;
        /**
         * 所有专栏
         */
        int All_PROJECT = 8;
        /**
         * 发现更多
         */
        int FIND_MORE = 9;
    }

}

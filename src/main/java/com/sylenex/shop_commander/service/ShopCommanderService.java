/*
 * Describes the app's backend HTTP API for Retrofit, which turns each abstract method into a POST
 * to the given path, relative to the base URL set on the Retrofit instance. Every method except
 * setUserInfo is form-urlencoded and opens with caller-supplied timestamp, appid, sign and version
 * fields. The login, password-reset, code-check, search, hot-word, course-index and update calls
 * add only their own fields, while all the others also pass a token. setPassword and
 * changePassword post to the same path and differ only by the old_password field. Each call yields
 * an RxJava 2 Single of a BaseReply around an endpoint-specific payload, and ErrorCode names
 * integer codes: 1 for success, negatives otherwise.
 */
package com.sylenex.shop_commander.service;

import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.CheckUpdatesData;
import com.sylenex.shop_commander.reply.CodeCheckingData;
import com.sylenex.shop_commander.reply.CommentData;
import com.sylenex.shop_commander.reply.CommentsData;
import com.sylenex.shop_commander.reply.CouponsData;
import com.sylenex.shop_commander.reply.CourseChaptersData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.CoursesData;
import com.sylenex.shop_commander.reply.DiscoverData;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.reply.FreeOpenCoursesData;
import com.sylenex.shop_commander.reply.HotKeywordsData;
import com.sylenex.shop_commander.reply.ImTokenData;
import com.sylenex.shop_commander.reply.IndexData;
import com.sylenex.shop_commander.reply.InfosData;
import com.sylenex.shop_commander.reply.InvitesData;
import com.sylenex.shop_commander.reply.LikeData;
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
import com.sylenex.shop_commander.reply.QQBindingData;
import com.sylenex.shop_commander.reply.SearchResultsData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.reply.StudiesData;
import com.sylenex.shop_commander.reply.WeChatBindingData;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ShopCommanderService {

    /*
    * 通过验证码登录（包括自动注册）
    * post/passport/login
    * */
    @FormUrlEncoded
    @POST("passport/login")
    Single<BaseReply<LoginByCodeData>> loginByCode(@Field("timestamp") String timestamp,
                                                   @Field("appid") String appid,
                                                   @Field("sign") String sign,
                                                   @Field("version") String version,
                                                   @Field("phone") String mobileNumber,
                                                   @Field("code") String code);

    /*
     * 通过密码登录
     * post/passport/passwordLogin
     * */
    @FormUrlEncoded
    @POST("passport/passwordLogin")
    Single<BaseReply<LoginByPasswordData>> loginByPassword(@Field("timestamp") String timestamp,
                                                           @Field("appid") String appid,
                                                           @Field("sign") String sign,
                                                           @Field("version") String version,
                                                           @Field("phone") String mobileNumber,
                                                           @Field("password") String password);

    /*
    * 通过QQ登录
    * post/passport/qqLogin
    * */
    @FormUrlEncoded
    @POST("passport/qqLogin")
    Single<BaseReply<LoginByQQData>> loginByQQ(@Field("timestamp") String timestamp,
                                               @Field("appid") String appid,
                                               @Field("sign") String sign,
                                               @Field("version") String version,
                                               @Field("openid") String openId,
                                               @Field("nickname") String nickname,
                                               @Field("headimgurl") String headImgUrl);

    /*
    * 通过微信登录，如果没有手机号则需要绑定后登录
    * post/passport/wechatLogin
    * */
    @FormUrlEncoded
    @POST("passport/wechatLogin")
    Single<BaseReply<LoginByWeChatData>> loginByWeChat(@Field("timestamp") String timestamp,
                                                       @Field("appid") String appid,
                                                       @Field("sign") String sign,
                                                       @Field("version") String version,
                                                       @Field("unionid") String unionId,
                                                       @Field("headimgurl") String headImgUrl,
                                                       @Field("nickname") String nickname);

    /*
    * 重设密码
    * post/passport/resetPassword
    * */
    @FormUrlEncoded
    @POST("passport/resetPassword")
    Single<BaseReply<PasswordResettingData>> resetPassword(@Field("timestamp") String timestamp,
                                                           @Field("appid") String appid,
                                                           @Field("sign") String sign,
                                                           @Field("version") String version,
                                                           @Field("phone") String mobileNumber,
                                                           @Field("new_password") String newPassword,
                                                           @Field("check_password") String checkPassword,
                                                           @Field("sms_code_key") String smsCodeKey);

    /*
    * 获取发现首页的获取搜索热词
    * post/search/getHotKeyWord
    * */
    @FormUrlEncoded
    @POST("search/getHotKeyWord")
    Single<BaseReply<HotKeywordsData>> getHotKeywords(@Field("timestamp") String timestamp,
                                                      @Field("appid") String appid,
                                                      @Field("sign") String sign,
                                                      @Field("version") String version);

    /*
    * 进入我的信息首页
    * post/index/getIndex
    * */
    @FormUrlEncoded
    @POST("index/getIndex")
    Single<BaseReply<IndexData>> getIndex(@Field("timestamp") String timestamp,
                                          @Field("appid") String appid,
                                          @Field("sign") String sign,
                                          @Field("version") String version,
                                          @Field("token") String token);

    /*
    * 我的消息首页
    * post/index/getInfos
    * */
    @FormUrlEncoded
    @POST("index/getInfos")
    Single<BaseReply<InfosData>> getInfos(@Field("timestamp") String timestamp,
                                          @Field("appid") String appid,
                                          @Field("sign") String sign,
                                          @Field("version") String version,
                                          @Field("token") String token,
                                          @Field("page") int page);

    /*
    * 查询各种消息数量
    * post/index/getMessageCount
    * */
    @FormUrlEncoded
    @POST("index/getMessageCount")
    Single<BaseReply<MessageCountData>> getMessageCount(@Field("timestamp") String timestamp,
                                                        @Field("appid") String appid,
                                                        @Field("sign") String sign,
                                                        @Field("version") String version,
                                                        @Field("token") String token);

    /*
    * 获取首页数据
    * post/course/getindex
    * */
    @FormUrlEncoded
    @POST("course/getindex")
    Single<BaseReply<CoursesData>> getCourses(@Field("timestamp") String timestamp,
                                              @Field("appid") String appid,
                                              @Field("sign") String sign,
                                              @Field("version") String version);

    /*
    * 获取课程章节数据
    * post/course/getCourseList
    * */
    @FormUrlEncoded
    @POST("course/getCourseList")
    Single<BaseReply<CourseChaptersData>> getCourseChapters(@Field("timestamp") String timestamp,
                                                            @Field("appid") String appid,
                                                            @Field("sign") String sign,
                                                            @Field("version") String version,
                                                            @Field("token") String token,
                                                            @Field("course_id") int courseId);

    /*
    * 获取发现首页
    * post/finds/getIndex
    * */
    @FormUrlEncoded
    @POST("finds/getIndex")
    Single<BaseReply<DiscoversData>> getDiscovers(@Field("timestamp") String timestamp,
                                                  @Field("appid") String appid,
                                                  @Field("sign") String sign,
                                                  @Field("version") String version,
                                                  @Field("token") String token,
                                                  @Field("page") int page);

    /*
    * 获取发现详情
    * post/finds/getFind
    * */
    @FormUrlEncoded
    @POST("finds/getFind")
    Single<BaseReply<DiscoverData>> getDiscoverData(@Field("timestamp") String timestamp,
                                                    @Field("appid") String appid,
                                                    @Field("sign") String sign,
                                                    @Field("version") String version,
                                                    @Field("token") String token,
                                                    @Field("id") int id);

    /*
    * 获取免费公开课列表
    * post/Freecoursevideo/getIndex
    * */
    @FormUrlEncoded
    @POST("Freecoursevideo/getIndex")
    Single<BaseReply<FreeOpenCoursesData>> getFreeOpenCourses(@Field("timestamp") String timestamp,
                                                              @Field("appid") String appid,
                                                              @Field("sign") String sign,
                                                              @Field("version") String version,
                                                              @Field("token") String token,
                                                              @Field("page") int page);

    /*
    * 获取搜索结果
    * post/search/getIndex
    * */
    @FormUrlEncoded
    @POST("search/getIndex")
    Single<BaseReply<SearchResultsData>> getSearchResults(@Field("timestamp") String timestamp,
                                                          @Field("appid") String appid,
                                                          @Field("sign") String sign,
                                                          @Field("version") String version,
                                                          @Field("searchWord") String searchWord,
                                                          @Field("page") int page);

    /*
    * 获取我的学习列表
    * post/study/getindex
    * */
    @FormUrlEncoded
    @POST("study/getindex")
    Single<BaseReply<StudiesData>> getStudies(@Field("timestamp") String timestamp,
                                              @Field("appid") String appid,
                                              @Field("sign") String sign,
                                              @Field("version") String version,
                                              @Field("page") int page,
                                              @Field("token") String token);

    /*
    * 通过手机号和验证验证码注册
    * post/passport/checkSmsCode
    * */
    @FormUrlEncoded
    @POST("passport/checkSmsCode")
    Single<BaseReply<CodeCheckingData>> checkCode(@Field("timestamp") String timestamp,
                                                      @Field("appid") String appid,
                                                      @Field("sign") String sign,
                                                      @Field("version") String version,
                                                      @Field("phone") String phone,
                                                      @Field("code") String code);

    /*
    * 获取用户基本信息
    * post/member/getIndex
    * */
    @FormUrlEncoded
    @POST("member/getIndex")
    Single<BaseReply<MemberInformationData>> getMemberInformation(@Field("timestamp") String timestamp,
                                                                  @Field("appid") String appid,
                                                                  @Field("sign") String sign,
                                                                  @Field("version") String version,
                                                                  @Field("token") String token);

    /*
    * 获取邀请列表
    * post/invite/getIndex
    * */
    @FormUrlEncoded
    @POST("invite/getIndex")
    Single<BaseReply<InvitesData>> getInvites(@Field("timestamp") String timestamp,
                                              @Field("appid") String appid,
                                              @Field("sign") String sign,
                                              @Field("version") String version,
                                              @Field("token") String token);

    /*
    * 获取会员等级
    * post/member/getGroup
    * */
    @FormUrlEncoded
    @POST("member/getGroup")
    Single<BaseReply<MemberLevelData>> getMemberLevel(@Field("timestamp") String timestamp,
                                                      @Field("appid") String appid,
                                                      @Field("sign") String sign,
                                                      @Field("version") String version,
                                                      @Field("token") String token);

    /*
    * 获取优惠券列表
    * post/member/getCoupon
    * */
    @FormUrlEncoded
    @POST("member/getCoupon")
    Single<BaseReply<CouponsData>> getCoupons(@Field("timestamp") String timestamp,
                                              @Field("appid") String appid,
                                              @Field("sign") String sign,
                                              @Field("version") String version,
                                              @Field("token") String token,
                                              @Field("page") int page,
                                              @Field("type") int type);

    /*
    * 更改用户信息
    * post/member/setInfo
    * */
    @Multipart
    @POST("member/setInfo")
    Single<BaseReply<Object>> setUserInfo(@Part List<MultipartBody.Part> memberInfo);

    /*
    * 我的绑定手机号码
    * post/member/bindPhone
    * */
    @FormUrlEncoded
    @POST("member/bindPhone")
    Single<BaseReply<MobileNumberBindingData>> bindMobileNumber(@Field("timestamp") String timestamp,
                                                                @Field("appid") String appid,
                                                                @Field("sign") String sign,
                                                                @Field("version") String version,
                                                                @Field("token") String token,
                                                                @Field("phone") String phone,
                                                                @Field("code") String code);

    /*
    * 我的绑定微信
    * post/member/bindWechat
    * */
    @FormUrlEncoded
    @POST("member/bindWechat")
    Single<BaseReply<WeChatBindingData>> bindWeChat(@Field("timestamp") String timestamp,
                                                    @Field("appid") String appid,
                                                    @Field("sign") String sign,
                                                    @Field("version") String version,
                                                    @Field("token") String token,
                                                    @Field("unionid") String unionId,
                                                    @Field("headimgurl") String headImgUrl,
                                                    @Field("nickname") String nickname);

    /*
    * QQ绑定
    * post/member/bindQQ
    * */
    @FormUrlEncoded
    @POST("member/bindQQ")
    Single<BaseReply<QQBindingData>> bindQQ(@Field("timestamp") String timestamp,
                                            @Field("appid") String appid,
                                            @Field("sign") String sign,
                                            @Field("version") String version,
                                            @Field("token") String token,
                                            @Field("openid") String openId,
                                            @Field("nickname") String nickname,
                                            @Field("headimgurl") String headImgUrl);

    /*
    * 设置密码
    * post/member/setPassword
    * */
    @FormUrlEncoded
    @POST("member/setPassword")
    Single<BaseReply<PasswordSettingData>> setPassword(@Field("timestamp") String timestamp,
                                                       @Field("appid") String appid,
                                                       @Field("sign") String sign,
                                                       @Field("version") String version,
                                                       @Field("token") String token,
                                                       @Field("new_password") String newPassword,
                                                       @Field("check_password") String checkPassword);

    /*
    * 更改密码
    * post/member/setPassword
    * */
    @FormUrlEncoded
    @POST("member/setPassword")
    Single<BaseReply<PasswordSettingData>> changePassword(@Field("timestamp") String timestamp,
                                                          @Field("appid") String appid,
                                                          @Field("sign") String sign,
                                                          @Field("version") String version,
                                                          @Field("token") String token,
                                                          @Field("old_password") String oldPassword,
                                                          @Field("new_password") String newPassword,
                                                          @Field("check_password") String checkPassword);

    /*
    * 我的消息
    * post/member/getMesage
    * */
    @FormUrlEncoded
    @POST("member/getMesage")
    Single<BaseReply<MessagesData>> getMessages(@Field("timestamp") String timestamp,
                                                @Field("appid") String appid,
                                                @Field("sign") String sign,
                                                @Field("version") String version,
                                                @Field("token") String token,
                                                @Field("page") int page);

    /*
    * 阅读消息
    * post/member/setMessageOpenState
    * */
    @FormUrlEncoded
    @POST("member/setMessageOpenState")
    Single<BaseReply<MarkAsReadData>> markAsRead(@Field("timestamp") String timestamp,
                                               @Field("appid") String appid,
                                               @Field("sign") String sign,
                                               @Field("version") String version,
                                               @Field("token") String token,
                                               @Field("id") int id);

    /*
    * 标记所有消息为已读
    * post/member/setMessageOpenStateAll
    * */
    @FormUrlEncoded
    @POST("member/setMessageOpenStateAll")
    Single<BaseReply<MarkAsAllReadData>> markAsAllRead(@Field("timestamp") String timestamp,
                                                       @Field("appid") String appid,
                                                       @Field("sign") String sign,
                                                       @Field("version") String version,
                                                       @Field("token") String token);

    /*
    * 获取评论列表
    * post/comment/getIndex
    * */
    @FormUrlEncoded
    @POST("comment/getIndex")
    Single<BaseReply<CommentsData>> getComments(@Field("timestamp") String timestamp,
                                                @Field("appid") String appid,
                                                @Field("sign") String sign,
                                                @Field("version") String version,
                                                @Field("token") String token,
                                                @Field("id") int id,
                                                @Field("page") int page);

    /*
    * 回复评论
    * post/member/saveComment
    * */
    @FormUrlEncoded
    @POST("member/saveComment")
    Single<BaseReply<CommentData>> comment(@Field("timestamp") String timestamp,
                                           @Field("appid") String appid,
                                           @Field("sign") String sign,
                                           @Field("version") String version,
                                           @Field("token") String token,
                                           @Field("id") int id,
                                           @Field("connect") String connect);

    /*
    * 添加点赞
    * post/member/saveLike
    * */
    @FormUrlEncoded
    @POST("member/saveLike")
    Single<BaseReply<LikeData>> like(@Field("timestamp") String timestamp,
                                     @Field("appid") String appid,
                                     @Field("sign") String sign,
                                     @Field("version") String version,
                                     @Field("token") String token,
                                     @Field("id") int id);

    /*
    * 收藏/取消收藏
    * post/member/saveFavorites
    * */
    @FormUrlEncoded
    @POST("member/saveFavorites")
    Single<BaseReply<StarData>> star(@Field("timestamp") String timestamp,
                                      @Field("appid") String appid,
                                      @Field("sign") String sign,
                                      @Field("version") String version,
                                      @Field("token") String token,
                                      @Field("id") int id);

    /*
    * 获取收藏列表
    * post/member/getFavorites
    * */
    @FormUrlEncoded
    @POST("member/getFavorites")
    Single<BaseReply<MyStarsData>> getMyStars(@Field("timestamp") String timestamp,
                                              @Field("appid") String appid,
                                              @Field("sign") String sign,
                                              @Field("version") String version,
                                              @Field("token") String token,
                                              @Field("page") int page);

    /*
    * 获取历史记录列表
    * post/member/getHistory
    * */
    @FormUrlEncoded
    @POST("member/getHistory")
    Single<BaseReply<MyStudiesData>> getMyStudies(@Field("timestamp") String timestamp,
                                                  @Field("appid") String appid,
                                                  @Field("sign") String sign,
                                                  @Field("version") String version,
                                                  @Field("token") String token,
                                                  @Field("page") int page);

    /*
    * 获取付款信息
    * post/member/getPay
    * */
    @FormUrlEncoded
    @POST("member/getPay")
    Single<BaseReply<PaymentData>> getPayment(@Field("timestamp") String timestamp,
                                              @Field("appid") String appid,
                                              @Field("sign") String sign,
                                              @Field("version") String version,
                                              @Field("token") String token,
                                              @Field("id") int id,
                                              @Field("payment") String payment);

    /*
    * 查询订单状态
    * post/member/getOrderState
    * */
    @FormUrlEncoded
    @POST("member/getOrderState")
    Single<BaseReply<OrderStatusData>> getOrderStatus(@Field("timestamp") String timestamp,
                                                      @Field("appid") String appid,
                                                      @Field("sign") String sign,
                                                      @Field("version") String version,
                                                      @Field("token") String token,
                                                      @Field("order_id") String orderId);

    /*
    * 视频播放记录
    * post/course/saveHistory
    * */
    @FormUrlEncoded
    @POST("course/saveHistory")
    Single<BaseReply<Object>> uploadPlayingRecord(@Field("timestamp") String timestamp,
                                                  @Field("appid") String appid,
                                                  @Field("sign") String sign,
                                                  @Field("version") String version,
                                                  @Field("token") String token,
                                                  @Field("id") int id,
                                                  @Field("study_second") int studySecond,
                                                  @Field("video_length_time") int videoLengthTime);

    /*
    * 获取Im token
    * post/member/getImToken
    * */
    @FormUrlEncoded
    @POST("member/getImToken")
    Single<BaseReply<ImTokenData>> getImToken(@Field("timestamp") String timestamp,
                                             @Field("appid") String appid,
                                             @Field("sign") String sign,
                                             @Field("version") String version,
                                             @Field("token") String token);

    /*
    * 视频播放
    * post/course/getCourseFind
    * */
    @FormUrlEncoded
    @POST("course/getCourseFind")
    Single<BaseReply<CourseVideoPlayingData>> playCourseVideo(@Field("timestamp") String timestamp,
                                                              @Field("appid") String appid,
                                                              @Field("sign") String sign,
                                                              @Field("version") String version,
                                                              @Field("token") String token,
                                                              @Field("id") int id);

    /*
    * 获取版本更新数据
    * post/update/getAndroid
    * */
    @FormUrlEncoded
    @POST("update/getAndroid")
    Single<BaseReply<CheckUpdatesData>> checkUpdates(@Field("timestamp") String timestamp,
                                                     @Field("appid") String appid,
                                                     @Field("sign") String sign,
                                                     @Field("version") String version);

    /**
     * Nested in an interface, ErrorCode is implicitly public and static, and each field is an
     * implicitly public static final int compile-time constant. The compiler copies these values
     * into every class that reads them, so changing one here takes effect only after those classes
     * are recompiled. Being constants, they can also serve directly as case labels in a switch.
     * All eight values are distinct, so each number maps to exactly one name.
     */
    interface ErrorCode {
        /**
         * The only positive value in the set; the seven constants below are all negative, so among
         * the named codes only SUCCESS passes a greater-than-zero test.
         */
        int SUCCESS = 1; // 正常

        /**
         * The failure constants are not listed in numeric order (-44, -30, -50, -35, -45, -34,
         * -32), so their position in this block says nothing about their value and they cannot be
         * treated as a sorted range.
         */
        int MEMBER_DATA_IS_EMPTY = -44; // 数据为空
        /**
         * Failure values are spaced irregularly between -30 and -50, so a new code has to be
         * checked by hand against all eight existing values, because the compiler accepts two
         * interface constants with the same value.
         */
        int MEMBER_WAS_FROZEN = -30; // 用户被禁用
        /**
         * At -50 this is the smallest value in the set. A switch over these constants would fail
         * to compile if a new constant reused it, but plain if-comparisons would silently treat
         * the two names as one.
         */
        int MEMBER_DUPLICATE_LOGIN = -50; // 重复登陆
        /**
         * Kept distinct from LOGIN_PASSWORD_ERROR (-34) and MEMBER_OLD_PASSWORD_ERROR (-45), so
         * the three password-related outcomes can be told apart by value alone.
         */
        int PASSWORD_NOT_SET = -35; // 未设置密码
        int MEMBER_OLD_PASSWORD_ERROR = -45; // 原密码出错
        /**
         * The codes are plain ints rather than an enum, so any integer can be compared against
         * them, and a value equal to none of the eight simply matches no name here.
         */
        int LOGIN_PASSWORD_ERROR = -34; // 密码错误
        /**
         * As a field of a nested interface, it is reachable as
         * ShopCommanderService.ErrorCode.MOBILE_IS_NOT_EXIST from any class without an instance of
         * either interface.
         */
        int MOBILE_IS_NOT_EXIST = -32; // 手机号不存在
    }
}

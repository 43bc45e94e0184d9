/*
 * Builds one Retrofit client for the app's backend and exposes methods that each forward to one
 * service call, returning an RxJava Single of BaseReply around a typed payload. Almost every
 * method takes a fresh Signature from Signature.sign() and passes its timestamp and signature,
 * together with the literals "android_diansil" and "2.2.9", ahead of the call's own arguments. It
 * then hands the Single to setScheduler, so the request runs on the I/O scheduler and its result
 * arrives on the Android main thread. All methods share the one service proxy created in the
 * private constructor and reached through getInstance. setUserInfo is the only call sent without
 * the signed fields.
 */
package com.sylenex.shop_commander.view_model;

import com.sylenex.shop_commander.http_service.OkHttpClientHolder;
import com.sylenex.shop_commander.http_service.ShopCommanderService;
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
import com.sylenex.shop_commander.tool.Signature;
import com.tencent.liteav.demo.play.bean.CourseDataByVideoData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state besides the service proxy. Network activity starts only when a returned Single is
 * subscribed, because Retrofit's RxJava2 adapter defers each call until subscription.
 */
public class HttpServiceRepository {

    /**
     * The system property shop_commander.base_url, read once when this class loads, points runs
     * and tests at another server; without it the literal is used. Declared before INSTANCE,
     * whose constructor reads it.
     */
    static final String BASE_URL = System.getProperty("shop_commander.base_url", "https://app-backend.example/api/app/v1_1_n/");

    /**
     * Created eagerly during class initialization, so the first use of the class builds Retrofit,
     * and the JVM guarantees this happens once even with concurrent first callers. If the
     * constructor throws, that first use fails with ExceptionInInitializerError and later uses
     * with NoClassDefFoundError.
     */
    private static final HttpServiceRepository INSTANCE = new HttpServiceRepository();
    /**
     * Retrofit-generated implementation of ShopCommanderService. It is assigned once in the
     * constructor and shared by every request method, which only build calls on it.
     */
    private final ShopCommanderService service;


    /**
     * Private, so INSTANCE is the only object of this class and every caller shares the same
     * Retrofit setup.
     */
    private HttpServiceRepository() {
        // Retrofit rejects a base URL whose path does not end in "/", so any value given for
        // shop_commander.base_url must keep the trailing slash. A relative endpoint path such as
        // "x" then resolves under it, for example ".../v1_1_n/" plus "x" gives ".../v1_1_n/x".
        // Gson turns response JSON into the BaseReply types, the RxJava2 call adapter lets service
        // methods return Single, and whatever configuration the client from OkHttpClientHolder
        // carries applies to every request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientHolder.getClient())
                .build();
        // create returns a dynamic proxy. Retrofit checks a service method's annotations the first
        // time that method is called, not here, so a malformed declaration fails at its first
        // request rather than at startup.
        service = retrofit.create(ShopCommanderService.class);
    }

    /**
     * Gives the same result as calling Signature.sign() directly. Only getVideoInformation,
     * getLivingData, getIndexSubNavList and subscribe use this helper; the other signed methods
     * call Signature.sign() themselves.
     */
    private Signature getSignature() {
        return Signature.sign();
    }

    /**
     * Returns the same instance on every call. Most request methods are package-private, so only
     * classes in view_model can reach them; uploadPlayingRecord is the public exception.
     */
    public static HttpServiceRepository getInstance() {
        return INSTANCE;
    }

    Single<BaseReply<IndexData>> getIndex(String userToken) {
        // The signature is made when this method runs, not when the Single is subscribed. A Single
        // kept for later, or resubscribed by an operator such as retry, therefore resends the same
        // timestamp and signature. The same holds for every signed method below.
        Signature signature = Signature.sign();
        // The arguments go in as timestamp, "android_diansil", signature, "2.2.9", then userToken.
        // The service interface binds them by position, so this order must match its declaration;
        // most methods here follow it, with their own arguments after the token.
        Single<BaseReply<IndexData>> index = service.getIndex(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);

        // Retrofit's default RxJava2 adapter runs the HTTP call on the subscribing thread. Without
        // setScheduler, subscribing on the Android main thread would do network work there, which
        // Android rejects with NetworkOnMainThreadException.
        return setScheduler(index);
    }

    Single<BaseReply<HotKeywordsData>> getHotKeywords(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<HotKeywordsData>> reply = service.getHotKeywords(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<LikeData>> like(String userToken, int videoId) {
        Signature signature = Signature.sign();
        Single<BaseReply<LikeData>> reply = service.like(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, videoId);
        return setScheduler(reply);
    }

    Single<BaseReply<StarData>> star(String userToken, int videoId) {
        Signature signature = Signature.sign();
        Single<BaseReply<StarData>> reply = service.star(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, videoId);
        return setScheduler(reply);
    }

    /**
     * searchKeyword and searchType are forwarded unchanged. An empty or null keyword reaches the
     * service call as is, because nothing here checks it.
     */
    Single<BaseReply<SearchResultsData>> getSearchResults(String userToken, String searchKeyword, int searchType) {
        Signature signature = Signature.sign();
        Single<BaseReply<SearchResultsData>> reply = service.getSearchResults(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, searchKeyword, searchType);
        return setScheduler(reply);
    }

    Single<BaseReply<CoursesData>> getCourses(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<CoursesData>> reply = service.getCourses(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    /**
     * courseId follows the token as a plain int, with no range check in this method.
     */
    Single<BaseReply<CourseChaptersData>> getCourseChapters(String userToken, int courseId) {
        Signature signature = Signature.sign();
        Single<BaseReply<CourseChaptersData>> reply = service.getCourseChapters(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, courseId);
        return setScheduler(reply);
    }

    Single<BaseReply<MessageCountData>> getMessageCount(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<MessageCountData>> reply = service.getMessageCount(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    /**
     * page is forwarded as an int with no lower bound checked here, so 0 or a negative page
     * reaches the server unchanged. The other paging methods below behave the same way.
     */
    Single<BaseReply<MessagesData>> getMessages(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<MessagesData>> reply = service.getMessages(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    Single<BaseReply<MarkAsAllReadData>> markAsAllRead(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<MarkAsAllReadData>> reply = service.markAsAllRead(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<MarkAsReadData>> markAsRead(String userToken, int id) {
        Signature signature = Signature.sign();
        Single<BaseReply<MarkAsReadData>> reply = service.markAsRead(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, id);
        return setScheduler(reply);
    }

    /**
     * The union ID, head image URL and nickname are forwarded in that order after the token.
     * loginByWeChat takes the same three values, followed by the channel instead of a token.
     */
    Single<BaseReply<WeChatBindingData>> bindWeChat(String userToken,
                                                    String unionId,
                                                    String headImgUrl,
                                                    String nickname) {
        Signature signature = Signature.sign();
        Single<BaseReply<WeChatBindingData>> reply = service.bindWeChat(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, unionId, headImgUrl, nickname);
        return setScheduler(reply);
    }

    /**
     * Here the order is openId, nickName, avatarUrl, while bindWeChat puts the image URL before
     * the nickname. All are Strings, so swapping two of them still compiles.
     */
    Single<BaseReply<QQBindingData>> bindQQ(String userToken,
                                            String openId,
                                            String nickName,
                                            String avatarUrl) {
        Signature signature = Signature.sign();
        Single<BaseReply<QQBindingData>> reply = service.bindQQ(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, openId, nickName, avatarUrl);
        return setScheduler(reply);
    }

    /**
     * id is forwarded after the token. The reply is parsed as CourseVideoPlayingData.
     */
    Single<BaseReply<CourseVideoPlayingData>> playCourseVideo(String userToken, int id) {
        Signature signature = Signature.sign();
        Single<BaseReply<CourseVideoPlayingData>> reply = service.playCourseVideo(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, id);
        return setScheduler(reply);
    }

    /**
     * Sends null in the tag-id slot of the same service method that the four-argument overload
     * uses. Both overloads therefore reach one call and differ only in that argument.
     */
    Single<BaseReply<CommentData>> comment(String userToken, int videoId, String comment) {
        Signature signature = Signature.sign();
        Single<BaseReply<CommentData>> reply = service.comment(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, videoId, comment, null);
        return setScheduler(reply);
    }

    /**
     * commentTagIds is passed through exactly as given, whether it is null, empty or full.
     */
    Single<BaseReply<CommentData>> comment(String userToken, int videoId, String comment, List<Integer> commentTagIds) {
        Signature signature = Signature.sign();
        Single<BaseReply<CommentData>> reply = service.comment(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                userToken, videoId, comment, commentTagIds);
        return setScheduler(reply);
    }

    /**
     * type is a String here and is forwarded after the token without validation.
     */
    Single<BaseReply<ContactMethodData>> getContactMethod(String userToken, String type) {
        Signature signature = Signature.sign();
        Single<BaseReply<ContactMethodData>> reply = service.getContactMethod(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, type);
        return setScheduler(reply);
    }

    /**
     * videoId comes before page, both here and in the service call. Both are ints, so swapping
     * them still compiles.
     */
    Single<BaseReply<CommentsData>> getComments(String userToken, int videoId, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<CommentsData>> reply = service.getComments(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, videoId, page);
        return setScheduler(reply);
    }

    Single<BaseReply<InvitesData>> getInvites(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<InvitesData>> reply = service.getInvites(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<FreeOpenCoursesData>> getFreeOpenCourses(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<FreeOpenCoursesData>> reply = service.getFreeOpenCourses(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    /**
     * Public, unlike most methods here, so callers outside this package can report playback.
     * studySecond and videoLengthTime follow videoId as plain ints, and nothing checks that
     * studySecond stays within videoLengthTime.
     */
    public Single<BaseReply<PlaybackRecordUploadData>> uploadPlayingRecord(String userToken, int videoId, int studySecond, int videoLengthTime) {
        Signature signature = Signature.sign();
        Single<BaseReply<PlaybackRecordUploadData>> reply = service.uploadPlayingRecord(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, videoId, studySecond, videoLengthTime);
        return setScheduler(reply);
    }

    Single<BaseReply<InfosData>> getInfos(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<InfosData>> reply = service.getInfos(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    Single<BaseReply<VideoInformationData>> getVideoInformation(String userToken, int videoId) {//视频信息
        Signature signature = getSignature();
        Single<BaseReply<VideoInformationData>> reply = service.getVideoInformation(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, videoId);
        return setScheduler(reply);
    }

    /**
     * Here page comes before userToken, both in this method's parameters and in the service call.
     * This is the reverse of the paging methods that take the token first.
     */
    Single<BaseReply<StudiesData>> getStudies(int page, String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<StudiesData>> reply = service.getStudies(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", page, userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<DiscoversData>> getDiscovers(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<DiscoversData>> reply = service.getDiscovers(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    /**
     * Sends no user token. inviterId is a String here, while uploadInviterId takes it as an int.
     */
    Single<BaseReply<LoginByCodeData>> loginByCode(String mobilePhone,
                                                   String verificationCode,
                                                   String channelIde,
                                                   String inviterId) {
        Signature signature = Signature.sign();
        // The order is phone, code, channel, inviter id, all Strings. Swapping any two still
        // compiles.
        Single<BaseReply<LoginByCodeData>> reply = service.loginByCode(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                mobilePhone, verificationCode, channelIde, inviterId);
        return setScheduler(reply);
    }

    /**
     * Sends the stored user token and then acctoken, and parses the reply as LoginByAliData.
     */
    Single<BaseReply<LoginByAliData>> getVerifyLogin(String userToken,
                                                     String acctoken) {
        Signature signature = Signature.sign();
        Single<BaseReply<LoginByAliData>> reply = service.getVerifyLogin(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                userToken, acctoken);
        return setScheduler(reply);
    }

    /**
     * Shares the reply type MobileNumberBindingData with bindMobileNumber. accToken and phoneOutId
     * follow the user token in that order.
     */
    Single<BaseReply<MobileNumberBindingData>> getVerifyBindPhone(String userToken,
                                                                  String accToken,
                                                                  String phoneOutId) {
        Signature signature = Signature.sign();
        Single<BaseReply<MobileNumberBindingData>> reply = service.getVerifyBindPhone(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                userToken, accToken, phoneOutId);
        return setScheduler(reply);
    }

    /**
     * account and password are forwarded as given; no hashing or trimming happens in this class.
     */
    Single<BaseReply<LoginByPasswordData>> loginByPassword(String account, String password) {
        Signature signature = Signature.sign();
        Single<BaseReply<LoginByPasswordData>> reply = service.loginByPassword(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", account, password);
        return setScheduler(reply);
    }

    /**
     * No user token is sent here. The channel goes last, after the WeChat profile fields.
     */
    Single<BaseReply<LoginByWeChatData>> loginByWeChat(String unionId, String headImgUrl, String nickname, String channelIde) {
        Signature signature = Signature.sign();
        Single<BaseReply<LoginByWeChatData>> reply = service.loginByWeChat(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", unionId, headImgUrl, nickname, channelIde);
        return setScheduler(reply);
    }

    /**
     * As in loginByWeChat, the profile fields come first, then the channel.
     */
    Single<BaseReply<LoginByQQData>> loginByQQ(String openId, String nickName, String avatarUrl, String channelIde) {
        Signature signature = Signature.sign();
        Single<BaseReply<LoginByQQData>> reply = service.loginByQQ(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", openId, nickName, avatarUrl, channelIde);
        return setScheduler(reply);
    }

    Single<BaseReply<MemberInformationData>> getMemberInformation(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<MemberInformationData>> reply = service.getMemberInformation(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    /**
     * The only request built without Signature.sign(). The parts list is the whole request, so
     * anything else the server receives has to be inside the parts. With Object as the payload
     * type, Gson yields maps, lists, strings, doubles or booleans for the data rather than a typed
     * class.
     */
    Single<BaseReply<Object>> setUserInfo(List<MultipartBody.Part> parts) {
        Single<BaseReply<Object>> reply = service.setUserInfo(parts);
        return setScheduler(reply);
    }

    Single<BaseReply<MyStudiesData>> getMyStudies(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<MyStudiesData>> reply = service.getMyStudies(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    Single<BaseReply<MyStarsData>> getMyStars(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<MyStarsData>> reply = service.getMyStars(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    Single<BaseReply<MemberLevelData>> getMemberLevel(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<MemberLevelData>> reply = service.getMemberLevel(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<CodeCheckingData>> checkCode(String mobilePhone, String verificationCode) {
        Signature signature = Signature.sign();
        Single<BaseReply<CodeCheckingData>> reply = service.checkCode(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", mobilePhone, verificationCode);
        return setScheduler(reply);
    }

    /**
     * newPassword and checkPassword are both forwarded and are not compared here. smsCodeKey goes
     * last.
     */
    Single<BaseReply<PasswordResettingData>> resetPassword(String phone, String newPassword, String checkPassword, String smsCodeKey) {
        Signature signature = Signature.sign();
        Single<BaseReply<PasswordResettingData>> reply = service.resetPassword(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", phone, newPassword, checkPassword, smsCodeKey);
        return setScheduler(reply);
    }

    /**
     * Sends only the four signed values, with no token. checkUpdatesMessage, checkUpdatesmine and
     * checkUpdatesmineVideo have the same shape, differ only in the service method they call, and
     * all parse CheckUpdatesData.
     */
    Single<BaseReply<CheckUpdatesData>> checkUpdates() {
        Signature signature = Signature.sign();
        Single<BaseReply<CheckUpdatesData>> reply = service.checkUpdates(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9");
        return setScheduler(reply);
    }

    Single<BaseReply<CheckUpdatesData>> checkUpdatesMessage() {
        Signature signature = Signature.sign();
        Single<BaseReply<CheckUpdatesData>> reply = service.checkUpdatesMessage(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9");
        return setScheduler(reply);
    }

    Single<BaseReply<CheckUpdatesData>> checkUpdatesmine() {
        Signature signature = Signature.sign();
        Single<BaseReply<CheckUpdatesData>> reply2 = service.checkUpdatesmine(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9");
        return setScheduler(reply2);
    }


    Single<BaseReply<CheckUpdatesData>> checkUpdatesmineVideo() {
        Signature signature = Signature.sign();
        Single<BaseReply<CheckUpdatesData>> reply2 = service.checkUpdatesmineVideo(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9");
        return setScheduler(reply2);
    }


    /**
     * memberLevelId travels as an int, followed by payment and isBuyCarmi as Strings. isBuyCarmi
     * is a String rather than a boolean, so its exact text is what the server receives.
     */
    Single<BaseReply<PaymentData>> getPayment(String userToken, int memberLevelId, String payment, String isBuyCarmi) {
        Signature signature = Signature.sign();
        Single<BaseReply<PaymentData>> reply = service.getPayment(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, memberLevelId, payment, isBuyCarmi);
        return setScheduler(reply);
    }

    /**
     * The arguments match getPayment, with phone added after memberLevelId.
     */
    Single<BaseReply<PaymentData>> getPaymentAgent(String userToken, int memberLevelId, String phone, String payment,String isBuyCarmi) {
        Signature signature = Signature.sign();
        Single<BaseReply<PaymentData>> reply = service.getPaymentAgent(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, memberLevelId, phone, payment,isBuyCarmi);
        return setScheduler(reply);
    }

    Single<BaseReply<OrderStatusData>> getOrderStatus(String userToken, String payOrderId) {
        Signature signature = Signature.sign();
        Single<BaseReply<OrderStatusData>> reply = service.getOrderStatusPay(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, payOrderId);
        return setScheduler(reply);
    }

    /**
     * Takes orderNumber as a String after the token and parses OrderStatusData. getOrderStatusCode
     * has the same shape but calls getOrderStatusCode on the service.
     */
    Single<BaseReply<OrderStatusData>> getOrderStatusPay(String userToken, String orderNumber) {
        Signature signature = Signature.sign();
        Single<BaseReply<OrderStatusData>> reply = service.getOrderStatusPay(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, orderNumber);
        return setScheduler(reply);
    }

    Single<BaseReply<OrderStatusData>> getOrderStatusCode(String userToken, String orderNumber) {
        Signature signature = Signature.sign();
        Single<BaseReply<OrderStatusData>> reply = service.getOrderStatusCode(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, orderNumber);
        return setScheduler(reply);
    }

    /**
     * phone and code follow the token, and channelIde goes last, matching the channel's position
     * in loginByCode.
     */
    Single<BaseReply<MobileNumberBindingData>> bindMobileNumber(String userToken, String phone, String code, String channelIde) {
        Signature signature = Signature.sign();
        Single<BaseReply<MobileNumberBindingData>> reply = service.bindMobileNumber(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, phone, code, channelIde);
        return setScheduler(reply);
    }

    /**
     * Forwards the old, new and confirmation passwords in that order. setPassword below has the
     * same shape without the old password.
     */
    Single<BaseReply<PasswordSettingData>> changePassword(String userToken, String oldPassword, String newPassword, String checkPassword) {
        Signature signature = Signature.sign();
        Single<BaseReply<PasswordSettingData>> reply = service.changePassword(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                userToken, oldPassword, newPassword, checkPassword);
        return setScheduler(reply);
    }

    Single<BaseReply<PasswordSettingData>> setPassword(String userToken, String newPassword, String checkPassword) {
        Signature signature = Signature.sign();
        Single<BaseReply<PasswordSettingData>> reply = service.setPassword(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                userToken, newPassword, checkPassword);
        return setScheduler(reply);
    }

    Single<BaseReply<PopupData>> getPopupData(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<PopupData>> reply = service.getPopupData(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<CommentTagData>> getCommentTags(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<CommentTagData>> reply = service.getCommentTags(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<LikeCommentData>> likeComment(String userToken, int id) {
        Signature signature = Signature.sign();
        Single<BaseReply<LikeCommentData>> reply = service.likeComment(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, id);
        return setScheduler(reply);
    }

    Single<BaseReply<BalanceData>> getBalance(String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<BalanceData>> reply = service.getBalance(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken);
        return setScheduler(reply);
    }

    Single<BaseReply<IncomePaymentDetailsData>> getIncomePaymentDetails(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<IncomePaymentDetailsData>> reply = service.getIncomePaymentDetails(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    /**
     * authCode is forwarded after the token. The reply is parsed as AlipayUserInfoData.
     */
    Single<BaseReply<AlipayUserInfoData>> getAlipayUserInfo(String userToken, String authCode) {
        Signature signature = Signature.sign();
        Single<BaseReply<AlipayUserInfoData>> reply = service.getAlipayUserInfo(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, authCode);
        return setScheduler(reply);
    }

    /**
     * The user id, nickname and avatar are forwarded in that order after the token. All are
     * Strings, so a swap still compiles.
     */
    Single<BaseReply<AlipayBindingData>> bindAlipay(String userToken, String alipayUserId, String alipayNickname, String alipayAvatar) {
        Signature signature = Signature.sign();
        Single<BaseReply<AlipayBindingData>> reply = service.bindAlipay(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, alipayUserId, alipayNickname, alipayAvatar);
        return setScheduler(reply);
    }

    Single<BaseReply<AlipayUnbindingData>> unbindAlipay(String userToken, String smsCode) {
        Signature signature = Signature.sign();
        Single<BaseReply<AlipayUnbindingData>> reply = service.unbindAlipay(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, smsCode);
        return setScheduler(reply);
    }

    Single<BaseReply<SettlementDetailsData>> getSettlementDetails(String userToken, int page) {
        Signature signature = Signature.sign();
        Single<BaseReply<SettlementDetailsData>> reply = service.getSettlementDetails(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, page);
        return setScheduler(reply);
    }

    /**
     * amount is a float, forwarded as is with no rounding or scaling here. smsCode follows it.
     */
    Single<BaseReply<WithdrawalApplicationData>> applyWithdrawal(String userToken, float amount, String smsCode) {
        Signature signature = Signature.sign();
        Single<BaseReply<WithdrawalApplicationData>> reply = service.applyWithdrawal(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, amount, smsCode);
        return setScheduler(reply);
    }

    Single<BaseReply<InvitationPasswordSettingData>> setInvitationPassword(String userToken, String password) {
        Signature signature = Signature.sign();
        Single<BaseReply<InvitationPasswordSettingData>> reply = service.setInvitationPassword(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, password);
        return setScheduler(reply);
    }

    /**
     * invitePassword is forwarded after the token, and the reply is parsed as InviterData.
     */
    Single<BaseReply<InviterData>> getInviterData(String userToken, String invitePassword) {
        Signature signature = Signature.sign();
        Single<BaseReply<InviterData>> reply = service.getInviterData(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, invitePassword);
        return setScheduler(reply);
    }

    Single<BaseReply<InviterIdUploadingData>> uploadInviterId(String userToken, int inviterId) {
        Signature signature = Signature.sign();
        Single<BaseReply<InviterIdUploadingData>> reply = service.uploadInviterId(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, inviterId);
        return setScheduler(reply);
    }

    /**
     * livingId goes after the token, and the reply is parsed as LivingData.
     */
    Single<BaseReply<LivingData>> getLivingData(String userToken, int livingId) {
        Signature signature = getSignature();
        Single<BaseReply<LivingData>> reply = service.getLivingData(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, livingId);
        return setScheduler(reply);
    }

    Single<BaseReply<IndexSubNavListData>> getIndexSubNavList(String userToken, int categoryId) {
        Signature signature = getSignature();
        Single<BaseReply<IndexSubNavListData>> reply = service.getIndexSubNavList(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, categoryId);
        return setScheduler(reply);
    }

    /**
     * The payload type is Object, so as with setUserInfo the data arrives untyped from Gson.
     */
    Single<BaseReply<Object>> subscribe(String userToken, int livingId) {
        Signature signature = getSignature();
        Single<BaseReply<Object>> reply = service.subscribe(signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9", userToken, livingId);
        return setScheduler(reply);
    }

    /**
     * subscribeOn(Schedulers.io()) moves the subscription, and with it the blocking HTTP call,
     * onto an I/O thread. observeOn(AndroidSchedulers.mainThread()) delivers success or error on
     * the main thread. Operators a caller chains after this also run on the main thread, so heavy
     * work added there runs on the UI thread.
     */
    private <Data> Single<BaseReply<Data>> setScheduler(Single<BaseReply<Data>> reply) {
        return reply.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Here userToken comes before "2.2.9" in the service call, while most methods put the version
     * first. Because binding is positional, this order must match ShopCommanderService.
     */
    Single<BaseReply<GetCategoryListData>> getCategoryList(String userToken) {//获取 分类列表
        Signature signature = Signature.sign();
        Single<BaseReply<GetCategoryListData>> reply = service.getCategoryList( signature.getTimestamp(), "android_diansil", signature.getSignature(),userToken,"2.2.9");
        return setScheduler(reply);

    }

    /**
     * id comes before userToken both in this method's parameters and in the service call.
     */
    Single<BaseReply<GetListByCidData>> getListByCid(int id, String userToken) {
        Signature signature = Signature.sign();
        Single<BaseReply<GetListByCidData>> reply = service.getListByCid( signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",id,userToken);
        return setScheduler(reply);

    }

    Single<BaseReply<GetListLivingData>> getLivingList(String userToken, String page, String limit) {

        Signature signature = Signature.sign();
        // The page and limit Strings are forwarded unchanged after the token, with no checking
        // here.
        Single<BaseReply<GetListLivingData>> reply = service.getLivingList( signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                userToken,page,limit);
        return setScheduler(reply);

    }

    /**
     * Same argument order and reply type as getListByCid, but it calls a different service method.
     */
    Single<BaseReply<GetListByCidData>> getListByCidPerson(int id, String userToken) {//总视频 获取默认课列表

        Signature signature = Signature.sign();
        Single<BaseReply<GetListByCidData>> reply = service.getListByCidPerson( signature.getTimestamp(), "android_diansil", signature.getSignature(),"2.2.9",
                id,userToken);
        return setScheduler(reply);

    }

    /**
     * As in getCategoryList, the token comes before "2.2.9", and id goes last. The reply is parsed
     * as GetListByCidData.
     */
    Single<BaseReply<GetListByCidData>> onClickShare(String userToken, int id) {//分享计数

        Signature signature = Signature.sign();
        Single<BaseReply<GetListByCidData>> reply =  service.onClickShare(signature.getTimestamp(), "android_diansil", signature.getSignature(), userToken,"2.2.9",id);
        return setScheduler(reply);

    }

    Single<BaseReply<DypnsAuthSdkInfoData>> getDypnsAuthSdkInfo(String userToken) {

        Signature signature = Signature.sign();
        Single<BaseReply<DypnsAuthSdkInfoData>> reply =  service.getDypnsAuthSdkInfo(signature.getTimestamp(), "android_diansil", signature.getSignature(), "2.2.9");
        return setScheduler(reply);

    }

    Single<BaseReply<DypnsAuthSdkInfoData>> getDypnsAuthSdkInfoData(String userToken) {

        Signature signature = Signature.sign();
        Single<BaseReply<DypnsAuthSdkInfoData>> reply =  service.getDypnsAuthSdkInfoData(signature.getTimestamp(), "android_diansil", signature.getSignature(), "2.2.9");
        return setScheduler(reply);

    }

    /**
     * Sends no user token; phone and type follow the version literal. getSendMessageReseat has the
     * same shape but calls a different service method.
     */
    Single<BaseReply<DypnsAuthSdkInfoData>> getSendMessage(String phone,String type) {

        Signature signature = Signature.sign();
        Single<BaseReply<DypnsAuthSdkInfoData>> reply =  service.getSendMessage(signature.getTimestamp(), "android_diansil", signature.getSignature(), "2.2.9",phone,type);
        return setScheduler(reply);

    }


    Single<BaseReply<DypnsAuthSdkInfoData>> getSendMessageReseat(String phone,String type) {

        Signature signature = Signature.sign();
        Single<BaseReply<DypnsAuthSdkInfoData>> reply =  service.getSendMessageReseat(signature.getTimestamp(), "android_diansil", signature.getSignature(), "2.2.9",phone,type);
        return setScheduler(reply);

     }

    /**
     * The reply type comes from com.tencent.liteav.demo.play.bean rather than this app's reply
     * package, so its fields follow that class.
     */
    Single<BaseReply<CourseDataByVideoData>> getCourseDataByVideoId(String userToken,int id) {//课程详情 视频信息

        Signature signature = Signature.sign();
        Single<BaseReply<CourseDataByVideoData>> reply =  service.getCourseDataByVideoId(signature.getTimestamp(), "android_diansil", signature.getSignature(), "2.2.9",userToken,id);
        return setScheduler(reply);

    }

    Single<BaseReply<GetListByCidData>> getUpdateAvatarUrl(String token, String avatarUrl) {

        Signature signature = Signature.sign();
        // The token precedes "2.2.9" here as well, and avatarUrl is forwarded after it.
        Single<BaseReply<GetListByCidData>> reply =  service.getUpdateAvatarUrl(signature.getTimestamp(), "android_diansil", signature.getSignature(), token, "2.2.9",avatarUrl);
        return setScheduler(reply);

    }

}

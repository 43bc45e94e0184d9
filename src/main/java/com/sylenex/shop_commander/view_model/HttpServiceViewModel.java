/*
 * Gives screens one AndroidViewModel through which they call the server and read the replies. Each
 * public method asks the shared HttpServiceRepository for a request and subscribes a ReplyObserver
 * or ReplyObserver2 that is handed the LoadingViewModel, and the observer's callbacks write the
 * result into one of the public MutableLiveData fields that screens observe. Most calls attach the
 * token read fresh from UserPreferences; the login, code, SMS and update-check calls send none,
 * and a few take a token from the caller. Paged lists share one pattern: page 1 replaces the held
 * ReplyDataWrapper and a later page is merged into that same instance, so page 1 must succeed
 * first. Some calls post null on failure so observers can tell a failed request from a reply.
 */
package com.sylenex.shop_commander.view_model;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sylenex.shop_commander.observer.ReplyObserver;
import com.sylenex.shop_commander.observer.ReplyObserver2;
import com.sylenex.shop_commander.preferences.UserPreferences;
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

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each reply kind has its own MutableLiveData, and each method writes only its own field, except
 * where two methods share one field as noted at the fields. A field holds null until its first
 * reply or failure is posted, and every later post overwrites it. Because LiveData hands its
 * latest value to an observer when it attaches, a screen that starts observing late sees only the
 * last result, not the earlier ones.
 */
public class HttpServiceViewModel extends AndroidViewModel {

    /**
     * getName() gives the fully qualified class name, package included. getIndex and loginByWeChat
     * use it as the log tag.
     */
    private static final String TAG = HttpServiceViewModel.class.getName();

    public final MutableLiveData<IndexData> indexReplyData;
    public final MutableLiveData<HotKeywordsData> hotKeywordsReplyData;
    public final MutableLiveData<LikeData> likeReplyData;
    public final MutableLiveData<StarData> starReplyData;
    /**
     * Paged results are held in a ReplyDataWrapper typed by both the list and its element type. It
     * is built either from a page number and the items or from a page number and a Throwable.
     * Later pages update the same wrapper instance through setPage and add, and that instance is
     * posted again rather than replaced.
     */
    public final MutableLiveData<ReplyDataWrapper<List<SearchResultsData.SearchResult>, SearchResultsData.SearchResult>> searchResultsReplyDataWrapper;
    public final MutableLiveData<CoursesData> coursesReplyData;
    public final MutableLiveData<CourseChaptersData> courseChaptersReplyData;
    public final MutableLiveData<MessageCountData> messageCountReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<MessagesData.Message>, MessagesData.Message>> messagesReplyDataWrapper;
    public final MutableLiveData<MarkAsAllReadData> markAsAllReadReplyData;
    public final MutableLiveData<MarkAsReadData> markAsReadReplyData;
    public final MutableLiveData<WeChatBindingData> wechatBindingReplyData;
    public final MutableLiveData<QQBindingData> qqBindingReplyData;
    public final MutableLiveData<CourseVideoPlayingData> courseVideoPlayingReplyData;
    public final MutableLiveData<CommentData> commentReplyData;
    public final MutableLiveData<ContactMethodData> contactMethodReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment>> commentsReplyDataWrapper;
    public final MutableLiveData<InvitesData> invitesReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<FreeOpenCoursesData.FreeOpenCourse>, FreeOpenCoursesData.FreeOpenCourse>> freeOpenCoursesReplyDataWrapper;
    /**
     * Unlike most single-value fields, this one is set to null on both a business failure and a
     * transport error, so a null here means the upload did not complete.
     */
    public final MutableLiveData<PlaybackRecordUploadData> playingRecordUploadingReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<InfosData.Info>, InfosData.Info>> infosReplyDataWrapper;
    public final MutableLiveData<VideoInformationData> videoInformationReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study>> studiesReplyDataWrapper;
    /**
     * Fed by getDiscovers. A business failure re-posts whatever wrapper is held, which is null if
     * no page has arrived yet.
     */
    public final MutableLiveData<ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover>> discoversReplyDataWrapper;

    public final MutableLiveData<CodeCheckingData> codeCheckingReplyData;
    public final MutableLiveData<PasswordResettingData> passwordResettingReplyData;

    /**
     * The four update-check fields below are each fed by their own method (checkUpdates,
     * checkUpdatesMessage, checkUpdatesmine, checkUpdatesmineVideo). A screen observing one of
     * them never receives another's reply. Every one of them is set to null on failure or error.
     */
    public final MutableLiveData<CheckUpdatesData> checkUpdatesReplyData;
    public final MutableLiveData<CheckUpdatesData> checkUpdatesReplyDataMessage;
    public final MutableLiveData<CheckUpdatesData> checkUpdatesReplyDatamine;
public final MutableLiveData<CheckUpdatesData> checkUpdatesmineVideo;

    public final MutableLiveData<GetCategoryListData> getCategoryListDataList;
    /**
     * Fed only by getListByCid, which always posts a page-1 wrapper, so this list is replaced on
     * each success and never merged.
     */
    public final MutableLiveData<ReplyDataWrapper<List<GetListByCidData.Data_ListBean>,GetListByCidData.Data_ListBean>> getListByCidList;
    /**
     * The method getLivingList(String, String) has the same name as this field. That is legal in
     * Java, and inside the method the name refers to this field. The field is paged by a string
     * page number.
     */
    public final MutableLiveData<ReplyDataWrapper<List<GetListLivingData.Data_ListBean>,GetListLivingData.Data_ListBean>> getLivingList;
    /**
     * Kept apart from getListByCidList even though both hold the same element type, so the two cid
     * queries never overwrite each other.
     */
    public final MutableLiveData<ReplyDataWrapper<List<GetListByCidData.Data_ListBean>,GetListByCidData.Data_ListBean>> getListByCidListPerson;
    /**
     * Both this field and updateAvatarUrl carry GetListByCidData, filled by onClickShare and
     * getUpdateAvatarUrl respectively.
     */
    public final MutableLiveData<GetListByCidData> getonClickShare;
    public final MutableLiveData<GetListByCidData> updateAvatarUrl;
    /**
     * Four fields share the type DypnsAuthSdkInfoData but are fed by different calls:
     * getDypnsAuthSdkInfo, getDypnsAuthSdkInfoData, getSendMessage and getSendMessageReseat. Of
     * these, only getSendMessage is set to null on failure or error.
     */
    public final MutableLiveData<DypnsAuthSdkInfoData> getDypnsAuthSdkInfo;
    public final MutableLiveData<DypnsAuthSdkInfoData> getDypnsAuthSdkInfoData;
    public final MutableLiveData<DypnsAuthSdkInfoData> getSendMessage;
    public final MutableLiveData<DypnsAuthSdkInfoData> getSendMessageReseat;
    public final MutableLiveData<CourseDataByVideoData> getCourseDataByVideoId;

    /**
     * paymentReplyData is fed by getPayment and paymentReplyDataAgent by getPaymentAgent. Each
     * order-status field below is likewise fed only by its own call, and those two are set to null
     * on failure or error.
     */
    public final MutableLiveData<PaymentData> paymentReplyData;
    public final MutableLiveData<PaymentData> paymentReplyDataAgent;
    public final MutableLiveData<OrderStatusData> orderStatusReplyData;
    public final MutableLiveData<OrderStatusData> orderStatusReplyDataPay;

    public final MutableLiveData<LoginByCodeData> loginByCodeReplyData;
    /**
     * Filled by getVerifyLogin. verifyBindPhone, below it, carries MobileNumberBindingData but is
     * separate from mobileNumberBindingReplyData, which bindMobileNumber fills.
     */
    public final MutableLiveData<LoginByAliData> verifyLoginData;
    public final MutableLiveData<MobileNumberBindingData> verifyBindPhone;
    public final MutableLiveData<LoginByPasswordData> loginByPasswordReplyData;
    public final MutableLiveData<LoginByWeChatData> loginByWeChatReplyData;
    public final MutableLiveData<LoginByQQData> loginByQQReplyData;

    //个人中心
    public final MutableLiveData<MemberInformationData> memberInformationReplyData;
    /**
     * Typed Object because setUserInfo reads its reply body as a plain Object. subscribeReplyData
     * is typed the same way for subscribe.
     */
    public final MutableLiveData<Object> userInfoSettingReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<MyStudiesData.MyStudy>, MyStudiesData.MyStudy>> myStudiesReplyDataWrapper;
    public final MutableLiveData<ReplyDataWrapper<List<MyStarsData.MyStar>, MyStarsData.MyStar>> myStarsReplyDataWrapper;

    public final MutableLiveData<MemberLevelData> memberLevelReplyData;

    public final MutableLiveData<MobileNumberBindingData> mobileNumberBindingReplyData;
    /**
     * Shared by changePassword and setPassword. An observer cannot tell from the value which of
     * the two produced it.
     */
    public final MutableLiveData<PasswordSettingData> passwordSettingReplyData;

    public final MutableLiveData<PopupData> popupDataReplyData;
    public final MutableLiveData<CommentTagData> commentTagReplyData;
    public final MutableLiveData<LikeCommentData> likeCommentReplyData;

    public final MutableLiveData<BalanceData> balanceReplyData;
    public final MutableLiveData<ReplyDataWrapper<List<IncomePaymentDetailsData.DetailsItem>, IncomePaymentDetailsData.DetailsItem>> incomePaymentDetailsReplyDataWrapper;

    public final MutableLiveData<AlipayUserInfoData> alipayUserInfoReplyData;
    public final MutableLiveData<AlipayBindingData> alipayBindingReplyData;//绑定支付宝

    public final MutableLiveData<AlipayUnbindingData> alipayUnbindingReplyData;


    public final MutableLiveData<ReplyDataWrapper<List<SettlementDetailsData.Item>, SettlementDetailsData.Item>> settlementDetailsReplyDataWrapper;
    public final MutableLiveData<WithdrawalApplicationData> withdrawalApplicationReplyData;

    public final MutableLiveData<InvitationPasswordSettingData> invitationPasswordSettingReplyData;
    public final MutableLiveData<InviterData> inviterReplyData;
    public final MutableLiveData<InviterIdUploadingData> inviterIdUploadingReplyData;
    public final MutableLiveData<LivingData> livingReplyData;
    public final MutableLiveData<IndexSubNavListData> getIndexSubNavList;
    public final MutableLiveData<Object> subscribeReplyData;

    /**
     * Every request in this class goes through this repository. Each repository method used here
     * returns something whose subscribe takes one of the reply observers.
     */
    private final HttpServiceRepository httpServiceRepository;

    /**
     * Passed into the constructor of every observer created here. It is the same instance the
     * caller gave to the constructor, so loading state is shared with whoever owns that instance.
     */
    private final LoadingViewModel loadingViewModel;

    /**
     * The constructor takes a LoadingViewModel as well as the Application. The standard
     * AndroidViewModelFactory only builds view models with an (Application) constructor, so a
     * custom factory must create this class. Every field is final and must be assigned here.
     */
    public HttpServiceViewModel(Application application, LoadingViewModel loadingViewModel) {
        super(application);

        indexReplyData = new MutableLiveData<>();
        hotKeywordsReplyData = new MutableLiveData<>();
        likeReplyData = new MutableLiveData<>();
        starReplyData = new MutableLiveData<>();
        searchResultsReplyDataWrapper = new MutableLiveData<>();
        coursesReplyData = new MutableLiveData<>();
        courseChaptersReplyData = new MutableLiveData<>();
        messageCountReplyData = new MutableLiveData<>();
        messagesReplyDataWrapper = new MutableLiveData<>();
        markAsAllReadReplyData = new MutableLiveData<>();
        markAsReadReplyData = new MutableLiveData<>();
        wechatBindingReplyData = new MutableLiveData<>();
        qqBindingReplyData = new MutableLiveData<>();
        courseVideoPlayingReplyData = new MutableLiveData<>();
        commentReplyData = new MutableLiveData<>();
        contactMethodReplyData = new MutableLiveData<>();
        commentsReplyDataWrapper = new MutableLiveData<>();
        invitesReplyData = new MutableLiveData<>();
        freeOpenCoursesReplyDataWrapper = new MutableLiveData<>();
        playingRecordUploadingReplyData = new MutableLiveData<>();
        infosReplyDataWrapper = new MutableLiveData<>();
        videoInformationReplyData = new MutableLiveData<>();
        studiesReplyDataWrapper = new MutableLiveData<>();
        discoversReplyDataWrapper = new MutableLiveData<>();
        codeCheckingReplyData = new MutableLiveData<>();
        passwordResettingReplyData = new MutableLiveData<>();
        checkUpdatesReplyData = new MutableLiveData<>();
        checkUpdatesReplyDataMessage = new MutableLiveData<>();
        checkUpdatesReplyDatamine = new MutableLiveData<>();
        checkUpdatesmineVideo=new MutableLiveData<>();
        getCategoryListDataList = new MutableLiveData<>();
        getListByCidList = new MutableLiveData<>();
        getLivingList = new MutableLiveData<>();
        getListByCidListPerson = new MutableLiveData<>();
        getonClickShare = new MutableLiveData<>();
        updateAvatarUrl = new MutableLiveData<>();
        getDypnsAuthSdkInfo = new MutableLiveData<>();
        getDypnsAuthSdkInfoData = new MutableLiveData<>();
        getSendMessage = new MutableLiveData<>();
        getSendMessageReseat = new MutableLiveData<>();
        getCourseDataByVideoId = new MutableLiveData<>();
        paymentReplyData = new MutableLiveData<>();
        paymentReplyDataAgent = new MutableLiveData<>();
        orderStatusReplyData = new MutableLiveData<>();
        orderStatusReplyDataPay = new MutableLiveData<>();
        loginByCodeReplyData = new MutableLiveData<>();
        verifyLoginData = new MutableLiveData<>();
        verifyBindPhone = new MutableLiveData<>();
        loginByPasswordReplyData = new MutableLiveData<>();
        loginByWeChatReplyData = new MutableLiveData<>();
        loginByQQReplyData = new MutableLiveData<>();
        memberInformationReplyData = new MutableLiveData<>();
        userInfoSettingReplyData = new MutableLiveData<>();
        myStudiesReplyDataWrapper = new MutableLiveData<>();
        myStarsReplyDataWrapper = new MutableLiveData<>();
        memberLevelReplyData = new MutableLiveData<>();
        mobileNumberBindingReplyData = new MutableLiveData<>();
        passwordSettingReplyData = new MutableLiveData<>();
        popupDataReplyData = new MutableLiveData<>();
        commentTagReplyData = new MutableLiveData<>();
        likeCommentReplyData = new MutableLiveData<>();
        balanceReplyData = new MutableLiveData<>();
        incomePaymentDetailsReplyDataWrapper = new MutableLiveData<>();
        alipayUserInfoReplyData = new MutableLiveData<>();
        alipayBindingReplyData = new MutableLiveData<>();
        alipayUnbindingReplyData = new MutableLiveData<>();
        settlementDetailsReplyDataWrapper = new MutableLiveData<>();
        withdrawalApplicationReplyData = new MutableLiveData<>();
        invitationPasswordSettingReplyData = new MutableLiveData<>();
        inviterReplyData = new MutableLiveData<>();
        inviterIdUploadingReplyData = new MutableLiveData<>();
        livingReplyData = new MutableLiveData<>();
        getIndexSubNavList = new MutableLiveData<>();
        subscribeReplyData = new MutableLiveData<>();

        this.loadingViewModel = loadingViewModel;
        // The repository is fetched once here and kept for the life of this view model.
        httpServiceRepository = HttpServiceRepository.getInstance();
    }

    /**
     * Reads the token from UserPreferences on every call instead of caching it. A token stored
     * after login is therefore used by the very next request, and if none is stored, whatever
     * UserPreferences returns is sent.
     */
    private String getToken() {
        return UserPreferences.getToken(getApplication());
    }

    /**
     * Uses ReplyObserver2 rather than ReplyObserver. On success it posts only a non-null
     * IndexData, so an empty reply leaves the previous value in place. Only a transport error
     * posts null.
     */
    public void getIndex() {
        httpServiceRepository.getIndex(getToken())
                .subscribe(new ReplyObserver2<BaseReply<IndexData>, IndexData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(IndexData indexData) {
                        BaseReply<IndexData> indexmBaseReply = new BaseReply<>();
                        int code = indexmBaseReply.getCode();
                        if (null != indexData) {
                            indexReplyData.setValue(indexData);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base onError runs first. Then the message is logged through
                        // String.valueOf, so a Throwable without a message logs the text "null"
                        // instead of throwing. Last, null is posted.
                        super.onError(throwable);//捕捉网络请求失败
                        Log.e(TAG, String.valueOf(throwable.getMessage()));
                        indexReplyData.setValue(null);
                    }
                });
    }


    /**
     * Also uses ReplyObserver2. Whatever data arrives, including null, is posted as is.
     */
    public void getHotKeywords() {
        httpServiceRepository.getHotKeywords(getToken())
                .subscribe(new ReplyObserver2<BaseReply<HotKeywordsData>, HotKeywordsData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(HotKeywordsData data) {
                        BaseReply<HotKeywordsData> indexmBaseReply = new BaseReply<>();

                        hotKeywordsReplyData.setValue(data);
                    }
                });
    }

    /**
     * Sends contentId with the stored token. Only a success reaches likeReplyData; failures are
     * left to the base observer.
     */
    public void like(int contentId) {
        httpServiceRepository.like(getToken(), contentId)
                .subscribe(new ReplyObserver<BaseReply<LikeData>, LikeData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(LikeData data) {
                        likeReplyData.setValue(data);
                    }
                });
    }

    /**
     * Same shape as like, but the result goes to starReplyData.
     */
    public void star(int contentId) {
        httpServiceRepository.star(getToken(), contentId)
                .subscribe(new ReplyObserver<BaseReply<StarData>, StarData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(StarData data) {
                        starReplyData.setValue(data);
                    }
                });
    }

    /**
     * Pages through search results. The keyword is not stored, so a new keyword must start again
     * at page 1, or its results are merged into the wrapper of the previous keyword. For example,
     * a call with page 1 posts a new wrapper for page 1. A following call with page 2 sets page 2
     * on that same wrapper, adds the new items and posts it again.
     */
    public void getSearchResults(String keyword, int page) {
        httpServiceRepository.getSearchResults(getToken(), keyword, page)
                .subscribe(new ReplyObserver<BaseReply<SearchResultsData>, SearchResultsData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(SearchResultsData data) {
                        // Any page other than 1, including 0 or a negative number, takes the merge
                        // branch below.
                        if (1 == page) {
                            List<SearchResultsData.SearchResult> values = data.getList();

                            searchResultsReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<SearchResultsData.SearchResult>, SearchResultsData.SearchResult> wrapper = searchResultsReplyDataWrapper.getValue();

                            // If no page-1 wrapper has been posted yet, requireNonNull throws a
                            // NullPointerException inside the callback. A later page is only valid
                            // after page 1 has succeeded.
                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            // The same instance is posted again. setValue notifies observers even
                            // when the object is unchanged, so screens see the merged list.
                            searchResultsReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        // On a transport error with nothing held yet, a wrapper carrying the
                        // requested page and the Throwable is posted. For example, page 1 failing
                        // at first load gives a wrapper of page 1 holding the error. If a wrapper
                        // exists, it is posted again unchanged, so observers are told the request
                        // finished without losing the items already loaded.
                        ReplyDataWrapper<List<SearchResultsData.SearchResult>, SearchResultsData.SearchResult> wrapper = searchResultsReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            searchResultsReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            searchResultsReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    /**
     * Fetches the course list with the stored token. Only success is posted.
     */
    public void getCourses() {
        httpServiceRepository.getCourses(getToken())
                .subscribe(new ReplyObserver<BaseReply<CoursesData>, CoursesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CoursesData data) {
                        coursesReplyData.setValue(data);
                    }
                });
    }

    /**
     * Fetches the chapters of courseId. Only success is posted.
     */
    public void getCourseChapters(int courseId) {
        httpServiceRepository.getCourseChapters(getToken(), courseId)
                .subscribe(new ReplyObserver<BaseReply<CourseChaptersData>, CourseChaptersData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CourseChaptersData data) {
                        courseChaptersReplyData.setValue(data);
                    }
                });
    }

    /**
     * Uses ReplyObserver2. Every success is posted, including null data.
     */
    public void getMessageCount() {

        httpServiceRepository.getMessageCount(getToken())
                .subscribe(new ReplyObserver2<BaseReply<MessageCountData>, MessageCountData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MessageCountData data) {
                        BaseReply<MessageCountData> baseReply = new BaseReply<>();
                        Log.e("请求返回码3", baseReply.getCode() + "");
                        messageCountReplyData.setValue(data);
                    }
                });
    }

    /**
     * Follows the same paging pattern as getSearchResults: page 1 replaces the wrapper and a later
     * page merges into it. A later page therefore needs a page-1 wrapper to exist first.
     */
    public void getMessages(int page) {
        httpServiceRepository.getMessages(getToken(), page)
                .subscribe(new ReplyObserver<BaseReply<MessagesData>, MessagesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MessagesData data) {
                        if (1 == page) {
                            List<MessagesData.Message> values = data.getList();

                            messagesReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<MessagesData.Message>, MessagesData.Message> wrapper = messagesReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            messagesReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<MessagesData.Message>, MessagesData.Message> wrapper = messagesReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            messagesReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            messagesReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    /**
     * Marks every message read. Only success is posted. A screen that wants an updated count has
     * to call getMessageCount again, because nothing here does it.
     */
    public void markAsAllRead() {
        httpServiceRepository.markAsAllRead(getToken())
                .subscribe(new ReplyObserver<BaseReply<MarkAsAllReadData>, MarkAsAllReadData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MarkAsAllReadData data) {
                        markAsAllReadReplyData.setValue(data);
                    }
                });
    }

    /**
     * Marks the single message id as read and posts the reply to markAsReadReplyData.
     */
    public void markAsRead(int id) {
        httpServiceRepository.markAsRead(getToken(), id)
                .subscribe(new ReplyObserver<BaseReply<MarkAsReadData>, MarkAsReadData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MarkAsReadData data) {
                        markAsReadReplyData.setValue(data);
                    }
                });
    }

    //微信绑定接口
    public void bindWeChat(final String unionId, final String portrait, final String nickname) {
        //判断当前现成是否是主线程
        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        // Looper.myLooper() returns null on a thread without a looper, so the comparison is only
        // true on the main thread. Only on the main thread does the request start synchronously
        // inside this call.
        if (isMainThread) {
            bindWeChatPrivate(unionId, portrait, nickname);
        }
        //子线程则调用handler转到主线程
        else {
            // Off the main thread, the work is posted to the main looper. This method then returns
            // before the request has even started, so the caller cannot rely on the request being
            // under way when it returns.
            final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    bindWeChatPrivate(unionId, portrait, nickname);
                }
            });
        }
    }

    /**
     * Takes its parameters in the order unionId, portrait, nickName, and forwards them to the
     * repository in that order. bindWeChat passes them through unchanged.
     */
    private void bindWeChatPrivate(String unionId, String portrait, String nickName) {
        httpServiceRepository.bindWeChat(getToken(), unionId, portrait, nickName)
                .subscribe(new ReplyObserver<BaseReply<WeChatBindingData>, WeChatBindingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(WeChatBindingData data) {
                        wechatBindingReplyData.setValue(data);
                    }
                });
    }

    //QQ绑定接口
    public void bindQQ(final String openId, final String nickname, final String portrait) {
        //判断当前线程是否是主线程
        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        // Uses the same main-thread check as bindWeChat. Note that bindQQ takes nickname before
        // portrait, the reverse of bindWeChat.
        if (isMainThread) {
            bindQQPrivate(openId, nickname, portrait);
        } else {
            final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    bindQQPrivate(openId, nickname, portrait);
                }
            });
        }
    }

    /**
     * name and figureurl receive the nickname and portrait that bindQQ passes in, in that order.
     */
    private void bindQQPrivate(String openId, String name, String figureurl) {
        httpServiceRepository.bindQQ(getToken(), openId, name, figureurl)
                .subscribe(new ReplyObserver<BaseReply<QQBindingData>, QQBindingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(QQBindingData data) {
                        qqBindingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Requests the play data for course video id. Only success is posted.
     */
    public void playCourseVideo(int id) {
        httpServiceRepository.playCourseVideo(getToken(), id)
                .subscribe(new ReplyObserver<BaseReply<CourseVideoPlayingData>, CourseVideoPlayingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CourseVideoPlayingData data) {
                        courseVideoPlayingReplyData.setValue(data);
                    }
                });
    }

    /**
     * This overload and the one with tags both post to commentReplyData. An observer sees
     * whichever reply arrives last.
     */
    public void comment(int id, String contents) {
        httpServiceRepository.comment(getToken(), id, contents)
                .subscribe(new ReplyObserver<BaseReply<CommentData>, CommentData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CommentData data) {
                        commentReplyData.setValue(data);
                    }
                });
    }

    /**
     * Sends the tag ids as a list alongside the text. Nothing here checks the list for null or
     * emptiness before forwarding it.
     */
    public void comment(int id, String contents, List<Integer> tags) {
        httpServiceRepository.comment(getToken(), id, contents, tags)
                .subscribe(new ReplyObserver<BaseReply<CommentData>, CommentData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CommentData data) {
                        commentReplyData.setValue(data);
                    }
                });
    }

    /**
     * The no-argument form passes null as type to the repository.
     */
    public void getContactMethod() {
        getContactMethod(null);
    }

    /**
     * type is forwarded as given; the no-argument form passes null. Only success is posted.
     */
    public void getContactMethod(String type) {
        httpServiceRepository.getContactMethod(getToken(), type)
                .subscribe(new ReplyObserver<BaseReply<ContactMethodData>, ContactMethodData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(ContactMethodData data) {
                        contactMethodReplyData.setValue(data);
                    }
                });
    }

    /**
     * Pages through the comments of id. id is not part of the wrapper, so switching to another id
     * must start at page 1, or its comments are merged into those of the previous id.
     */
    public void getComments(int id, int page) {
        httpServiceRepository.getComments(getToken(), id, page)
                .subscribe(new ReplyObserver<BaseReply<CommentsData>, CommentsData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CommentsData data) {
                        if (1 == page) {
                            List<CommentsData.Comment> values = data.getList();

                            commentsReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment> wrapper = commentsReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            commentsReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment> wrapper = commentsReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            commentsReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            commentsReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    /**
     * Fetches invite data with the stored token. Only success is posted.
     */
    public void getInvites() {
        httpServiceRepository.getInvites(getToken())
                .subscribe(new ReplyObserver<BaseReply<InvitesData>, InvitesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(InvitesData data) {
                        invitesReplyData.setValue(data);
                    }
                });
    }

    /**
     * Same paging pattern as getSearchResults. A later page throws a NullPointerException inside
     * the callback if no page-1 wrapper was posted.
     */
    public void getFreeOpenCourses(int page) {
        httpServiceRepository.getFreeOpenCourses(getToken(), page)
                .subscribe(new ReplyObserver<BaseReply<FreeOpenCoursesData>, FreeOpenCoursesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(FreeOpenCoursesData data) {
                        if (1 == page) {
                            List<FreeOpenCoursesData.FreeOpenCourse> values = data.getList();

                            freeOpenCoursesReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<FreeOpenCoursesData.FreeOpenCourse>, FreeOpenCoursesData.FreeOpenCourse> wrapper = freeOpenCoursesReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            freeOpenCoursesReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<FreeOpenCoursesData.FreeOpenCourse>, FreeOpenCoursesData.FreeOpenCourse> wrapper = freeOpenCoursesReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            freeOpenCoursesReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            freeOpenCoursesReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    /**
     * Uploads a playback record built from id, position and duration. Both a business failure and
     * a transport error post null after the base handling, so observers can tell a completed
     * upload from a failed one.
     */
    public void uploadPlayingRecord(int id, int position, int duration) {
        // id, position and duration are sent as the ints given. No unit conversion is done here.
        httpServiceRepository.uploadPlayingRecord(getToken(), id, position, duration)
                .subscribe(new ReplyObserver<BaseReply<PlaybackRecordUploadData>, PlaybackRecordUploadData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PlaybackRecordUploadData data) {
                        playingRecordUploadingReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);

                        playingRecordUploadingReplyData.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        playingRecordUploadingReplyData.setValue(null);
                    }
                });
    }

    /**
     * The only paged call here that uses ReplyObserver2; it otherwise follows the same
     * replace-then-merge paging. Its error branch only runs if ReplyObserver2 routes errors to
     * onReplyError.
     */
    public void getInfos(int page) {
        httpServiceRepository.getInfos(getToken(), page)
                .subscribe(new ReplyObserver2<BaseReply<InfosData>, InfosData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(InfosData data) {
                        if (1 == page) {
                            List<InfosData.Info> values = data.getList();

                            infosReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<InfosData.Info>, InfosData.Info> wrapper = infosReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            infosReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<InfosData.Info>, InfosData.Info> wrapper = infosReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            infosReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            infosReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    /**
     * Fetches details for video id. Only success is posted.
     */
    public void getVideoInformation(int id) {
        httpServiceRepository.getVideoInformation(getToken(), id)
                .subscribe(new ReplyObserver<BaseReply<VideoInformationData>, VideoInformationData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(VideoInformationData data) {
                        videoInformationReplyData.setValue(data);
                    }
                });
    }

    /**
     * Pages like getSearchResults, and it also handles business failures: the held wrapper is
     * posted again unchanged. If nothing has loaded yet, that post is null.
     */
    public void getDiscovers(int page) {
        httpServiceRepository.getDiscovers(getToken(), page)
                .subscribe(new ReplyObserver<BaseReply<DiscoversData>, DiscoversData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(DiscoversData data) {
                        if (1 == page) {
                            List<DiscoversData.Discover> values = data.getList();

                            // This branch only runs when page is 1, so the wrapper gets page 1
                            // just as in the other paged calls.
                            discoversReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, values));
                        } else {
                            ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover> wrapper = discoversReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            discoversReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover> wrapper = discoversReplyDataWrapper.getValue();

                        // Posting the current value, null included, makes observers fire once more
                        // so they are told the request ended.
                        discoversReplyDataWrapper.setValue(wrapper);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover> wrapper = discoversReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            discoversReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            discoversReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    /**
     * No stored token is sent with this call. phone, code, channel and inviteId are
     * forwarded as given.
     */
    public void loginByCode(String phone, String code, String channel,String inviteId) {
        httpServiceRepository.loginByCode(phone, code, channel,inviteId)
                .subscribe(new ReplyObserver<BaseReply<LoginByCodeData>, LoginByCodeData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(LoginByCodeData data) {
                        // No failure override, so a rejected code leaves loginByCodeReplyData as
                        // it was.
                        loginByCodeReplyData.setValue(data);
                    }
                });
    }

    /**
     * Both authCode and token come from the caller; the stored token is not used. Only success is
     * posted to verifyLoginData.
     */
    public void getVerifyLogin( String authCode, String token) {
        httpServiceRepository.getVerifyLogin(authCode, token)
                .subscribe(new ReplyObserver<BaseReply<LoginByAliData>, LoginByAliData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(LoginByAliData data) {
                        verifyLoginData.setValue(data);
                    }
                });
    }
    /**
     * The token comes from the caller. On a business failure, null is posted without calling the
     * base onReplyFailure, so whatever the base class does on failure is skipped for this call.
     */
    public void getVerifyBindPhone( String phone,String code,String token) {
        httpServiceRepository.getVerifyBindPhone(phone, code, token)
                .subscribe(new ReplyObserver<BaseReply<MobileNumberBindingData>, MobileNumberBindingData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(MobileNumberBindingData data) {
                        verifyBindPhone.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        verifyBindPhone.setValue(null);
                    }
                });
    }




    /**
     * No stored token is sent. A business failure posts null without the base onReplyFailure.
     * Transport errors have no override, so they leave the field unchanged.
     */
    public void loginByPassword(String phone, String password) {
        httpServiceRepository.loginByPassword(phone, password)
                .subscribe(new ReplyObserver<BaseReply<LoginByPasswordData>, LoginByPasswordData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(LoginByPasswordData data) {
                        loginByPasswordReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        loginByPasswordReplyData.setValue(null);
                    }
                });
    }

    /**
     * Ensures the request is started from the main thread. A caller on another thread, such as a
     * third-party login callback, has the work posted to the main looper. The debug log records
     * which path was taken.
     */
    public void loginByWeChat(final String unionId, final String portrait, final String nickname, final String login_type) {
        //runOnUIthread
        //判断当前线程是否是主线程
        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        Log.d(TAG, "isMainThread: " + isMainThread);
        if (isMainThread) {
            //调用私有的 主线程 中执行
            loginByWeChatPrivate(unionId, portrait, nickname, login_type);
        } else {
            // A new Handler is made for each call. That costs one object per call and keeps no
            // state between calls.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    //调用私有方法 在主线程执行
                    loginByWeChatPrivate(unionId, portrait, nickname, login_type);
                }
            });
        }

    }

    /**
     * Uses the same main-thread check as loginByWeChat and forwards the parameters to
     * loginByQQPrivate in the order openId, nickname, portrait, login_type.
     */
    public void loginByQQ(final String openId, final String nickname, final String portrait, final String login_type) {
        //判断当前线程是否为主线程
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        if (isMainThread) {
            //调用私有的方法在主线程则执行
            loginByQQPrivate(openId, nickname, portrait, login_type);
        } else {
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    loginByQQPrivate(openId, nickname, portrait, login_type);
                }
            });
        }
    }

    //初始化 个人中心接口 MemberInformationData
    public void getMemberInformation(String token) {
        // Uses the token passed in rather than the stored one, so it can run before the token is
        // stored. Uses ReplyObserver2, and only success is posted.
        httpServiceRepository.getMemberInformation(token)
                .subscribe(new ReplyObserver2<BaseReply<MemberInformationData>, MemberInformationData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MemberInformationData data) {
                        memberInformationReplyData.setValue(data);
                    }
                });
    }

    /**
     * Builds a multipart form by hand, adds the signature fields and the token, and sends the
     * parts list to the repository. nickname is left out when null. sex is always sent, as the
     * decimal text of num, so num 1 becomes "1". The image part is only added when file is
     * non-null.
     */
    public void setUserInfo(String nickname, int num, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // sign() is called once and both the timestamp and the signature are read from that one
        // object. The two fields sent therefore always belong together.
        Signature signature = Signature.sign();
        builder.addFormDataPart("timestamp", signature.getTimestamp());
        // The appid and version values are fixed strings sent with this form. Changing them here
        // does not change them for any other request.
        builder.addFormDataPart("appid", "YOUR_APP_ID");
        builder.addFormDataPart("sign", signature.getSignature());
        builder.addFormDataPart("version", "2.2.9");
        builder.addFormDataPart("token", getToken());

        if (null != nickname) {
            builder.addFormDataPart("nickname", nickname);
        }

        builder.addFormDataPart("sex", num + "");
        if (file != null) {
            // The file part gets the content type multipart/form-data, and its file name is taken
            // from File.getName(). The file is read by OkHttp when the request body is written,
            // not here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), requestFile);
        }
        // Only the list of parts is passed on. The FORM type set on the builder stays with the
        // MultipartBody built here, which is then discarded, so the repository decides how the
        // parts are sent.
        httpServiceRepository.setUserInfo(builder.build().parts())
                .subscribe(new ReplyObserver<BaseReply<Object>, Object>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(Object data) {
                        // Whatever object the server returns is posted as is. Failures are left to
                        // the base observer.
                        userInfoSettingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Pages through the user's studies with the same replace-then-merge pattern. A later page
     * needs page 1 to have been posted first.
     */
    public void getMyStudies(int page) {
        httpServiceRepository.getMyStudies(getToken(),page)
                .subscribe(new ReplyObserver<BaseReply<MyStudiesData>, MyStudiesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MyStudiesData data) {
                        if (1 == page) {
                            List<MyStudiesData.MyStudy> values = data.getList();

                            myStudiesReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<MyStudiesData.MyStudy>, MyStudiesData.MyStudy> wrapper = myStudiesReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            myStudiesReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<MyStudiesData.MyStudy>, MyStudiesData.MyStudy> wrapper = myStudiesReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            myStudiesReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            myStudiesReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }


    /**
     * Fetches the member level with the stored token. Only success is posted.
     */
    public void getMemberLevel() {
        httpServiceRepository.getMemberLevel(getToken())
                .subscribe(new ReplyObserver<BaseReply<MemberLevelData>, MemberLevelData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MemberLevelData data) {

                        memberLevelReplyData.setValue(data);
                    }
                });
    }

    /**
     * Sends phone and code without any token. A business failure posts null and does not call the
     * base onReplyFailure.
     */
    public void checkCode(String phone, String code) {
        httpServiceRepository.checkCode(phone, code)
                .subscribe(new ReplyObserver<BaseReply<CodeCheckingData>, CodeCheckingData>(loadingViewModel) {
                    @Override

                    public void onReplySuccess(CodeCheckingData data) {
                        codeCheckingReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        codeCheckingReplyData.setValue(null);
                    }
                });
    }

    /**
     * newPassword and checkPassword are forwarded as given. Nothing here compares them.
     */
    public void resetPassword(String phone,String newPassword,String checkPassword,String smsCodeKey) {

        // The four values go to the repository in the order shown. smsCodeKey is passed as given.
        // Only success is posted.
        httpServiceRepository.resetPassword(phone, newPassword, checkPassword, smsCodeKey)
                .subscribe(new ReplyObserver<BaseReply<PasswordResettingData>, PasswordResettingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PasswordResettingData data) {
                        passwordResettingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Sends no token. Both a business failure and a transport error post null after the base
     * handling, so a null here means the check did not produce data.
     */
    public void checkUpdates() {

        httpServiceRepository.checkUpdates()

                .subscribe(new ReplyObserver<BaseReply<CheckUpdatesData>, CheckUpdatesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CheckUpdatesData data) {
                        checkUpdatesReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        checkUpdatesReplyData.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        checkUpdatesReplyData.setValue(null);
                    }
                });

    }

    /**
     * Same as checkUpdates, but uses the repository's message variant and posts to
     * checkUpdatesReplyDataMessage.
     */
    public void checkUpdatesMessage() {

        httpServiceRepository.checkUpdatesMessage()

                .subscribe(new ReplyObserver<BaseReply<CheckUpdatesData>, CheckUpdatesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CheckUpdatesData data) {
                        checkUpdatesReplyDataMessage.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        checkUpdatesReplyDataMessage.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        checkUpdatesReplyDataMessage.setValue(null);
                    }
                });

    }


    /**
     * Same as checkUpdates, but uses the mine variant and posts to checkUpdatesReplyDatamine.
     */
    public void checkUpdatesmine() {

        httpServiceRepository.checkUpdatesmine()

                .subscribe(new ReplyObserver<BaseReply<CheckUpdatesData>, CheckUpdatesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CheckUpdatesData data) {
                        checkUpdatesReplyDatamine.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        checkUpdatesReplyDatamine.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        checkUpdatesReplyDatamine.setValue(null);
                    }
                });

    }
    /**
     * Same as checkUpdates, but uses the mine-video variant and posts to checkUpdatesmineVideo.
     */
    public void checkUpdatesmineVideo() {

        httpServiceRepository.checkUpdatesmineVideo()

                .subscribe(new ReplyObserver<BaseReply<CheckUpdatesData>, CheckUpdatesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CheckUpdatesData data) {
                        checkUpdatesmineVideo.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        checkUpdatesmineVideo.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        checkUpdatesmineVideo.setValue(null);
                    }
                });

    }
    public void getCategoryList() {
        // Reads the token straight from UserPreferences. That has the same effect as calling
        // getToken().
        String token = UserPreferences.getToken(getApplication());

        httpServiceRepository.getCategoryList(token)

                .subscribe(new ReplyObserver<BaseReply<GetCategoryListData>, GetCategoryListData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(GetCategoryListData data) {
                        getCategoryListDataList.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        getCategoryListDataList.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        getCategoryListDataList.setValue(null);
                    }
                });
    }

    /**
     * Starts a payment for id with the given payment and isBuyCarmi. Only success is posted.
     */
    public void getPayment(int id, String payment,String isBuyCarmi) {

        // id is sent as an int, and payment and isBuyCarmi as the strings given. A failed request
        // posts nothing, so a screen waiting on paymentReplyData gets no signal from this view
        // model.
        httpServiceRepository.getPayment(getToken(), id, payment,isBuyCarmi)
                .subscribe(new ReplyObserver<BaseReply<PaymentData>, PaymentData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PaymentData data) {
                        paymentReplyData.setValue(data);
                    }
                });

    }
    /**
     * Agent variant with an extra phone. Its reply goes to paymentReplyDataAgent, not
     * paymentReplyData.
     */
    public void getPaymentAgent(int id, String phone,String payment,String isBuyCarmi) {

        // phone is forwarded as given, with nothing checked here.
        httpServiceRepository.getPaymentAgent(getToken(), id, phone,payment,isBuyCarmi)
                .subscribe(new ReplyObserver<BaseReply<PaymentData>, PaymentData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PaymentData data) {
                        paymentReplyDataAgent.setValue(data);
                    }
                });

    }

    /**
     * Overrides onError rather than onReplyError, so transport errors post null after the base
     * onError runs. Business failures also post null, after the base onReplyFailure.
     */
    public void getOrderStatus(String order_no) {
        httpServiceRepository.getOrderStatus(getToken(),order_no)
                .subscribe(new ReplyObserver<BaseReply<OrderStatusData>, OrderStatusData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(OrderStatusData data) {
                            orderStatusReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        orderStatusReplyData.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderStatusReplyData.setValue(null);
                    }
                });
    }

    /**
     * Same handling as getOrderStatus, but calls the repository's pay variant and posts to
     * orderStatusReplyDataPay.
     */
    public void getOrderStatusPay(String order_no) {
        httpServiceRepository.getOrderStatusPay(getToken(),order_no)
                .subscribe(new ReplyObserver<BaseReply<OrderStatusData>, OrderStatusData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(OrderStatusData data) {
                        orderStatusReplyDataPay.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        orderStatusReplyDataPay.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderStatusReplyDataPay.setValue(null);
                    }
                });
    }

    public void bindMobileNumber(String phone,String code, String channel) {
        // The token is read directly, as in getCategoryList. phone, code and channel are forwarded
        // as given, and only success is posted.
        String token = UserPreferences.getToken(getApplication());
        httpServiceRepository.bindMobileNumber(token, phone, code, channel)

                .subscribe(new ReplyObserver<BaseReply<MobileNumberBindingData>, MobileNumberBindingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MobileNumberBindingData data) {
                        mobileNumberBindingReplyData.setValue(data);
                    }
                });
    }

    /**
     * The three passwords are forwarded in the order old, new, confirm. Nothing here compares new
     * and confirm. The reply goes to the field that setPassword also uses.
     */
    public void changePassword(String old_password,String new_password, String confirm_password) {

        httpServiceRepository.changePassword(getToken(), old_password, new_password, confirm_password)
                .subscribe(new ReplyObserver<BaseReply<PasswordSettingData>, PasswordSettingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PasswordSettingData data) {
                        passwordSettingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Used when no old password is sent. Its reply shares passwordSettingReplyData with
     * changePassword.
     */
    public void setPassword(String new_password, String confirm_password) {

        httpServiceRepository.setPassword(getToken(), new_password, confirm_password)
                .subscribe(new ReplyObserver<BaseReply<PasswordSettingData>, PasswordSettingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PasswordSettingData data) {
                        passwordSettingReplyData.setValue(data);
                    }
                });
    }


    /**
     * Fetches popup data with the stored token. Only success is posted.
     */
    public void getPopupData() {
        httpServiceRepository.getPopupData(getToken())
                .subscribe(new ReplyObserver<BaseReply<PopupData>, PopupData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(PopupData data) {
                        popupDataReplyData.setValue(data);
                    }
                });
    }

    /**
     * Fetches the comment tags, whose ids can then be passed to the comment overload that takes
     * tags.
     */
    public void getCommentTags() {
        httpServiceRepository.getCommentTags(getToken())
                .subscribe(new ReplyObserver<BaseReply<CommentTagData>, CommentTagData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(CommentTagData data) {
                        commentTagReplyData.setValue(data);
                    }
                });
    }

    public void likeComment(int id) {

        // Likes comment id. This is separate from like(int), which posts to likeReplyData.
        httpServiceRepository.likeComment(getToken(), id)
                .subscribe(new ReplyObserver<BaseReply<LikeCommentData>, LikeCommentData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(LikeCommentData data) {
                        likeCommentReplyData.setValue(data);
                    }
                });


    }

    /**
     * Both a business failure and a transport error post null after the base handling, so an
     * observer can clear a shown balance when the request fails.
     */
    public void getBalance() {
        httpServiceRepository.getBalance(getToken())

                .subscribe(new ReplyObserver<BaseReply<BalanceData>, BalanceData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(BalanceData data) {
                        balanceReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        balanceReplyData.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        balanceReplyData.setValue(null);
                    }
                });

    }

    /**
     * Same replace-then-merge paging as getSearchResults. In the page-1 branch, page is always 1.
     */
    public void getIncomePaymentDetails(int page) {
        httpServiceRepository.getIncomePaymentDetails(getToken(), page)
                .subscribe(new ReplyObserver<BaseReply<IncomePaymentDetailsData>, IncomePaymentDetailsData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(IncomePaymentDetailsData data) {
                        if (1 == page) {
                            List<IncomePaymentDetailsData.DetailsItem> values = data.getList();

                            incomePaymentDetailsReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, values));
                        } else {
                            ReplyDataWrapper<List<IncomePaymentDetailsData.DetailsItem>, IncomePaymentDetailsData.DetailsItem> wrapper = incomePaymentDetailsReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            incomePaymentDetailsReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    // On a business failure, the held wrapper is posted again unchanged, or null
                    // if no page has loaded.
                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        ReplyDataWrapper<List<IncomePaymentDetailsData.DetailsItem>, IncomePaymentDetailsData.DetailsItem> wrapper = incomePaymentDetailsReplyDataWrapper.getValue();

                        incomePaymentDetailsReplyDataWrapper.setValue(wrapper);

                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<IncomePaymentDetailsData.DetailsItem>, IncomePaymentDetailsData.DetailsItem> wrapper = incomePaymentDetailsReplyDataWrapper.getValue();

                        // A transport error before any page has loaded posts a wrapper holding the
                        // requested page and the Throwable. Otherwise the held wrapper is posted
                        // again unchanged.
                        if (null == wrapper) {
                              incomePaymentDetailsReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                              incomePaymentDetailsReplyDataWrapper.setValue(wrapper);

                        }

                    }
                });
    }

    // 获取支付宝用户信息 接口
    public void getAlipayUserInfo(String auth_code) {
        // auth_code is forwarded with the stored token. Only success is posted to
        // alipayUserInfoReplyData.
        httpServiceRepository.getAlipayUserInfo(getToken(), auth_code)

                .subscribe(new ReplyObserver<BaseReply<AlipayUserInfoData>, AlipayUserInfoData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(AlipayUserInfoData data) {
                        alipayUserInfoReplyData.setValue(data);
                    }
                });
    }

    //绑定 支付宝账号
    public void bindAlipay(String alipayUserId, String alipayNickname, String alipayAvatar) {
        // Binds the Alipay account with alipayUserId, alipayNickname and alipayAvatar. Only
        // success is posted.
        httpServiceRepository.bindAlipay(getToken(), alipayUserId, alipayNickname, alipayAvatar)
                .subscribe(new ReplyObserver<BaseReply<AlipayBindingData>, AlipayBindingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(AlipayBindingData data) {
                        alipayBindingReplyData.setValue(data);
                    }
                });
    }

    //解绑支付宝
    public void unbindAlipay(String smsCode) {
        // Unbinds the Alipay account, confirmed by smsCode. Only success is posted.
        httpServiceRepository.unbindAlipay(getToken(), smsCode)
                .subscribe(new ReplyObserver<BaseReply<AlipayUnbindingData>, AlipayUnbindingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(AlipayUnbindingData data) {
                        alipayUnbindingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Same replace-then-merge paging. Business failures have no override here, so they post
     * nothing and leave the list as it was.
     */
    public void getSettlementDetails(int page) {

        httpServiceRepository.getSettlementDetails(getToken(), page)
                .subscribe(new ReplyObserver<BaseReply<SettlementDetailsData>, SettlementDetailsData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(SettlementDetailsData data) {
                        if (1 == page) {
                            List<SettlementDetailsData.Item> values = data.getList();

                            settlementDetailsReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<SettlementDetailsData.Item>, SettlementDetailsData.Item> wrapper = settlementDetailsReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            settlementDetailsReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<SettlementDetailsData.Item>, SettlementDetailsData.Item> wrapper = settlementDetailsReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            settlementDetailsReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            settlementDetailsReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    public void applyWithdrawal(float amount, String smsCode) {
        // amount is sent as a float, so values such as 0.1 are not exact in binary. Nothing here
        // rounds the amount or checks its sign. A business failure posts null after the base
        // handling; transport errors are not overridden.
        httpServiceRepository.applyWithdrawal(getToken(), amount, smsCode)
                .subscribe(new ReplyObserver<BaseReply<WithdrawalApplicationData>, WithdrawalApplicationData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(WithdrawalApplicationData data) {
                        withdrawalApplicationReplyData.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        withdrawalApplicationReplyData.setValue(null);
                    }
                });
    }

    /**
     * Sends invitationPassword as the invitation password.
     */
    public void setInvitationPassword(String invitationPassword) {
        httpServiceRepository.setInvitationPassword(getToken(), invitationPassword)

                .subscribe(new ReplyObserver<BaseReply<InvitationPasswordSettingData>, InvitationPasswordSettingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(InvitationPasswordSettingData data) {
                        // Only success is posted to invitationPasswordSettingReplyData.
                        invitationPasswordSettingReplyData.setValue(data);
                    }
                });
    }

    public void getInviterData(String invite_code) {
        httpServiceRepository.getInviterData(getToken(), invite_code)
                .subscribe(new ReplyObserver<BaseReply<InviterData>, InviterData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(InviterData data) {
                        inviterReplyData.setValue(data);
                    }

                    // Replaces onError without calling super.onError, so whatever the base class
                    // does on error is skipped for this call, and only null is posted.
                    @Override
                    public void onError(Throwable e) {
                        inviterReplyData.setValue(null);
                    }
                });

    }

    /**
     * inviter is sent as an int id with the stored token. Only success is posted.
     */
    public void uploadInviterId(int inviter) {
        httpServiceRepository.uploadInviterId(getToken(), inviter)
                .subscribe(new ReplyObserver<BaseReply<InviterIdUploadingData>, InviterIdUploadingData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(InviterIdUploadingData data) {
                        inviterIdUploadingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Fetches living data for id. Only success is posted to livingReplyData.
     */
    public void getLivingData(int id) {
        httpServiceRepository.getLivingData(getToken(),id)
                .subscribe(new ReplyObserver<BaseReply<LivingData>,LivingData>(loadingViewModel) {

                    @Override
                    protected void onReplySuccess(LivingData data) {
                        livingReplyData.setValue(data);
                    }
                });
    }

    /**
     * Runs on the main thread when reached through loginByWeChat. No stored token is sent, and
     * only success is posted.
     */
    private void loginByWeChatPrivate(final String unionId, final String portrait, final String nickName, final String loginType) {

        httpServiceRepository.loginByWeChat(unionId, portrait, nickName, loginType)
                .subscribe(new ReplyObserver<BaseReply<LoginByWeChatData>, LoginByWeChatData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(LoginByWeChatData data) {

                        loginByWeChatReplyData.setValue(data);
                    }
                });

    }

    /**
     * Reached only through loginByQQ. It sends openId, nickname, portrait and loginType with no
     * stored token.
     */
    private void loginByQQPrivate(String openId, String nickname, String portrait, String loginType) {
        httpServiceRepository.loginByQQ(openId, nickname, portrait, loginType)
                .subscribe(new ReplyObserver<BaseReply<LoginByQQData>, LoginByQQData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(LoginByQQData data) {
                        loginByQQReplyData.setValue(data);
                    }
                });
    }
    /**
     * pid is forwarded with the stored token. The field of the same name receives the reply.
     */
    public void getIndexSubNavList(int pid){
        httpServiceRepository.getIndexSubNavList(getToken(),pid)
                .subscribe(new ReplyObserver<BaseReply<IndexSubNavListData>, IndexSubNavListData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(IndexSubNavListData data) {
                        getIndexSubNavList.setValue(data);
                    }
                });
    }

    public void getListByCid(int cid){
        // The repository takes cid before the token here, which is the reverse of most calls in
        // this class. Keep that order if the signature changes.
        httpServiceRepository.getListByCid(cid,getToken())
                .subscribe(new ReplyObserver<BaseReply<GetListByCidData>, GetListByCidData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(GetListByCidData data) {
                        // This reply type exposes its items through getData rather than getList.
                        // Every success is wrapped as page 1, so each result replaces the list
                        // shown before.
                        List<GetListByCidData.Data_ListBean> data1 = data.getData();
                        getListByCidList.setValue(new ReplyDataWrapper<>(1, data1));
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean> wrapper = getListByCidList.getValue();
                        if (null == wrapper) {
                            // With nothing loaded yet, an error wrapper is posted for page 1.
                            // Otherwise the current value is read again and posted unchanged.
                            getListByCidList.setValue(new ReplyDataWrapper<>(1, e));
                        } else {
                            getListByCidList.setValue(getListByCidList.getValue());
                        }
                    }
                });
    }

    /**
     * page (from 1) and limit are forwarded as strings. Page 1 replaces the list, a later page is
     * added to it.
     */
    public void getLivingList(String page,String limit){
        httpServiceRepository.getLivingList(getToken(),page,limit)
                .subscribe(new ReplyObserver<BaseReply<GetListLivingData>, GetListLivingData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(GetListLivingData data) {
                        List<GetListLivingData.Data_ListBean> data1 = data.getData();
                        // The page is compared as text. Only exactly "1" restarts the list, so
                        // "01" takes the merge branch.
                        if ("1".equals(page)) {
                            getLivingList.setValue(new ReplyDataWrapper<>(1, data1));
                        } else {
                            ReplyDataWrapper<List<GetListLivingData.Data_ListBean>, GetListLivingData.Data_ListBean> wrapper = getLivingList.getValue();
                            // parseInt throws NumberFormatException for any text that is not a
                            // whole number, such as "" or "2a", and that happens inside the
                            // callback. For example, "3" makes the held wrapper's page 3. A later
                            // page also needs a page-1 wrapper, or requireNonNull throws first.
                            Objects.requireNonNull(wrapper).setPage(Integer.parseInt(page));
                            wrapper.add(data1);
                            getLivingList.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        ReplyDataWrapper<List<GetListLivingData.Data_ListBean>, GetListLivingData.Data_ListBean> wrapper = getLivingList.getValue();
                        if (null == wrapper) {
                            // The error wrapper is always built with page 1, whatever page was
                            // requested.
                            getLivingList.setValue(new ReplyDataWrapper<>(1, e));
                        } else {
                            getLivingList.setValue(getLivingList.getValue());
                        }
                    }
                });
    }


    public void getListByCidPerson(int cid){
        // Same handling as getListByCid, with the token passed second, but it posts to
        // getListByCidListPerson.
        httpServiceRepository.getListByCidPerson(cid,getToken())
                .subscribe(new ReplyObserver<BaseReply<GetListByCidData>, GetListByCidData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(GetListByCidData data) {
                        List<GetListByCidData.Data_ListBean> data1 = data.getData();
                        getListByCidListPerson.setValue(new ReplyDataWrapper<>(1, data1));
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                        ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean> wrapper = getListByCidListPerson.getValue();
                        if (null == wrapper) {
                            getListByCidListPerson.setValue(new ReplyDataWrapper<>(1, e));
                        } else {
                            getListByCidListPerson.setValue(wrapper);
                        }

                    }
                });
    }

    /**
     * Pages through starred items with the same replace-then-merge pattern. Only transport errors
     * are overridden.
     */
    public void getMyStars(int page){
        httpServiceRepository.getMyStars(getToken(),page)
                .subscribe(new ReplyObserver<BaseReply<MyStarsData>, MyStarsData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(MyStarsData data) {
                        if (1 == page) {
                            List<MyStarsData.MyStar> values = data.getList();

                            myStarsReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<MyStarsData.MyStar>, MyStarsData.MyStar> wrapper = myStarsReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            myStarsReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);

                        ReplyDataWrapper<List<MyStarsData.MyStar>, MyStarsData.MyStar> wrapper = myStarsReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            myStarsReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            myStarsReplyDataWrapper.setValue(wrapper);
                        }
                    }
                });
    }

    public void onClickShare(int id){
        // Sends share id with the stored token. Only success is posted to getonClickShare.
        httpServiceRepository.onClickShare(getToken(),id)
                .subscribe(new ReplyObserver<BaseReply<GetListByCidData>, GetListByCidData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(GetListByCidData data) {
                        getonClickShare.setValue(data);
                    }
                });
    }
    public void getDypnsAuthSdkInfo() {
        // Only success is posted. Failures leave getDypnsAuthSdkInfo at its last value.
        httpServiceRepository.getDypnsAuthSdkInfo(getToken())
                .subscribe(new ReplyObserver<BaseReply<DypnsAuthSdkInfoData>, DypnsAuthSdkInfoData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(DypnsAuthSdkInfoData data) {
                        getDypnsAuthSdkInfo.setValue(data);
                    }
                });
    }
    public void getDypnsAuthSdkInfoData() {
        // A separate request from getDypnsAuthSdkInfo, with its own field. Only success is posted.
        httpServiceRepository.getDypnsAuthSdkInfoData(getToken())
                .subscribe(new ReplyObserver<BaseReply<DypnsAuthSdkInfoData>, DypnsAuthSdkInfoData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(DypnsAuthSdkInfoData data) {
                        getDypnsAuthSdkInfoData.setValue(data);
                    }
                });
    }
    public void getSendMessage(String phone,String type) {
        // Sends phone and type with no token. Failure and error both post null without calling the
        // base handlers, so the base failure and error handling is skipped for this call.
        httpServiceRepository.getSendMessage(phone, type)
                .subscribe(new ReplyObserver<BaseReply<DypnsAuthSdkInfoData>, DypnsAuthSdkInfoData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(DypnsAuthSdkInfoData data) {
                        getSendMessage.setValue(data);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        getSendMessage.setValue(null);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        getSendMessage.setValue(null);
                    }
                });
    }
    public void getSendMessageReseat(String phone,String type) {
        // Same request shape as getSendMessage, but through the reset variant. It has no failure
        // or error overrides, so only success is posted.
        httpServiceRepository.getSendMessageReseat(phone, type)
                .subscribe(new ReplyObserver<BaseReply<DypnsAuthSdkInfoData>, DypnsAuthSdkInfoData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(DypnsAuthSdkInfoData data) {
                        getSendMessageReseat.setValue(data);
                    }
                });
    }
    public void getCourseDataByVideoId(int id){
        // The failure and error overrides below only call super, so both behave like the base
        // observer. In either case getCourseDataByVideoId keeps its previous value.
        httpServiceRepository.getCourseDataByVideoId(getToken(),id)
                .subscribe(new ReplyObserver<BaseReply<CourseDataByVideoData>, CourseDataByVideoData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(CourseDataByVideoData data) {
                        getCourseDataByVideoId.setValue(data);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                    }

                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                    }
                });
    }

    public void getStudies(int page) {
        // The repository takes the page before the token here. Paging follows the same
        // replace-then-merge pattern.
        httpServiceRepository.getStudies(page,getToken())
                .subscribe(new ReplyObserver<BaseReply<StudiesData>, StudiesData>(loadingViewModel) {
                    @Override
                    public void onReplySuccess(StudiesData data) {
                        if (1 == page) {
                            List<StudiesData.Study> values = data.getList();

                            studiesReplyDataWrapper.setValue(new ReplyDataWrapper<>(1, values));
                        } else {
                            ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> wrapper = studiesReplyDataWrapper.getValue();

                            Objects.requireNonNull(wrapper).setPage(page);

                            wrapper.add(data.getList());

                            studiesReplyDataWrapper.setValue(wrapper);
                        }
                    }

                    // A business failure posts the held wrapper again unchanged, or null if none
                    // exists.
                    @Override
                    protected void onReplyFailure(String msg) {
                        super.onReplyFailure(msg);
                        ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> wrapper = studiesReplyDataWrapper.getValue();

                        studiesReplyDataWrapper.setValue(wrapper);

                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        // A transport error before anything has loaded posts a wrapper holding the
                        // requested page and the Throwable. Otherwise the held wrapper is posted
                        // again.
                        super.onReplyError(e);
                        ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> wrapper = studiesReplyDataWrapper.getValue();
                        if (null == wrapper) {
                            studiesReplyDataWrapper.setValue(new ReplyDataWrapper<>(page, e));
                        } else {
                            studiesReplyDataWrapper.setValue(wrapper);
                        }

                    }


                });
    }
    public void getUpdateAvatarUrl(String avatar_url) {
        // avatar_url is forwarded with the stored token. The error override only calls super, so
        // only success reaches updateAvatarUrl.
        httpServiceRepository.getUpdateAvatarUrl(getToken(), avatar_url)
                .subscribe(new ReplyObserver<BaseReply<GetListByCidData>, GetListByCidData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(GetListByCidData data) {
                        updateAvatarUrl.setValue(data);
                    }

                    @Override
                    protected void onReplyError(Throwable e) {
                        super.onReplyError(e);
                    }
                });
    }

    /**
     * The method's own name is subscribe; the call inside it is the subscribe of the repository's
     * returned object, not a recursive call. Only success is posted to subscribeReplyData.
     */
    public void subscribe(int id){
        httpServiceRepository.subscribe(getToken(),id)
                .subscribe(new ReplyObserver<BaseReply<Object>, Object>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(Object data) {
                        subscribeReplyData.setValue(data);
                    }
                });
    }
}

/*
 * Builds its own Retrofit client for ImService on the shared OkHttp client and signs every call
 * fresh with Signature.sign(). Each call runs on the io scheduler and comes back on the main
 * thread through a ReplyObserver tied to the LoadingViewModel. Only a successful reply's data is
 * set on the matching LiveData field; progress and failures are left to that observer.
 */
package com.sylenex.shop_commander.view_model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sylenex.shop_commander.http_service.ImService;
import com.sylenex.shop_commander.http_service.OkHttpClientHolder;
import com.sylenex.shop_commander.observer.ReplyObserver;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.ImageMessageSendingData;
import com.sylenex.shop_commander.reply.MessageListData;
import com.sylenex.shop_commander.tool.Signature;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The customer-service chat's HTTP calls, over ImService at HttpServiceRepository's base URL.
 */
public class ImServiceViewModel extends AndroidViewModel {
    /**
     * Screens observe these; each success overwrites the previous value rather than adding to it.
     */
    public final MutableLiveData<MessageListData> messageListReplyData = new MutableLiveData<>();
    public final MutableLiveData<ImageMessageSendingData> imageMessageSendingReplyData = new MutableLiveData<>();
    private final LoadingViewModel loadingViewModel;
    private final ImService imService;

    public ImServiceViewModel(Application application, LoadingViewModel loadingViewModel) {
        super(application);
        this.loadingViewModel = loadingViewModel;
        // Made once per view model: GsonConverterFactory parses the reply JSON, and the RxJava2
        // adapter lets ImService return observables.
        imService = new Retrofit.Builder()
                .baseUrl(HttpServiceRepository.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientHolder.getClient())
                .build()
                .create(ImService.class);
    }

    public void getMessageList(int limit, int pageSize, int targetId) {
        // The timestamp and sign come from one Signature, so the sign always matches the timestamp
        // sent beside it.
        Signature signature = Signature.sign();
        // The token is read at call time, so a login or logout since the last call is seen.
        imService.getMessageList(signature.getTimestamp(), ImService.APP_ID, signature.getSignature(), "2.2.9",
                        UserPreferences.getToken(getApplication()), limit, pageSize, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<BaseReply<MessageListData>, MessageListData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(MessageListData data) {
                        // setValue is allowed here only because observeOn moved delivery to the
                        // main thread.
                        messageListReplyData.setValue(data);
                    }
                });
    }

    /**
     * Sends the image as the part "file", with the signing fields and the target as parts.
     */
    public void sendImageMessage(File file, int targetId, int targetType) {
        Signature signature = Signature.sign();
        // The token goes under "user_token", and the ints become text by concatenation, so
        // targetId 42 is sent as "42".
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", signature.getTimestamp())
                .addFormDataPart("appid", ImService.APP_ID)
                .addFormDataPart("sign", signature.getSignature())
                .addFormDataPart("version", "2.2.9")
                .addFormDataPart("user_token", UserPreferences.getToken(getApplication()))
                .addFormDataPart("targetId", targetId + "")
                .addFormDataPart("targetType", targetType + "")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        // Only the body's list of parts is passed on, so ImService receives each field, the file
        // included, as its own part.
        imService.sendImageMessage(body.parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<BaseReply<ImageMessageSendingData>, ImageMessageSendingData>(loadingViewModel) {
                    @Override
                    protected void onReplySuccess(ImageMessageSendingData data) {
                        imageMessageSendingReplyData.setValue(data);
                    }
                });
    }
}

package com.sylenex.shop_commander.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sylenex.shop_commander.reply.BaseReply;

/**
 * Progress, failed replies and request exceptions, shared by the screens of one activity.
 */
public class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> showProgressData = new MutableLiveData<>();
    public final MutableLiveData<BaseReply> showErrorData = new MutableLiveData<>();
    public final MutableLiveData<Event<Throwable>> showExceptionEvent = new MutableLiveData<>();
}

/*
 * Turns a Single's reply into subclass callbacks and optionally toggles a LoadingViewModel's
 * progress flag, setting it on at subscribe and off at success or error. Codes other than 1 go to
 * onReplyFailure and showErrorData. Thrown errors go to onReplyError and showExceptionEvent.
 */
package com.sylenex.shop_commander.observer;

import androidx.annotation.Nullable;

import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.view_model.Event;
import com.sylenex.shop_commander.view_model.LoadingViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class ReplyObserver<Reply extends BaseReply<Data>, Data> implements SingleObserver<Reply> {
    private final LoadingViewModel loadingViewModel;

    /**
     * A null view model is allowed; in that case only the callbacks run.
     */
    protected ReplyObserver(@Nullable LoadingViewModel loadingViewModel) {
        this.loadingViewModel = loadingViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (null != loadingViewModel) {
            loadingViewModel.showProgressData.setValue(true);
        }
    }

    @Override
    public void onSuccess(Reply reply) {
        if (null != loadingViewModel) {
            loadingViewModel.showProgressData.setValue(false);
        }
        if (1 == reply.getCode()) {
            // With code 1 but null data, no callback runs at all, so neither onReplySuccess nor
            // onReplyFailure sees the reply.
            if (null != reply.getData()) {
                onReplySuccess(reply.getData());
            }
        } else {
            onReplyFailure(reply.getMsg());
            if (null != loadingViewModel) {
                loadingViewModel.showErrorData.setValue(reply);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // onReplyError runs before the view model is updated. Unlike a failure code, an error
        // posts nothing to showErrorData.
        onReplyError(e);
        if (null != loadingViewModel) {
            loadingViewModel.showProgressData.setValue(false);
            loadingViewModel.showExceptionEvent.setValue(new Event<>(e));
        }
    }

    protected abstract void onReplySuccess(Data data);

    protected void onReplyFailure(String hint) {
    }

    protected void onReplyError(Throwable e) {
    }
}

/*
 * Handles replies the same way as ReplyObserver but never shows progress, because onSubscribe does
 * nothing. Code 1 with non-null data reaches onReplySuccess. Other codes go to onReplyFailure and
 * then showErrorData. Thrown errors reach only onReplyError, with no event posted.
 */
package com.sylenex.shop_commander.observer;

import android.util.Log;

import androidx.annotation.Nullable;

import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.view_model.LoadingViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class ReplyObserver2<Reply extends BaseReply<Data>, Data> implements SingleObserver<Reply> {
    private final LoadingViewModel loadingViewModel;

    protected ReplyObserver2(@Nullable LoadingViewModel loadingViewModel) {
        this.loadingViewModel = loadingViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        //代表成功订阅上游
    }

    @Override
    public void onSuccess(Reply reply) {
        int code = reply.getCode();
        // Every reply's code is logged at error level before dispatch, including successful ones.
        Log.e("请求code2",code+"");
        if (1 == code) {
            if (null != reply.getData()) {
                onReplySuccess(reply.getData());
            }
            // Returning here keeps code-1 replies, even those with null data, off the failure path
            // below.
            return;
        }

        onReplyFailure(reply.getMsg());
        if (null != loadingViewModel) {
            loadingViewModel.showErrorData.setValue(reply);
        }
    }

    @Override
    public void onError(Throwable e) {
        onReplyError(e);
    }

    protected abstract void onReplySuccess(Data data);

    protected void onReplyFailure(String hint) {
    }

    protected void onReplyError(Throwable e) {
    }
}

/*
 * Shared base for the app's screens. It wires two view models on creation: a loading view model,
 * whose progress, error-reply and exception streams drive a loading dialog and toasts, and an HTTP
 * view model built with that loading model, whose replies save member data, show popups and route
 * contact requests. It adds the activity to the application's stack and registers two broadcast
 * receivers in onCreate, then undoes all three in onDestroy, so those steps must stay paired.
 * Subclasses hook in through onUserLoggedIn, onImMessageReceived and
 * shouldOverrideDispatchTouchEvent, and reach the network through getHttpServiceViewModel.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.dialog.ContentLoadingDialog;
import com.sylenex.shop_commander.dialog.ImMessageDialog;
import com.sylenex.shop_commander.dialog.PopupMessageDialog;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.receiver.ImMessageBroadcastReceiver;
import com.sylenex.shop_commander.receiver.UserLoggedInBroadcastReceiver;
import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.ContactMethodData;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.PopupData;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.view_model.Event;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.HttpServiceViewModelFactory;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.sylenex.swipe_back.SwipeBackLayout;
import com.sylenex.swipe_back.app.SwipeBackXActivity;
import com.sylenex.utils.InputMethodUtils;
import com.sylenex.utils.TipToast;
import com.sylenex.utils.VibrateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mob.pushsdk.MobPush;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import retrofit2.HttpException;

public abstract class BaseActivity extends SwipeBackXActivity {

    private static final String TAG = BaseActivity.class.getName();

    private ContentLoadingDialog contentLoadingDialog;

    private HttpServiceViewModel httpServiceViewModel;

    /**
     * False from onResume until onStop sets it true. Because fields start false, it also reads
     * false between onCreate and the first onResume.
     */
    private boolean stopped;

    /**
     * Each BaseActivity registers its own copy in onCreate, so one login broadcast calls
     * onUserLoggedIn on every live screen, not just the visible one.
     */
    private final UserLoggedInBroadcastReceiver userLoggedInBroadcastReceiver = new UserLoggedInBroadcastReceiver() {
        @Override
        public void onUserLoggedIn() {
            BaseActivity.this.onUserLoggedIn();
        }
    };

    /**
     * Messages are ignored entirely while logged out. The current activity gets the hook and
     * possibly a dialog; other live screens get the hook only if they are a
     * CustomerServiceActivity.
     */
    private final ImMessageBroadcastReceiver imMessageBroadcastReceiver = new ImMessageBroadcastReceiver() {
        @Override
        protected void onImMessageReceived(ImMessageData imMessageData) {
            if (!LoginHelper.wasLoggedIn(BaseActivity.this)) {
                return;
            }
            Activity activity = ((ShopCommanderApplication) getApplication()).currentActivity();
            if (activity == BaseActivity.this) {
                BaseActivity.this.onImMessageReceived(imMessageData);
                // The dialog appears only when the sender id is non-zero, the target type is 0,
                // the screen is not the customer-service chat, and no message dialog is already
                // showing.
                if (imMessageData.getSenderId() != 0 && imMessageData.getTargetType() == 0
                        && !(activity instanceof CustomerServiceActivity) && !ImMessageDialog.wasShown()) {
                    new ImMessageDialog(activity, imMessageData) {
                        @Override
                        protected void onReplyClicked() {
                            // Tapping reply fetches the contact method; the contactMethodReplyData
                            // observer below then opens QQ or the customer-service screen.
                            httpServiceViewModel.getContactMethod();
                        }
                    }.show();
                }
            } else {
                if (BaseActivity.this instanceof CustomerServiceActivity) {
                    BaseActivity.this.onImMessageReceived(imMessageData);
                }
            }
        }
    };

    private int isShowLoading = 0;

    /**
     * 重写该方法改变状态栏的颜色
     */
    @Override
    protected int getStatusBarColorId() {
        // On API 23 and above the primary colour is used, with shouldMakeStatusBarContentBlack
        // asking for dark status-bar content; older versions get a separate default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return R.color.colorPrimary;
        } else {
            return R.color.colorDefaultStatusBar;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSwipeListener();

        // Scoped to this activity through ViewModelProvider, so it survives configuration changes
        // and its LiveData re-delivers the last value to the new observers.
        LoadingViewModel loadingViewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        contentLoadingDialog = new ContentLoadingDialog(this);
        loadingViewModel.showProgressData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (show) {
                    contentLoadingDialog.show();
                } else {
                    contentLoadingDialog.dismiss();
                }
            }
        });
        loadingViewModel.showErrorData.observe(this, new Observer<BaseReply>() {
            @Override
            public void onChanged(@Nullable BaseReply baseReply) {
                // Code 1 shows nothing. Each listed negative code shows a fixed message, and -44
                // and -50 also open the login screen. Any unlisted code shows the server's own msg
                // text.
                int code = baseReply.getCode();
                switch (code) {
                    case -30:
                        TipToast.show("由于账号违规操作，账号已被封禁，请联系客服处理！！！");
                        // Replaces the push alias with the package name before opening the WeChat
                        // login screen.
                        MobPush.setAlias(getPackageName());
                        WeChatLoginActivity.startWeChatActivity(BaseActivity.this);
                        break;
                    case -32:
                        TipToast.show("手机号不存在");
                        break;
                    case -34:
                        TipToast.show("登录密码错误");
                        break;
                    case -35:
                        TipToast.show("当前帐号未设置密码");
                        break;
                    case -44:
                        TipToast.show("身份验证已过期，请重新登录");
                        LoginHelper.gotoLoginActivity(BaseActivity.this);
                        break;
                    case -45:
                        TipToast.show("旧密码错误");
                        break;
                    case -50:
                        TipToast.show("由于已在其它设备登录，身份验证失效，请重新登录");
                        LoginHelper.gotoLoginActivity(BaseActivity.this);
                        break;
                    case 1:
                        break;
                    default:
                        TipToast.show(baseReply.getMsg());
                }
            }
        });
        loadingViewModel.showExceptionEvent.observe(this, new Observer<Event<Throwable>>() {
            @Override
            public void onChanged(Event<Throwable> throwableEvent) {
                // Returns null when this event's content was already taken, for example when a
                // re-created observer receives the same event again; in that case it is only
                // logged.
                Throwable throwable = throwableEvent.getContentIfNotHandled();
                Log.e(TAG, "throwable: " + throwable);
                if (throwable == null) {
                    return;
                }
                // Only IOException, HttpException and JsonSyntaxException get a toast; any other
                // throwable is just logged above.
                if (throwable instanceof IOException) {
                    // The counter stored under domain_name allows three retries. Starting from 0,
                    // the first three IOExceptions write 1, 2 and 3 and each calls checkUpdates;
                    // the fourth reads 3, and since 3 > 2 it shows the network toast instead.
                    SharedPreferences mySharedPreference = ShopCommanderApplication.getContext().getSharedPreferences("Changedomain", Activity.MODE_PRIVATE);
                    int i = mySharedPreference.getInt("domain_name", 0);
                    if (i > 2) {
                        TipToast.show("请检查网络");
                    } else {
                        SharedPreferences.Editor editor = ShopCommanderApplication.getContext().getSharedPreferences("Changedomain", Activity.MODE_PRIVATE).edit();
                        editor.putInt("domain_name", i + 1);
                        editor.commit();
                        getHttpServiceViewModel().checkUpdates();
                    }
                } else if (throwable instanceof HttpException) {
                    TipToast.show("服务器错误：" + throwable.getMessage());
                } else if (throwable instanceof JsonSyntaxException) {
                    TipToast.show("JSON语法异常：" + throwable.getMessage());
                }
            }
        });

        // The factory receives the loading view model observed above, which is how HTTP calls
        // reach the dialog and error handlers.
        httpServiceViewModel = new ViewModelProvider(this, new HttpServiceViewModelFactory(getApplication(), loadingViewModel)).get(HttpServiceViewModel.class);
        httpServiceViewModel.memberInformationReplyData.observe(this, new Observer<MemberInformationData>() {
            @Override
            public void onChanged(@Nullable MemberInformationData memberInformationData) {
                if (memberInformationData == null) {
                    return;
                }
                // Read before the reply is saved, so the branch below can tell a first login from
                // a refresh of existing member data.
                boolean wasLoggedIn = LoginHelper.wasLoggedIn(BaseActivity.this);

                Gson gson = new Gson();
                // Member information is persisted as a Gson JSON string.
                String json = gson.toJson(memberInformationData);
                UserPreferences.setMemberInformation(BaseActivity.this, json);
                MainActivity.getInstance();
                MainActivity.start(BaseActivity.this);
                // First-login branch: it refreshes three fragments and sends the login broadcast,
                // which reaches every registered BaseActivity, including this one, through
                // userLoggedInBroadcastReceiver.
                if (!wasLoggedIn) {
                    FirstFragment.getInstance().update();
                    DiscoverFragment.getInstance().update();
                    StudyFragment.getInstance().update();
                    Intent intent = new Intent("com.sylenex.shop_commander.UserLoggedInAction");
                    sendBroadcast(intent);
                    if (!memberInformationData.wasInviterBound()) {
                        MainActivity.start(BaseActivity.this);
                    }
                }
                MineFragment mineFragment = MineFragment.getInstance();
                // The mine fragment is updated only while it is attached, so a detached instance
                // is not touched.
                if (mineFragment.isAdded()) {
                    mineFragment.setToLoggedInView(memberInformationData);
                }
            }
        });
        httpServiceViewModel.popupDataReplyData.observe(this, new Observer<PopupData>() {
            @Override
            public void onChanged(@Nullable PopupData popupData) {
                new PopupMessageDialog(BaseActivity.this, popupData) {
                    @Override
                    protected void onViewImmediatelyClicked() {
                        httpServiceViewModel.getContactMethod();
                    }
                }.show();
                // Cleared right after showing, so the stored preference no longer asks for this
                // popup.
                UserPreferences.setShouldShowMessagePopup(BaseActivity.this, false);
            }
        });
        httpServiceViewModel.contactMethodReplyData.observe(this, new Observer<ContactMethodData>() {
            @Override
            public void onChanged(@Nullable ContactMethodData contactMethod) {
                // Type "qq" opens the contact id in QQWebViewActivity when QQ is installed, or
                // else shows a toast. Every other type treats the id as a customer-service
                // contact.
                if (contactMethod.getContactType().equals("qq")) {
                    if (QQWeChatHelper.isQQInstalled(BaseActivity.this)) {
                        String uri = contactMethod.getContactId();
                        QQWebViewActivity.startWithUrl(BaseActivity.this, uri);
                    } else {
                        TipToast.show("未安装QQ");
                    }
                } else {
                    CustomerServiceActivity.start(BaseActivity.this, contactMethod.getContactId());
                }
            }
        });

        ((ShopCommanderApplication) getApplication()).addActivityToStack(this);
        // Must be matched by the unregisterReceiver call in onDestroy; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        registerReceiver(userLoggedInBroadcastReceiver, new IntentFilter("com.sylenex.shop_commander.UserLoggedInAction"));
        ImMessageBroadcastReceiver.register(this, imMessageBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reset here and not in onStart, so isStopped stays true until the screen is actually
        // resumed.
        stopped = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //防止切换到后台时，dialog还在显示
        if (contentLoadingDialog != null) {
            contentLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        //防止切换到后台时，dialog还在显示
        if (contentLoadingDialog != null) {
            contentLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ShopCommanderApplication) getApplication()).removeActivityFromStack(this);
        // Undoes both registrations made in onCreate, so destroyed screens stop receiving login
        // and message broadcasts.
        unregisterReceiver(userLoggedInBroadcastReceiver);
        ImMessageBroadcastReceiver.unregister(this, imMessageBroadcastReceiver);
        if (contentLoadingDialog != null) {
            contentLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_UP is checked, so the keyboard is hidden when a tap ends, not while
        // dragging; the event is always passed on to super afterwards.
        if (shouldOverrideDispatchTouchEvent()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                hideSoftInput(motionEvent);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            // An IllegalStateException from the platform is shown as a toast instead of being
            // thrown to the caller.
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            TipToast.show(e.toString());
        }
    }

    void hideSoftInput(MotionEvent motionEvent) {
        View focusedView = getCurrentFocus();
        if (shouldHideSoftInput(focusedView, motionEvent)) {
            InputMethodUtils.hideSoftInput(focusedView);
        }
    }

    /**
     * True only when an EditText has focus and the touch lies outside its window-relative bounds.
     */
    private boolean shouldHideSoftInput(View focusedView, MotionEvent motionEvent) {
        if (focusedView instanceof EditText) {
            int[] location = new int[2];
            focusedView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + focusedView.getWidth();
            int bottom = top + focusedView.getHeight();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Example: an EditText at (40, 300) that is 200 wide and 50 high spans x 40..240 and y
            // 300..350. A tap at (100, 400) has y > 350, so the keyboard is hidden. Edge points
            // count as inside.
            return x < left || y < top || x > right || y > bottom;
        }
        return false;
    }

    private void addSwipeListener() {
        // Edge touches and crossing the swipe-back threshold each trigger a short vibration;
        // scroll-state changes are ignored.
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onEdgeTouch(int edgeFlag) {
                vibrate();
            }

            @Override
            public void onScrollOverThreshold() {
                vibrate();
            }

            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }
        });
    }

    private void vibrate() {
        // Passes a duration argument of 20 to VibrateUtils.
        VibrateUtils.vibrate(this, 20L);
    }

    /**
     * Subclasses return false to keep the keyboard open when taps land outside the focused
     * EditText.
     */
    protected boolean shouldOverrideDispatchTouchEvent() {
        return true;
    }

    /**
     * Empty hook, called through the login broadcast receiver; subclasses override it to react to
     * a login.
     */
    void onUserLoggedIn() {

    }

    /**
     * Empty hook for incoming IM messages, called under the rules in imMessageBroadcastReceiver.
     */
    protected void onImMessageReceived(ImMessageData imMessageData) {

    }

    public HttpServiceViewModel getHttpServiceViewModel() {
        return httpServiceViewModel;
    }

    @Override
    protected boolean shouldMakeStatusBarContentBlack() {
        return true;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public Resources getResources() {
        // Each call resets the Resources configuration to Configuration defaults, fontScale 1.0
        // among them, so the system font-size setting does not scale this app's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}

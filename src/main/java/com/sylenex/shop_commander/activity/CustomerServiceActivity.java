/*
 * Hosts a chat with one customer-service account, whose id arrives as a string intent extra and is
 * parsed again on every use. History is loaded 40 messages at a time through ImServiceViewModel,
 * using the current list size as the offset, and ChatLayout renders it. Text messages go out
 * through ImHelper as a "message" command and are appended to the list at once. Images are
 * uploaded by the view model and appended only when its upload reply arrives. Incoming IM messages
 * with target type 0 are appended the same way. A static instance and the starting context live
 * from start and onCreate until onDestroy, so other screens can reach this one and the starter can
 * get its navigation back.
 */
package com.sylenex.shop_commander.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.databinding.ActivityCustomerServiceBinding;
import com.sylenex.shop_commander.dialog.ContentLoadingDialog;
import com.sylenex.shop_commander.im.ImCommand;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.BaseReply;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.reply.ImageMessageSendingData;
import com.sylenex.shop_commander.reply.MessageListData;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.sylenex.shop_commander.tool.ImHelper;
import com.sylenex.shop_commander.tool.ImagePicker;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.PermissionTool;
import com.sylenex.shop_commander.view_model.Event;
import com.sylenex.shop_commander.view_model.ImServiceViewModel;
import com.sylenex.shop_commander.view_model.ImServiceViewModelFactory;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.sylenex.shop_commander.widget.ChatLayout;
import com.sylenex.utils.TipToast;
import com.google.gson.JsonSyntaxException;
import com.mob.pushsdk.MobPush;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import retrofit2.HttpException;

public class CustomerServiceActivity extends BaseActivity {
    /**
     * Set as the last step of onCreate and cleared in onDestroy, so getInstance returns null while
     * no chat screen exists.
     */
    private static CustomerServiceActivity instance;
    /**
     * Recorded by start after launching; onDestroy uses it to restore MainActivity's navigation
     * when MainActivity was the starter, then drops the reference.
     */
    private static Context starterContext;
    /**
     * Matched in onActivityResult to recognise the result of the gallery pick started from the
     * picture button.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final String EXTRA_CUSTOMER_SERVICE_ID = "com.sylenex.shop_commander.customer_service_id";
    private static final String TAG = CustomerServiceActivity.class.getName();
    private ActivityCustomerServiceBinding binding;
    private ImServiceViewModel imServiceViewModel;

    /**
     * Order matters: the binding must exist before listeners and observers touch it, and the view
     * model must be built before observeReplyData and the first page request at offset 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initViewListeners();
        initImServiceViewModel();
        observeReplyData();
        getMessageList(0);
        instance = this;
    }

    @Override
    protected boolean shouldOverrideDispatchTouchEvent() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Besides releasing both static references, this resets MainActivity's unread message
        // count to 0, but only if MainActivity.getInstance still returns an activity.
        super.onDestroy();
        if (starterContext instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) starterContext;
            mainActivity.restoreNavigation();
        }
        starterContext = null;
        instance = null;
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {
            mainActivity.updateUnreadMessageCountTextView(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 sends an image, to the current
        // customer-service id. requireNonNull throws if a RESULT_OK reply carries no data intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                imServiceViewModel.sendImageMessage(new File(ImagePicker.getFilePathFromData(this, Objects.requireNonNull(data))), getCustomerServiceId(), 0);
            }
        }
    }

    /**
     * On ACTION_UP inside the message list, hides the keyboard and the bottom panel, and still
     * passes the event on. The bounds come from getLocationOnScreen plus width and height, so they
     * match raw screen coordinates: a list at (0, 200) sized 1080x1500 covers raw y from 200 to
     * 1700.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.e(TAG, "Action: " + ev.getAction());
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            int[] location = new int[2];
            binding.chatLayout.binding.srlImMessages.getLocationOnScreen(location);
            RectF rectF = new RectF(location[0], location[1], location[0] + binding.chatLayout.binding.srlImMessages.getWidth(), location[1] + binding.chatLayout.binding.srlImMessages.getHeight());
            if (rectF.contains(ev.getRawX(), ev.getRawY())) {
                hideSoftInput(ev);
                binding.chatLayout.hideBottomPanel();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onImMessageReceived(@NonNull ImMessageData messageData) {
        // Messages with any other target type are ignored by this screen.
        if (messageData.getTargetType() == 0)
        addItemToMessageListAndUpdateUI(messageData);
    }

    private void initViews() {
        binding = ActivityCustomerServiceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    private void initViewListeners() {
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // When the keyboard opens, the bottom panel is closed and the list scrolls to its
                // last message; closing the keyboard does nothing here.
                if (isOpen) {
                    binding.chatLayout.hideBottomPanel();
                    binding.chatLayout.imMessageRecyclerViewScrollToEnd();
                }
            }
        });

        binding.chatLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Older history is requested with the current list size as the offset, so with 40
                // messages shown the next page starts at 40.
                getMessageList(getMessageDataList().size());
            }
        });

        binding.chatLayout.setOnSendClickListener(new ChatLayout.OnSendClickListener() {
            @Override
            public void onSendClicked(String messageText) {
                // message type 0: text
                ImMessageData messageData = newImMessageData(0, messageText, System.currentTimeMillis());
                // A null here means the WebSocket token was invalid and the login screen has
                // already been opened, so nothing is sent or shown.
                if (messageData == null) {
                    return;
                }
                ImHelper.sendCommand(new ImCommand<ImMessageData>("message", messageData));
                // The message is appended locally right after the command is handed to ImHelper,
                // without waiting for any reply.
                addItemToMessageListAndUpdateUI(messageData);
            }
        });

        binding.chatLayout.setOnPictureClickListener(new ChatLayout.OnPictureClickListener() {
            @Override
            public void onPictureClicked() {
                // The gallery opens only when read-storage permission is already held. Otherwise
                // permission is requested, and a denial shows a toast.
                if (ContextCompat.checkSelfPermission(CustomerServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    PermissionTool.requestPermission(CustomerServiceActivity.this, new PermissionTool.PermissionCallback() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied() {
                            TipToast.show("无法发送图片，未授予读取外部存储的权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    ImagePicker.pickFromGallery(CustomerServiceActivity.this, REQUEST_CODE_PICK_IMAGE);
                }
            }
        });
    }

    private void initImServiceViewModel() {
        // The loading view model is made first because the factory passes it to
        // ImServiceViewModel, whose progress, error replies and exceptions then reach the
        // observers set up in newLoadingViewModel.
        LoadingViewModel loadingViewModel = newLoadingViewModel();
        ImServiceViewModelFactory factory = new ImServiceViewModelFactory(getApplication(), loadingViewModel);
        imServiceViewModel = new ViewModelProvider(this, factory).get(ImServiceViewModel.class);
    }

    private LoadingViewModel newLoadingViewModel() {
        LoadingViewModel loadingViewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        loadingViewModel.showProgressData.observe(this, new Observer<Boolean>() {
            // One dialog is created per observer and reused for every show and dismiss.
            private final ContentLoadingDialog contentLoadingDialog = new ContentLoadingDialog(CustomerServiceActivity.this);

            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    contentLoadingDialog.show();
                } else {
                    contentLoadingDialog.dismiss();
                }
            }
        });
        loadingViewModel.showErrorData.observe(this, new Observer<BaseReply>() {
            @Override
            public void onChanged(BaseReply baseReply) {
                // Codes -50 and -44 show a message and open the login screen. Code -30 shows a
                // message and sets the push alias to the package name. The other listed codes only
                // show a fixed message, and any unlisted code shows the reply's own msg.
                switch (baseReply.getCode()) {
                    case -50:
                        TipToast.show("由于已在其它设备登录，身份验证失效，请重新登录");
                        LoginHelper.gotoLoginActivity(CustomerServiceActivity.this);
                        break;
                    case -30:
                        TipToast.show("由于账号违规操作，账号已被封禁，请联系客服处理！！！");
                        MobPush.setAlias(getPackageName());
                        break;
                    case -34:
                        //密码错误
                        TipToast.show("登录密码错误");
                        break;
                    case -32:
                        //手机号不存在
                        TipToast.show("手机号不存在");
                        break;
                    case -44:
                        //身份验证过期
                        TipToast.show("身份验证已过期，请重新登录");
                        LoginHelper.gotoLoginActivity(CustomerServiceActivity.this);
                        break;
                    case -45:
                        //旧密码错误
                        TipToast.show("旧密码错误");
                        break;
                    case -35:
                        //当前帐号未设置密码
                        TipToast.show("当前帐号未设置密码");
                        break;
                    default:
                        TipToast.show(baseReply.getMsg());
                        break;
                }
            }
        });
        loadingViewModel.showExceptionEvent.observe(this, new Observer<Event<Throwable>>() {
            @Override
            public void onChanged(Event<Throwable> throwableEvent) {
                Throwable throwable = throwableEvent.getContentIfNotHandled();
                // Only non-null content produces a toast. IO, HTTP and JSON syntax errors each get
                // their own message, and any other throwable is ignored.
                if (throwable != null) {
                    if (throwable instanceof IOException) {
                        TipToast.show(getString(R.string.network_error));
                    } else if (throwable instanceof HttpException) {
                        TipToast.show("服务器错误：" + throwable.getMessage());
                    } else if (throwable instanceof JsonSyntaxException) {
                        TipToast.show("JSON语法异常：" + throwable.getMessage());
                    }
                }
            }
        });
        return loadingViewModel;
    }

    private void observeReplyData() {
        imServiceViewModel.messageListReplyData.observe(this, new Observer<MessageListData>() {
            @Override
            public void onChanged(MessageListData messageListData) {
                // Each page reply is passed whole to ChatLayout, which owns the message list and
                // its rendering.
                binding.chatLayout.updateUI(messageListData);
            }
        });
        // An image is added as message type 1 only after the upload reply arrives, using the
        // returned image URI as its text. A null from newImMessageData is dropped by
        // addItemToMessageListAndUpdateUI.
        imServiceViewModel.imageMessageSendingReplyData.observe(this, new Observer<ImageMessageSendingData>() {
            @Override
            public void onChanged(ImageMessageSendingData imageMessageSendingData) {
                // message type 1: image
                addItemToMessageListAndUpdateUI(newImMessageData(1, imageMessageSendingData.getImageUri(), System.currentTimeMillis()));
            }
        });
    }

    private void getMessageList(int offset) {
        // The page size is fixed at 40 for both the first load and every pull-to-refresh.
        imServiceViewModel.getMessageList(offset, 40, getCustomerServiceId());
    }

    public List<ImMessageData> getMessageDataList() {
        // Items added to this list become visible only after the adapter is notified, as
        // addItemToMessageListAndUpdateUI does.
        return binding.chatLayout.getMessageDataList();
    }

    /**
     * Builds an outgoing message addressed to the customer-service id, as a string, with the
     * user's avatar as sender and the WebSocket user id. If reading the token throws
     * InvalidTokenException, the user is sent to login and null is returned; both callers handle
     * null.
     */
    private ImMessageData newImMessageData(int messageType, String msg, long dateTime) {
        ImMessageData imMessageData;
        try {
            imMessageData = new ImMessageData(
                    getCustomerServiceId() + "",
                    0,
                    messageType, dateTime,
                    new ImMessageData.Entity(msg),
                    new ImMessageData.Sender(UserPreferences.getMemberInformationData(this).getAvatar()),
                    UserPreferences.getWebSocketUserToken(this).getUserId()
            );
        } catch (WebSocketToken.InvalidTokenException e) {
            LoginHelper.gotoLoginActivity(this);
            imMessageData = null;
        }
        return imMessageData;
    }

    private void addItemToMessageListAndUpdateUI(ImMessageData messageData) {
        // Skips null so that failed message construction adds nothing.
        if (messageData != null) {
            getMessageDataList().add(messageData);
            binding.chatLayout.getMessageAdapter().doNotifyDataSetChanged();
        }
    }

    private int getCustomerServiceId() {
        // Parsed on each call. A missing extra throws NullPointerException, and a non-numeric one
        // throws NumberFormatException.
        return Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra(EXTRA_CUSTOMER_SERVICE_ID)));
    }

    public static CustomerServiceActivity getInstance() {
        return instance;
    }

    public static void start(Context context, String customerServiceId) {
        // The id is stored as a string extra and parsed back by getCustomerServiceId;
        // starterContext is recorded only after startActivity returns.
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_SERVICE_ID, customerServiceId);
        context.startActivity(intent);
        starterContext = context;
    }
}

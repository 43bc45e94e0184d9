/*
 * Binds post rows into a RecyclerView and runs their share actions. Each bind shows the avatar,
 * nickname, text folded at six lines, a relative or absolute time, the share count, an optional
 * copyable reply, and either an image grid, a single image or a muted video preview. Sharing
 * passes a group-status dialog and a storage-permission check before ShareDialogCircle opens;
 * images go to ShareSDK platforms, to saving or to ShareManager, while videos are first fetched
 * with DownloadManager. CompleteReceiver then reads type and new_type, set before each download,
 * to call videoShare or show a dialog. Shared fields such as reference, type, new_type and the
 * static date track only the latest download or bind.
 */
package com.sylenex.shop_commander.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.ImagePreviewActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.StartVideoActivity;
import com.sylenex.shop_commander.dialog.DownloadVideoDialog;
import com.sylenex.shop_commander.dialog.PermissionsDialog;
import com.sylenex.shop_commander.dialog.ShareCommentsCircleDialog;
import com.sylenex.shop_commander.dialog.ShareDialogCircle;
import com.sylenex.shop_commander.dialog.ShareIsVipDialog;
import com.sylenex.shop_commander.dialog.SharePersonCircleDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.GetListByCidData;
import com.sylenex.shop_commander.reply.file_data_Bean;
import com.sylenex.shop_commander.tool.DonwloadSaveImg2;
import com.sylenex.shop_commander.tool.DownloadObserver;
import com.sylenex.shop_commander.tool.ShareManager;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.TipToast;
import com.bumptech.glide.Glide;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Rows come from getListByCidData, which is kept by reference rather than copied, so changes to
 * the caller's list reach the adapter only through the usual notify calls.
 */
public class CircleTodayAdapter extends RecyclerView.Adapter<CircleTodayAdapter.ViewHolder> {
    /**
     * Used for Glide, dialogs, system services and startActivity; checkPermission casts it to
     * Activity, so an Activity context is expected.
     */
    Context context;
    /**
     * Overwritten on each bind of an image row that has files, so after binding it holds the file
     * list of whichever such row was bound last.
     */
    private List<file_data_Bean> file_data;
    /**
     * Registered only while a video download started by downloadVideo is pending;
     * releaseDownloadWatchers unregisters it and sets it back to null.
     */
    CompleteReceiver completeReceiver;
    /**
     * Registered and released together with completeReceiver, and created with the id of the
     * download it belongs to.
     */
    private DownloadObserver downloadObserver;
    private static final String TAG = CircleTodayAdapter.class.getName();
    /**
     * Rows shown by the adapter, indexed by adapter position; getItemCount returns its size.
     */
    List<GetListByCidData.Data_ListBean> getListByCidData;
    List<String> iamge_list;
    List<String> thumb_list;
    /**
     * File name base for the latest download: a random UUID in downloadVideo, or the URL's last
     * path segment for a plain video save.
     */
    String name;
    /**
     * Fetched from DOWNLOAD_SERVICE before each enqueue; getBytesAndStatus, videoShare and
     * CompleteReceiver read it and rely on an earlier download having set it.
     */
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue for the latest download; each new enqueue overwrites it, so
     * CompleteReceiver and videoShare only ever act on the newest one.
     */
    private long reference;
    private boolean isShareImg = false;
    /**
     * Moved from 0 to 1 by the first DownloadVideoDialog click and left at 1 after that.
     */
    int num = 0;
    /**
     * Bound to the main Looper and handed to every DownloadObserver that downloadVideo creates.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    int type = 0;//分享视频的目标类型 0微信 1朋友圈 2QQ 3空间
    /**
     * Follow-up chosen by CompleteReceiver when a video download ends: 1 and 2 show
     * SharePersonCircleDialog tagged wechat or qq, 3 calls videoShare, and 0 means nothing is
     * pending; the receiver resets it to 0 after acting.
     */
    int new_type = 0;
    /**
     * clickListener stays null until setOnItmeClickListener is called.
     */
    public CircleTodayAdapter(List<GetListByCidData.Data_ListBean> getListByCidData, Context context) {
        this.getListByCidData = getListByCidData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the list
        // itself.
        final View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_recycler_item,parent,false);

        return new ViewHolder(view);
    }

    /**
     * Only the observer check runs and super is not called, so the adapter's stable-id flag keeps
     * whatever value it already had.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        if (hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has " +
                    "stable IDs while the adapter has registered observers.");
        }

    }
    /**
     * Receives the post id when a share dialog is about to open; it is called without a null
     * check, so it must be set before any share tap passes the permission check.
     */
    private CircleTodayClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every listener below captures the bind-time position and reads getListByCidData with it
        // when tapped.
        Glide.with(context).load(getListByCidData.get(position).getMemberData().getMember_avatar()).into(holder.circle_item_headimage);
        holder.circle_item_name.setText(getListByCidData.get(position).getMemberData().getMember_nickname());
        holder.circle_item_context.setText(getListByCidData.get(position).getContent());
        // Posted so it runs after the TextView has been laid out, because getLineCount reports
        // real lines only once layout has happened.
        holder.circle_item_context.post(new Runnable() {
            @Override
            public void run() {
                int line_number=holder.circle_item_context.getLineCount();
                // Example: text that wraps to 9 lines shows the 全文 toggle and is cut to 6 lines;
                // text of 6 lines or fewer hides the toggle.
                if (line_number>6){
                    holder.pack_up_text.setVisibility(View.VISIBLE);
                    holder.pack_up_text.setText("全文");
                    holder.circle_item_context.setLines(6);
                    // The media block is re-anchored below the toggle when the toggle is visible
                    // and below the text when it is hidden, so it sits under whichever view ends
                    // the text area.
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)holder.image_and_video.getLayoutParams();
                    p.addRule(RelativeLayout.BELOW,R.id.pack_up_text);
                }else {
                    holder.pack_up_text.setVisibility(View.GONE);
                    holder.circle_item_context.setMinLines(0);
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)holder.image_and_video.getLayoutParams();
                    p.addRule(RelativeLayout.BELOW,R.id.circle_item_context);
                }
            }
        });
        holder.pack_up_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own label holds the state: 全文 expands to 999 lines and flips to 收起,
                // while 收起 folds back to 6 lines and flips to 全文.
                if (holder.pack_up_text.getText().equals("全文")){
                    holder.circle_item_context.setMaxLines(999);
                    holder.pack_up_text.setText("收起");
                }else if (holder.pack_up_text.getText().equals("收起")){
                    holder.circle_item_context.setMaxLines(6);
                    holder.pack_up_text.setText("全文");
                }
            }
        });
        // 设置静态字段 date，供下面的 getTimeFormatText 使用
        stampToDate(getListByCidData.get(position).getUpdate_time(),"yyyy-MM-dd HH:mm:ss");
        // Returns null only for a null date, and stampToDate has just set the static date, so a
        // value always comes back here.
        String back_time=getTimeFormatText(date);
        // Takes the last two characters; every label getTimeFormatText can return has at least
        // two, and those ending in 日期 mean the post is too old for a relative label.
        String comparison=back_time.substring(back_time.length() - 2, back_time.length());
        // Example: an update 10 days ago gives 日期 and one 40 days ago gives 1日期, so both are shown
        // as yyyy-MM-dd, while 3 days ago is shown as 3天前.
        if (comparison.equals("日期")){
            holder.circle_item_time.setText(stampToDate(getListByCidData.get(position).getUpdate_time(),"yyyy-MM-dd"));
        }else {
            holder.circle_item_time.setText(back_time);
        }
        // Concatenating an empty string converts the share count to a String before setText.
        holder.sharenumber.setText(getListByCidData.get(position).getShare_number()+"");
        // A reply is shown only when it is non-null and non-empty; otherwise the whole reply block
        // and its copy button are hidden.
        if (getListByCidData.get(position).getReply() != null && !getListByCidData.get(position).getReply().equals("")){
            holder.circle_item_comments_linear.setVisibility(View.VISIBLE);
            holder.circle_item_comments.setText(getListByCidData.get(position).getReply());
            holder.copy_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group status 0 routes through ShareIsVipDialog, whose share button copies
                    // the reply and shows ShareCommentsCircleDialog and whose other button opens
                    // MembershipUpgradeActivity; any other status copies at once.
                    if (UserPreferences.getMemberInformationData(context).getGroupStatus() == 0) {
                        new ShareIsVipDialog(context) {
                            @Override
                            protected void onShareClicked() {
                                dismiss();
                                // The reply is copied only from this callback, so closing the
                                // dialog any other way copies nothing.
                                CopyContext(getListByCidData.get(position).getReply());
                                new ShareCommentsCircleDialog(context, 1){
                                    @Override
                                    protected void onItemClicked(int action) {
                                    }
                                }.show();
                            }

                            @Override
                            protected void onItemClicked() {
                                dismiss();
                                MembershipUpgradeActivity.start(context);
                            }
                        }.show();
                    } else {
                        CopyContext(getListByCidData.get(position).getReply());
                        new ShareCommentsCircleDialog(context, 1){
                            @Override
                            protected void onItemClicked(int action) {
                            }
                        }.show();
                    }
                }
            });
            // Both views are made visible explicitly because a recycled holder may have had the
            // reply block hidden by an earlier bind.
            holder.circle_item_comments.setVisibility(View.VISIBLE);
            holder.copy_comments.setVisibility(View.VISIBLE);
        }else {
            holder.copy_comments.setVisibility(View.GONE);
            holder.circle_item_comments_linear.setVisibility(View.GONE);
        }

        // The share tap uses the same group-status gate as the reply copy before reaching
        // onShareImageAndVideo.
        holder.share_circle_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPreferences.getMemberInformationData(context).getGroupStatus() == 0){
                    new ShareIsVipDialog(context) {
                        @Override
                        protected void onShareClicked() {
                            dismiss();
                            onShareImageAndVideo(v);
                        }

                        @Override
                        protected void onItemClicked() {
                            dismiss();
                            MembershipUpgradeActivity.start(context);

                        }
                    }.show();
                }else {
                    onShareImageAndVideo(v);
                }

            }

            private void onShareImageAndVideo(View v) {
                // Without write-storage permission the share dialog does not open at all; the user
                // has to tap again after granting.
                if(ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    Context context2 = CircleTodayAdapter.this.context;
                    // Preference file permission_first records whether the system request was
                    // made: an empty isFirst triggers checkPermission once and stores yes, and
                    // later taps show PermissionsDialog instead.
                    SharedPreferences sp = context2.getSharedPreferences("permission_first",0);
                    SharedPreferences.Editor edit = sp.edit();
                    String isFirst = sp.getString("isFirst","");
                    if (isFirst.equals("")){
                        checkPermission();
                        edit.putString("isFirst","yes");
                        // commit writes synchronously, so the flag is stored before the next tap
                        // reads it.
                        edit.commit();
                    }else {
                        new PermissionsDialog(context) {
                            @Override
                            protected void onCloseClicked() {
                            }
                        }.show();
                    }
                }else {
                    int id = getListByCidData.get(position).getId();
                    // Reports the post id as soon as the dialog opens, before the user picks a
                    // target or cancels.
                    clickListener.onItmeClickListener(id);
                    // The dialog gets the row's file type, and the action passed to onItemClicked
                    // is matched below against R.id values of its entries.
                    new ShareDialogCircle(v.getContext(),getListByCidData.get(position).getFile_type()) {
                        @Override
                        protected void onItemClicked(int action) {
                            // Shared by the single-image ShareSDK branches; the missing-client
                            // toast is posted to a main-Looper handler so it is shown on the UI
                            // thread whatever thread reports the error.
                            PlatformActionListener paListener = new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int actionCode, HashMap<String, Object> result) {
                                    Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");
                                }

                                @Override
                                public void onError(Platform platform, int actionCode, Throwable throwable) {
                                    Log.e(TAG, null, throwable);
                                    // Only a missing client error gives a toast; any other error
                                    // is only logged.
                                    if (throwable instanceof QQClientNotExistException) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                TipToast.show("未安装QQ，无法分享");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancel(Platform platform, int actionCode) {
                                    Log.d(TAG, "onCancel(Platform, int) called");
                                }
                            };
                            // Full-size URLs of every file in the post, in order; filled only for
                            // image posts.
                            List<String> list = new ArrayList<>();
                            if (getListByCidData.get(position).getFile_type() == 0) {//0图片 1视频
                                // A post with no files ignores every action, download included.
                                if (getListByCidData.get(position).getFile_data().size() != 0) {
                                    for (int i = 0; i < getListByCidData.get(position).getFile_data().size(); i++) {
                                        list.add(getListByCidData.get(position).getFile_data().get(i).getUrl());
                                    }
                                    // One image is shared directly through ShareSDK with
                                    // SHARE_IMAGE; several images either go to ShareManager
                                    // through shares or are only saved with DonwloadSaveImg2,
                                    // depending on the target.
                                    switch (action) {
                                        //下载
                                        case R.id.download:
                                            // Saves every image of the post; the string arguments
                                            // are passed to DonwloadSaveImg2 as given.
                                            DonwloadSaveImg2.donwloadImg(context,list,2,"downtoday","picture");
                                            break;
                                        //微信
                                        case R.id.llWeChat:
                                            // The post text is copied first because only the image
                                            // is handed to the platform; the toast tells the user
                                            // to paste it.
                                            if (isWeixinAvilible(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                // Example: one URL is shared through Wechat.NAME,
                                                // while two or more call shares with status wchat
                                                // and the post text.
                                                if (list.size() == 1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    Platform.ShareParams weChat = new Platform.ShareParams();
                                                    weChat.setShareType(Platform.SHARE_IMAGE);
                                                    weChat.setImageUrl(list.get(0));
                                                    Platform weChatfriends = ShareSDK.getPlatform(Wechat.NAME);
                                                    Objects.requireNonNull(weChatfriends).setPlatformActionListener(paListener); // 设置分享事件回调
                                                    weChatfriends.share(weChat);
                                                }else if (list.size() > 1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    shares(0, getListByCidData.get(position).getContent(), "wchat", list);
                                                }
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        //朋友圈
                                        case R.id.llMoment:
                                            if (isWeixinAvilible(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                if (list.size()==1) {
                                                    Platform.ShareParams weChat = new Platform.ShareParams();
                                                    weChat.setShareType(Platform.SHARE_IMAGE);
                                                    weChat.setImageUrl(list.get(0));
                                                    // Here the reply, not the post text, is set as share
                                                    // text, while the post text is still copied to the
                                                    // clipboard.
                                                    weChat.setText(getListByCidData.get(position).getReply());
                                                    Platform weChatfriends = ShareSDK.getPlatform(WechatMoments.NAME);
                                                    Objects.requireNonNull(weChatfriends).setPlatformActionListener(paListener); // 设置分享事件回调
                                                    CopyContext(getListByCidData.get(position).getContent());
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    weChatfriends.share(weChat);
                                                }else if (list.size()>1) {
                                                    // Unlike the llWeChat target, several images here
                                                    // are not passed to ShareManager; only the save
                                                    // runs, followed by the copy hint.
                                                    DonwloadSaveImg2.donwloadImg(context,list,2,"today","wechat");//这里是保存到相册的
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                }
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        //qq
                                        case R.id.llQQ:
                                            if (isQQClientAvailable(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                // Like llMoment, the single-image share sets the
                                                // reply as text, while llQZone below sends the image
                                                // alone.
                                                if (list.size()==1) {
                                                    Platform.ShareParams weChat = new Platform.ShareParams();
                                                    weChat.setShareType(Platform.SHARE_IMAGE);
                                                    weChat.setImageUrl(list.get(0));
                                                    weChat.setText(getListByCidData.get(position).getReply());
                                                    Platform weChatfriends = ShareSDK.getPlatform(QQ.NAME);
                                                    Objects.requireNonNull(weChatfriends).setPlatformActionListener(paListener); // 设置分享事件回调
                                                    CopyContext(getListByCidData.get(position).getContent());
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    weChatfriends.share(weChat);
                                                }else {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    shares(0, getListByCidData.get(position).getContent(), "qq", list);
                                                }
                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        //qq空间
                                        case R.id.llQZone:
                                            if (isQQClientAvailable(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                if (list.size()==1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    Platform.ShareParams weChat = new Platform.ShareParams();
                                                    weChat.setShareType(Platform.SHARE_IMAGE);
                                                    weChat.setImageUrl(list.get(0));
                                                    Platform weChatfriends = ShareSDK.getPlatform(QZone.NAME);
                                                    Objects.requireNonNull(weChatfriends).setPlatformActionListener(paListener); // 设置分享事件回调
                                                    weChatfriends.share(weChat);
                                                }else {
                                                    DonwloadSaveImg2.donwloadImg(context,list,2,"today","qq");//这里是保存到相册的
                                                    TipToast.show("文案已复制，分享后长按可粘贴");

                                                }
                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else if (getListByCidData.get(position).getFile_type() == 1) {
                                // Video posts use only the first file; each share target downloads
                                // it first and finishes its work in CompleteReceiver.
                                if (getListByCidData.get(position).getFile_data().size() != 0) {
                                    switch (action) {
                                        //微信
                                        case R.id.llWeChat:
                                            if (isWeixinAvilible(context)) {
                                                // type picks the videoShare target, and new_type 3
                                                // makes CompleteReceiver call videoShare once the
                                                // file is down.
                                                type = 0;
                                                new_type = 3;
                                                TipToast.show("文案已复制，分享后长按可粘贴");
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        //朋友圈
                                        case R.id.llMoment:
                                            if (isWeixinAvilible(context)) {
                                                // type is left unchanged because new_type 1 leads to
                                                // SharePersonCircleDialog rather than videoShare, so
                                                // its old value is never read for this download.
                                                new_type = 1;
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        //qq
                                        case R.id.llQQ:
                                            // Like llWeChat, new_type 3 sends completion to
                                            // videoShare, with type 2 picking its component.
                                            if (isQQClientAvailable(context)) {
                                                new_type = 3;
                                                TipToast.show("文案已复制，分享后长按可粘贴");
                                                type = 2;
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        //qq空间
                                        case R.id.llQZone:
                                            // new_type 2 shows the qq SharePersonCircleDialog on
                                            // completion; type 3 is set, but only videoShare reads
                                            // type and this path does not reach it.
                                            if (isQQClientAvailable(context)) {
                                                new_type = 2;
                                                TipToast.show("文案已复制，分享后长按可粘贴");
                                                type = 3;
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        // A plain save: no receiver or observer is registered, so
                                        // completion triggers no follow-up, though reference is
                                        // still replaced by this download's id.
                                        case R.id.download:
                                            CopyContext(getListByCidData.get(position).getContent());
                                            // The file is saved as the URL's last path segment
                                            // plus .mp4 under the public Movies folder.
                                            name = Uri.parse(getListByCidData.get(position).getFile_data().get(0).getUrl()).getLastPathSegment();
                                            downloadManager= (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
                                            Uri uri = Uri.parse(getListByCidData.get(position).getFile_data().get(0).getUrl());
                                            DownloadManager.Request request = new DownloadManager.Request(uri);
                                            request.setTitle("视频下载");
                                            request.setDescription("测试的广告");
                                            request.setShowRunningNotification(false);
                                            //在系统下载管理界面中显示
                                            request.setVisibleInDownloadsUi(true);
                                            //设置下载的路径
                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "/"+name+".mp4");

                                            //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
                                            reference = downloadManager.enqueue(request);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }.show();
                }
            }

        });
        // Image posts with files use a 3-column grid for several images or one thumbnail for a
        // single image; video posts show a thumbnail with a muted looping player view.
        if (getListByCidData.get(position).getFile_type() == 0) {
            if (getListByCidData.get(position).getFile_data().size() != 0) {
                // The shared field is handed to the inner adapter right away, before a later bind
                // can overwrite it.
                file_data = getListByCidData.get(position).getFile_data();
                if (file_data.size() > 1) {
                    holder.recyclerview_today_item.setVisibility(View.VISIBLE);
                    holder.only_item_image.setVisibility(View.GONE);
                    holder.recyclerview_today_item.setLayoutManager(new GridLayoutManager(context,3));
                    CircleTodatImageAdapter circleTodatImageAdapter = new CircleTodatImageAdapter(context, file_data);
                    circleTodatImageAdapter.setOnItmeClickListener(new CircleTodatImageAdapter.ClickListener() {
                        @Override
                        public void onItmeClickListener(int time, List<String> listimage) {
                            Intent intent = new Intent(context, ImagePreviewActivity.class);
                            // The cast succeeds only if the listener is handed an ArrayList; any
                            // other List type throws ClassCastException.
                            ArrayList<String> arrayList = (ArrayList<String>)listimage;
                            intent.putStringArrayListExtra("imageList",arrayList);
                            intent.putExtra("start_item_position",time);
                            intent.putExtra("start_item_image_position",time);
                            context.startActivity(intent);
                        }
                    });
                    holder.recyclerview_today_item.setAdapter(circleTodatImageAdapter);
                } else if (file_data.size()==1){
                    holder.recyclerview_today_item.setVisibility(View.GONE);
                    holder.only_item_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(file_data.get(0).getThumb()).into(holder.only_item_image);
                }
                // Tapping the single image opens the preview with the full-size URL rather than
                // the thumbnail shown in the row.
                holder.only_item_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(getListByCidData.get(position).getFile_data().get(0).getUrl());
                        intent.putStringArrayListExtra("imageList",list);
                        intent.putExtra("start_item_position",0);
                        intent.putExtra("start_item_image_position",0);
                        context.startActivity(intent);
                    }
                });
                // Video views are hidden so a holder recycled from a video row does not keep
                // showing them.
                holder.start_player.setVisibility(View.GONE);
                holder.circle_item_video.setVisibility(View.GONE);
                holder.circle_item_video_image.setVisibility(View.GONE);
            }
            new OnViewClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (getListByCidData.get(position).getFile_data().size() != 0) {
                        iamge_list = new ArrayList<>();
                        thumb_list = new ArrayList<>();
                        for (int i = 0; i < getListByCidData.get(position).getFile_data().size(); i++) {
                            iamge_list.add(getListByCidData.get(position).getFile_data().get(i).getUrl());
                            thumb_list.add(getListByCidData.get(position).getFile_data().get(i).getThumb());
                        }

                    }
                }
            };
        }else if (getListByCidData.get(position).getFile_type() == 1) {
            if (getListByCidData.get(position).getFile_data().size() != 0) {
                holder.start_player.setVisibility(View.VISIBLE);
                holder.only_item_image.setVisibility(View.GONE);
                holder.recyclerview_today_item.setVisibility(View.GONE);
                holder.circle_item_video.setVisibility(View.VISIBLE);
                holder.circle_item_video_image.setVisibility(View.VISIBLE);
                // video_back_image is shown until the first file's thumbnail has loaded.
                Glide.with(context).load(getListByCidData.get(position).getFile_data().get(0).getThumb()).placeholder(R.mipmap.video_back_image).into(holder.circle_item_video_image);
                // A new TXVodPlayer is built on every bind, set muted and looping, and bound to
                // circle_item_video.
                TXVodPlayer mVodPlayer = new TXVodPlayer(context);
                mVodPlayer.setMute(true);
                mVodPlayer.setLoop(true);
                mVodPlayer.setPlayerView(holder.circle_item_video);
                getListByCidData.get(position).getFile_data().get(0).getUrl();
                // Tapping the video view opens StartVideoActivity with the first file's URL and
                // thumbnail as videourl and imageurl.
                holder.circle_item_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, StartVideoActivity.class);
                        intent.putExtra("videourl", getListByCidData.get(position).getFile_data().get(0).getUrl());
                        intent.putExtra("imageurl", getListByCidData.get(position).getFile_data().get(0).getThumb());
                        context.startActivity(intent);
                    }
                });

            }
        }

    }
    /**
     * Unregisters and clears both download watchers; because they are nulled, repeat calls do
     * nothing, so downloadVideo can call it before registering new ones and the receiver can call
     * it on completion.
     */
    private void releaseDownloadWatchers() {
        if (completeReceiver != null) {
            context.unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }
    /**
     * Starts a video download for a share and arms its completion handling: watchers from any
     * earlier download are dropped, a receiver for completion and notification clicks is
     * registered, the file is queued to Movies/<uuid>.mp4 over Wi-Fi or mobile data, an observer
     * on the downloads provider gets the new id, and DownloadVideoDialog is shown.
     */
    private void downloadVideo(String video_url,int video_id){
        // The random UUID becomes the file name. videoShare shares the download held in
        // reference.
        name= UUID.randomUUID().toString();
        // Runs before the new registration, so at most one receiver and one observer exist at any
        // time.
        releaseDownloadWatchers();
        completeReceiver = new CompleteReceiver();
        /** register download success broadcast **/
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_NOTIFICATION_CLICKED feeds the removal branch in CompleteReceiver;
        // ACTION_DOWNLOAD_COMPLETE drives the share follow-up.
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(completeReceiver, intentFilter);
        // Kept in the field because CompleteReceiver and videoShare use it after this method
        // returns.
        downloadManager= (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(video_url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置在什么网络情况下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setShowRunningNotification(false);
        //在系统下载管理界面中显示
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "/"+name+".mp4");

        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
        reference = downloadManager.enqueue(request);
        getBytesAndStatus(reference);
        downloadObserver = new DownloadObserver(handler, context,reference);
        context.getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/"),
                true,
                downloadObserver
        );
        DownloadVideoDialog downloadVideoDialog = new DownloadVideoDialog(context) {
            @Override
            protected void onItemClicked(int action) {

            }
        };
        downloadVideoDialog.show();
        // Set after show; its only effect is moving num from 0 to 1 on the first click.
        downloadVideoDialog.setOnItmeClickListener(new DownloadVideoDialog.ClickListener() {
            @Override
            public void onItmeClickListener(int action) {
                if (num==0){
                    num++;
                }

            }
        });
    }
    /**
     * Reads one download's row into an array where index 0 is bytes so far, 1 is total bytes and 2
     * is the status; if no row matches, the result stays {-1, -1, 0}. It uses the downloadManager
     * field, so that must be set first.
     */
    private int[] getBytesAndStatus(long downloadId) {

        int[] bytesAndStatus = new int[]{-1, -1, 0};

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor c = null;

        try {

            c = downloadManager.query(query);

            // An empty cursor fails moveToFirst, leaving the defaults in place.
            if (c != null && c.moveToFirst()) {

                //当前的下载字节数

                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                //总字节数

                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                //下载状态

                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

            }

        } finally {

            // Closed in finally so the cursor is released even if a column lookup throws.
            if (c != null) {

                c.close();

            }

        }

        return bytesAndStatus;

    }
    private void videoShare(){
        // getUriForDownloadedFile returns null when the download did not succeed, and that null is
        // then put as the stream extra.
        Uri uri = downloadManager.getUriForDownloadedFile(reference);

        //根据type决定分享到哪个平台
        ComponentName comp = null;
        switch (type) {
            case 0:
                //微信
                comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case 1:
                //朋友圈
                comp = null;
                break;
            case 2:
                //qq
                comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                break;
            case 3:
                //空间
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(comp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        context.startActivity(Intent.createChooser(intent, "分享视频"));
    }
    /**
     * The context parameter of onReceive shadows the adapter's field, so the dialogs below are
     * built on the context the broadcast is delivered with.
     */
    class CompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Only the download held in reference is acted on, and new_type is reset to 0
                // after acting, so the follow-up runs once per share.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, reference) != reference) {
                    // A broadcast without EXTRA_DOWNLOAD_ID defaults to reference and so is
                    // treated as this download; any other id returns here.
                    return;
                }
                // Released before the follow-up, so later broadcasts for other downloads no longer
                // reach this receiver.
                releaseDownloadWatchers();
                // Example: an llMoment share sets new_type 1, so completion shows the wechat
                // SharePersonCircleDialog, while new_type 3 from llWeChat or llQQ calls
                // videoShare.
                if (new_type==1){
                    SharePersonCircleDialog sharePersonCircleDialog=new SharePersonCircleDialog(context,"wechat"){
                        @Override
                        protected void onItemClicked(int action) {

                        }
                    };
                    sharePersonCircleDialog.show();
                    new_type=0;
                }else if (new_type==2){
                    SharePersonCircleDialog sharePersonCircleDialog=new SharePersonCircleDialog(context,"qq"){
                        @Override
                        protected void onItemClicked(int action) {

                        }
                    };
                    sharePersonCircleDialog.show();
                    new_type=0;
                }else if (new_type==3) {
                    videoShare();
                    new_type=0;
                }
            }

            // Since the receiver is released on completion, this branch only sees clicks while the
            // download is still running; remove cancels it and deletes any partial file.
            if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                downloadManager.remove(reference);
            }

        }

    }
    /**
     * Looks up the row's child views once per holder so onBindViewHolder can reuse them without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView circle_item_headimage;
        TextView circle_item_name;
        LinearLayout share_circle_item;
        TextView circle_item_context;
        TextView circle_item_time;
        TextView circle_item_comments;
        LinearLayout copy_comments;
        TextView sharenumber;
        TXCloudVideoView circle_item_video;
        ImageView circle_item_video_image;
        ImageView start_player;
        LinearLayout circle_item_comments_linear;
        TextView pack_up_text;
        RelativeLayout image_and_video;
        ImageView only_item_image;
        RecyclerView recyclerview_today_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circle_item_headimage = itemView.findViewById(R.id.circle_item_headimage);
            circle_item_name = itemView.findViewById(R.id.circle_item_name);
            share_circle_item = itemView.findViewById(R.id.share_circle_item);
            circle_item_context = itemView.findViewById(R.id.circle_item_context);
            circle_item_time = itemView.findViewById(R.id.circle_item_time);
            circle_item_comments = itemView.findViewById(R.id.circle_item_comments);
            copy_comments = itemView.findViewById(R.id.copy_comments);
            sharenumber = itemView.findViewById(R.id.sharenumber);
            circle_item_video = itemView.findViewById(R.id.circle_item_video);
            circle_item_video_image = itemView.findViewById(R.id.circle_item_video_image);
            start_player = itemView.findViewById(R.id.start_player);
            circle_item_comments_linear = itemView.findViewById(R.id.circle_item_comments_linear);
            pack_up_text = itemView.findViewById(R.id.pack_up_text);
            image_and_video = itemView.findViewById(R.id.image_and_video);
            only_item_image = itemView.findViewById(R.id.only_item_image);
            recyclerview_today_item = itemView.findViewById(R.id.recyclerview_today_item);
        }
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list live, so its current size is reported whenever RecyclerView
        // asks.
        return getListByCidData.size();
    }



    /**
     * Puts text on the primary clip with label Label; returns false if any exception is thrown,
     * and every caller ignores the result.
     */
    private boolean CopyContext(String text) {
        try{
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        }catch (Exception e){
            return false;
        }
    }
    //通过ShareManager分享图片列表
    private void shares(int position,String content,String str_status,List<String>list_image) {
        // Sets isShareImg, then hands the URL list, text and target tag to a new ShareManager;
        // both calls in this adapter pass 0 as position.
        isShareImg = true;
        ShareManager shareManager = new ShareManager(context);
        shareManager.setShareImage(position, list_image, content,str_status);
    }
    //判断微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for one exact package name; a null list counts as not
        // installed, and the cost grows with the number of installed packages.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same scan, but a match on either of two package names, compared ignoring case, returns
        // true.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
    public void setOnItmeClickListener(CircleTodayClickListener clickListener){
        this.clickListener=clickListener;
    }
    /**
     * Implemented by the host to receive the id of the post whose share dialog is opening.
     */
    public interface CircleTodayClickListener{
        void onItmeClickListener(int img_id);
    }
    /**
     * Static, so it is shared by all instances; stampToDate writes it on each call and
     * onBindViewHolder reads it straight after, which relies on both running on the same thread.
     */
    private static Date date;

    /**
     * Formats a seconds timestamp with the given pattern in the default time zone and also stores
     * the Date in the static field; a new SimpleDateFormat is built per call. Example: s = 90
     * becomes 90000 ms after the epoch.
     */
    public static String stampToDate(long s,String format) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        //乘1000是因为传进来的时间戳是秒级，需要转换成毫秒
        date = new Date(s*1000);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * Turns the time since date into a label using millisecond thresholds of 32140800000 (372
     * days), 2678400000 (31 days), 86400000 (one day), 3600000 (one hour) and 60000 (one minute).
     * Checks run from largest to smallest with strictly greater, so exactly one day falls to the
     * hour branch as 24小时前.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        // Example: 800 days gives 2日期 and 100 days gives 3日期; the caller treats any 日期 suffix as a
        // cue to show the date.
        if (diff > 32140800000L) {
            r = (diff / 32140800000L);
            return  r + "日期";
        }
        if (diff > 2678400000L) {
            r = (diff / 2678400000L);
            return  r + "日期";
        }
        if (diff > 86400000L) {
            r = (diff / 86400000L);
            // Between one and 31 days only whole days up to 7 get a label, so 5 days gives 5天前
            // while 8 days returns bare 日期.
            if (r <= 7) return (diff / 86400000L) + "天前";
            return  "日期";
        }
        if (diff > 3600000L) {
            r = (diff / 3600000L);
            return  r + "小时前";
        }
        if (diff > 60000L) {
            r = (diff / 60000L);
            return  r + "分钟前";
        }
        // A difference of one minute or less, including a future date that gives a negative diff,
        // returns 刚刚.
        return "刚刚";
    }
    /**
     * Below API 23 nothing is requested. Otherwise, when either storage permission is missing,
     * location and storage permissions are requested together with code 102, so the result arrives
     * in the Activity's onRequestPermissionsResult; the cast requires context to be an Activity.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isGranted = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // isGranted stays true only when both write and read storage are granted.
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            Log.i(TAG, "isGranted == " + isGranted);

            //如果没有读写sd卡权限
            if (!isGranted) {
                ((Activity)context).requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        102
                );
            }
        }
    }

}

/*
 * Binds a list of circle posts to RecyclerView cards. Each card shows the avatar, nickname, text
 * that collapses past six lines, a relative time, the share count, an optional reply with a copy
 * button, and either an image grid, a single image or a video preview. The share icon checks the
 * member group status and the storage permission, reports the post id through
 * CirclePerSonClickListener, then opens ShareDialogCircle. Image choices go to ShareSDK,
 * ShareManager or DonwloadSaveImg2. Video choices enqueue a DownloadManager download that
 * CompleteReceiver follows up using adapter fields (type, new_type, reference, name) set
 * beforehand. Because those fields are shared by the whole adapter, the receiver acts on whichever
 * download id reference holds when the broadcast arrives.
 */
package com.sylenex.shop_commander.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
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
import com.sylenex.shop_commander.dialog.CustomerLoadingDailog;
import com.sylenex.shop_commander.dialog.DownloadVideoDialog;
import com.sylenex.shop_commander.dialog.PermissionsDialog;
import com.sylenex.shop_commander.dialog.ShareCommentsCircleDialog;
import com.sylenex.shop_commander.dialog.ShareDialogCircle;
import com.sylenex.shop_commander.dialog.ShareIsVipDialog;
import com.sylenex.shop_commander.dialog.SharePersonCircleDialog;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.GetListByCidData;
import com.sylenex.shop_commander.reply.file_data_Bean;
import com.sylenex.shop_commander.tool.DonwloadSaveImg2;
import com.sylenex.shop_commander.tool.ShareManager;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.TipToast;
import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * One adapter instance keeps the download and share state for every card, so starting a share on
 * one card changes the fields that the next completed download reads.
 */
public class CirclePersonAdapter extends RecyclerView.Adapter<CirclePersonAdapter.ViewHolder> {
    private static final String TAG = CirclePersonAdapter.class.getName();
    /********************** 下载 ***************************/
    private static ProgressDialog mSaveDialog = null;
    /**
     * Set by every stampToDate call and read by getTimeFormatText right after, so onBindViewHolder
     * must call stampToDate before formatting. Being static, it is shared by all instances of this
     * adapter.
     */
    private static Date date;
    /**
     * Replaced by a new ShareManager on each shares call.
     */
    ShareManager shareManager;
    private boolean isShareImg = false;
    /**
     * Called without a null check on the share path once storage permission is granted, so
     * setOnItmeClickListener must run before the first share.
     */
    private CirclePerSonClickListener clickListener;
    List<String> thumb_list;
    List<String> iamge_list;
    int num = 0;
    /**
     * Assigned only in downloadVideo or in the video download branch; getBytesAndStatus,
     * videoShare and CompleteReceiver use it, so one of those must have run first.
     */
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download. CompleteReceiver compares broadcast ids against
     * it and videoShare resolves the saved file from it, so each new enqueue redirects both.
     */
    private long reference;
    /**
     * At most one instance is registered at a time: downloadVideo unregisters the old one and the
     * receiver clears this field after unregistering itself.
     */
    CompleteReceiver completeReceiver;
    /**
     * File name under Movies: a random UUID in downloadVideo, or the URL's last path segment in
     * the direct download branch; ".mp4" is appended in both.
     */
    String name;
    /**
     * Target for videoShare: 0 and 2 select a fixed component, 1 and 3 leave the chooser open, and
     * any other value makes videoShare throw IllegalStateException.
     */
    int type = 0;
    /**
     * Follow-up once the tracked download completes: 1 and 2 show SharePersonCircleDialog with "1"
     * or "2", 3 calls videoShare, 0 does nothing. The receiver resets it to 0 after acting.
     */
    int new_type = 0;
    CustomerLoadingDailog dialog;
    /**
     * Reassigned during each bind of an image post and only used inside that bind; the click
     * listeners read the data again by position.
     */
    private List<file_data_Bean> file_data;


    /**
     * Held by reference, not copied; getItemCount and every bind index into it, so callers who
     * change the list must call the matching notify method.
     */
    List<GetListByCidData.Data_ListBean> getListByCidData;
    /**
     * Starts activities, shows dialogs and registers receivers; checkPermission casts it to
     * Activity, so it must be an Activity whenever the permission request path can run.
     */
    Context context;

    public CirclePersonAdapter(List<GetListByCidData.Data_ListBean> getListByCidData, Context context) {
        this.getListByCidData = getListByCidData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params are applied while RecyclerView
        // itself adds the view later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_person_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Throws IllegalStateException once any observer is registered, for example after the adapter
     * is set on a RecyclerView.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {

        if (hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has " +
                    "stable IDs while the adapter has registered observers.");
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions and shift when items are inserted
        // or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Glide.with(context).load(getListByCidData.get(position).getMemberData().getMember_avatar()).into(holder.circle_item_headimage);

        holder.circle_item_name.setText(getListByCidData.get(position).getMemberData().getMember_nickname());

        // Reset to 999 lines before setting the text so getLineCount measures the whole content,
        // including on a recycled holder that was collapsed to 6.
        holder.circle_item_context.setMaxLines(999);
        holder.circle_item_context.setText(getListByCidData.get(position).getContent());

        // Posted to the view so it runs after layout; before layout the TextView reports no lines
        // and the toggle would always be hidden.
        holder.circle_item_context.post(new Runnable() {
            @Override
            public void run() {
                //大于6行就显示
                if (holder.circle_item_context.getLineCount() > 6) {
                    holder.pack_up_text.setVisibility(View.VISIBLE);
                    holder.pack_up_text.setText("全文");
                    holder.circle_item_context.setMaxLines(6);
                    //图片和视频布局放到全文按钮下面
                    RelativeLayout.LayoutParams layoutLp = (RelativeLayout.LayoutParams) holder.image_and_video.getLayoutParams();
                    // Puts the media block under the toggle button so the button sits between the
                    // text and the images or video.
                    layoutLp.addRule(RelativeLayout.BELOW, R.id.pack_up_text);
                } else {
                    holder.pack_up_text.setVisibility(View.GONE);
                }
            }
        });

        holder.pack_up_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle keeps its state in its own text: 全文 expands to 999 lines and switches
                // to 收起, 收起 collapses back to 6 and switches to 全文.
                if (holder.pack_up_text.getText().equals("全文")) {
                    holder.circle_item_context.setMaxLines(999);
                    holder.pack_up_text.setText("收起");
                } else if (holder.pack_up_text.getText().equals("收起")) {
                    holder.circle_item_context.setMaxLines(6);
                    holder.pack_up_text.setText("全文");
                }
            }
        });

        // Called for its side effect only: it sets the static date to this post's update time
        // (seconds, multiplied by 1000), which getTimeFormatText reads next. The returned string
        // is discarded.
        stampToDate(getListByCidData.get(position).getUpdate_time(), "yyyy-MM-dd HH:mm:ss");
        //判断日期 大于7天就返回

        String timeFormatText = getTimeFormatText(date);
        // Every result of getTimeFormatText has at least two characters, so this substring is in
        // range. Results ending in 日期 mean older than about seven days: 10 days gives "日期" and 40
        // days gives "1日期", and both show yyyy-MM-dd instead.
        String substring = timeFormatText.substring(timeFormatText.length() - 2, timeFormatText.length());
        if (substring.equals("日期")) {
            holder.circle_item_time.setText(stampToDate(getListByCidData.get(position).getUpdate_time(), "yyyy-MM-dd"));
        } else {
            holder.circle_item_time.setText(getTimeFormatText(date));
        }
        // Concatenated to a String so the TextView overload for text is used; setText(int) would
        // treat the number as a resource id.
        holder.sharenumber.setText(getListByCidData.get(position).getShare_number() + "");

        //评论的赋值数据
        if (getListByCidData.get(position).getReply() == null || getListByCidData.get(position).getReply().equals("")) {
            holder.copy_comments.setVisibility(View.GONE);
            holder.circle_item_comments_linear.setVisibility(View.GONE);
        } else {
            holder.circle_item_comments_linear.setVisibility(View.VISIBLE);
            holder.circle_item_comments.setText(getListByCidData.get(position).getReply());
            holder.copy_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group status 0 first sees ShareIsVipDialog, where one choice opens
                    // MembershipUpgradeActivity and the other still copies the reply; any other
                    // status copies the reply at once. Both paths end in ShareCommentsCircleDialog
                    // with argument 1.
                    if (UserPreferences.getMemberInformationData(context).getGroupStatus() == 0) {
                        new ShareIsVipDialog(context) {
                            @Override
                            protected void onItemClicked() {
                                dismiss();
                                MembershipUpgradeActivity.start(context);
                            }

                            @Override
                            protected void onShareClicked() {
                                dismiss();
                                CopyContext(getListByCidData.get(position).getReply());
                                new ShareCommentsCircleDialog(context, 1) {
                                    @Override
                                    protected void onItemClicked(int id) {
                                    }
                                }.show();
                            }
                        }.show();
                    } else {
                        CopyContext(getListByCidData.get(position).getReply());
                        new ShareCommentsCircleDialog(context, 1) {
                            @Override
                            protected void onItemClicked(int id) {
                            }
                        }.show();
                    }
                }
            });

            //是否显示评论
            holder.circle_item_comments.setVisibility(View.VISIBLE);
            // Shown again here because a recycled holder may have hidden these views for an
            // earlier post without a reply.
            holder.copy_comments.setVisibility(View.VISIBLE);
        }
        //点击头像四方图标的逻辑
        holder.share_circle_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same status 0 gate as the reply copy: the upgrade choice opens
                // MembershipUpgradeActivity, the other choice continues to onShareImageAndVideo.
                if (UserPreferences.getMemberInformationData(context).getGroupStatus() == 0) {
                    new ShareIsVipDialog(context) {
                        @Override
                        protected void onItemClicked() {
                            dismiss();
                            MembershipUpgradeActivity.start(context);
                        }

                        @Override
                        protected void onShareClicked() {
                            dismiss();
                            onShareImageAndVideo(v);
                        }
                    }.show();
                } else {
                    onShareImageAndVideo(v);
                }
            }

            // Without WRITE_EXTERNAL_STORAGE, the first attempt asks the system through
            // checkPermission and later attempts show PermissionsDialog. With the permission
            // granted, it reports the post id, not the position, to clickListener and opens
            // ShareDialogCircle for the post's file type.
            private void onShareImageAndVideo(View view) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String permission_first = "permission_first";
                    SharedPreferences preferences = context.getSharedPreferences(permission_first, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();

                    //判断是否是第一次打开， “”  空字符串 如果是第一次打开，就弹出第三方框 ， 如果不是就弹出自定义框
                    if (preferences.getString("isFirst", "").equals("")) {
                        checkPermission();
                        editor.putString("isFirst", "yes");
                        // commit writes synchronously, so the flag is stored before a second tap
                        // can read it.
                        editor.commit();
                    } else {
                        new PermissionsDialog(context) {
                            @Override
                            protected void onCloseClicked() {

                            }
                        }.show();
                    }

                } else {
                    clickListener.onItmeClickListener(getListByCidData.get(position).getId());
                    // The dialog receives the file type and reports the tapped option's view id to
                    // onItemClicked, which the switches below compare against R.id values.
                    new ShareDialogCircle(view.getContext(), getListByCidData.get(position).getFile_type()) {
                        @Override
                        protected void onItemClicked(int id) {
                            // Only onError acts: a QQClientNotExistException becomes a toast,
                            // posted to the main looper so it shows on the UI thread whichever
                            // thread reports the error.
                            PlatformActionListener listener = new PlatformActionListener() {
                                public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
                                }

                                public void onError(Platform arg0, int arg1, Throwable throwable) {
                                    if (throwable instanceof QQClientNotExistException) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                TipToast.show("未安装QQ，无法分享");
                                            }
                                        });
                                    }
                                }

                                public void onCancel(Platform arg0, int arg1) {
                                }
                            };
                            List<String> list = new ArrayList<>();

                            // Image posts (file_type 0) collect every file url. One image goes
                            // straight to the chosen platform as SHARE_IMAGE; several go through
                            // shares or DonwloadSaveImg2. An empty file_data makes every option do
                            // nothing.
                            if (getListByCidData.get(position).getFile_type() == 0) {
                                if (getListByCidData.get(position).getFile_data().size() != 0) {
                                    for (int i = 0; i < getListByCidData.get(position).getFile_data().size(); i++) {
                                        list.add(getListByCidData.get(position).getFile_data().get(i).getUrl());
                                    }
                                    switch (id) {
                                        case R.id.llWeChat:
                                            if (isWeixinAvilible(context)) {
                                                // The post text goes to the clipboard first, which
                                                // is why each branch's toast tells the user to
                                                // long-press and paste after sharing.
                                                CopyContext(getListByCidData.get(position).getContent());
                                                if (list.size() == 1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    Platform.ShareParams shareParams = new Platform.ShareParams();
                                                    shareParams.setShareType(Platform.SHARE_IMAGE);//设置分享类型
                                                    shareParams.setImageUrl(list.get(0));
                                                    Platform platformWx = ShareSDK.getPlatform(Wechat.NAME);
                                                    platformWx.setPlatformActionListener(listener);//设置分享事件回调
                                                    platformWx.share(shareParams);
                                                } else {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    // isVideo 0 and empty text: ShareManager receives
                                                    // only the image list and the "wchat" target.
                                                    shares(0, "", "wchat", list);
                                                }
                                            } else {
                                                TipToast.show("未安装微信客户端");
                                            }
                                            break;

                                        case R.id.llMoment:
                                            if (isWeixinAvilible(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                if (list.size() == 1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    Platform.ShareParams shareParams = new Platform.ShareParams();
                                                    shareParams.setShareType(Platform.SHARE_IMAGE);//设置分享类型
                                                    shareParams.setImageUrl(list.get(0));
                                                    Platform platformMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                                                    platformMoment.setPlatformActionListener(listener);//设置分享事件回调
                                                    platformMoment.share(shareParams);
                                                } else {
                                                    // Several images for Moments are handed to
                                                    // DonwloadSaveImg2 with mode 2 and the tags "person"
                                                    // and "wechat" instead of ShareSDK.
                                                    DonwloadSaveImg2.donwloadImg(context, list, 2, "person", "wechat");
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                }
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;

                                        case R.id.llQQ:
                                            if (isQQClientAvailable(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                if (list.size() == 1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    Platform.ShareParams shareParams = new Platform.ShareParams();
                                                    shareParams.setShareType(Platform.SHARE_IMAGE);//设置分享类型
                                                    shareParams.setImageUrl(list.get(0));
                                                    Platform platformQQ = ShareSDK.getPlatform(QQ.NAME);
                                                    platformQQ.setPlatformActionListener(listener);//设置分享事件回调
                                                    platformQQ.share(shareParams);
                                                } else {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    // Same hand-off as the multi-image WeChat branch,
                                                    // with the "qq" target.
                                                    shares(0, "", "qq", list);
                                                }
                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;

                                        case R.id.llQZone:
                                            if (isQQClientAvailable(context)) {
                                                CopyContext(getListByCidData.get(position).getContent());
                                                if (list.size() == 1) {
                                                    TipToast.show("文案已复制，分享后长按可粘贴");
                                                    Platform.ShareParams shareParams = new Platform.ShareParams();
                                                    shareParams.setShareType(Platform.SHARE_IMAGE);//设置分享类型
                                                    shareParams.setImageUrl(list.get(0));
                                                    Platform platformQZone = ShareSDK.getPlatform(QZone.NAME);
                                                    platformQZone.setPlatformActionListener(listener);//设置分享事件回调
                                                    platformQZone.share(shareParams);
                                                } else {
                                                    // Several images for QZone are handed to
                                                    // DonwloadSaveImg2 with the "qq" tag; unlike the
                                                    // other branches, no copy toast is shown here.
                                                    DonwloadSaveImg2.donwloadImg(context, list, 2, "person", "qq");
                                                }

                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;

                                        case R.id.download:
                                            // Downloads every image under the "downperson" and
                                            // "picture" tags, then copies the text.
                                            DonwloadSaveImg2.donwloadImg(context, list, 2, "downperson", "picture");
                                            CopyContext(getListByCidData.get(position).getContent());
                                            break;
                                    }
                                }
                            } else if (getListByCidData.get(position).getFile_type() == 1) {
                                // Video posts use only the first file. Each target sets type and
                                // new_type before downloadVideo because CompleteReceiver reads
                                // them when the download ends: WeChat (0, 3) and QQ (2, 3) call
                                // videoShare, Moments (1, 1) and QZone (3, 2) show
                                // SharePersonCircleDialog.
                                if (getListByCidData.get(position).getFile_data().size() != 0) {
                                    switch (id) {
                                        case R.id.llWeChat:
                                            if (isWeixinAvilible(context)) {
                                                // Qualified with the outer class name because this
                                                // code runs inside an anonymous dialog subclass,
                                                // where an unqualified field name could resolve to a
                                                // dialog member.
                                                CirclePersonAdapter.this.type = 0;
                                                CirclePersonAdapter.this.new_type = 3;
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;

                                        case R.id.llMoment:
                                            if (isWeixinAvilible(context)) {
                                                CirclePersonAdapter.this.type = 1;
                                                CirclePersonAdapter.this.new_type = 1;
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;

                                        case R.id.llQZone:
                                            // Unlike the other video targets, this branch checks
                                            // for no installed client and shows the copy toast
                                            // before the download starts.
                                            CirclePersonAdapter.this.new_type = 2;
                                            TipToast.show("文案已复制，分享后长按可粘贴");
                                            CirclePersonAdapter.this.type = 3;
                                            downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                            CopyContext(getListByCidData.get(position).getContent());
                                            break;

                                        case R.id.llQQ:
                                            if (isQQClientAvailable(context)) {
                                                CirclePersonAdapter.this.type = 2;
                                                CirclePersonAdapter.this.new_type = 3;
                                                downloadVideo(getListByCidData.get(position).getFile_data().get(0).getUrl(), getListByCidData.get(position).getId());
                                                CopyContext(getListByCidData.get(position).getContent());
                                            } else {
                                                Toast.makeText(context, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                                            }
                                            break;

                                        case R.id.download:
                                            // Enqueues directly without registering a
                                            // CompleteReceiver, so no dialog or share follows. It
                                            // still overwrites name and reference, which a
                                            // receiver left by an earlier downloadVideo would then
                                            // compare against.
                                            CopyContext(getListByCidData.get(position).getContent());
                                            //下载过程
                                            Uri uri_thumb = Uri.parse(getListByCidData.get(position).getFile_data().get(0).getUrl());
                                            name = uri_thumb.getLastPathSegment();
                                            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                            String downloadUrl = getListByCidData.get(position).getFile_data().get(0).getUrl();
                                            Uri uri = Uri.parse(downloadUrl);
                                            DownloadManager.Request request = new DownloadManager.Request(uri);
                                            request.setTitle("视频下载");
                                            request.setDescription("测试的广告");
                                            request.setShowRunningNotification(false);
                                            request.setVisibleInDownloadsUi(true);
                                            // The file goes to the public Movies directory, and
                                            // the sub-path adds a leading slash and the .mp4
                                            // extension.
                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "/" + name + ".mp4");
                                            // The returned id replaces reference, the same field
                                            // the receiver and videoShare use.
                                            reference = downloadManager.enqueue(request);
                                            break;

                                    }
                                }
                            }
                        }
                    }.show();
                }
            }
        });

        //图片视频的赋值
        if (getListByCidData.get(position).getFile_type() == 0) {
            // Image post: more than one file shows a 3-column grid backed by
            // CircleTodatImageAdapter, exactly one shows only_item_image with its thumb, and the
            // video views are hidden.
            if (getListByCidData.get(position).getFile_data().size() != 0) {
                file_data = getListByCidData.get(position).getFile_data();
                if (file_data.size() > 1) {
                    holder.recyclerview_person_item.setVisibility(View.VISIBLE);
                    holder.only_item_image.setVisibility(View.GONE);
                    holder.recyclerview_person_item.setLayoutManager(new GridLayoutManager(context, 3));
                    CircleTodatImageAdapter adapter = new CircleTodatImageAdapter(context, file_data);
                    adapter.setOnItmeClickListener(new CircleTodatImageAdapter.ClickListener() {
                        @Override
                        public void onItmeClickListener(int start_item_image_position, List<String> image_data_list) {
                            Intent intent = new Intent(context, ImagePreviewActivity.class);
                            // The cast succeeds only if the list passed in by
                            // CircleTodatImageAdapter is an ArrayList; otherwise it throws
                            // ClassCastException. Both extras carry the tapped index.
                            intent.putStringArrayListExtra("imageList", (ArrayList<String>) image_data_list);
                            //当前点击了第 几张
                            intent.putExtra("start_item_position", start_item_image_position);
                            //第一张的坐标
                            intent.putExtra("start_item_image_position", start_item_image_position);
                            context.startActivity(intent);
                        }
                    });
                    holder.recyclerview_person_item.setAdapter(adapter);
                } else if (file_data.size() == 1) {
                    holder.recyclerview_person_item.setVisibility(View.GONE);
                    holder.only_item_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(file_data.get(0).getThumb()).into(holder.only_item_image);

                }

                // Set whenever the post has files, even in the grid case, where only_item_image is
                // hidden and cannot be tapped. The preview opens the full url of the first file at
                // index 0.
                holder.only_item_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(getListByCidData.get(position).getFile_data().get(0).getUrl());
                        intent.putStringArrayListExtra("imageList", imageList);
                        //当前点击了第 几张
                        intent.putExtra("start_item_position", 0);
                        //第一张的坐标
                        intent.putExtra("start_item_image_position", 0);
                        context.startActivity(intent);
                    }
                });
                // Hidden explicitly because a recycled holder may still show the video views from
                // an earlier video post.
                holder.start_player.setVisibility(View.GONE);
                holder.circle_item_video.setVisibility(View.GONE);
                holder.circle_item_video_image.setVisibility(View.GONE);
            }

        } else if (getListByCidData.get(position).getFile_type() == 1) {
            // Video post: the image views are hidden and the thumb is shown over the player view,
            // with video_back_image as a placeholder while it loads.
            if (getListByCidData.get(position).getFile_data().size() != 0) {
                //显示视频 隐藏图片
                holder.recyclerview_person_item.setVisibility(View.GONE);
                holder.only_item_image.setVisibility(View.GONE);
                holder.circle_item_video.setVisibility(View.VISIBLE);
                holder.circle_item_video_image.setVisibility(View.VISIBLE);
                holder.start_player.setVisibility(View.VISIBLE);
                Glide.with(context).load(getListByCidData.get(position).getFile_data().get(0).getThumb()).placeholder(R.mipmap.video_back_image).into(holder.circle_item_video_image);
                // A new muted, looping player is created on every bind and attached to
                // circle_item_video.
                TXVodPlayer txVodPlayer = new TXVodPlayer(context);
                txVodPlayer.setMute(true);
                txVodPlayer.setLoop(true);
                txVodPlayer.setPlayerView(holder.circle_item_video);
                String url = getListByCidData.get(position).getFile_data().get(0).getUrl();
                // A tap opens StartVideoActivity with the first file's video url and thumb url.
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
     * On API 23 and later, checks read and write storage through MobSDK's context. If either is
     * missing, it asks the Activity for both location permissions and both storage permissions
     * under request code 102, and results arrive in that Activity's onRequestPermissionsResult.
     * Below API 23 it does nothing, since permissions are then granted at install.
     */
    public void checkPermission() {    //判断是否是 android 6.0 之后
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isAllGranted = true;
            //如果这两个任何一个权限没开启，就会进入if逻辑里面
            if (MobSDK.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
            if (MobSDK.getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
            //对应权限没有打开，执行申请权限的操作
            if (!isAllGranted) {
                ((Activity) context).requestPermissions(
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        }
    }

    /**
     * 下载视频
     *
     * @param url 视频地址
     * @param id  条目id
     */
    private void downloadVideo(String url, int id) {
        // A fresh random name for every download. videoShare shares the download held in
        // reference.
        name = UUID.randomUUID().toString();
        // Keeps at most one receiver from this adapter registered. The receiver nulls this field
        // after unregistering itself, so this call never unregisters the same receiver twice.
        if (completeReceiver != null) {
            context.unregisterReceiver(completeReceiver);
        }
        completeReceiver = new CompleteReceiver();
        /**动态注册下载广播 这个广播是直接返回的下载broadcast的*/
        IntentFilter intentFilter = new IntentFilter();
        //监听下载完成
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //监听下载通知栏点击广播
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // Registered on the adapter's context, so the receiver lives as long as that context;
        // CompleteReceiver unregisters through the same context.
        context.registerReceiver(completeReceiver, intentFilter);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("视频下载");
        request.setDescription("测试的广告");
        request.setShowRunningNotification(false);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "/" + name + ".mp4");
        // The new id replaces reference, so a receiver registered for an earlier download would
        // now ignore that download's completion.
        reference = downloadManager.enqueue(request);
        getBytesAndStatus(reference);
        // Shows DownloadVideoDialog; its click listener only opens the indeterminate save dialog,
        // which CompleteReceiver closes when the download finishes.
        new DownloadVideoDialog(context) {

            @Override
            protected void onItemClicked(int id) {

            }
        }.setOnItmeClickListener(new DownloadVideoDialog.ClickListener() {
            @Override
            public void onItmeClickListener(int downId) {
                // num keeps the saving progress dialog from being shown twice for one download.
                // CompleteReceiver dismisses it and resets num.
                if (num == 0) {
                    // Stored in the static mSaveDialog so CompleteReceiver can dismiss it; the
                    // final true makes the progress indeterminate.
                    mSaveDialog = ProgressDialog.show(context, "保存视频", "视频正在保存中，请稍等...", true);
                    num++;
                }
            }
        });
    }

    /**
     * Returns {bytes downloaded, total bytes, status} for one download id. It keeps the defaults
     * {-1, -1, 0} when the cursor is null or has no row, and closes the cursor in finally even if
     * a column lookup throws.
     */
    private int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            // moveToFirst returns false when no download matches the id, leaving the defaults in
            // place.
            if (c != null && c.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent,
                // which the finally block still covers.
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int a = bytesAndStatus[0];
                int b = bytesAndStatus[1];
                int num = a / b;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 分享视频
     */
    private void videoShare() {
        // getUriForDownloadedFile returns null for a download that has not finished successfully,
        // in which case the share intent carries a null stream.
        Uri uri = downloadManager.getUriForDownloadedFile(reference);

        ComponentName componentName = null;
        // Types 0 and 2 aim the intent at a fixed activity in com.tencent.mm or
        // com.tencent.mobileqq; types 1 and 3 leave the component unset.
        switch (type) {
            case 0:
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case 1:
                break;
            case 2:
                componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                break;
            case 3:
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // With no component, the chooser lists every app that accepts ACTION_SEND with video
        // content.
        if (componentName != null) {
            intent.setComponent(componentName);
        }
        // NEW_TASK is needed because context may not be an Activity, and starting an activity from
        // another kind of context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the content uri that DownloadManager returned.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 添加视频文件
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");//此处可发送多种文件
        context.startActivity(Intent.createChooser(intent, "分享视频"));
    }

    /**
     * Pauses through a fresh TXVodPlayer set on the detached holder's video view.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        TXVodPlayer mTXVodPlayer = new TXVodPlayer(context);
        mTXVodPlayer.setPlayerView(holder.circle_item_video);
        mTXVodPlayer.pause();
    }

    /**
     * Looks up each child view once per inflated item so later binds reuse them; onBindViewHolder
     * reads the package-visible fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        RoundedImageView circle_item_headimage;
        //人物昵称
        TextView circle_item_name;
        //分享
        LinearLayout share_circle_item;
        //整个文字内容
        TextView circle_item_context;
        //时间
        TextView circle_item_time;
        //评论文字
        TextView circle_item_comments;
        //评论的复制
        LinearLayout copy_comments;
        //分享的数量
        TextView sharenumber;
        //视频播放控件
        TXCloudVideoView circle_item_video;
        //视频的背景图片
        ImageView circle_item_video_image;
        //播放按钮图片
        ImageView start_player;
        //评论view
        LinearLayout circle_item_comments_linear;
        //全文或者收起
        TextView pack_up_text;
        //整个图片和视频布局
        RelativeLayout image_and_video;
        //只有一张图的情况
        ImageView only_item_image;
        //recyclerView图片列表的情况
        RecyclerView recyclerview_person_item;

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
            recyclerview_person_item = itemView.findViewById(R.id.recyclerview_person_item);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so it reflects the list's changes immediately.
        return getListByCidData.size();
    }

    /**
     * Puts content on the clipboard as plain text under the label "Label". Any exception from the
     * service lookup or setPrimaryClip returns false instead of propagating; callers in this
     * adapter ignore the result.
     */
    private boolean CopyContext(String content) {
        try {
            ClipboardManager clipboardManager;
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param isVideo   是不是视频分享  0 1
     * @param listtext  文案
     * @param type      具体分享操作，qq wchat
     * @param imageList 图片列表
     */

    private void shares(int isVideo, String listtext, String type, List<String> imageList) {
        // Each call creates a new ShareManager, replacing the previous one, and passes it the
        // video flag, image list, text and target tag; isShareImg becomes true and stays true.
        isShareImg = true;
        shareManager = new ShareManager(context);
        shareManager.setShareImage(isVideo, imageList, listtext, type);
    }

    /**
     * item的点击事件安装的监听
     */

    public interface CirclePerSonClickListener {
        /**
         * Receives the post's getId(), not its adapter position, despite the parameter name.
         */
        void onItmeClickListener(int itemPosition);
    }

    public void setOnItmeClickListener(CirclePerSonClickListener itemPosition) {
        // Replaces any earlier listener; only one is held.
        this.clickListener = itemPosition;
    }

    /**
     * 判断是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Matches com.tencent.mm exactly and case-sensitively. getInstalledPackages lists only the
        // packages visible to this app, so the answer depends on that visibility.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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
     * 判断QQ是否安装
     */
    public static boolean isQQClientAvailable(Context context) {
        // Accepts either com.tencent.qqlite or com.tencent.mobileqq, ignoring case; the first
        // match returns true.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将时间戳转换成格式时间
     */
    public static String stampToDate(long timestamp, String format) {
        //定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // timestamp is in seconds: 1,700,000 becomes 1,700,000,000 ms. SimpleDateFormat uses the
        // default locale and time zone, and the Date is also kept in the static date field.
        date = new Date(timestamp * 1000);
        return sdf.format(date);
    }

    /**
     * @param date 传递的时间格式
     * @return 相对时间文本，超过7天的以"日期"结尾
     */
    public static String getTimeFormatText(Date date) {
        // A null date returns null; onBindViewHolder always passes the date it has just set, so it
        // never reaches this branch.
        if (date == null) {
            return null;
        }
        long minute = 60 * 1000;// 1分钟
        long hour = 60 * minute;// 1小时
        long day = 24 * hour;// 1天
        // A month counts as 31 days and a year as 12 such months (372 days), so the month and year
        // counts are approximate.
        long month = 31 * day;// 月
        long year = 12 * month;// 年

        // A date in the future gives a negative diff that fails every check below and returns
        // "刚刚".
        long diff = new Date().getTime() - date.getTime();//获取时间差
        long r = 0;
        // Over 372 days, e.g. 400 days, gives "1日期"; the 日期 suffix tells onBindViewHolder to show
        // the calendar date instead.
        if (diff > year) {
            r = (diff / year);
            return r + "日期";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "日期";
        }
        // Comparisons are strict: 3 days 5 hours gives "3天前", 7 days 20 hours gives "7天前" because
        // r is 7, and 8 days or more (under 31) gives plain "日期".
        if (diff > day) {
            r = (diff / day);
            if (r <= 7) {
                return r + "天前";
            } else {
                return "日期";
            }

        }
        // Exactly one hour is not more than hour, so it falls through to the minute branch and
        // gives "60分钟前"; 90 minutes gives "1小时前".
        if (diff > hour) {
            r = (diff / hour);
            return r + "小时前";
        }
        // 90 seconds gives "1分钟前"; anything up to one minute, including exactly one, gives "刚刚".
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }


    /**
     * Registered anew by every downloadVideo call. It reacts only to the completion of reference.
     */
    class CompleteReceiver extends BroadcastReceiver {

        /**
         * Runs for both actions in the filter; both come from DownloadManager with an action set,
         * so action is not null here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Completions of any download other than the one in reference are ignored, including
            // downloads from other apps.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == reference) {
                if (mSaveDialog != null) {
                    mSaveDialog.dismiss();
                }
                // Reset so the next download's DownloadVideoDialog can open the save dialog again.
                num = 0;
                // Unregisters through the adapter's context, where it was registered, rather than
                // the context passed to onReceive, which may differ.
                CirclePersonAdapter.this.context.unregisterReceiver(this);
                // Clears the field only if it still points to this receiver, so a newer
                // registration is not forgotten.
                if (completeReceiver == this) {
                    completeReceiver = null;
                }
                // The dialogs are built with the context passed to onReceive; each branch sets
                // new_type back to 0 so a repeated broadcast does nothing.
                if (new_type == 1) {
                    new SharePersonCircleDialog(context, "1") {

                        @Override
                        protected void onItemClicked(int id) {
                        }
                    }.show();
                    new_type = 0;
                } else if (new_type == 2) {
                    new SharePersonCircleDialog(context, "2") {

                        @Override
                        protected void onItemClicked(int id) {
                        }
                    }.show();
                    new_type = 0;
                } else if (new_type == 3) {
                    videoShare();
                    new_type = 0;
                }
            }

            // A notification click removes the download held in reference without checking which
            // download was clicked; DownloadManager.remove also deletes its file.
            if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                downloadManager.remove(reference);
            }
        }
    }
}

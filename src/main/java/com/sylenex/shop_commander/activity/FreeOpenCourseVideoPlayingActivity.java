/*
 * Shows a free open course page in a WebView and links it to native screens through a JavaScript
 * object registered as "JSI". The page can start course playback through the view model, open
 * login or mobile binding, and hand over share fields that the title bar's share button uses
 * later. A course video reply opens VideoPlayingActivity. When that activity returns, the position
 * and duration are uploaded if a token exists, and a result for request code 0 reloads the page.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.mob.SmsEventHandler;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.stub.IdObject;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.ShareBackTitleBar;
import com.sylenex.shop_commander.widget.TipToast;
import com.sylenex.shop_commander.widget.WebView;
import com.google.gson.Gson;

/**
 * 免费公开课视频播放界面
 */
public class FreeOpenCourseVideoPlayingActivity extends BaseActivity {

	private static final String TAG = FreeOpenCourseVideoPlayingActivity.class.getName();

	/**
	 * Integer course id added to the page URL. It defaults to 0 when absent.
	 */
	public static final String EXTRA_ID = "com.sylenex.shop_commander.IdExtra";

	/**
	 * view
	 */
	private ShareBackTitleBar sbtb;
	private WebView wvFreeOpenCourse;

	/**
	 * model
	 */
	private HttpServiceViewModel httpServiceViewModel;

	/**
	 * data
	 */
	private String shareName;
	/**
	 * Set only by passShareParams from the page. The share button refuses to open the dialog until
	 * all four share fields are non-null.
	 */
	private String shareThumb;
	private String shareUrl;
	private String shareDescription;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
		setContentView(R.layout.activity_free_open_course_video_playing);
		findViews();
		initViews();
		initViewListeners();
		httpServiceViewModel = getHttpServiceViewModel();
		// Each course reply opens the player for a result, which onActivityResult handles.
		httpServiceViewModel.courseVideoPlayingReplyData.observe(this, new Observer<CourseVideoPlayingData>() {
			@Override
			public void onChanged(@Nullable CourseVideoPlayingData courseVideoPlayingData) {
				VideoPlayingActivity.startForResult(
						FreeOpenCourseVideoPlayingActivity.this, courseVideoPlayingData);
			}
		});
		httpServiceViewModel.playingRecordUploadingReplyData.observe(this, new Observer<Object>() {
			@Override
			public void onChanged(@Nullable Object o) {
				Log.d(TAG, "o: " + o);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Reloads the page. loadUrlForWebView fetches the params again on each call.
				case 0:
					loadUrlForWebView();
					break;
				case VideoPlayingActivity.REQUEST_CODE:
					// The id, position and duration are read from the result intent, each
					// defaulting to 0.
					int id = data.getIntExtra(
							VideoPlayingActivity.EXTRA_ID, 0);
					int currentPosition = data.getIntExtra(
							VideoPlayingActivity.EXTRA_CURRENT_POSITION, 0);
					int videoDuration = data.getIntExtra(
							VideoPlayingActivity.EXTRA_VIDEO_DURATION, 0);

					// Playback records are uploaded only while a token is stored. Without a token
					// the result is dropped.
					if (UserPreferences.getToken(this) != null) {
						httpServiceViewModel.uploadPlayingRecord(id, currentPosition, videoDuration);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected int getStatusBarColorId() {
		return android.R.color.white;
	}

	/**
	 * find views here
	 */
	private void findViews() {
		sbtb = findViewById(R.id.sbtb);
		wvFreeOpenCourse = findViewById(R.id.wvFreeOpenCourse);
	}

	/**
	 * init views here
	 */
	private void initViews() {
		// Methods marked with @JavascriptInterface are called on a WebView background thread, so
		// each one that touches the view model or starts an activity posts to the UI thread.
		// passShareParams only writes fields.
		wvFreeOpenCourse.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void gotoVideoPlaybackActivity(String idJson) {
				Log.d(TAG, "json: " + idJson);
				// The page sends JSON with an id that is parsed to int on the UI thread. A
				// non-numeric id throws NumberFormatException there.
				final IdObject idObject = new Gson().fromJson(idJson, IdObject.class);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						httpServiceViewModel.playCourseVideo(
								Integer.parseInt(idObject.getId()));
					}
				});
			}

			@SuppressWarnings("unused")
			@JavascriptInterface
			public void gotoLoginActivity() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoginHelper.gotoLoginActivity(FreeOpenCourseVideoPlayingActivity.this);
					}
				});
			}

			@SuppressWarnings("unused")
			@JavascriptInterface
			public void gotoBindMobile() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The static flag is set before LoginActivity is started with the
						// bind-mobile switch on.
						SmsEventHandler.FLAG = 1;
						Intent intent = new Intent(FreeOpenCourseVideoPlayingActivity.this,
								LoginActivity.class);
						intent.putExtra(LoginActivity.EXTRA_SWITCH_BIND_MOBILE, true);
						startActivity(intent);
					}
				});
			}

			@SuppressWarnings("unused")
			@JavascriptInterface
			public void passShareParams(String name, String thumb, String url, String description) {
				Log.d(TAG, "name: " + name);
				Log.d(TAG, "thumb: " + thumb);
				Log.d(TAG, "url: " + url);
				shareName = name;
				shareThumb = thumb;
				shareUrl = url;
				shareDescription = description;
			}
		}, "JSI");
		wvFreeOpenCourse.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(android.webkit.WebView webView, String s) {
				super.onReceivedTitle(webView, s);
				// Every title the page reports replaces the text in the title bar.
				sbtb.setText(s);
			}
		});
		loadUrlForWebView();
	}

	/**
	 * initViewListeners here
	 */
	private void initViewListeners() {
		sbtb.setOnShareClickListener(new ShareBackTitleBar.OnShareClickListener() {
			@Override
			public void onShareClicked() {
				if (shareName != null && shareThumb != null
						&& shareUrl != null && shareDescription != null) {
					new ShareDialog(
							FreeOpenCourseVideoPlayingActivity.this) {
						@Override
						protected void onItemClicked(int itemId) {
							Platform.ShareParams shareParams = new Platform.ShareParams();
							shareParams.setTitle(shareName);
							shareParams.setText(shareDescription);
							// WeChat and Moment take the link through setUrl. Every other item
							// takes it through setTitleUrl.
							switch (itemId) {
								case R.id.llWeChat:
								case R.id.llMoment:
									shareParams.setUrl(shareUrl);
									break;
								default:
									shareParams.setTitleUrl(shareUrl);
									break;
							}
							shareParams.setImageUrl(shareThumb);
							shareParams.setShareType(Platform.SHARE_WEBPAGE);
							share(itemId, shareParams);
						}
					}.show();
				} else {
					TipToast.show("分享参数有误");
				}
			}
		});
	}

	private void loadUrlForWebView() {
		String params = H5ParamsTool.getRequiredParams(this);
		Log.d(TAG, "params: " + params);
		int courseId = getIntent().getIntExtra(EXTRA_ID, 0);
		// The course id is appended with "&", so the params string must already begin the query
		// string.
		wvFreeOpenCourse.loadUrl("https://apps.videocourse.example/app/pages/graphic-video.html" + params + "&id=" + courseId);
	}
}

/*
 * Plays the video from the "videourl" extra in a loop with Tencent's VOD player. The "imageurl"
 * cover and a loading bar stay over it until a player event hides them. Tapping the video or
 * pressing Back destroys the video view, mutes the player, and leaves. The lifecycle callbacks
 * pause, resume and finally stop the player, and the screen asks for a black status bar.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sylenex.shop_commander.R;
import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class StartVideoActivity extends BaseActivity {
    TXCloudVideoView start_video;
    ImageView video_image;
    TXVodPlayer mVodPlayer;
    ProgressBar pbLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_video);

        String video_url = getIntent().getStringExtra("videourl");
        String image_url = getIntent().getStringExtra("imageurl");

        start_video = this.findViewById(R.id.start_video);
        video_image = this.findViewById(R.id.video_image);
        pbLoading = findViewById(R.id.pbLoading);
        // The player is created before it is bound to the view and started, and every later
        // lifecycle callback uses this same instance.
        mVodPlayer = new TXVodPlayer(this);
        if(null!=mVodPlayer){
            mVodPlayer.setRenderMode(1);
        }
        mVodPlayer.setPlayerView(start_video);
        // Playback starts before the listener is set, so events raised before setVodListener are
        // not handled.
        mVodPlayer.startPlay(video_url);
        mVodPlayer.setLoop(true);
        // Glide loads the cover into the image view that stays on top until event 2013 hides it.
        Glide.with(this)
                .load(image_url)
                .into(video_image);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // 播放器事件码：2013 隐藏封面与加载条，-2301 重新显示
                switch (i){
                    case 2013:
                        video_image.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.GONE);
                        break;
                    // This case has no break. It is the last case, so control simply leaves the
                    // switch.
                    case -2301:
                        video_image.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        start_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is destroyed and the player muted before finish, so no sound plays
                // during the exit. stopPlay still runs in onDestroy.
                start_video.onDestroy();
                mVodPlayer.setMute(true);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, which finishes the activity, but it still mutes the
        // player before onDestroy stops it.
        start_video.onDestroy();
        mVodPlayer.setMute(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player on pause keeps the video from playing on behind another screen.
        mVodPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback that onPause paused, including on the first start after startPlay.
        mVodPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy, while the player and its view are still in
        // place.
        mVodPlayer.stopPlay(true);
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColorId() {
        // Supplies black as this screen's status bar color resource.
        return android.R.color.black;
    }
}

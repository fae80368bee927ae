/*
 * Plays a recorded topic video with a custom controller. The video path and thumbnail path arrive
 * as intent extras. The controller's ok action closes the screen, and its again action opens the
 * recording screen in its place. With the isImPlay extra, playback starts at once and the
 * controller is hidden. The shared player is released when the screen stops.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.util.StatusBarUtil;
import com.capgemini.app.widget.video.TopicVideoPlayerController;
import com.bellatra.lrapp.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class TopicVideoPlayActivity extends BaseActivity {
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    TopicVideoPlayerController controller;
    boolean isImPlay = false;
    String mVideoUrl = "";
    String imgPath = "";
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // isCanShowIm is not declared in this class. Here it is false in immediate-play mode and
        // true otherwise, and it is set again on every focus change.
        isCanShowIm = !isImPlay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(activity, getResources().getColor(R.color.black));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mVideoUrl = getIntent().getStringExtra("path");
        imgPath = getIntent().getStringExtra("imgPath");
        niceVideoPlayer.setPlayerType(111);
        niceVideoPlayer.setUp(mVideoUrl, null);
        controller = new TopicVideoPlayerController(this);
        controller.setControllerLister(new TopicVideoPlayerController.ControllerLister() {
            @Override
            public void ok() {
                finish();
            }

            @Override
            public void again() {
                startActivity(new Intent(activity, TopicVideoRecordActivity.class));
                finish();
            }
        });
        controller.setTitle("");
        niceVideoPlayer.setController(controller);
        isImPlay = getIntent().getBooleanExtra("isImPlay", false);
        if (isImPlay) {
            niceVideoPlayer.start();
            controller.hideController();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player through the singleton manager so playback does not go on after the
        // screen is hidden.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager gets the back press first, and the screen closes only when the manager
        // reports it did not handle it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}

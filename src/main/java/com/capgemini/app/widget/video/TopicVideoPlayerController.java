/*
 * Builds a video preview overlay in code over a NiceVideoPlayer: a full-size cover image, a title
 * at the top, a centre play icon and a bottom bar with 重拍 and 确定. Taps on the two bar buttons go
 * to the ControllerLister. Any other tap, on the play icon or on any non-clickable area of the
 * controller, starts, pauses or resumes the player through the inherited mNiceVideoPlayer.
 * onPlayStateChanged and reset only toggle the cover and the play icon.
 */
package com.capgemini.app.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/*
 * Desc 话题视频预览的播放控制：点击播放/暂停，底部“重拍”“确定”两个按钮
 */
public class TopicVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    public interface ControllerLister {
        /**
         * 确定使用该视频
         */
        void ok();

        /**
         * 重新拍摄
         */
        void again();
    }

    /**
     * Cover image, handed out through imageView(); it is hidden once playback starts and shown
     * again on completion, error or reset.
     */
    private ImageView mImage;
    private ImageView mCenterStart;
    private TextView mTitle;
    private LinearLayout mBottom;
    private TextView mAgain;
    private TextView mOk;
    private ControllerLister controllerLister;

    public TopicVideoPlayerController(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        // Added first, so the children added after it draw on top of it.
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (60 * density);
        addView(mCenterStart, new LayoutParams(size, size, Gravity.CENTER));

        mBottom = new LinearLayout(context);
        mBottom.setOrientation(LinearLayout.HORIZONTAL);
        mAgain = bottomButton(context, "重拍", pad);
        mOk = bottomButton(context, "确定", pad);
        // Width 0 with weight 1 on each button splits the row evenly between the two.
        mBottom.addView(mAgain, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBottom.addView(mOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(mBottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mCenterStart.setOnClickListener(this);
        mAgain.setOnClickListener(this);
        mOk.setOnClickListener(this);
        // All four click sources go to onClick, which tells them apart by view identity. The title
        // and the cover are not clickable, so taps on them reach the controller and toggle
        // playback.
        setOnClickListener(this);
    }

    private TextView bottomButton(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void setControllerLister(ControllerLister controllerLister) {
        this.controllerLister = controllerLister;
    }

    /**
     * Hides the title and the 重拍/确定 bar, leaving only play control.
     */
    public void hideController() {
        // The play icon stays visible, and no method here shows the title or the bar again.
        mTitle.setVisibility(View.GONE);
        mBottom.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void onClick(View v) {
        // With no ControllerLister set, taps on the bar buttons do nothing.
        if (v == mAgain) {
            if (controllerLister != null) {
                controllerLister.again();
            }
        } else if (v == mOk) {
            if (controllerLister != null) {
                controllerLister.ok();
            }
        } else if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Playing hides both the cover and the icon. Paused brings back only the icon and leaves
        // the cover hidden. Completed and error show both, and other states change nothing.
        switch (playState) {
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mCenterStart.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
            case NiceVideoPlayer.STATE_ERROR:
                mImage.setVisibility(View.VISIBLE);
                mCenterStart.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Empty, so play-mode changes leave the overlay as it is; updateProgress below likewise shows
     * no progress.
     */
    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void reset() {
        // Returns to the starting look with the cover and play icon shown; the visibility of the
        // title and the bar is not touched.
        mImage.setVisibility(View.VISIBLE);
        mCenterStart.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateProgress() {
    }
}

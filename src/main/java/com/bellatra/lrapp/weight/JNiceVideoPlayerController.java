/*
 * Builds a controller overlay for a NiceVideoPlayer in code: a cover image, a title strip at the
 * top, a centred play icon and an elapsed-time label at the bottom end. A tap anywhere moves the
 * inherited player between start, pause and resume. The player's state callbacks switch which
 * overlays are visible, run the progress timer that refreshes the time label, and pass start,
 * pause and end events to an optional OnVideoPlayListener. reset puts the overlay back into its
 * pre-playback look.
 */
package com.bellatra.lrapp.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatra.lrapp.callback.OnVideoPlayListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

import java.util.Locale;

/**
 * 列表里的视频播放控制：封面、播放按钮和播放时间，点击播放/暂停，播放状态回调给列表
 */
public class JNiceVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    private ImageView mImage;
    private ImageView mCenterStart;
    private TextView mTitle;
    private TextView mTime;
    private OnVideoPlayListener onVideoPlayListener;

    public JNiceVideoPlayerController(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 8 dp of padding in pixels, shared by the title and the time label.
        int pad = (int) (8 * density);

        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so the later children draw over the cover.
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        // The play icon is a 50 dp square, 150 px at density 3.
        int size = (int) (50 * density);
        addView(mCenterStart, new LayoutParams(size, size, Gravity.CENTER));

        mTime = new TextView(context);
        mTime.setTextColor(Color.WHITE);
        mTime.setPadding(pad, pad, pad, pad);
        // Hidden until playback starts, and hidden again by reset.
        mTime.setVisibility(View.GONE);
        addView(mTime, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        // The play icon and the whole controller both send clicks to onClick, so a tap anywhere
        // toggles playback.
        mCenterStart.setOnClickListener(this);
        setOnClickListener(this);
    }

    /**
     * Optional; every callback checks for null, so leaving it unset only drops the events.
     */
    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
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
        // Idle means never started, so start() is called; a playing video pauses; every other
        // state, such as paused, completed or error, calls restart().
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    /**
     * onPlayStart gets the position playing starts from ("00:00" for a fresh start, later for a
     * resume); onPlayPause and onPlayEnd get the video's url.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.GONE);
                mTime.setVisibility(View.VISIBLE);
                // Fills the label at once instead of waiting for the first timer tick.
                updateProgress();
                // Every other handled state and reset cancel the timer, so only playback keeps it
                // running.
                startUpdateProgressTimer();
                if (onVideoPlayListener != null) {
                    onVideoPlayListener.onPlayStart(formatTime(mNiceVideoPlayer.getCurrentPosition()));
                }
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                // The cover stays hidden while paused so the paused frame stays visible; only the
                // play icon returns.
                cancelUpdateProgressTimer();
                mCenterStart.setVisibility(View.VISIBLE);
                if (onVideoPlayListener != null) {
                    onVideoPlayListener.onPlayPause(mNiceVideoPlayer.getUrl());
                }
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                cancelUpdateProgressTimer();
                // On completion the cover comes back over the last frame.
                mImage.setVisibility(View.VISIBLE);
                mCenterStart.setVisibility(View.VISIBLE);
                if (onVideoPlayListener != null) {
                    onVideoPlayListener.onPlayEnd(mNiceVideoPlayer.getUrl());
                }
                break;
            // An error notifies no listener and leaves the time label as it was.
            case NiceVideoPlayer.STATE_ERROR:
                cancelUpdateProgressTimer();
                mCenterStart.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Mode changes leave the overlay unchanged.
     */
    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void reset() {
        // Matches the visibilities the constructor sets up, so a reused controller starts from its
        // initial look.
        cancelUpdateProgressTimer();
        mImage.setVisibility(View.VISIBLE);
        mCenterStart.setVisibility(View.VISIBLE);
        mTime.setVisibility(View.GONE);
    }

    @Override
    protected void updateProgress() {
        mTime.setText(formatTime(mNiceVideoPlayer.getCurrentPosition()));
    }

    /**
     * mm:ss, e.g. 65000 ms gives "01:05".
     */
    private static String formatTime(long milliseconds) {
        // Minutes are not wrapped into hours: 3,725,000 ms is 3725 s, shown as "62:05"; the fixed
        // locale keeps the digits the same on every device.
        long seconds = milliseconds / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

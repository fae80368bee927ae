// Stand-in for NiceVideoPlayer (not served here): the base of a player's controller view, told of state and mode changes and ticking progress while playing.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, 1000);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    /**
     * The cover image shown before playing.
     */
    public abstract ImageView imageView();

    /**
     * state: one of NiceVideoPlayer.STATE_*.
     */
    protected abstract void onPlayStateChanged(int playState);

    /**
     * mode: NiceVideoPlayer.MODE_NORMAL or MODE_FULL_SCREEN.
     */
    protected abstract void onPlayModeChanged(int playMode);

    /**
     * Back to the look before playing (the player was released or given this controller).
     */
    protected abstract void reset();

    /**
     * Called every second between startUpdateProgressTimer and cancelUpdateProgressTimer.
     */
    protected abstract void updateProgress();

    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        mHandler.post(mProgressTick);
    }

    protected void cancelUpdateProgressTimer() {
        mHandler.removeCallbacks(mProgressTick);
    }
}

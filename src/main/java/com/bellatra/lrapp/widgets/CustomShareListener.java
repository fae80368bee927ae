/*
 * Receives share results and shows a short toast for success, failure and cancel; the start event
 * does nothing. The activity is held only weakly, so a pending share callback does not keep a
 * finished activity in memory, and once it is collected the message is dropped.
 */
package com.bellatra.lrapp.widgets;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 分享结果回调：成功、失败、取消各提示一句
 */
public class CustomShareListener implements UMShareListener {

    private WeakReference<Activity> mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        show("分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The error's throwable is neither shown nor logged; every failure gets the same message.
        show("分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        show("分享取消了");
    }

    /**
     * Nothing is shown once the activity is gone.
     */
    private void show(String msg) {
        Activity activity = mActivity.get();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}

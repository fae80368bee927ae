package com.coder.zzq.mvp.presenter;

/**
 * Presenter parts has been detached, if you dependent some asynchronous task, this is
 * you can start to perform clean up
 */
public interface DetachCallback {

    /**
     * Bind View component has been detached
     */
    void onViewDetached();
}

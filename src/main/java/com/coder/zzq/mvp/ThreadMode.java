/*
 * Gives one transformer that runs a stream's work on the io scheduler and delivers its results on
 * the main thread.
 */
package com.coder.zzq.mvp;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for streams: work on the io scheduler, results on the main thread.
 */
public class ThreadMode {

    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        // subscribeOn applies to the whole upstream wherever it is composed, while observeOn
        // applies only to the operators after this compose.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

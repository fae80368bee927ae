package com.coder.zzq.mvp.rxhelper;

import com.coder.zzq.mvp.bean.BizResult;

import io.reactivex.Observable;

/**
 * {@link Observable} wrapper with {@link BizResult}
 */
public abstract class ObservedData<Data> extends Observable<BizResult<Data>> {
}

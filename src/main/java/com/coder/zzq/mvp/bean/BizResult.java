package com.coder.zzq.mvp.bean;

/**
 * Result of a business call carrying data of type D; {@link com.coder.zzq.mvp.rxhelper.ObservedData}
 * emits it.
 */
public class BizResult<D> {
}

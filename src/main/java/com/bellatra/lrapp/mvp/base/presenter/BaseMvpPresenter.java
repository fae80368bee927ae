package com.bellatra.lrapp.mvp.base.presenter;

import com.coder.zzq.mvp.presenter.StormBaseMvpPresenter;
import com.bellatra.lrapp.mvp.base.BaseMvpMembers;

/**
 * <p>表示层 Presenter BaseClass
 */
public abstract class  BaseMvpPresenter<V extends BaseMvpMembers.View, B extends BaseMvpMembers.Model> extends StormBaseMvpPresenter<V, B> {





}

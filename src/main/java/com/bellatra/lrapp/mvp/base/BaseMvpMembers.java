/*
 * Declares the app's MVP Model, View and Presenter contracts, each only extending its matching
 * Storm MVP member type.
 */
package com.bellatra.lrapp.mvp.base;

import com.coder.zzq.mvp.StormBaseMvpMembers;

/**
 * <p>基类成员规范接口
 */
public interface BaseMvpMembers {

    interface Model extends StormBaseMvpMembers.Model {
    }

    interface View<P extends Presenter> extends StormBaseMvpMembers.View<P> {

    }

    interface Presenter<V extends View, M extends Model> extends StormBaseMvpMembers.Presenter<V, M> {


    }

}

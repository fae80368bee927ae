/*
 * MVP contracts for the whole project, built on StormMvpMembers: View and Presenter add no
 * methods, and Model adds the isWeChatInstalled check, which BaseMvpModel implements.
 */
package cn.com.obnoro.mvp_base;

import com.coder.zzq.mvp.StormMvpMembers;

/**
 * 基类MVP层接口声明（一般情况下）：
 * 通用接口、通用方法（方法执行逻辑有差别）
 */

public interface BaseMvpMembers {

    interface View<P extends StormMvpMembers.Presenter> extends StormMvpMembers.View<P> {
    }

    interface Presenter<V extends StormMvpMembers.View, M extends StormMvpMembers.Model> extends StormMvpMembers.Presenter<V, M> {
    }

    interface Model extends StormMvpMembers.Model {
        boolean isWeChatInstalled();
    }
}

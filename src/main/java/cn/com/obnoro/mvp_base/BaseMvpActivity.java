package cn.com.obnoro.mvp_base;

import com.coder.zzq.mvp.view.activity.StormMvpActivity;

/**
 * 项目的Activity基类
 */
public abstract class BaseMvpActivity<P extends BaseMvpMembers.Presenter> extends StormMvpActivity<P> {

}

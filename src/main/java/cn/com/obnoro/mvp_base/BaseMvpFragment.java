package cn.com.obnoro.mvp_base;

import com.coder.zzq.mvp.StormMvpMembers;
import com.coder.zzq.mvp.view.fragment.StormMvpFragment;

/**
 * 项目的Fragment基类
 */
public abstract class BaseMvpFragment<P extends StormMvpMembers.Presenter> extends StormMvpFragment<P> {
}

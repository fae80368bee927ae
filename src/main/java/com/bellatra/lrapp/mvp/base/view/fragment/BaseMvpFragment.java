package com.bellatra.lrapp.mvp.base.view.fragment;

import com.coder.zzq.mvp.view.fragment.StormBaseMvpFragment;
import com.bellatra.lrapp.mvp.base.BaseMvpMembers;

/**
 * <p>BaseMvpFragment
 */

public abstract class BaseMvpFragment<P extends BaseMvpMembers.Presenter<?, ?>>
        extends StormBaseMvpFragment<P> {

}

package com.bellatra.lrapp.mvp.base.view.activity;

import com.coder.zzq.mvp.view.activity.StormBaseMvpActivity;
import com.bellatra.lrapp.mvp.base.BaseMvpMembers;

/**
 * <p>视图层 Activity BaseClass
 */
public abstract class BaseMvpActivity <P extends BaseMvpMembers.Presenter> extends StormBaseMvpActivity<P> {


}

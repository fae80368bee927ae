package com.bellatra.lrapp.mvp.base.model.biz;

import com.coder.zzq.mvp.model.StormBaseMvpModel;

/**
 * <p>业务层 Model BaseClass
 */
public class BaseMvpModel extends StormBaseMvpModel {

}

package com.capgemini.app.view;

import com.capgemini.app.bean.MapListBean;
import com.tortavo.base.view.IBaseView;

/**
 * 发布二手车信息
 */

public interface UsedCarMakeView extends IBaseView<MapListBean> {
    /**
     * 提交二手车信息
     * @param message
     */
    void saveUsedCarResult(String message);
}

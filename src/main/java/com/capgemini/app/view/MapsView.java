/*
 * Binds IBaseView to MapListBean and adds setDealerStarResult, which takes a String.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.MapListBean;
import com.tortavo.base.view.IBaseView;

/**
 * 地图
 */

public interface MapsView extends IBaseView<MapListBean> {
    void setDealerStarResult(String msg);
}

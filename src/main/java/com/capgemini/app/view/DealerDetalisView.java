/*
 * Binds IBaseView to the nested MapListBean.DataBean and adds five methods. Only the DMS coupon
 * list has an error side; the collect, remove business card and dealer star results arrive without
 * one.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CollectListBean;
import com.capgemini.app.bean.DMSCouponBean;
import com.capgemini.app.bean.MapListBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface DealerDetalisView extends IBaseView<MapListBean.DataBean> {
    void collectDealerInfoResult(List<CollectListBean> msg);
    void removeBusinessCardResult(String msg);
    void dmsCouponListResult(List<DMSCouponBean> dmsCouponBean);
    void dmsCouponListErrorResult(String error);
    void setDealerStarResult(String msg);
}

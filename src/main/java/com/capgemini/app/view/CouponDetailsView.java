/*
 * Binds IBaseView to DMSCouponDetailsBean and adds an applyDealerCoupon pair: an
 * ApplyDealerCouponBean on success and a String on error.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ApplyDealerCouponBean;
import com.capgemini.app.bean.DMSCouponDetailsBean;
import com.tortavo.base.view.IBaseView;

public interface CouponDetailsView extends IBaseView<DMSCouponDetailsBean> {
    void applyDealerCouponResult(ApplyDealerCouponBean result);

    void applyDealerCouponErrorResult(String error);
}

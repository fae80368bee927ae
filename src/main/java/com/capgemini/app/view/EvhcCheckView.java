/*
 * Binds IBaseView to ValuationDetailBean and adds two result callbacks, one carrying a
 * RepairDetailBean and one an ImageListVo, and neither has an error side.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ImageListVo;
import com.capgemini.app.bean.RepairDetailBean;
import com.capgemini.app.bean.ValuationDetailBean;
import com.tortavo.base.view.IBaseView;

/**
 * 最近估价
 */

public interface EvhcCheckView extends IBaseView<ValuationDetailBean> {
    void fetchValuationDetailResult(RepairDetailBean valuationDetailBean);
    void fetchValuationPicResult(ImageListVo imageListVo);
}

/*
 * Extends IBaseView with SOSStatusBean as its type argument and adds callbacks in error and
 * success pairs, one pair per request, where the error side receives a message string and the
 * success side a result bean.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.OrderInfoBean;
import com.capgemini.app.bean.RsaOrderBean;
import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.bean.SOSStatusBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

/**
 * 救援
 */

public interface RoadHelpView extends IBaseView<SOSStatusBean> {
    void searchRescueOrderInfoNewSuccess(OrderInfoBean orderInfoBean);

    void searchRescueOrderInfoNewError(String msg);

    void createRsaOrderError(String msg);

    void createRsaOrderSuccess(RsaOrderBean baseBean);

    void cancelRsaOrderError(String msg);

    /**
     * Cancelling an order reports success with a plain BaseBean rather than an order-specific
     * bean.
     */
    void cancelRsaOrderSuccess(BaseBean baseBean);

    void searchRsaRightsError(String msg);

    void searchRsaRightsSuccess(RsaRightsBean rsaRightsBean);

    void generateSubjectError(String msg);

    void generateSubjectSuccess(SubjectBean subjectBean);

    void submitContestError(String msg);

    void submitContestSuccess(SubmitConBean submitConBean);
}

/*
 * Binds IBaseView to SubjectBean and adds a submitContest pair. Unlike the other views, it imports
 * its beans from the personal-center entity package.
 */
package com.capgemini.app.view;

import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.tortavo.base.view.IBaseView;

public interface HelpServiceView extends IBaseView<SubjectBean> {
    /**
     * 提交试题
     *
     * @param submitConBean
     */
    void submitContestSuccess(SubmitConBean submitConBean);

    void submitContestError(String msg);
}

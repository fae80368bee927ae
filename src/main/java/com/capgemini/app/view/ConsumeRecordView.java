/*
 * Binds IBaseView to ConsumeRecordBean and adds no methods of its own.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ConsumeRecordBean;
import com.tortavo.base.view.IBaseView;

public interface ConsumeRecordView extends IBaseView<ConsumeRecordBean> {
}

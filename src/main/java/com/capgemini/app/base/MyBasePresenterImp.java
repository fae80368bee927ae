/*
 * Presenter base that turns request results into view callbacks. Code 1 passes getObj() to
 * loadDataSuccess; any other code or a thrown error goes to loadDataError.
 */
package com.capgemini.app.base;

import com.capgemini.app.util.ExceptionUtil;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.presenter.BasePresenterImp;
import com.tortavo.base.view.IBaseView;

public class MyBasePresenterImp extends BasePresenterImp {
    public MyBasePresenterImp(IBaseView view) {
        super(view);
    }

    @Override
    public void requestError(Throwable e, String uri) {
        // The view gets the message and has its progress hidden before the superclass handles the
        // error.
        view.loadDataError(ExceptionUtil.getExceptionMsg(e));
        view.disimissProgress();
        super.requestError(e, uri);
    }

    @Override
    public void requestSuccess(ResponseData data, String uri) {
        super.requestSuccess(data, uri);
        if (1 == data.getCode()) {
            view.loadDataSuccess(data.getObj());
        } else {
            // String concatenation turns a null message into the text "null".
            view.loadDataError(""+data.getMsg());
        }
    }
}

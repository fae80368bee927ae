/*
 * View contract for progress display and for loaded data or error messages.
 */
package com.tortavo.base.view;

public interface IBaseView<T> {

    void showProgress();

    void disimissProgress();

    void loadDataSuccess(T data);

    void loadDataError(String msg);

}

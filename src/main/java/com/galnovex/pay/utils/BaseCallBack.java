/*
 * Callback pair receiving either a raw success string or an error message.
 */
package com.galnovex.pay.utils;

public interface BaseCallBack {

    void isSuccess(String okString);

    void isFail(String errorMsg);
}

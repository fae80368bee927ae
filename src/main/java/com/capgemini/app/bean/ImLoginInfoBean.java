/*
 * Nests the IM credentials inside imCustomerVo, so callers must null-check getImCustomerVo()
 * before reading the account id or signature.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * IM 登录信息：用户的 IM 账号和签名。
 */
public class ImLoginInfoBean extends BaseBean {
    private ImCustomerVoBean imCustomerVo;

    public ImCustomerVoBean getImCustomerVo() {
        return imCustomerVo;
    }

    /**
     * Both values are Strings read only through getters, and nothing here assigns them.
     */
    public static class ImCustomerVoBean extends BaseBean {
        private String customerImId;
        private String userSig;

        public String getCustomerImId() {
            return customerImId;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}

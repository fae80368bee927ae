/*
 * Holds a payment order's data as plain fields with getters and setters and no logic. The fields
 * are a gateway return type and message, a trade id, and a nested IcbcFormBean. That bean carries
 * the fields of an ICBC payment form, such as the interface URL, name and version, transaction
 * data, merchant certificate and signature, pay type, client type, app pay request and an app id.
 * Every field starts as null and keeps whatever reference its setter was last given, with no
 * checks or conversion. Callers must therefore test for null and for empty values themselves.
 */
package com.galnovex.pay.bean;

public class SdkPayData {

    private String gateReturnType;
    private String gateReturnMessage;
    private IcbcFormBean icbcForm;
    /**
     * This trade id is separate from the one inside IcbcFormBean. Nothing copies one to the other
     * or checks that they agree, so each has to be set on its own.
     */
    private String tradeId;

    public String getGateReturnType() {
        return gateReturnType;
    }

    public void setGateReturnType(String gateReturnType) {
        this.gateReturnType = gateReturnType;
    }

    public String getGateReturnMessage() {
        return gateReturnMessage;
    }

    public void setGateReturnMessage(String gateReturnMessage) {
        this.gateReturnMessage = gateReturnMessage;
    }

    public IcbcFormBean getIcbcForm() {
        return icbcForm;
    }

    public void setIcbcForm(IcbcFormBean icbcForm) {
        this.icbcForm = icbcForm;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * The nested class is static, so an instance can be created and filled without an enclosing
     * SdkPayData.
     */
    public static class IcbcFormBean {

        private String payType;
        private String tradeId;
        private String clientType;
        private String interfaceUrl;
        private String tranData;
        private String merCert;
        private String interfaceVersion;
        private String interfaceName;
        private String appPayRequest;
        /**
         * The upper-case field name gives the accessor pair getWX_APPID and setWX_APPID, and any
         * code that reads or writes this property by name has to use that exact spelling.
         */
        private String WX_APPID;
        private String merSignMsg;

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(String appPayRequest) {
            this.appPayRequest = appPayRequest;
        }

        public String getWX_APPID() {
            return WX_APPID;
        }

        public void setWX_APPID(String WX_APPID) {
            this.WX_APPID = WX_APPID;
        }

        public String getMerSignMsg() {
            return merSignMsg;
        }

        public void setMerSignMsg(String merSignMsg) {
            this.merSignMsg = merSignMsg;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public String getInterfaceUrl() {
            return interfaceUrl;
        }

        public void setInterfaceUrl(String interfaceUrl) {
            this.interfaceUrl = interfaceUrl;
        }

        public String getTranData() {
            return tranData;
        }

        public void setTranData(String tranData) {
            this.tranData = tranData;
        }

        public String getMerCert() {
            return merCert;
        }

        public void setMerCert(String merCert) {
            this.merCert = merCert;
        }

        public String getInterfaceVersion() {
            return interfaceVersion;
        }

        public void setInterfaceVersion(String interfaceVersion) {
            this.interfaceVersion = interfaceVersion;
        }

        public String getInterfaceName() {
            return interfaceName;
        }

        public void setInterfaceName(String interfaceName) {
            this.interfaceName = interfaceName;
        }
    }
}

// Stand-in for the ICBC pay SDK (billing, not served here): receives the Alipay result status ("9000" paid, "6001" cancelled).
package com.icbc.paysdk;

public interface IAliPayResultHandler {
    void onResp(String resultStatus);
}

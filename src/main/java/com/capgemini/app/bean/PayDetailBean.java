/*
 * Carries a trade id, a statement number and a detail URL as strings, added to whatever BaseBean
 * supplies through plain accessors. No value is checked, parsed or linked to another.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class PayDetailBean extends BaseBean {
    private String tradeId;

    private String statementNo;

    private String detailUrl;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public void setStatementNo(String statementNo) {
        this.statementNo = statementNo;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}

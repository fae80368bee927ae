/*
 * Carries four text values together: an estimate number, a print template, a licence and a VIN,
 * each with a plain getter and setter.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class EstimateNoDetailBean extends BaseBean {

    /**
     * All four fields start null, and nothing here requires any of them to be set or checks their
     * format.
     */
    private String assessPrintTemplate;
    private String estimateNo;
    private String license;
    private String vinNo;

    public String getAssessPrintTemplate() {
        return assessPrintTemplate;
    }

    public void setAssessPrintTemplate(String assessPrintTemplate) {
        this.assessPrintTemplate = assessPrintTemplate;
    }

    public String getEstimateNo() {
        return estimateNo;
    }

    public void setEstimateNo(String estimateNo) {
        this.estimateNo = estimateNo;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}

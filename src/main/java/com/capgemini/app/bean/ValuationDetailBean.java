/*
 * Holds the fields of one valuation record, such as estimateNo, dealerCode, vinNo and license,
 * plus a list of InstructionsDTO entries. All of it sits on top of BaseBean, with one getter and
 * setter per field and no logic.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class ValuationDetailBean extends BaseBean {
	private String assessPrintTemplate;
	private String dealerCode;
	private String estimateNo;
	private String saName;
	/**
	 * Held by reference and null until set, so an empty list and a missing list are different
	 * states that a reader must handle.
	 */
	private List<InstructionsDTO> instructions;
	private String license;
	private String repairNote;
	/**
	 * updateTime is plain text, so comparing two records by time needs parsing by the caller.
	 */
	private String updateTime;
	private String vinNo;

	/**
	 * The saName accessors come before the others although the field is declared fourth; order has
	 * no effect on behaviour.
	 */
	public String getSaName() {
		return saName;
	}

	public void setSaName(String saName) {
		this.saName = saName;
	}

	public String getAssessPrintTemplate() {
		return assessPrintTemplate;
	}

	public void setAssessPrintTemplate(String assessPrintTemplate) {
		this.assessPrintTemplate = assessPrintTemplate;
	}

	public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

	public String getEstimateNo() {
		return estimateNo;
	}

	public void setEstimateNo(String estimateNo) {
		this.estimateNo = estimateNo;
	}

	public List<InstructionsDTO> getInstructions() {
		return instructions;
	}

	public void setInstructions(List<InstructionsDTO> instructions) {
		this.instructions = instructions;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getRepairNote() {
		return repairNote;
	}

	public void setRepairNote(String repairNote) {
		this.repairNote = repairNote;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getVinNo() {
		return vinNo;
	}

	public void setVinNo(String vinNo) {
		this.vinNo = vinNo;
	}
}

/*
 * Holds one record as a mutable set of fields, each with a plain getter and setter, and no logic
 * beyond storing and returning values. Nearly all values are kept as String, including amounts,
 * coordinates and timestamps. The exceptions are id, version and takeTosendType, which are int,
 * and userId, which is long. Nothing is validated, parsed or converted here, so format rules and
 * numeric handling fall to the code that fills or reads the object.
 */
package com.capgemini.app.bean;

/**
 * Unlike TopicContentBean, ValuationDetailBean, VideoBean, WelcomeBean and WorkshopBean, it
 * extends no base class. It declares no constructor, so the implicit no-arg constructor leaves
 * every String field null and every numeric field 0 until a setter runs.
 */
public class TakeBean {
	private String appointmentNo;
	private String boId;
	private String boNo;
	private String bookingDate;
	private String bookingTime;
	private String bookingType;
	private String campaignCode;
	private String cancelPersonName;
	private String cancelReason;
	private String cancelReasonType;
	private String channelUrl;
	private String couponId;
	/**
	 * couponTotalMoney, like dealerAmount, ownerAmount and totalMoney, is a String. Any arithmetic
	 * on it needs parsing by the caller, and a malformed or null value fails there rather than
	 * when it is set.
	 */
	private String couponTotalMoney;
	private String createTime;
	private String createUser;
	private String customerName;
	private String dealerAmount;
	private String didiPassId;
	private String didiPhone;
	private String didiToken;
	/**
	 * endLat and endLng, like startLat and startLng, are Strings rather than doubles, so a value
	 * keeps exactly the text it was set with; for example "31.20" stays "31.20" and is never
	 * normalised to 31.2.
	 */
	private String endLat;
	private String endLng;
	private String endPoiAddress;
	private String endPoiName;
	private String fromType;
	private String gender;
	private String goDateTime;
	/**
	 * A primitive int, so an object whose id was never set reads 0, which cannot be told apart
	 * from an id that really is 0.
	 */
	private int id;
	/**
	 * Kept as a String rather than a boolean, so callers must compare against the exact text the
	 * source uses; this class gives no meaning to any value.
	 */
	private String isDeleted;
	private String mileage;
	private String oid;
	private String orderCode;
	private String ownerAmount;
	private String pbtime;
	private String readmeLabel;
	private String saName;
	private String serviceBookingCreateDate;
	private String serviceBookingDealerCode;
	private String serviceBookingDealerName;
	private String serviceBookingDetail;
	private String serviceBookingLicense;
	private String serviceBookingMobileNo;
	private String serviceBookingRemark;
	private String serviceBookingSaCode;
	private String serviceBookingStatus;
	private String serviceBookingVin;
	private String serviceBrandType;
	private String sign;
	private String startLat;
	private String startLng;
	private String startPoiAddress;
	private String startPoiName;
	/**
	 * The stage timestamps are seven separate fields, state1Time to state7Time, not an array.
	 * There is no index-based access, and adding a stage means adding a field and its accessor
	 * pair.
	 */
	private String state1Time;
	private String state2Time;
	private String state3Time;
	private String state4Time;
	private String state5Time;
	private String state6Time;
	private String state7Time;
	private String takeAddress;
	private String takeTime;
	private String takeTosendNo;
	private String takeTosendStatus;
	/**
	 * takeTosendType is an int while takeTosendStatus and takeTosendNo are Strings, so checks on
	 * the type use numeric comparison and checks on the status need String equality.
	 */
	private int takeTosendType;
	private String totalMoney;
	private String totalTime;
	private String updateTime;
	private String updateUser;
	/**
	 * A long, wider than the int id, so identifiers above 2147483647 fit here but would not fit in
	 * id.
	 */
	private long userId;
	/**
	 * Another primitive int that reads 0 until setVersion is called; nothing in this class
	 * increments it.
	 */
	private int version;

	/**
	 * Stores the value as given; zero and negative ids are accepted without checks.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser() {
		return createUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
	public String getUpdateUser() {
		return updateUser;
	}

	/**
	 * Any String, null included, is stored unchanged; no set of allowed values is enforced.
	 */
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}
	public String getIsDeleted() {
		return isDeleted;
	}

	/**
	 * Overwrites the version outright, so a lower number than before is accepted; no ordering
	 * between versions is kept.
	 */
	public void setVersion(int version) {
		this.version = version;
	}
	public int getVersion() {
		return version;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getSign() {
		return sign;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}
	public String getBookingType() {
		return bookingType;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * No format or length check is made on the number; the text is stored exactly as passed.
	 */
	public void setServiceBookingMobileNo(String serviceBookingMobileNo) {
		this.serviceBookingMobileNo = serviceBookingMobileNo;
	}
	public String getServiceBookingMobileNo() {
		return serviceBookingMobileNo;
	}

	public void setServiceBookingLicense(String serviceBookingLicense) {
		this.serviceBookingLicense = serviceBookingLicense;
	}
	public String getServiceBookingLicense() {
		return serviceBookingLicense;
	}

	public void setServiceBookingVin(String serviceBookingVin) {
		this.serviceBookingVin = serviceBookingVin;
	}
	public String getServiceBookingVin() {
		return serviceBookingVin;
	}

	public void setServiceBookingDealerCode(String serviceBookingDealerCode) {
		this.serviceBookingDealerCode = serviceBookingDealerCode;
	}
	public String getServiceBookingDealerCode() {
		return serviceBookingDealerCode;
	}

	public void setServiceBookingDealerName(String serviceBookingDealerName) {
		this.serviceBookingDealerName = serviceBookingDealerName;
	}
	public String getServiceBookingDealerName() {
		return serviceBookingDealerName;
	}

	/**
	 * Date and time are held in separate fields set by separate calls, so building one moment from
	 * them is left to the caller.
	 */
	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}
	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingTime(String bookingTime) {
		this.bookingTime = bookingTime;
	}
	public String getBookingTime() {
		return bookingTime;
	}

	public void setServiceBookingCreateDate(String serviceBookingCreateDate) {
		this.serviceBookingCreateDate = serviceBookingCreateDate;
	}
	public String getServiceBookingCreateDate() {
		return serviceBookingCreateDate;
	}

	public void setServiceBookingRemark(String serviceBookingRemark) {
		this.serviceBookingRemark = serviceBookingRemark;
	}
	public String getServiceBookingRemark() {
		return serviceBookingRemark;
	}

	public void setTakeTime(String takeTime) {
		this.takeTime = takeTime;
	}
	public String getTakeTime() {
		return takeTime;
	}

	public void setTakeAddress(String takeAddress) {
		this.takeAddress = takeAddress;
	}
	public String getTakeAddress() {
		return takeAddress;
	}

	public void setServiceBookingStatus(String serviceBookingStatus) {
		this.serviceBookingStatus = serviceBookingStatus;
	}
	public String getServiceBookingStatus() {
		return serviceBookingStatus;
	}

	/**
	 * An int argument widens to long automatically, so setUserId(5) stores 5L.
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public long getUserId() {
		return userId;
	}

	public void setServiceBookingSaCode(String serviceBookingSaCode) {
		this.serviceBookingSaCode = serviceBookingSaCode;
	}
	public String getServiceBookingSaCode() {
		return serviceBookingSaCode;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getGender() {
		return gender;
	}

	public void setCampaignCode(String campaignCode) {
		this.campaignCode = campaignCode;
	}
	public String getCampaignCode() {
		return campaignCode;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public String getCouponId() {
		return couponId;
	}

	public void setSaName(String saName) {
		this.saName = saName;
	}
	public String getSaName() {
		return saName;
	}

	public void setReadmeLabel(String readmeLabel) {
		this.readmeLabel = readmeLabel;
	}
	public String getReadmeLabel() {
		return readmeLabel;
	}

	public void setServiceBookingDetail(String serviceBookingDetail) {
		this.serviceBookingDetail = serviceBookingDetail;
	}
	public String getServiceBookingDetail() {
		return serviceBookingDetail;
	}

	public void setServiceBrandType(String serviceBrandType) {
		this.serviceBrandType = serviceBrandType;
	}
	public String getServiceBrandType() {
		return serviceBrandType;
	}

	public void setAppointmentNo(String appointmentNo) {
		this.appointmentNo = appointmentNo;
	}
	public String getAppointmentNo() {
		return appointmentNo;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}
	public String getFromType() {
		return fromType;
	}

	public void setChannelUrl(String channelUrl) {
		this.channelUrl = channelUrl;
	}
	public String getChannelUrl() {
		return channelUrl;
	}

	/**
	 * Takes a primitive int, so a caller passing an Integer that is null gets a
	 * NullPointerException on unboxing before this method runs.
	 */
	public void setTakeTosendType(int takeTosendType) {
		this.takeTosendType = takeTosendType;
	}
	public int getTakeTosendType() {
		return takeTosendType;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getOrderCode() {
		return orderCode;
	}

	/**
	 * The text is stored without parsing or range checks, so a non-numeric string is accepted
	 * here.
	 */
	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}
	public String getStartLat() {
		return startLat;
	}

	public void setStartLng(String startLng) {
		this.startLng = startLng;
	}
	public String getStartLng() {
		return startLng;
	}

	public void setStartPoiName(String startPoiName) {
		this.startPoiName = startPoiName;
	}
	public String getStartPoiName() {
		return startPoiName;
	}

	public void setStartPoiAddress(String startPoiAddress) {
		this.startPoiAddress = startPoiAddress;
	}
	public String getStartPoiAddress() {
		return startPoiAddress;
	}

	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}
	public String getEndLat() {
		return endLat;
	}

	public void setEndLng(String endLng) {
		this.endLng = endLng;
	}
	public String getEndLng() {
		return endLng;
	}

	public void setEndPoiName(String endPoiName) {
		this.endPoiName = endPoiName;
	}
	public String getEndPoiName() {
		return endPoiName;
	}

	public void setEndPoiAddress(String endPoiAddress) {
		this.endPoiAddress = endPoiAddress;
	}
	public String getEndPoiAddress() {
		return endPoiAddress;
	}

	/**
	 * Returns the stored text, or null if never set; callers that add amounts together must handle
	 * both cases.
	 */
	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}
	public String getTotalMoney() {
		return totalMoney;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public String getMileage() {
		return mileage;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
	public String getTotalTime() {
		return totalTime;
	}

	public void setOwnerAmount(String ownerAmount) {
		this.ownerAmount = ownerAmount;
	}
	public String getOwnerAmount() {
		return ownerAmount;
	}

	public void setDealerAmount(String dealerAmount) {
		this.dealerAmount = dealerAmount;
	}
	public String getDealerAmount() {
		return dealerAmount;
	}

	/**
	 * Stored as text like the other time fields, so ordering two values requires the caller to
	 * parse them first.
	 */
	public void setGoDateTime(String goDateTime) {
		this.goDateTime = goDateTime;
	}
	public String getGoDateTime() {
		return goDateTime;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
	public String getOid() {
		return oid;
	}

	public void setPbtime(String pbtime) {
		this.pbtime = pbtime;
	}
	public String getPbtime() {
		return pbtime;
	}

	public void setCancelReasonType(String cancelReasonType) {
		this.cancelReasonType = cancelReasonType;
	}
	public String getCancelReasonType() {
		return cancelReasonType;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}
	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelPersonName(String cancelPersonName) {
		this.cancelPersonName = cancelPersonName;
	}
	public String getCancelPersonName() {
		return cancelPersonName;
	}

	public void setTakeTosendNo(String takeTosendNo) {
		this.takeTosendNo = takeTosendNo;
	}
	public String getTakeTosendNo() {
		return takeTosendNo;
	}

	public void setDidiPhone(String didiPhone) {
		this.didiPhone = didiPhone;
	}
	public String getDidiPhone() {
		return didiPhone;
	}

	public void setDidiPassId(String didiPassId) {
		this.didiPassId = didiPassId;
	}
	public String getDidiPassId() {
		return didiPassId;
	}

	public void setDidiToken(String didiToken) {
		this.didiToken = didiToken;
	}
	public String getDidiToken() {
		return didiToken;
	}

	public void setTakeTosendStatus(String takeTosendStatus) {
		this.takeTosendStatus = takeTosendStatus;
	}
	public String getTakeTosendStatus() {
		return takeTosendStatus;
	}

	/**
	 * boNo and boId are both Strings, so this id is text even though the record's own id is an
	 * int.
	 */
	public void setBoNo(String boNo) {
		this.boNo = boNo;
	}
	public String getBoNo() {
		return boNo;
	}

	public void setBoId(String boId) {
		this.boId = boId;
	}
	public String getBoId() {
		return boId;
	}

	/**
	 * The accessors for state2Time to state7Time come before the state1Time pair further down;
	 * source order has no effect on behaviour.
	 */
	public void setState2Time(String state2Time) {
		this.state2Time = state2Time;
	}
	public String getState2Time() {
		return state2Time;
	}

	public void setState3Time(String state3Time) {
		this.state3Time = state3Time;
	}
	public String getState3Time() {
		return state3Time;
	}

	public void setState4Time(String state4Time) {
		this.state4Time = state4Time;
	}
	public String getState4Time() {
		return state4Time;
	}

	public void setState5Time(String state5Time) {
		this.state5Time = state5Time;
	}
	public String getState5Time() {
		return state5Time;
	}

	public void setState6Time(String state6Time) {
		this.state6Time = state6Time;
	}
	public String getState6Time() {
		return state6Time;
	}

	public void setState7Time(String state7Time) {
		this.state7Time = state7Time;
	}
	public String getState7Time() {
		return state7Time;
	}

	public void setState1Time(String state1Time) {
		this.state1Time = state1Time;
	}
	public String getState1Time() {
		return state1Time;
	}

	/**
	 * Returns the coupon total text as set, independently of totalMoney; this class never derives
	 * one from the other or from the other amount fields.
	 */
	public void setCouponTotalMoney(String couponTotalMoney) {
		this.couponTotalMoney = couponTotalMoney;
	}
	public String getCouponTotalMoney() {
		return couponTotalMoney;
	}
}

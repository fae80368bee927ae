/*
 * Serializable record of one pick-up and delivery order, with plain getters and setters and no
 * validation: each setter stores its argument as given. Most fields are String; ids, counts, money
 * and coordinates use Long, int, float or double. mileage and totalTime are stored as double but
 * exposed as int. Reference fields that were never set stay null, and numeric ones stay zero.
 */
package cn.com.obnoro.service_booking.biz.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable, every field must stay serializable; all current fields are
 * primitives, String or Long.
 */
public class PickupData  implements Serializable{
    /**
     * Boxed Long, so it is null until set, unlike the int and double fields, which default to
     * zero.
     */
    private Long id;
    //提交时间
    private String createTime;
    //修改时间
    private String updateTime;
    //提交人
    private String createUser;
    //修改人
    private String updateUser;
    //是否删除
    private String isDeleted;
    //版本号
    private int version;
    //签名
    private String sign;
    //取送车类型
    private String bookingType;
    /**
     * Set and read on its own; nothing in this class derives it from bookingType.
     */
    private String bookingTypeName;
    //客户姓名
    private String customerName;
    //联系电话
    private String serviceBookingMobileNo;
    //车牌
    private String serviceBookingLicense;
    //vin
    private String serviceBookingVin;
    //经销商代码
    private String serviceBookingDealerCode;
    //经销商名字
    private String serviceBookingDealerName;
    //预约服务日期
    private String bookingDate;
    //预约服务时间
    private String bookingTime;
    /**
     * A plain String like the other dates; no format is parsed or checked here.
     */
    private String serviceBookingCreateDate;
    //工单备注
    private String serviceBookingRemark;
    //取车时间
    private String takeTime;
    //工单状态
    private String serviceBookingStatus;
    //地址
    private String takeAddress;
    //用户id
    private int userId;
    //服务顾问code
    private String serviceBookingSaCode;
    //性别
    private String gender;
    //CampaignCode
    private String campaignCode;
    //票券
    private String couponId;
    //服务顾问名字
    private String saName;
    //车辆信息录入标记(无、传送和救急都记为NULL)
    private String readmeLabel;
    //工单明细
    private String serviceBookingDetail;
    //服务品牌
    private String serviceBrandType;
//   预约编号
    private String appointmentNo;
    //资料来源
    private String fromType;
    //回调地址
    private String channelUrl;
    //取送车服务类型 1：国际家 2：到店取送 3：取送到店
    private int takeTosendType;
    //关联订单号
    private String orderCode;
    //出发地纬度
    private double startLat;
    //出发地经度
    private double startLng;
    //出发地名称
    private String startPoiName;
    //出发地地址
    private String startPoiAddress;
    //目的地纬度
    private double endLat;
    //目的地经度
    private double endLng;
    //目的地名称
    private String endPoiName;
    //目的地地址
    private String endPoiAddress;
    //送车服务费用
    private float totalMoney;
    //送车用时
    private double totalTime;
    //送车里程
    private double mileage;
    //去接车时间
    private String goDateTime;
    //用户OID
    private String oid;
    //车型
    private String pbtime;
    //状态:取车服务专用(00预约成功 01已分派 05取车开始 07取车完成 08送车开始 10送车完成) 0 取消预约 1 1已送车到4S店 2 正在为车辆做保养
    private String takeTosendStatus;
    //取车服务取消类型
    private String cancelReasonType;
    //取车服务取消原因
    private String cancelReason;
    //取车服务取消人
    private String cancelPersonName;

    //送车编号
   private String takeTosendNo;

    /**
     * Returns the raw status text. Codes such as "00" and "0" differ only as strings, so compare
     * them with equals: parsing them to a number would merge them.
     */
    public String getTakeTosendStatus() {
        return takeTosendStatus;
    }

    public void setTakeTosendStatus(String takeTosendStatus) {
        this.takeTosendStatus = takeTosendStatus;
    }

    public String getTakeTosendNo() {
        return takeTosendNo;
    }

    /**
     * Stores the delivery number as given; it is separate from id, appointmentNo and orderCode,
     * and nothing here keeps them consistent.
     */
    public void setTakeTosendNo(String takeTosendNo) {
        this.takeTosendNo = takeTosendNo;
    }

    public String getBookingTypeName() {
        return bookingTypeName;
    }

    public void setBookingTypeName(String bookingTypeName) {
        this.bookingTypeName = bookingTypeName;
    }

    /**
     * Accepts null, which clears the id.
     */
    public void setId(Long id){
        this.id=id;
    }
    /**
     * Returns a Long, so unboxing a null result into a long throws NullPointerException.
     */
    public Long getId(){
        return id;
    }
    public void setCreateTime(String createTime){
        this.createTime=createTime;
    }
    public String getCreateTime(){
        return createTime;
    }
    public void setUpdateTime(String updateTime){
        this.updateTime=updateTime;
    }
    public String getUpdateTime(){
        return updateTime;
    }
    public void setCreateUser(String createUser){
        this.createUser=createUser;
    }
    public String getCreateUser(){
        return createUser;
    }
    public void setUpdateUser(String updateUser){
        this.updateUser=updateUser;
    }
    public String getUpdateUser(){
        return updateUser;
    }
    public void setIsDeleted(String isDeleted){
        this.isDeleted=isDeleted;
    }
    public String getIsDeleted(){
        return isDeleted;
    }
    /**
     * version is an int, so reading it before any set returns 0.
     */
    public void setVersion(int version){
        this.version=version;
    }
    public int getVersion(){
        return version;
    }
    public void setSign(String sign){
        this.sign=sign;
    }
    public String getSign(){
        return sign;
    }
    /**
     * bookingType is free text here; the class does not check it against any list of types.
     */
    public void setBookingType(String bookingType){
        this.bookingType=bookingType;
    }
    public String getBookingType(){
        return bookingType;
    }
    public void setCustomerName(String customerName){
        this.customerName=customerName;
    }
    public String getCustomerName(){
        return customerName;
    }
    /**
     * The phone number is kept as a String, which preserves leading zeros and any plus sign that a
     * numeric type would drop.
     */
    public void setServiceBookingMobileNo(String serviceBookingMobileNo){
        this.serviceBookingMobileNo=serviceBookingMobileNo;
    }
    public String getServiceBookingMobileNo(){
        return serviceBookingMobileNo;
    }
    public void setServiceBookingLicense(String serviceBookingLicense){
        this.serviceBookingLicense=serviceBookingLicense;
    }
    public String getServiceBookingLicense(){
        return serviceBookingLicense;
    }
    /**
     * The VIN is stored as given, with no length or character check.
     */
    public void setServiceBookingVin(String serviceBookingVin){
        this.serviceBookingVin=serviceBookingVin;
    }
    public String getServiceBookingVin(){
        return serviceBookingVin;
    }
    public void setServiceBookingDealerCode(String serviceBookingDealerCode){
        this.serviceBookingDealerCode=serviceBookingDealerCode;
    }
    public String getServiceBookingDealerCode(){
        return serviceBookingDealerCode;
    }
    public void setServiceBookingDealerName(String serviceBookingDealerName){
        this.serviceBookingDealerName=serviceBookingDealerName;
    }
    public String getServiceBookingDealerName(){
        return serviceBookingDealerName;
    }
    public void setBookingDate(String bookingDate){
        this.bookingDate=bookingDate;
    }
    public String getBookingDate(){
        return bookingDate;
    }
    public void setBookingTime(String bookingTime){
        this.bookingTime=bookingTime;
    }
    public String getBookingTime(){
        return bookingTime;
    }
    public void setServiceBookingCreateDate(String serviceBookingCreateDate){
        this.serviceBookingCreateDate=serviceBookingCreateDate;
    }
    public String getServiceBookingCreateDate(){
        return serviceBookingCreateDate;
    }
    public void setServiceBookingRemark(String serviceBookingRemark){
        this.serviceBookingRemark=serviceBookingRemark;
    }
    public String getServiceBookingRemark(){
        return serviceBookingRemark;
    }
    public void setTakeTime(String takeTime){
        this.takeTime=takeTime;
    }
    public String getTakeTime(){
        return takeTime;
    }
    public void setTakeAddress(String takeAddress){
        this.takeAddress=takeAddress;
    }
    public String getTakeAddress(){
        return takeAddress;
    }
    public void setServiceBookingStatus(String serviceBookingStatus){
        this.serviceBookingStatus=serviceBookingStatus;
    }
    public String getServiceBookingStatus(){
        return serviceBookingStatus;
    }
    /**
     * userId defaults to 0 when never set, so a stored 0 cannot be told apart from an unset id.
     */
    public void setUserId(int userId){
        this.userId=userId;
    }
    public int getUserId(){
        return userId;
    }
    public void setServiceBookingSaCode(String serviceBookingSaCode){
        this.serviceBookingSaCode=serviceBookingSaCode;
    }
    public String getServiceBookingSaCode(){
        return serviceBookingSaCode;
    }
    public void setGender(String gender){
        this.gender=gender;
    }
    public String getGender(){
        return gender;
    }
    public void setCampaignCode(String campaignCode){
        this.campaignCode=campaignCode;
    }
    public String getCampaignCode(){
        return campaignCode;
    }
    /**
     * couponId is a String id; it is null when no coupon was set.
     */
    public void setCouponId(String couponId){
        this.couponId=couponId;
    }
    public String getCouponId(){
        return couponId;
    }
    public void setSaName(String saName){
        this.saName=saName;
    }
    public String getSaName(){
        return saName;
    }
    public void setReadmeLabel(String readmeLabel){
        this.readmeLabel=readmeLabel;
    }
    public String getReadmeLabel(){
        return readmeLabel;
    }
    public void setServiceBookingDetail(String serviceBookingDetail){
        this.serviceBookingDetail=serviceBookingDetail;
    }
    public String getServiceBookingDetail(){
        return serviceBookingDetail;
    }
    public void setServiceBrandType(String serviceBrandType){
        this.serviceBrandType=serviceBrandType;
    }
    public String getServiceBrandType(){
        return serviceBrandType;
    }
    public void setAppointmentNo(String appointmentNo){
        this.appointmentNo=appointmentNo;
    }
    public String getAppointmentNo(){
        return appointmentNo;
    }
    public void setFromType(String fromType){
        this.fromType=fromType;
    }
    public String getFromType(){
        return fromType;
    }
    /**
     * Stored as plain text; no URL parsing or checking happens in this class.
     */
    public void setChannelUrl(String channelUrl){
        this.channelUrl=channelUrl;
    }
    public String getChannelUrl(){
        return channelUrl;
    }
    /**
     * Holds the service type code. The field comment lists 1 to 3, but the setter accepts any int,
     * and an unset value reads as 0.
     */
    public void setTakeTosendType(int takeTosendType){
        this.takeTosendType=takeTosendType;
    }
    public int getTakeTosendType(){
        return takeTosendType;
    }
    /**
     * orderCode is independent of id; both may be set, or either may be left null or unset.
     */
    public void setOrderCode(String orderCode){
        this.orderCode=orderCode;
    }
    public String getOrderCode(){
        return orderCode;
    }
    /**
     * Coordinates default to 0.0, so an unset start or end point reads as latitude 0, longitude 0
     * rather than as missing.
     */
    public void setStartLat(double startLat){
        this.startLat=startLat;
    }
    public double getStartLat(){
        return startLat;
    }
    public void setStartLng(double startLng){
        this.startLng=startLng;
    }
    public double getStartLng(){
        return startLng;
    }
    public void setStartPoiName(String startPoiName){
        this.startPoiName=startPoiName;
    }
    public String getStartPoiName(){
        return startPoiName;
    }
    public void setStartPoiAddress(String startPoiAddress){
        this.startPoiAddress=startPoiAddress;
    }
    public String getStartPoiAddress(){
        return startPoiAddress;
    }
    public void setEndLat(double endLat){
        this.endLat=endLat;
    }
    public double getEndLat(){
        return endLat;
    }
    public void setEndLng(double endLng){
        this.endLng=endLng;
    }
    public double getEndLng(){
        return endLng;
    }
    public void setEndPoiName(String endPoiName){
        this.endPoiName=endPoiName;
    }
    public String getEndPoiName(){
        return endPoiName;
    }
    public void setEndPoiAddress(String endPoiAddress){
        this.endPoiAddress=endPoiAddress;
    }
    public String getEndPoiAddress(){
        return endPoiAddress;
    }
    /**
     * Stored as a float, so amounts are held to about seven significant digits.
     */
    public void setTotalMoney(float totalMoney){
        this.totalMoney=totalMoney;
    }
    /**
     * Returns 0.0f when never set, which a caller cannot tell apart from a real zero amount.
     */
    public float getTotalMoney(){
        return totalMoney;
    }
    /**
     * Takes an int and widens it to the double field without loss.
     */
    public void setMileage(int mileage){
        this.mileage=mileage;
    }
    /**
     * The cast truncates toward zero, so a stored 12.9 reads as 12 and -12.9 as -12. Values beyond
     * int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN reads as 0.
     */
    public int getMileage(){
        return (int)mileage;
    }
    /**
     * Follows the same int-in, double-stored pattern as mileage.
     */
    public void setTotalTime(int totalTime){
        this.totalTime=totalTime;
    }
    /**
     * Truncates like getMileage; a stored 45.5 returns 45.
     */
    public int getTotalTime() {
        return (int)totalTime;
    }
    /**
     * The time text is stored as is; no date parsing happens here.
     */
    public void setGoDateTime(String goDateTime){
        this.goDateTime=goDateTime;
    }
    public String getGoDateTime(){
        return goDateTime;
    }
    /**
     * oid is a String, separate from the int userId; the class does not link the two.
     */
    public void setOid(String oid){
        this.oid=oid;
    }
    public String getOid(){
        return oid;
    }
    public void setPbtime(String pbtime){
        this.pbtime=pbtime;
    }
    public String getPbtime(){
        return pbtime;
    }
    /**
     * The three cancel fields are independent strings; setting one leaves the others unchanged.
     */
    public void setCancelReasonType(String cancelReasonType){
        this.cancelReasonType=cancelReasonType;
    }
    public String getCancelReasonType(){
        return cancelReasonType;
    }
    public void setCancelReason(String cancelReason){
        this.cancelReason=cancelReason;
    }
    public String getCancelReason(){
        return cancelReason;
    }
    public void setCancelPersonName(String cancelPersonName){
        this.cancelPersonName=cancelPersonName;
    }
    public String getCancelPersonName(){
        return cancelPersonName;
    }
}

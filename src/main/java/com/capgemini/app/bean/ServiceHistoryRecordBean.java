/*
 * Carries a single pickup or delivery order between screens by implementing Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Unlike the list beans, it has a no-arg constructor
 * and setters, so callers can build one field by field before putting it in an Intent. Its fields
 * mirror the pickup fields of ServiceHistoryListBean.DataBean, plus goDateTime.
 */
package com.capgemini.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张取送车单；通过 Intent 传给进度页（getParcelableExtra）。
 */
public class ServiceHistoryRecordBean implements Parcelable {
    /**
     * A boxed Long, so it can be null; that is why it goes through writeValue and readValue, since
     * writeLong on a null Long would fail when unboxing.
     */
    private Long id;
    private String bookingType;
    private String goDateTime;
    private String serviceBookingDealerName;
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private String startPoiName;
    private String startPoiAddress;
    private String endPoiName;
    private String endPoiAddress;
    private String takeTosendNo;
    //0-待接单 1-待接单 2-已取消 3-已超时 4-已接单 5-已到达 6-开始服务 7-结束服务 8-提交计费
    private String takeTosendStatus;
    //1 取车，2 送车
    private int takeTosendType;

    /**
     * Starts an empty instance for the setters to fill: doubles start at 0.0, the int at 0 and the
     * object fields at null.
     */
    public ServiceHistoryRecordBean() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Changing the order in one
     * method but not the other shifts every later read; for example, swapping startLat and
     * startLng in only one place would silently exchange the two coordinates.
     */
    protected ServiceHistoryRecordBean(Parcel in) {
        // Long's class loader is passed so readValue can resolve the boxed type; a null id written
        // by writeValue comes back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        bookingType = in.readString();
        goDateTime = in.readString();
        serviceBookingDealerName = in.readString();
        startLat = in.readDouble();
        startLng = in.readDouble();
        endLat = in.readDouble();
        endLng = in.readDouble();
        startPoiName = in.readString();
        startPoiAddress = in.readString();
        endPoiName = in.readString();
        endPoiAddress = in.readString();
        takeTosendNo = in.readString();
        takeTosendStatus = in.readString();
        takeTosendType = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, for example
     * when the receiving screen calls getParcelableExtra.
     */
    public static final Creator<ServiceHistoryRecordBean> CREATOR = new Creator<ServiceHistoryRecordBean>() {
        @Override
        public ServiceHistoryRecordBean createFromParcel(Parcel in) {
            return new ServiceHistoryRecordBean(in);
        }

        @Override
        public ServiceHistoryRecordBean[] newArray(int size) {
            // Used by the framework for arrays of this type; every entry starts as null.
            return new ServiceHistoryRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with the value, so both a null and a non-null id survive
        // the round trip.
        dest.writeValue(id);
        dest.writeString(bookingType);
        dest.writeString(goDateTime);
        dest.writeString(serviceBookingDealerName);
        dest.writeDouble(startLat);
        dest.writeDouble(startLng);
        dest.writeDouble(endLat);
        dest.writeDouble(endLng);
        dest.writeString(startPoiName);
        dest.writeString(startPoiAddress);
        dest.writeString(endPoiName);
        dest.writeString(endPoiAddress);
        dest.writeString(takeTosendNo);
        dest.writeString(takeTosendStatus);
        // The last field written, matching the final read in the Parcel constructor.
        dest.writeInt(takeTosendType);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getGoDateTime() {
        return goDateTime;
    }

    public void setGoDateTime(String goDateTime) {
        this.goDateTime = goDateTime;
    }

    public String getServiceBookingDealerName() {
        return serviceBookingDealerName;
    }

    public void setServiceBookingDealerName(String serviceBookingDealerName) {
        this.serviceBookingDealerName = serviceBookingDealerName;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public String getStartPoiName() {
        return startPoiName;
    }

    public void setStartPoiName(String startPoiName) {
        this.startPoiName = startPoiName;
    }

    public String getStartPoiAddress() {
        return startPoiAddress;
    }

    public void setStartPoiAddress(String startPoiAddress) {
        this.startPoiAddress = startPoiAddress;
    }

    public String getEndPoiName() {
        return endPoiName;
    }

    public void setEndPoiName(String endPoiName) {
        this.endPoiName = endPoiName;
    }

    public String getEndPoiAddress() {
        return endPoiAddress;
    }

    public void setEndPoiAddress(String endPoiAddress) {
        this.endPoiAddress = endPoiAddress;
    }

    public String getTakeTosendNo() {
        return takeTosendNo;
    }

    public void setTakeTosendNo(String takeTosendNo) {
        this.takeTosendNo = takeTosendNo;
    }

    public String getTakeTosendStatus() {
        return takeTosendStatus;
    }

    public void setTakeTosendStatus(String takeTosendStatus) {
        this.takeTosendStatus = takeTosendStatus;
    }

    public int getTakeTosendType() {
        return takeTosendType;
    }

    public void setTakeTosendType(int takeTosendType) {
        this.takeTosendType = takeTosendType;
    }
}

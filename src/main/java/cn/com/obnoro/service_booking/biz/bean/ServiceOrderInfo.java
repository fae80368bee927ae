/*
 * Simple holder for a service order summary: the service type, dealer, pick-up time and address as
 * strings, plus an int status code, each with a plain getter and setter.
 */
package cn.com.obnoro.service_booking.biz.bean;

public class ServiceOrderInfo {
    private String mServiceType;
    private String mDealer;
    private String mPickupTime;
    private String mPickupAddress;
    /**
     * 0 没做任何状态
     * 1 取车流程已完成描述
     * 7 已分派去接车
     */
    private int mStatus;


    /**
     * An instance that was never given a status returns 0, the documented "no state" code.
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Any int is accepted; nothing limits it to the documented 0, 1 and 7.
     */
    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getDealer() {
        return mDealer;
    }

    public void setDealer(String mDealer) {
        this.mDealer = mDealer;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String mServiceType) {
        this.mServiceType = mServiceType;
    }

    public String getPickupTime() {
        return mPickupTime;
    }

    public void setPickupTime(String mPickupTime) {
        this.mPickupTime = mPickupTime;
    }

    public String getPickupAddress() {
        return mPickupAddress;
    }

    public void setPickupAddress(String mPickupAddress) {
        this.mPickupAddress = mPickupAddress;
    }
}

/*
 * Booking-form defaults: contact name and phone, a default dealer with address, coordinates and
 * two after-sales numbers, and the list of selectable service types. Everything is read-only
 * through getters.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 预约服务页的默认信息：联系人、默认经销商和可选的服务类型。
 */
public class ServiceBookBean extends BaseBean {
    private String customerName;
    private String serviceBookingDealerCode;
    private String serviceBookingDealerName;
    private String serviceBookingMobileNo;
    /**
     * The getter keeps the Mrak spelling, and this int is the only numeric status here.
     */
    private int serviceBookingStatusMrak;
    private String dealerDetailAddress;
    /**
     * These doubles default to 0.0 when absent, so a missing location reads as a real coordinate.
     */
    private double dealerLatitude;
    private double dealerLongitude;
    /**
     * defaultDealerService is a single string, separate from the serviceType list, and nothing
     * here checks that it appears in that list.
     */
    private String defaultDealerService;
    private String jaAfterSalesTel;
    private String lrAfterSalesTel;
    /**
     * Null until populated, so callers check it before building the type choices.
     */
    private List<ServiceTypeBean> serviceType;

    public String getCustomerName() {
        return customerName;
    }

    public String getServiceBookingDealerCode() {
        return serviceBookingDealerCode;
    }

    public String getServiceBookingDealerName() {
        return serviceBookingDealerName;
    }

    public String getServiceBookingMobileNo() {
        return serviceBookingMobileNo;
    }

    public int getServiceBookingStatusMrak() {
        return serviceBookingStatusMrak;
    }

    public String getDealerDetailAddress() {
        return dealerDetailAddress;
    }

    public double getDealerLatitude() {
        return dealerLatitude;
    }

    public double getDealerLongitude() {
        return dealerLongitude;
    }

    public String getDefaultDealerService() {
        return defaultDealerService;
    }

    public String getJaAfterSalesTel() {
        return jaAfterSalesTel;
    }

    public String getLrAfterSalesTel() {
        return lrAfterSalesTel;
    }

    public List<ServiceTypeBean> getServiceType() {
        return serviceType;
    }

    /**
     * Code and name pair for one selectable service type.
     */
    public static class ServiceTypeBean extends BaseBean {
        private String dicCode;
        private String dicName;

        public String getDicCode() {
            return dicCode;
        }

        public String getDicName() {
            return dicName;
        }
    }
}

/*
 * Dealer-list payload: a map centre as two doubles and a list of dealers, each with address,
 * contact numbers, coordinates, region codes and a list of offered services. All fields are
 * private with getters only, so nothing in these classes changes them after population. The centre
 * and each dealer's coordinates are separate values, and nothing here computes one from the other
 * or derives distance.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 经销商列表：地图中心点和各经销商。
 */
public class MapListBean extends BaseBean {
    private double cenLatitude;
    /**
     * The getter keeps the cet spelling, so callers must use getCetLongitude and not a cen-spelled
     * name.
     */
    private double cetLongitude;
    private List<DataBean> data;

    public double getCenLatitude() {
        return cenLatitude;
    }

    public double getCetLongitude() {
        return cetLongitude;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个经销商；在 Intent 中传递（"dealer"/"data"/"bean"）。
     */
    public static class DataBean extends BaseBean {
        private String dealerCode;
        private String dealerName;
        private String dealerDetailAddress;
        private String dealerPhoneNo;
        private String dealerCustomSignature;
        private double distance; //米
        /**
         * isDealerStar is a String flag, so checks compare text, not booleans.
         */
        private String isDealerStar;
        /**
         * Coordinates are doubles here, unlike the string coordinates in other beans, and default
         * to 0.0 when absent.
         */
        private double amapLatitude;
        private double amapLongitude;
        private String city;
        private String province;
        /**
         * Region is stored both as names (city, province) and as codes, including a shorter city
         * code. Keep them in step when one is used to filter.
         */
        private String dealerCityCode;
        private String dealerProvinceCode;
        private String shortCityCode;
        /**
         * Two after-sales numbers are kept besides dealerPhoneNo, and which one applies is left to
         * callers.
         */
        private String jaguarAftersalesTel;
        private String lrAftersalesTel;
        private List<DealerServiceApiVoListBean> dealerServiceApiVoList;

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getDealerDetailAddress() {
            return dealerDetailAddress;
        }

        public String getDealerPhoneNo() {
            return dealerPhoneNo;
        }

        public String getDealerCustomSignature() {
            return dealerCustomSignature;
        }

        public double getDistance() {
            return distance;
        }

        public String getIsDealerStar() {
            return isDealerStar;
        }

        public double getAmapLatitude() {
            return amapLatitude;
        }

        public double getAmapLongitude() {
            return amapLongitude;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getDealerCityCode() {
            return dealerCityCode;
        }

        public String getDealerProvinceCode() {
            return dealerProvinceCode;
        }

        public String getShortCityCode() {
            return shortCityCode;
        }

        public String getJaguarAftersalesTel() {
            return jaguarAftersalesTel;
        }

        public String getLrAftersalesTel() {
            return lrAftersalesTel;
        }

        public List<DealerServiceApiVoListBean> getDealerServiceApiVoList() {
            return dealerServiceApiVoList;
        }

        /**
         * One service a dealer offers, as a code and a display name.
         */
        public static class DealerServiceApiVoListBean extends BaseBean {
            private String serviceCode;
            private String serviceName;

            public String getServiceCode() {
                return serviceCode;
            }

            public String getServiceName() {
                return serviceName;
            }
        }
    }
}

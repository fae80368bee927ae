/*
 * Mirrors a nested JSON response about one point of interest. The top-level ats object carries a
 * code, a timestamp and optional version, result and message, plus a poideep object with the
 * place's location, administrative codes, opening times, plug details and charging price bands.
 * Every leaf value is a String except code, so numbers, coordinates and prices arrive as text and
 * callers must parse them. The sample JSON in the comments shows many fields as empty strings, so
 * parsing code must handle "" as well as null.
 */
package com.capgemini.app.bean;

import java.util.List;

/**
 * PoiInfo itself only wraps the ats object; all content sits in the nested beans.
 */
public class PoiInfo {

    /**
     * ats : {"code":0,"timestamp":"","poideep":{"rating":"5","tel":"","areacode":"","postcode":"","keywords":"","opentime2":"","provincename":"安徽省","ranksearch":"1","pay_type":"","src_type_mix":"1","src_id":"","cscf":"","introduction":"","districtname":"庐阳区","num_slow":"","type":"充电站;充电站","longitude_entrance":"","opentime":"","num_fast":"","typecode":"011100","latitude_entrance":"31.868441","longitude_exit":"","price_parking":"","cityname":"合肥市","citycode":"0551","provincecode":"340000","address":"","checked":"0","latitude_exit":"","localid":"","introduction_chinese":"/static/company/images/LOGO/148/large.jpg","districtcode":"341104","name":"","url":"","adcode":"340104","modify_time":"","y":"117.327044","x":"31.868441","average":"0","distance":"0","plugs_info":[{"convol":"210","plugstype":"","fastvol":"0","brand_desc":"未知型号"}],"price_charging":[{"ser_price":"0.6","time":"07:00,08:00,09:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00,21:00","ele_price":"1"},{"ser_price":"0.6","time":"00:00,01:00,02:00,03:00,04:00,05:00,06:00,22:00,23:00","ele_price":"0.6"}]}}
     */

    private AtsBean ats;

    /**
     * getAts returns null until setAts is called, so chained calls such as
     * getAts().getPoideep().getPrice_charging() need a null check at each level.
     */
    public AtsBean getAts() {
        return ats;
    }

    public void setAts(AtsBean ats) {
        this.ats = ats;
    }

    /**
     * AtsBean is a static nested class, so it and its nested beans can be built on their own
     * without a PoiInfo.
     */
    public static class AtsBean {
        /**
         * code : 0
         * timestamp :
         * poideep : {"rating":"5","tel":"","areacode":"","postcode":"","keywords":"","opentime2":"","provincename":"安徽省","ranksearch":"1","pay_type":"","src_type_mix":"1","src_id":"","cscf":"","introduction":"","districtname":"庐阳区","num_slow":"","type":"充电站;充电站","longitude_entrance":"","opentime":"","num_fast":"","typecode":"011100","latitude_entrance":"31.868441","longitude_exit":"","price_parking":"","cityname":"合肥市","citycode":"0551","provincecode":"340000","address":"","checked":"0","latitude_exit":"","localid":"","introduction_chinese":"/static/company/images/LOGO/148/large.jpg","districtcode":"341104","name":"","url":"","adcode":"340104","modify_time":"","y":"117.327044","x":"31.868441","average":"0","distance":"0","plugs_info":[{"convol":"210","plugstype":"","fastvol":"0","brand_desc":"未知型号"}],"price_charging":[{"ser_price":"0.6","time":"07:00,08:00,09:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00,21:00","ele_price":"1"},{"ser_price":"0.6","time":"00:00,01:00,02:00,03:00,04:00,05:00,06:00,22:00,23:00","ele_price":"0.6"}]}
         */

        private PoideepBean poideep;

        /**
         * version, result and message do not appear in the sample above, so they are null whenever
         * the source leaves them out.
         */
        private String version;
        private String result;
        private String message;

        /**
         * code is the only int in these beans and defaults to 0 when absent, matching the sample's
         * value, so a missing code cannot be told apart from an explicit 0.
         */
        private int code;
        private String timestamp;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public PoideepBean getPoideep() {
            return poideep;
        }

        public void setPoideep(PoideepBean poideep) {
            this.poideep = poideep;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String isResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * PoideepBean holds the place details. Its snake_case field names mirror the sample keys,
         * so under name-based binding, renaming a field stops its key from being filled.
         */
        public static class PoideepBean {
            /**
             * rating : 5
             * tel :
             * areacode :
             * postcode :
             * keywords :
             * opentime2 :
             * provincename : 安徽省
             * ranksearch : 1
             * pay_type :
             * src_type_mix : 1
             * src_id :
             * cscf :
             * introduction :
             * districtname : 庐阳区
             * num_slow :
             * type : 充电站;充电站
             * longitude_entrance :
             * opentime :
             * num_fast :
             * typecode : 011100
             * latitude_entrance : 31.868441
             * longitude_exit :
             * price_parking :
             * cityname : 合肥市
             * citycode : 0551
             * provincecode : 340000
             * address :
             * checked : 0
             * latitude_exit :
             * localid :
             * introduction_chinese : /static/company/images/LOGO/148/large.jpg
             * districtcode : 341104
             * name :
             * url :
             * adcode : 340104
             * modify_time :
             * y : 117.327044
             * x : 31.868441
             * average : 0
             * distance : 0
             * plugs_info : [{"convol":"210","plugstype":"","fastvol":"0","brand_desc":"未知型号"}]
             * price_charging : [{"ser_price":"0.6","time":"07:00,08:00,09:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00,21:00","ele_price":"1"},{"ser_price":"0.6","time":"00:00,01:00,02:00,03:00,04:00,05:00,06:00,22:00,23:00","ele_price":"0.6"}]
             */

            private String rating;
            /**
             * tel, areacode and postcode are plain strings, empty in the sample, and no phone or
             * postal formatting is applied.
             */
            private String tel;
            private String areacode;
            private String postcode;
            private String keywords;
            /**
             * opentime and opentime2 are two separate free-text fields; neither is parsed, so any
             * opening-hour check belongs to the caller.
             */
            private String opentime2;
            /**
             * Names and codes for province, city and district are kept as separate strings;
             * nothing here checks that a name matches its code.
             */
            private String provincename;
            private String ranksearch;
            private String pay_type;
            private String src_type_mix;
            private String src_id;
            private String cscf;
            private String introduction;
            private String districtname;
            /**
             * num_slow and num_fast are counts held as text; the sample leaves both empty, so
             * Integer.parseInt on them as shown would throw NumberFormatException.
             */
            private String num_slow;
            private String type;
            /**
             * The entrance and exit coordinates are separate strings from x and y; in the sample
             * only latitude_entrance is set, and it equals x.
             */
            private String longitude_entrance;
            private String opentime;
            private String num_fast;
            /**
             * typecode and type are independent. The sample's type repeats one label on both sides
             * of a semicolon, so splitting it on ';' can give duplicates.
             */
            private String typecode;
            private String latitude_entrance;
            private String longitude_exit;
            private String price_parking;
            private String cityname;
            private String citycode;
            private String provincecode;
            private String address;
            /**
             * checked is "0" in the sample and is text, not a boolean, so compare it with equals
             * rather than treating it as a flag.
             */
            private String checked;
            private String latitude_exit;
            private String localid;
            /**
             * introduction_chinese holds a relative image path in the sample rather than prose, so
             * display code cannot assume it is readable text.
             */
            private String introduction_chinese;
            private String districtcode;
            private String name;
            private String url;
            private String adcode;
            private String modify_time;
            /**
             * y and x hold the main coordinates as strings, y being 117.327044 and x 31.868441 in
             * the sample. Because x there carries the same value as latitude_entrance, callers
             * should check the data rather than assume x is the horizontal axis.
             */
            private String y;
            private String x;
            /**
             * average and distance are numeric text, "0" in the sample, and are only stored here,
             * never computed.
             */
            private String average;
            private String distance;
            /**
             * Both lists are kept by reference and stay null until set, so iterate only after a
             * null check.
             */
            private List<PlugsInfoBean> plugs_info;
            private List<PriceChargingBean> price_charging;

            public String getRating() {
                return rating;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAreacode() {
                return areacode;
            }

            public void setAreacode(String areacode) {
                this.areacode = areacode;
            }

            public String getPostcode() {
                return postcode;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getOpentime2() {
                return opentime2;
            }

            public void setOpentime2(String opentime2) {
                this.opentime2 = opentime2;
            }

            public String getProvincename() {
                return provincename;
            }

            public void setProvincename(String provincename) {
                this.provincename = provincename;
            }

            public String getRanksearch() {
                return ranksearch;
            }

            public void setRanksearch(String ranksearch) {
                this.ranksearch = ranksearch;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getSrc_type_mix() {
                return src_type_mix;
            }

            public void setSrc_type_mix(String src_type_mix) {
                this.src_type_mix = src_type_mix;
            }

            public String getSrc_id() {
                return src_id;
            }

            public void setSrc_id(String src_id) {
                this.src_id = src_id;
            }

            public String getCscf() {
                return cscf;
            }

            public void setCscf(String cscf) {
                this.cscf = cscf;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getDistrictname() {
                return districtname;
            }

            public void setDistrictname(String districtname) {
                this.districtname = districtname;
            }

            public String getNum_slow() {
                return num_slow;
            }

            public void setNum_slow(String num_slow) {
                this.num_slow = num_slow;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLongitude_entrance() {
                return longitude_entrance;
            }

            public void setLongitude_entrance(String longitude_entrance) {
                this.longitude_entrance = longitude_entrance;
            }

            public String getOpentime() {
                return opentime;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public String getNum_fast() {
                return num_fast;
            }

            public void setNum_fast(String num_fast) {
                this.num_fast = num_fast;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            public String getLatitude_entrance() {
                return latitude_entrance;
            }

            public void setLatitude_entrance(String latitude_entrance) {
                this.latitude_entrance = latitude_entrance;
            }

            public String getLongitude_exit() {
                return longitude_exit;
            }

            public void setLongitude_exit(String longitude_exit) {
                this.longitude_exit = longitude_exit;
            }

            public String getPrice_parking() {
                return price_parking;
            }

            public void setPrice_parking(String price_parking) {
                this.price_parking = price_parking;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getProvincecode() {
                return provincecode;
            }

            public void setProvincecode(String provincecode) {
                this.provincecode = provincecode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public String getLatitude_exit() {
                return latitude_exit;
            }

            public void setLatitude_exit(String latitude_exit) {
                this.latitude_exit = latitude_exit;
            }

            public String getLocalid() {
                return localid;
            }

            public void setLocalid(String localid) {
                this.localid = localid;
            }

            public String getIntroduction_chinese() {
                return introduction_chinese;
            }

            public void setIntroduction_chinese(String introduction_chinese) {
                this.introduction_chinese = introduction_chinese;
            }

            public String getDistrictcode() {
                return districtcode;
            }

            public void setDistrictcode(String districtcode) {
                this.districtcode = districtcode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public String getModify_time() {
                return modify_time;
            }

            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public List<PlugsInfoBean> getPlugs_info() {
                return plugs_info;
            }

            public void setPlugs_info(List<PlugsInfoBean> plugs_info) {
                this.plugs_info = plugs_info;
            }

            public List<PriceChargingBean> getPrice_charging() {
                return price_charging;
            }

            public void setPrice_charging(List<PriceChargingBean> price_charging) {
                this.price_charging = price_charging;
            }

            /**
             * PlugsInfoBean describes one plug entry; convol and fastvol are numeric text ("210"
             * and "0" in the sample) and brand_desc is free text.
             */
            public static class PlugsInfoBean {
                /**
                 * convol : 210
                 * plugstype :
                 * fastvol : 0
                 * brand_desc : 未知型号
                 */

                private String convol;
                private String plugstype;
                private String fastvol;
                private String brand_desc;

                public String getConvol() {
                    return convol;
                }

                public void setConvol(String convol) {
                    this.convol = convol;
                }

                public String getPlugstype() {
                    return plugstype;
                }

                public void setPlugstype(String plugstype) {
                    this.plugstype = plugstype;
                }

                public String getFastvol() {
                    return fastvol;
                }

                public void setFastvol(String fastvol) {
                    this.fastvol = fastvol;
                }

                public String getBrand_desc() {
                    return brand_desc;
                }

                public void setBrand_desc(String brand_desc) {
                    this.brand_desc = brand_desc;
                }
            }

            /**
             * PriceChargingBean gives one tariff band. In it, time is a comma-separated list of
             * hour marks. The sample's two bands split the day into 15 marks (07:00 through 21:00)
             * plus 9 marks (00:00 through 06:00, 22:00, 23:00), together all 24 hours. Nothing
             * here splits time, checks that bands cover the day without overlap, or parses the
             * prices. A caller finding the band for an hour must split on commas and match the
             * hh:00 text.
             */
            public static class PriceChargingBean {
                /**
                 * ser_price : 0.6
                 * time : 07:00,08:00,09:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00,21:00
                 * ele_price : 1
                 */

                private String ser_price;
                /**
                 * time keeps its commas as one string; for the second sample band, time.split(",")
                 * yields 9 entries.
                 */
                private String time;
                /**
                 * ele_price and ser_price are decimal text such as "1" and "0.6"; parse them
                 * before any arithmetic, since + on the strings concatenates them, giving "10.6".
                 */
                private String ele_price;

                public String getSer_price() {
                    return ser_price;
                }

                public void setSer_price(String ser_price) {
                    this.ser_price = ser_price;
                }

                public String getEle_price() {
                    return ele_price;
                }

                public void setEle_price(String ele_price) {
                    this.ele_price = ele_price;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}

/*
 * Search result wrapped two levels deep. The list is reached through getAts().getPoilist(), and
 * either step can return null. These are plain classes that do not extend BaseBean.
 */
package com.capgemini.app.bean;

import java.util.List;

/**
 * 周边充电站查询结果，列表在 ats.poilist。
 */
public class PoiBean {
    private AtsBean ats;

    public AtsBean getAts() {
        return ats;
    }

    public static class AtsBean {
        private List<PoilistBean> poilist;

        public List<PoilistBean> getPoilist() {
            return poilist;
        }

        public static class PoilistBean {
            private String id;
            private String name;
            private String address;
            /**
             * distance is a String, so sorting by it needs numeric parsing first: as text, "900"
             * sorts after "1200".
             */
            private String distance; //米
            private String opentime;
            /**
             * x and y are strings and must be parsed before use as map coordinates.
             */
            private String x;
            private String y;

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getOpentime() {
                return opentime;
            }
        }
    }
}

/*
 * List of point records, each with an int score, a detail text and an update-time string.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 积分明细。
 */
public class PointBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        /**
         * pointScore is an int, so it holds whole points only.
         */
        private int pointScore;
        private String pointTypeDetail;
        private String updateTime;

        public int getPointScore() {
            return pointScore;
        }

        public String getPointTypeDetail() {
            return pointTypeDetail;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}

/*
 * Holds a violation query result as a list of ListsBean entries, each made of act, area, date,
 * fen, money and wzcity Strings.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 违章查询结果；在 Intent 中传给违章列表页面。
 */
public class ViolationBean extends BaseBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * 一条违章：行为、地点、时间、扣分和罚款。
     */
    public static class ListsBean extends BaseBean {
        private String act;
        private String area;
        private String date;
        /**
         * fen and money are Strings, so summing points or fines across entries means parsing each
         * value and handling null or non-numeric text.
         */
        private String fen;
        private String money;
        private String wzcity;

        public String getAct() {
            return act;
        }

        public String getArea() {
            return area;
        }

        public String getDate() {
            return date;
        }

        public String getFen() {
            return fen;
        }

        public String getMoney() {
            return money;
        }

        public String getWzcity() {
            return wzcity;
        }
    }
}

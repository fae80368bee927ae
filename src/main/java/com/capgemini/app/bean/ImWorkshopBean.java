/*
 * Wraps one order history record for chat use. The outer bean holds a single nested
 * OrderHistoryImVoBean, which carries order numbers, dealer and staff codes, a status code, a node
 * status and a set of milestone times. The nested class is a non-static inner class extending
 * BaseBean, so each record is bound to an enclosing ImWorkshopBean. All accessors just read or
 * assign, and nothing orders or validates the times.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ImWorkshopBean extends BaseBean {

    /**
     * Null until set, so reading any order field needs a null check on getOrderHistoryImVo()
     * first.
     */
    private OrderHistoryImVoBean orderHistoryImVo;

    public OrderHistoryImVoBean getOrderHistoryImVo() {
        return orderHistoryImVo;
    }

    public void setOrderHistoryImVo(OrderHistoryImVoBean orderHistoryImVo) {
        this.orderHistoryImVo = orderHistoryImVo;
    }

    /**
     * Creating a record outside this class needs an outer instance, for example workshop.new
     * OrderHistoryImVoBean().
     */
    public class OrderHistoryImVoBean extends BaseBean {

        /**
         * Both ids are primitive ints, so an unset value reads 0 rather than null.
         */
        private int id;
        private int userId;
        private String orderVinNo;
        private String orderValuationNo;
        private String orderCheckNo;
        /**
         * The status code and nodeStatus below are separate Strings; updating one does not touch
         * the other.
         */
        private String orderStatusCode;
        /**
         * The time fields have mixed types. orderCurrentStartTime, orderStartMaintenanceTime,
         * orderMaintenanceCompleteTime and orderHandoverPrepareTime are Object, while the rest are
         * String. The Object ones must be checked or cast before use, and a String cast on a
         * non-String value throws ClassCastException.
         */
        private Object orderCurrentStartTime;
        /**
         * String times are stored as given with no parsing, so comparing two of them compares
         * text, not instants.
         */
        private String orderCompleteTime;
        private String orderPreCheckCompleteTime;
        private Object orderStartMaintenanceTime;
        private Object orderMaintenanceCompleteTime;
        private Object orderHandoverPrepareTime;
        /**
         * This handover time is a String, while the prepare time above is an Object, so each must
         * be read with its own type.
         */
        private String orderHandoverTime;
        private String orderDealerCode;
        private String orderDealerName;
        private String orderSaCode;
        private String orderSaRealName;
        private String nodeStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderVinNo() {
            return orderVinNo;
        }

        public void setOrderVinNo(String orderVinNo) {
            this.orderVinNo = orderVinNo;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getOrderValuationNo() {
            return orderValuationNo;
        }

        public void setOrderValuationNo(String orderValuationNo) {
            this.orderValuationNo = orderValuationNo;
        }

        public String getOrderCheckNo() {
            return orderCheckNo;
        }

        public void setOrderCheckNo(String orderCheckNo) {
            this.orderCheckNo = orderCheckNo;
        }

        public String getOrderStatusCode() {
            return orderStatusCode;
        }

        public void setOrderStatusCode(String orderStatusCode) {
            this.orderStatusCode = orderStatusCode;
        }

        /**
         * Returns the raw Object as stored, which may be null or any type.
         */
        public Object getOrderCurrentStartTime() {
            return orderCurrentStartTime;
        }

        public void setOrderCurrentStartTime(Object orderCurrentStartTime) {
            this.orderCurrentStartTime = orderCurrentStartTime;
        }

        public String getOrderCompleteTime() {
            return orderCompleteTime;
        }

        public void setOrderCompleteTime(String orderCompleteTime) {
            this.orderCompleteTime = orderCompleteTime;
        }

        public String getOrderPreCheckCompleteTime() {
            return orderPreCheckCompleteTime;
        }

        public void setOrderPreCheckCompleteTime(String orderPreCheckCompleteTime) {
            this.orderPreCheckCompleteTime = orderPreCheckCompleteTime;
        }

        public Object getOrderStartMaintenanceTime() {
            return orderStartMaintenanceTime;
        }

        public void setOrderStartMaintenanceTime(Object orderStartMaintenanceTime) {
            this.orderStartMaintenanceTime = orderStartMaintenanceTime;
        }

        public Object getOrderMaintenanceCompleteTime() {
            return orderMaintenanceCompleteTime;
        }

        public void setOrderMaintenanceCompleteTime(Object orderMaintenanceCompleteTime) {
            this.orderMaintenanceCompleteTime = orderMaintenanceCompleteTime;
        }

        public Object getOrderHandoverPrepareTime() {
            return orderHandoverPrepareTime;
        }

        public void setOrderHandoverPrepareTime(Object orderHandoverPrepareTime) {
            this.orderHandoverPrepareTime = orderHandoverPrepareTime;
        }

        public String getOrderHandoverTime() {
            return orderHandoverTime;
        }

        public void setOrderHandoverTime(String orderHandoverTime) {
            this.orderHandoverTime = orderHandoverTime;
        }

        public String getOrderDealerCode() {
            return orderDealerCode;
        }

        public void setOrderDealerCode(String orderDealerCode) {
            this.orderDealerCode = orderDealerCode;
        }

        public String getOrderDealerName() {
            return orderDealerName;
        }

        public void setOrderDealerName(String orderDealerName) {
            this.orderDealerName = orderDealerName;
        }

        public String getOrderSaCode() {
            return orderSaCode;
        }

        public void setOrderSaCode(String orderSaCode) {
            this.orderSaCode = orderSaCode;
        }

        public String getOrderSaRealName() {
            return orderSaRealName;
        }

        public void setOrderSaRealName(String orderSaRealName) {
            this.orderSaRealName = orderSaRealName;
        }

        public String getNodeStatus() {
            return nodeStatus;
        }

        public void setNodeStatus(String nodeStatus) {
            this.nodeStatus = nodeStatus;
        }
    }
}

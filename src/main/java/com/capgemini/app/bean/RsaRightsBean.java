/*
 * Models a rights response as nested plain data: a statement block, a list of selectable rights
 * definitions, a list of order-level rights entries and a status string. Every nested class
 * extends BaseBean and only stores values through getters and setters. The same four-field
 * definition shape (code, name, icon, detail list) appears three times, as MzStatementBean,
 * OrderRightsBean and OrderRightsDetailListBean.RightsInfoBean. Each has its own nested detail
 * class, so a value of one cannot be assigned to another. OrderRightsBean adds two boolean flags
 * beyond the JSON fields, and RsaEquityBean reuses the detail class nested in RightsInfoBean.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * Holds four independent top-level values; any may be null, and nothing here relates them to one
 * another.
 */
public class RsaRightsBean extends BaseBean {

    /**
     * mzStatement : {"rightsCode":"string","rightsName":"string","rightsIcon":"string","rightsDetailList":[{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]}
     * orderRights : [{"rightsCode":"string","rightsName":"string","rightsIcon":"string","rightsDetailList":[{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]}]
     */

    private MzStatementBean mzStatement;
    /**
     * Rights definitions, each an OrderRightsBean; null until set, and the getter returns the
     * stored list object itself.
     */
    private List<OrderRightsBean> orderRights;
    /**
     * Per-order entries, kept separate from orderRights; nothing here matches an entry to a
     * definition by rightsCode.
     */
    private List<OrderRightsDetailListBean> orderRightsDetailList;
    /**
     * A String, unlike the int rightsStatus on each entry, so the two cannot be compared without a
     * conversion.
     */
    private String orderRightsStatus;

    public String getOrderRightsStatus() {
        return orderRightsStatus;
    }

    public void setOrderRightsStatus(String orderRightsStatus) {
        this.orderRightsStatus = orderRightsStatus;
    }

    public MzStatementBean getMzStatement() {
        return mzStatement;
    }

    public void setMzStatement(MzStatementBean mzStatement) {
        this.mzStatement = mzStatement;
    }

    public List<OrderRightsBean> getOrderRights() {
        return orderRights;
    }

    public void setOrderRights(List<OrderRightsBean> orderRights) {
        this.orderRights = orderRights;
    }

    public List<OrderRightsDetailListBean> getOrderRightsDetailList() {
        return orderRightsDetailList;
    }

    public void setOrderRightsDetailList(List<OrderRightsDetailListBean> orderRightsDetailList) {
        this.orderRightsDetailList = orderRightsDetailList;
    }

    /**
     * One rights entry for an order. It has the same fields as
     * RsaEquityBean.OrderRightsDetailListBean but is a different type; its ints and long read 0
     * and its strings null until set.
     */
    public static class OrderRightsDetailListBean extends BaseBean{
        /**
         * rescueOrderId : 0
         * rightsCode : string
         * rightsContent : string
         * rightsStatus : 0
         * isNeedInvoiceTitle : 0
         * invoiceTitleUrl : string
         * rightsInfo : {"rightsCode":"string","rightsName":"string","rightsIcon":"string","rightsDetailList":[{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]}
         */

        private int rescueOrderId;
        private String rightsCode;
        private String rightsContent;
        private int rightsStatus;
        private int isNeedInvoiceTitle;
        private String invoiceTitleUrl;
        /**
         * Long-valued; this class gives it no unit or format.
         */
        private long operationTime;
        private RightsInfoBean rightsInfo;
        /**
         * rightsTitle, like operationTime, belongs to the entry rather than to its RightsInfoBean.
         */
        private String rightsTitle;

        public String getRightsTitle() {
            return rightsTitle;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public int getRescueOrderId() {
            return rescueOrderId;
        }

        public void setRescueOrderId(int rescueOrderId) {
            this.rescueOrderId = rescueOrderId;
        }

        public String getRightsCode() {
            return rightsCode;
        }

        public void setRightsCode(String rightsCode) {
            this.rightsCode = rightsCode;
        }

        public String getRightsContent() {
            return rightsContent;
        }

        public void setRightsContent(String rightsContent) {
            this.rightsContent = rightsContent;
        }

        public int getRightsStatus() {
            return rightsStatus;
        }

        public void setRightsStatus(int rightsStatus) {
            this.rightsStatus = rightsStatus;
        }

        public int getIsNeedInvoiceTitle() {
            return isNeedInvoiceTitle;
        }

        public void setIsNeedInvoiceTitle(int isNeedInvoiceTitle) {
            this.isNeedInvoiceTitle = isNeedInvoiceTitle;
        }

        public String getInvoiceTitleUrl() {
            return invoiceTitleUrl;
        }

        public void setInvoiceTitleUrl(String invoiceTitleUrl) {
            this.invoiceTitleUrl = invoiceTitleUrl;
        }

        public long  getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(long operationTime) {
            this.operationTime = operationTime;
        }

        public RightsInfoBean getRightsInfo() {
            return rightsInfo;
        }

        public void setRightsInfo(RightsInfoBean rightsInfo) {
            this.rightsInfo = rightsInfo;
        }

        /**
         * Definition attached to the entry. Its nested RightsDetailListBeanX is also the element
         * type of RsaEquityBean's info block, so changing its fields changes both beans.
         */
        public static class RightsInfoBean extends BaseBean{
            /**
             * rightsCode : string
             * rightsName : string
             * rightsIcon : string
             * rightsDetailList : [{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]
             */

            private String rightsCode;
            private String rightsName;
            private String rightsIcon;
            /**
             * Uses the RightsDetailListBeanX nested inside this class, not the same-named class in
             * OrderRightsBean.
             */
            private List<RightsDetailListBeanX> rightsDetailList;

            public String getRightsCode() {
                return rightsCode;
            }

            public void setRightsCode(String rightsCode) {
                this.rightsCode = rightsCode;
            }

            public String getRightsName() {
                return rightsName;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public String getRightsIcon() {
                return rightsIcon;
            }

            public void setRightsIcon(String rightsIcon) {
                this.rightsIcon = rightsIcon;
            }

            public List<RightsDetailListBeanX> getRightsDetailList() {
                return rightsDetailList;
            }

            public void setRightsDetailList(List<RightsDetailListBeanX> rightsDetailList) {
                this.rightsDetailList = rightsDetailList;
            }

            /**
             * One detail line. rightsIndex is only stored, and nothing here orders the list by it.
             */
            public static class RightsDetailListBeanX extends BaseBean{
                /**
                 * rightsId : 0
                 * rightsDetail : string
                 * rightsIndex : 0
                 */

                private int rightsId;
                private String rightsDetail;
                private int rightsIndex;

                public int getRightsId() {
                    return rightsId;
                }

                public void setRightsId(int rightsId) {
                    this.rightsId = rightsId;
                }

                public String getRightsDetail() {
                    return rightsDetail;
                }

                public void setRightsDetail(String rightsDetail) {
                    this.rightsDetail = rightsDetail;
                }

                public int getRightsIndex() {
                    return rightsIndex;
                }

                public void setRightsIndex(int rightsIndex) {
                    this.rightsIndex = rightsIndex;
                }
            }
        }
    }

    /**
     * A selectable rights definition. Besides the JSON fields it holds isCheck and isText, which
     * start false and change only through their setters.
     */
    public static class OrderRightsBean  extends BaseBean{
        /**
         * rightsCode : string
         * rightsName : string
         * rightsIcon : string
         * rightsDetailList : [{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]
         */

        private String rightsCode;
        private String rightsName;
        private String rightsIcon;
        /**
         * Typed with OrderRightsBean.RightsDetailListBeanX declared below, so lists built for
         * RightsInfoBean or MzStatementBean do not fit here.
         */
        private List<RightsDetailListBeanX> rightsDetailList;
        /**
         * Because of the is prefix, the JavaBeans accessors are isCheck() and setCheck(...),
         * giving a bean property named check; isText likewise gives text. Renaming the fields or
         * accessors changes the names that tools relying on those conventions see.
         */
        private boolean isCheck;
        private boolean isText;

        /**
         * Returns the text flag, which is false unless setText(true) was called.
         */
        public boolean isText() {
            return isText;
        }

        public void setText(boolean text) {
            isText = text;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getRightsCode() {
            return rightsCode;
        }

        public void setRightsCode(String rightsCode) {
            this.rightsCode = rightsCode;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public String getRightsIcon() {
            return rightsIcon;
        }

        public void setRightsIcon(String rightsIcon) {
            this.rightsIcon = rightsIcon;
        }

        public List<RightsDetailListBeanX> getRightsDetailList() {
            return rightsDetailList;
        }

        public void setRightsDetailList(List<RightsDetailListBeanX> rightsDetailList) {
            this.rightsDetailList = rightsDetailList;
        }

        /**
         * Detail line for this definition. It has the same fields as the other detail classes but
         * is its own type.
         */
        public static class RightsDetailListBeanX extends BaseBean{
            /**
             * rightsId : 0
             * rightsDetail : string
             * rightsIndex : 0
             */

            private int rightsId;
            private String rightsDetail;
            private int rightsIndex;

            public int getRightsId() {
                return rightsId;
            }

            public void setRightsId(int rightsId) {
                this.rightsId = rightsId;
            }

            public String getRightsDetail() {
                return rightsDetail;
            }

            public void setRightsDetail(String rightsDetail) {
                this.rightsDetail = rightsDetail;
            }

            public int getRightsIndex() {
                return rightsIndex;
            }

            public void setRightsIndex(int rightsIndex) {
                this.rightsIndex = rightsIndex;
            }
        }
    }

    /**
     * Statement block, with the same shape as RsaEquityBean.MzStatementBean but a separate type.
     */
    public static class MzStatementBean  extends BaseBean{
        /**
         * rightsCode : string
         * rightsName : string
         * rightsIcon : string
         * rightsDetailList : [{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]
         */

        private String rightsCode;
        private String rightsName;
        private String rightsIcon;
        private List<RightsDetailListBean> rightsDetailList;

        public String getRightsCode() {
            return rightsCode;
        }

        public void setRightsCode(String rightsCode) {
            this.rightsCode = rightsCode;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public String getRightsIcon() {
            return rightsIcon;
        }

        public void setRightsIcon(String rightsIcon) {
            this.rightsIcon = rightsIcon;
        }

        public List<RightsDetailListBean> getRightsDetailList() {
            return rightsDetailList;
        }

        public void setRightsDetailList(List<RightsDetailListBean> rightsDetailList) {
            this.rightsDetailList = rightsDetailList;
        }

        /**
         * Detail line for the statement. Both ints read 0 until set, so an unset rightsIndex looks
         * the same as a real index of 0.
         */
        public static class RightsDetailListBean  extends BaseBean{
            /**
             * rightsId : 0
             * rightsDetail : string
             * rightsIndex : 0
             */

            private int rightsId;
            private String rightsDetail;
            private int rightsIndex;

            public int getRightsId() {
                return rightsId;
            }

            public void setRightsId(int rightsId) {
                this.rightsId = rightsId;
            }

            public String getRightsDetail() {
                return rightsDetail;
            }

            public void setRightsDetail(String rightsDetail) {
                this.rightsDetail = rightsDetail;
            }

            public int getRightsIndex() {
                return rightsIndex;
            }

            public void setRightsIndex(int rightsIndex) {
                this.rightsIndex = rightsIndex;
            }
        }
    }
}

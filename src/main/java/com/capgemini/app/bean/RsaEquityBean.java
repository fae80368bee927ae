/*
 * Models an equity response as nested plain data: a single statement block and a list of
 * order-level rights entries. Each entry carries order and status numbers, invoice fields, a
 * title, a time value and a rights info block with its own detail lines. The field layout follows
 * the JSON shapes in the existing comments. Each nested class extends BaseBean and holds only
 * fields with getters and setters, so no value is derived or checked. The info block's detail list
 * is typed with RsaRightsBean's nested detail class, which ties this class to that one.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * The two top-level values are independent: nothing here links an entry to the statement, and
 * either may be null.
 */
public class RsaEquityBean extends BaseBean {

    /**
     * mzStatement : {"rightsCode":"string","rightsName":"string","rightsIcon":"string","rightsDetailList":[{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]}
     */

    private MzStatementBean mzStatement;
    /**
     * Null until setOrderRightsDetailList is called; the getter hands back this same list object,
     * not a copy.
     */
    private List<OrderRightsDetailListBean> orderRightsDetailList;

    public MzStatementBean getMzStatement() {
        return mzStatement;
    }

    public void setMzStatement(MzStatementBean mzStatement) {
        this.mzStatement = mzStatement;
    }

    public List<OrderRightsDetailListBean> getOrderRightsDetailList() {
        return orderRightsDetailList;
    }

    public void setOrderRightsDetailList(List<OrderRightsDetailListBean> orderRightsDetailList) {
        this.orderRightsDetailList = orderRightsDetailList;
    }

    /**
     * Header block of the statement: code, name, icon and a detail list. Its shape matches
     * RsaRightsBean.MzStatementBean, but the two are separate types, so one cannot be assigned to
     * the other.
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
         * One detail line. rightsIndex is a plain int and nothing here sorts the list by it, so
         * any ordering is left to the code that reads it.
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

    /**
     * One rights entry for an order. Its int and long fields read 0 until set, and its string
     * fields read null.
     */
    public static class OrderRightsDetailListBean  extends BaseBean{
        /**
         * rescueOrderId : 0
         * rightsCode : string
         * rightsContent : string
         * rightsStatus : 0
         * isNeedInvoiceTitle : 0
         * invoiceTitleUrl : string
         * rightsInfo : {"rightsCode":"string","rightsName":"string","rightsIcon":"string","rightsDetailList":[{"rightsId":0,"rightsDetail":"string","rightsIndex":0}]}
         */

        private String rightsTitle;

        /**
         * rightsTitle is declared apart from the other fields but is an ordinary stored property
         * like them.
         */
        public String getRightsTitle() {
            return rightsTitle;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        private int rescueOrderId;
        private String rightsCode;
        private String rightsContent;
        /**
         * The status and invoice flag are ints whose codes this class does not interpret.
         */
        private int rightsStatus;
        private int isNeedInvoiceTitle;
        private String invoiceTitleUrl;
        /**
         * A long, so values beyond the int range fit; this class attaches no unit or format to it.
         */
        private long operationTime;
        private RightsInfoBean rightsInfo;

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

        public long getOperationTime() {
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
         * Full rights definition attached to the entry, with the same code, name, icon and
         * detail-list shape as MzStatementBean.
         */
        public static class RightsInfoBean  extends BaseBean{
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
             * The element type is RsaRightsBean's RightsDetailListBeanX, not the same-named class
             * nested just below, so detail objects built for RsaRightsBean can be stored here
             * directly.
             */
            private List<RsaRightsBean.OrderRightsDetailListBean.RightsInfoBean.RightsDetailListBeanX> rightsDetailList;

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

            public List<RsaRightsBean.OrderRightsDetailListBean.RightsInfoBean.RightsDetailListBeanX> getRightsDetailList() {
                return rightsDetailList;
            }

            public void setRightsDetailList(List<RsaRightsBean.OrderRightsDetailListBean.RightsInfoBean.RightsDetailListBeanX> rightsDetailList) {
                this.rightsDetailList = rightsDetailList;
            }

            /**
             * Has the same three fields as the RsaRightsBean class named in the list above, but it
             * is a distinct type, so its instances cannot be added to that list.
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
}

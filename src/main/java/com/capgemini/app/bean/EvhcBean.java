/*
 * Models a record tied to a VIN as a three-level tree. The top object holds order, dealer,
 * mileage, date and valuation values plus a list of positions; each position holds display strings
 * and a list of types; each type holds a code, name, status and a list of items. Types and items
 * also carry an expanded flag that starts false. Each nested class is static and extends BaseBean,
 * and every method reads or writes one field only, so walking the tree means reading each list in
 * turn and checking it for null.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * Unset fields keep Java defaults: null for each string and the list, and 0 for isUpdate.
 */
public class EvhcBean extends BaseBean {

    private String evhcOrderCode;
    private String lastDate;
    private String lastDealerCode;
    private String lastDealerName;
    /**
     * totalMiles is text, so it must be parsed before any arithmetic, and a non-numeric value
     * makes the parse throw.
     */
    private String totalMiles;
    /**
     * updateDate and updateTime are separate strings; setting one leaves the other as it was.
     */
    private String updateDate;
    private String updateTime;
    private String vinNo;
    /**
     * Reaching an item goes through getEvhcPositionVoList, then getEvhcTypeVoList on each
     * position, then getItemVoList on each type; any of the three lists may be null.
     */
    private List<EvhcPositionVoListBean> evhcPositionVoList;
    private String valuationNo;
    /**
     * isUpdate is an int, not a boolean, and reads 0 until set.
     */
    private int isUpdate;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getValuationNo() {
        return valuationNo;
    }

    public void setValuationNo(String valuationNo) {
        this.valuationNo = valuationNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEvhcOrderCode() {
        return evhcOrderCode;
    }

    public void setEvhcOrderCode(String evhcOrderCode) {
        this.evhcOrderCode = evhcOrderCode;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLastDealerCode() {
        return lastDealerCode;
    }

    public void setLastDealerCode(String lastDealerCode) {
        this.lastDealerCode = lastDealerCode;
    }

    public String getLastDealerName() {
        return lastDealerName;
    }

    public void setLastDealerName(String lastDealerName) {
        this.lastDealerName = lastDealerName;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public List<EvhcPositionVoListBean> getEvhcPositionVoList() {
        return evhcPositionVoList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setEvhcPositionVoList(List<EvhcPositionVoListBean> evhcPositionVoList) {
        this.evhcPositionVoList = evhcPositionVoList;
    }

    /**
     * One position in the tree; its display values are plain strings, and nothing checks them.
     */
    public static class EvhcPositionVoListBean extends BaseBean{

        private String appDisplayStatus;
        private String couponName;
        /**
         * appDispaly, appDisplayName and appDisplayStatus are three independent strings, each with
         * its own accessors.
         */
        private String appDispaly;
        private String appDisplayName;
        private List<EvhcTypeVoListBean> evhcTypeVoList;

        public String getAppDispaly() {
            return appDispaly;
        }

        public void setAppDispaly(String appDispaly) {
            this.appDispaly = appDispaly;
        }

        public String getAppDisplayName() {
            return appDisplayName;
        }

        public void setAppDisplayName(String appDisplayName) {
            this.appDisplayName = appDisplayName;
        }

        public String getAppDisplayStatus() {
            return appDisplayStatus;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setAppDisplayStatus(String appDisplayStatus) {
            this.appDisplayStatus = appDisplayStatus;
        }

        public List<EvhcTypeVoListBean> getEvhcTypeVoList() {
            return evhcTypeVoList;
        }

        public void setEvhcTypeVoList(List<EvhcTypeVoListBean> evhcTypeVoList) {
            this.evhcTypeVoList = evhcTypeVoList;
        }

        /**
         * Static and nested inside EvhcPositionVoListBean, so outside code refers to it as
         * EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean and can create it without any outer
         * instance.
         */
        public static class EvhcTypeVoListBean extends BaseBean{

            private String evhcTypeCode;
            private String evhcTypeName;
            private String evhcTypeStatus;
            private List<ItemVoListBean> itemVoList;
            /**
             * expanded starts false and changes only through setExpanded; it is not tied to
             * itemVoList, so setting it leaves each item's own flag unchanged.
             */
            private boolean expanded;

            public String getEvhcTypeCode() {
                return evhcTypeCode;
            }

            public void setEvhcTypeCode(String evhcTypeCode) {
                this.evhcTypeCode = evhcTypeCode;
            }

            public String getEvhcTypeName() {
                return evhcTypeName;
            }

            public void setEvhcTypeName(String evhcTypeName) {
                this.evhcTypeName = evhcTypeName;
            }

            public String getEvhcTypeStatus() {
                return evhcTypeStatus;
            }

            public void setEvhcTypeStatus(String evhcTypeStatus) {
                this.evhcTypeStatus = evhcTypeStatus;
            }

            public List<ItemVoListBean> getItemVoList() {
                return itemVoList;
            }

            public void setItemVoList(List<ItemVoListBean> itemVoList) {
                this.itemVoList = itemVoList;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            /**
             * Leaf of the tree: one item with name, remark, code and status code, all strings.
             */
            public static class ItemVoListBean extends BaseBean{

                private String itemName;
                private String itemRemark;
                private String itemCode;
                private String statusCode;
                /**
                 * This flag belongs to the item alone and starts false, separate from the flag on
                 * the type that holds it.
                 */
                private boolean expanded;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemRemark() {
                    return itemRemark;
                }

                public void setItemRemark(String itemRemark) {
                    this.itemRemark = itemRemark;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode;
                }

                public String getStatusCode() {
                    return statusCode;
                }

                public void setStatusCode(String statusCode) {
                    this.statusCode = statusCode;
                }

                public boolean isExpanded() {
                    return expanded;
                }

                public void setExpanded(boolean expanded) {
                    this.expanded = expanded;
                }
            }
        }
    }
}

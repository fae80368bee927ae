/*
 * Lists the sections of a feed page. Each section has a dictionary code, a display name and a
 * nested permission object holding one integer flag, and everything is read-only.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 精选页的栏目。
 */
public class TitleListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        private String dicCode;
        private String dicName;
        private PermissionBean permission;

        public String getDicCode() {
            return dicCode;
        }

        public String getDicName() {
            return dicName;
        }

        public PermissionBean getPermission() {
            return permission;
        }

        public static class PermissionBean extends BaseBean {
            /**
             * Kept as an int, not a boolean. It reads 0 when unset, and this class gives no
             * meaning to any other value.
             */
            private int publishComment;

            public int getPublishComment() {
                return publishComment;
            }
        }
    }
}

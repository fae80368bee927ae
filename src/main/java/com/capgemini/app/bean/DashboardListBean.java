/*
 * Describes one dashboard light by code, name and icon, with a list of colour entries for it. Each
 * entry carries its own id, colour code and name, trouble tips and description, and both classes
 * only get and set fields.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class DashboardListBean extends BaseBean {

    private String lightCode;
    private String lightName;
    private String lightIcon;
    /**
     * Null until set; getLightColorList returns the stored list itself, so adding to it changes
     * this bean.
     */
    private List<LightColorListBean> lightColorList;

    public String getLightCode() {
        return lightCode;
    }

    public void setLightCode(String lightCode) {
        this.lightCode = lightCode;
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public String getLightIcon() {
        return lightIcon;
    }

    public void setLightIcon(String lightIcon) {
        this.lightIcon = lightIcon;
    }

    public List<LightColorListBean> getLightColorList() {
        return lightColorList;
    }

    public void setLightColorList(List<LightColorListBean> lightColorList) {
        this.lightColorList = lightColorList;
    }

    /**
     * Static, so entries can be built without a DashboardListBean; unlike the outer class it does
     * not extend BaseBean.
     */
    public static class LightColorListBean {

        /**
         * lightId is a primitive int and reads 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int lightId;
        private String colorCode;
        private String colorName;
        private String colorTroublesTips;
        private String colorDesc;

        public int getLightId() {
            return lightId;
        }

        public void setLightId(int lightId) {
            this.lightId = lightId;
        }

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getColorTroublesTips() {
            return colorTroublesTips;
        }

        public void setColorTroublesTips(String colorTroublesTips) {
            this.colorTroublesTips = colorTroublesTips;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }
    }
}

/*
 * Serializable holder for one action entry: an icon given either as a URL or as a resource id, a
 * name, markers such as a red dot, a right-side label and a corner label, extra string data, and
 * the colours and background used to draw it. It only stores values: each setter assigns its field
 * unchecked, and unset fields stay null, 0 or false. All fields are strings, ints or a boolean, so
 * the whole object serializes. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and changing the fields stops older serialized copies from being read.
 */
package cn.com.obnoro.personal_center;

import androidx.annotation.ColorInt;

import java.io.Serializable;

public class ActionItem implements Serializable {

    /**
     * The icon URL and the icon resource id are kept side by side; this class never chooses
     * between them.
     */
    private String mActionIconUrl;
    private int mActionIconResource;
    private String mActionName;

    private boolean mWithRedDot;
    private String mRightLabel;

    /**
     * 角标：
     * 可以是NEW、可以是UP、也可以是其他含义的标签
     */
    private String mDotLabel;

    /**
     * Free-form string carried along with the item; this class never reads it.
     */
    private String mExtraData;

    /**
     * The colour fields hold packed ARGB ints. When left unset they stay 0, which is fully
     * transparent.
     */
    @ColorInt
    private int mActionNameColor;
    @ColorInt
    private int mDivideLineColor;

    @ColorInt
    private int mActionIconTint;
    @ColorInt
    private int mNextIconTint;

    private int mCellBg;

    public int getActionIconTint() {
        return mActionIconTint;
    }

    public void setActionIconTint(int actionIconTint) {
        mActionIconTint = actionIconTint;
    }

    public int getActionNameColor() {
        return mActionNameColor;
    }

    public void setActionNameColor(int actionNameColor) {
        mActionNameColor = actionNameColor;
    }

    public int getNextIconTint() {
        return mNextIconTint;
    }

    public void setNextIconTint(int nextIconTint) {
        mNextIconTint = nextIconTint;
    }

    public int getDivideLineColor() {
        return mDivideLineColor;
    }

    public void setDivideLineColor(int divideLineColor) {
        mDivideLineColor = divideLineColor;
    }

    public String getActionIconUrl() {
        return mActionIconUrl;
    }

    public void setActionIconUrl(String actionIconUrl) {
        mActionIconUrl = actionIconUrl;
    }

    public String getActionName() {
        return mActionName;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    public int getActionIconResource() {
        return mActionIconResource;
    }

    public void setActionIconResource(int actionIconResource) {
        mActionIconResource = actionIconResource;
    }

    public boolean isWithRedDot() {
        return mWithRedDot;
    }

    public void setWithRedDot(boolean withRedDot) {
        mWithRedDot = withRedDot;
    }

    public String getRightLabel() {
        return mRightLabel;
    }

    public void setRightLabel(String rightLabel) {
        mRightLabel = rightLabel;
    }

    public String getDotLabel() {
        return mDotLabel;
    }

    public void setDotLabel(String dotLabel) {
        mDotLabel = dotLabel;
    }

    public String getExtraData() {
        return mExtraData;
    }

    public void setExtraData(String extraData) {
        mExtraData = extraData;
    }

    public int getCellBg() {
        return mCellBg;
    }

    public void setCellBg(int cellBg) {
        mCellBg = cellBg;
    }
}

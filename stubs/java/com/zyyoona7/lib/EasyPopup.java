// Stand-in for EasyPopup (not served here): a PopupWindow over an inflated layout, shown beside an anchor view.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private Context context;
    private PopupWindow popupWindow;
    private int layoutId;
    private View contentView;
    private int animationStyle = -1;
    private boolean focusAndOutsideEnable = true;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup createPopup() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    /**
     * vertGravity: 0 center, 1 above, 2 below, 3 align top, 4 align bottom;
     * horizGravity: 0 center, 1 left of, 2 right of, 3 align left, 4 align right.
     * x and y are added to the computed offset.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // showAsDropDown places the popup's top-left at the anchor's bottom-left
        switch (vertGravity) {
            case 1:
                y -= anchorHeight + height;
                break;
            case 3:
                y -= anchorHeight;
                break;
            case 4:
                y -= height;
                break;
            case 0:
                y -= anchorHeight / 2 + height / 2;
                break;
            default:
                break;
        }
        switch (horizGravity) {
            case 1:
                x -= width;
                break;
            case 2:
                x += anchorWidth;
                break;
            case 4:
                x += anchorWidth - width;
                break;
            case 0:
                x += anchorWidth / 2 - width / 2;
                break;
            default:
                break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}

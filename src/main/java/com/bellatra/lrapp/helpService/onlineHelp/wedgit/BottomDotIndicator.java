/*
 * Lays out a centred horizontal row of dot images, one a page, and keeps the selected one in
 * mPosition so changePosition can turn only that dot back to normal before selecting the new one.
 * initViews must run first, and again whenever the page count changes.
 */
package com.bellatra.lrapp.helpService.onlineHelp.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellatra.lrapp.R;
import com.capgemini.app.util.ScreenUtil;

/**
 * 分页圆点指示器：一页一个圆点，当前页的圆点高亮
 */
public class BottomDotIndicator extends LinearLayout {

    /**
     * Index of the highlighted dot; initViews resets it to 0.
     */
    private int mPosition;

    public BottomDotIndicator(Context context) {
        super(context);
        init();
    }

    public BottomDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot a page, the first one selected.
     *
     * @param count  page count
     * @param size   dot size in dp
     * @param margin gap between dots in dp
     */
    public void initViews(int count, int size, int margin) {
        removeAllViews();
        mPosition = 0;
        // dp is turned into pixels once, for both the dot size and the gap.
        int sizePx = ScreenUtil.dip2px(getContext(), size);
        int marginPx = ScreenUtil.dip2px(getContext(), margin);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(sizePx, sizePx);
            // Only dots after the first get a left margin, so gaps fall between dots.
            if (i > 0) {
                params.leftMargin = marginPx;
            }
            dot.setImageResource(i == 0 ? R.drawable.dot_selected : R.drawable.dot_normal);
            addView(dot, params);
        }
    }

    /**
     * Highlights the dot of page position.
     */
    public void changePosition(int position) {
        ((ImageView) getChildAt(mPosition)).setImageResource(R.drawable.dot_normal);
        ((ImageView) getChildAt(position)).setImageResource(R.drawable.dot_selected);
        // The position must lie within 0 to count-1 of the last initViews.
        mPosition = position;
    }
}

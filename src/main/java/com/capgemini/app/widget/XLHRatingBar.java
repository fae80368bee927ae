/*
 * Draws a row of tappable stars where tapping the nth star colours the first n and reports n to
 * the listener. initView rebuilds every star view from countNum, and updateStars recolours them
 * from countSelected, giving each star a fresh drawable from star.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/*
 * Desc 星级评分：一排星星，点击第n颗选中前n颗
 */
public class XLHRatingBar extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFFB400;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    /**
     * Number of stars shown, 5 by default; a count of 0 or less adds no stars.
     */
    private int countNum = 5;
    /**
     * Stars chosen, 1-based; 0 until the user taps one.
     */
    private int countSelected = 0;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    /**
     * Lowers countSelected when it exceeds the new count, so 4 chosen followed by setCountNum(3)
     * leaves 3, then rebuilds the row; the listener is not told of this change.
     */
    public void setCountNum(int countNum) {
        this.countNum = countNum;
        if (countSelected > countNum) {
            countSelected = countNum;
        }
        initView();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void initView() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Stars are 24 dp square with 8 dp between them, and the first has no left margin: at
        // density 3.0 that is 72 px stars and 24 px gaps.
        int size = (int) (24 * density);
        int divider = (int) (8 * density);
        for (int i = 0; i < countNum; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = divider;
            }
            // A 1-based count is captured for this star's click. Tapping a star that is already
            // chosen still calls the listener, and no tap brings the value back to 0.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    countSelected = count;
                    updateStars();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(countSelected);
                    }
                }
            });
            addView(star, params);
        }
        updateStars();
    }

    private void updateStars() {
        // Stars whose index is below countSelected get the selected colour, so countSelected 3
        // colours indices 0, 1 and 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(star(i < countSelected ? COLOR_SELECTED : COLOR_NORMAL));
        }
    }

    /**
     * A five-pointed star on a 100x100 box.
     */
    private static ShapeDrawable star(int color) {
        // Ten vertices alternate between radius 50 for the points and 20 for the inner corners, 36
        // degrees apart, starting at -90 degrees so the first point is at the top. The centre is
        // (50, 52): the top point lands at (50, 2) and the two lower points reach y ≈ 92.5.
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // PathShape scales the 100 x 100 path to whatever bounds the drawable is given.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(color);
        return drawable;
    }
}

/*
 * Lays out a row of text tabs inside a horizontal scroll view, keeps one selected index, restyles
 * every tab through updateTabs and paints a bar under the selected tab in dispatchDraw. A tap on a
 * tab goes through setSelectChange, which selects the tab and moves a linked ViewPager. A page
 * change from the pager comes back through the listener to selectTab only, so the two never call
 * each other in a loop. Each style setter reapplies itself to the tabs already added, so setters
 * and addTab may be called in any order.
 */
package com.bellatra.lrapp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部文字Tab栏：可横向滚动，选中项下方有指示条，可与ViewPager联动
 */
public class JQMUITabSegment extends HorizontalScrollView {

    /**
     * Values for setMode; any value other than MODE_FIXED lays tabs out as scrollable.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public static class Tab {
        private CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

    private LinearLayout mContainer;
    private List<Tab> mTabs = new ArrayList<>();
    /**
     * -1 until a tab is selected; every use checks the range, so -1 paints no bar and colours
     * every tab normal.
     */
    private int mSelectedIndex = -1;
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private boolean mHasIndicator = true;
    private int mMode = MODE_FIXED;
    private int mTabTextSize = 14;
    /**
     * Left margin in pixels before every tab but the first, used only in scrollable mode.
     */
    private int mItemSpaceInScrollMode;
    private Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;
    private ViewPager mViewPager;
    private boolean mSmoothScroll;
    /**
     * Page changes call selectTab rather than setSelectChange, so they never push the index back
     * to the pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public JQMUITabSegment(Context context) {
        this(context, null);
    }

    public JQMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport stretches the container across the full width, which the fixed-mode
        // weights then divide.
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets scrollable tabs grow past the view's width and scroll.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A 2 dp bar, 6 px at density 3.
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Removes every tab; nothing is selected afterwards.
     */
    public void reset() {
        // The ViewPager stays linked; its later page changes select nothing until tabs exist
        // again, because selectTab ignores indexes out of range.
        mTabs.clear();
        mContainer.removeAllViews();
        mSelectedIndex = -1;
    }

    public JQMUITabSegment addTab(Tab tab) {
        // The index is captured before the add, so the nth tab's listener always selects n; tabs
        // are only appended, never reordered.
        final int index = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.getText());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectChange(index);
            }
        });
        mContainer.addView(view);
        // Adding a tab never selects it, so a new segment shows no selection until setSelectChange
        // or a page change.
        updateTabs();
        return this;
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateTabs();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateTabs();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        // A redraw is enough because the bar is painted, not laid out.
        invalidate();
    }

    /**
     * MODE_SCROLLABLE (0): tabs keep their text width with the item space between them;
     * MODE_FIXED (1): tabs share the width equally.
     */
    public void setMode(int mode) {
        mMode = mode;
        updateTabs();
    }

    /**
     * @param size in sp
     */
    public void setTabTextSize(int size) {
        mTabTextSize = size;
        updateTabs();
    }

    public void setItemSpaceInScrollMode(int space) {
        mItemSpaceInScrollMode = space;
        updateTabs();
    }

    /**
     * Tabs and pages move together from now on: a tap on a tab turns the pager (smoothly when
     * smoothScroll), a page change selects its tab. Tabs stay the ones added with addTab.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        if (mViewPager != null) {
            // Detaching from the previous pager stops its page changes from reaching this segment.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mSmoothScroll = smoothScroll;
        // Linking does not sync the current page; the selection follows only from the next tap or
        // page change.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Selects the tab and the pager's page at index; an index with no tab is ignored.
     */
    public void setSelectChange(int index) {
        // An index with no tab returns early, for example 3 when there are three tabs.
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        selectTab(index);
        // The pager moves only when its adapter has that page and it is not there already: with 5
        // tabs and 3 pages, tapping index 4 selects the tab but leaves the pager; any
        // onPageSelected this causes reselects the same tab, which only restyles.
        if (mViewPager != null && mViewPager.getAdapter() != null
                && index < mViewPager.getAdapter().getCount() && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, mSmoothScroll);
        }
    }

    /**
     * -1 while no tab is selected.
     */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelectedIndex = index;
        updateTabs();
        // The child at index is that tab's view, because tabs and views are added and cleared
        // together.
        final View tab = mContainer.getChildAt(index);
        // Posted, so the tab's position is read when the runnable runs rather than during this
        // call.
        post(new Runnable() {
            @Override
            public void run() {
                // Centres the tab: a 200 px tab at left 600 in a 1000 px view scrolls to 600 - 400
                // = 200; the scroll view clamps targets beyond either end.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    /**
     * In fixed mode each tab gets width 0 and weight 1, so all tabs share the width equally; new
     * params on every call request a fresh layout.
     */
    private void updateTabs() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // Each child is cast to TextView; only addTab adds children.
            TextView view = (TextView) mContainer.getChildAt(i);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
            view.setTextColor(i == mSelectedIndex ? mSelectedColor : mNormalColor);
            LinearLayout.LayoutParams params;
            if (mMode == MODE_FIXED) {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // No margin before the first tab: with three tabs and a space of 10 the margins
                // are 0, 10, 10.
                params.leftMargin = i == 0 ? 0 : mItemSpaceInScrollMode;
            }
            view.setLayoutParams(params);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the bar lies over them.
        super.dispatchDraw(canvas);
        if (mHasIndicator && mSelectedIndex >= 0 && mSelectedIndex < mContainer.getChildCount()) {
            View tab = mContainer.getChildAt(mSelectedIndex);
            mIndicatorPaint.setColor(mSelectedColor);
            // The bar runs from the selected tab's left to its right edge along the bottom
            // mIndicatorHeight pixels, in the selected text colour.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}

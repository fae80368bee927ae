/*
 * Passes each scroll step of the list to one listener, along with the step before it, which the
 * view keeps between calls.
 */
package com.bellatra.lrapp.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可监听滚动的RecyclerView：每次滚动回调本次和上次的偏移量
 */
public class JRecyclerview extends RecyclerView {

    private ScrollViewListener scrollViewListener;
    /**
     * Deltas of the previous step; both are 0 before the first scroll.
     */
    private int oldDx;
    private int oldDy;

    public interface ScrollViewListener {
        /**
         * x, y: this scroll step (y > 0 when the content moves up); oldx, oldy: the step before.
         */
        void onScrollChanged(JRecyclerview scrollView, int x, int y, int oldx, int oldy);
    }

    public JRecyclerview(Context context) {
        super(context);
    }

    public JRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollViewListener != null) {
            // The listener runs before the fields update, so oldx and oldy hold the previous step:
            // y steps of 12 then 8 arrive as y 12, oldy 0, then y 8, oldy 12.
            scrollViewListener.onScrollChanged(this, dx, dy, oldDx, oldDy);
        }
        // Stored even without a listener, so a listener set later still gets the real previous
        // step.
        oldDx = dx;
        oldDy = dy;
    }
}

/*
 * A ScrollView that forwards every change of scroll position to one registered listener.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/*
 * Desc 可监听滚动位置的ScrollView
 */
public class HoldTabScrollView extends ScrollView {

    /**
     * Only one listener is kept; setting another replaces it, and null stops the callbacks.
     */
    private OnHoldTabScrollViewScrollChanged listener;

    public interface OnHoldTabScrollViewScrollChanged {
        void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt);
    }

    public HoldTabScrollView(Context context) {
        super(context);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewScrollChanged(OnHoldTabScrollViewScrollChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // t is the new vertical scroll offset in pixels and oldt the previous one; super runs
            // first, so the view is already at t.
            listener.onObservableScrollViewScrollChanged(l, t, oldl, oldt);
        }
    }
}

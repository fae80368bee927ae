/*
 * A GridView that asks for enough height to show all its rows, so it does not scroll on its own
 * inside a scrolling parent.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
 * Desc 展开全部行的GridView，可放在滚动布局中
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the grid measure every row instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE is shifted by two because a MeasureSpec keeps its mode in the top two
        // bits; the width spec is passed on unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

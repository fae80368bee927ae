/*
 * Spaces grid cells by 4dp between columns and between rows, splitting each column gap between
 * neighbouring cells so that every cell gives up the same width.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.util.ScreenUtil;

/*
 * Desc 网格列表的分割间距，列间和行间各4dp
 */
public class MDGridRvDividerDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public MDGridRvDividerDecoration(Context context) {
        space = ScreenUtil.dip2px(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Works only with a GridLayoutManager and assumes each item takes one span, since the
        // column is taken as position modulo span count.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Each cell gives up the same total width, so all columns stay equal: with 4 columns and
        // a 4px gap the left/right offsets are 0/3, 1/2, 2/1 and 3/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first row gets no top gap; every later row gets the full space above it.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}

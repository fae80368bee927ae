/*
 * Adds a fixed pixel gap to the left of every item in a horizontal list except the one at adapter
 * position 0.
 */
package com.capgemini.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Desc 横向列表item之间的间距
 */
public class SpacesItemViewDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距(px)
     */
    public SpacesItemViewDecoration(int space) {
        // Already in pixels, so dp values must be converted before they are passed in.
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap goes before every item but the first, so the row starts flush.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}

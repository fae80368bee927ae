/*
 * Estimates how far a vertically scrolled RecyclerView has moved when its items differ in height.
 * A scroll listener added by with records the height of every attached child by adapter position,
 * and getScollYDistance adds the recorded heights above the first visible item plus the part of
 * that item already scrolled off. with must be called before getScollYDistance.
 */
package com.capgemini.app.widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
 * Desc 计算RecyclerView纵向滚动的距离（各item高度可不同）
 */
public class RecycleViewUtils {

    private RecyclerView mRecyclerView;
    /**
     * Height of every item seen so far, by adapter position.
     */
    private SparseIntArray mItemHeights = new SparseIntArray();
    private int mOffset;

    /**
     * @param offset distance added to every result, e.g. a header above the list
     */
    public RecycleViewUtils with(RecyclerView recyclerView, int offset) {
        mRecyclerView = recyclerView;
        mOffset = offset;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                recordHeights();
            }
        });
        return this;
    }

    private void recordHeights() {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                // A later measurement overwrites an earlier one for the same position.
                mItemHeights.put(position, child.getHeight());
            }
        }
    }

    /**
     * Heights of the items above the first visible one plus the part of it scrolled out.
     */
    public int getScollYDistance() {
        recordHeights();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(position);
        if (firstView == null) {
            // An empty list has no first visible view, so only the offset is returned.
            return mOffset;
        }
        int distance = mOffset;
        for (int i = 0; i < position; i++) {
            // Positions that were never recorded read as 0 from the SparseIntArray.
            distance += mItemHeights.get(i);
        }
        // getTop is negative for a partly hidden item: offset 100, heights 200 and 150 above it
        // and a top of -40 give 100 + 350 + 40 = 490.
        return distance - firstView.getTop();
    }
}

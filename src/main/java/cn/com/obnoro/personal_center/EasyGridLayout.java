/*
 * Uses the same cell scheme as EasyGrid, but this view is a FrameLayout. On each render it drops
 * its old child and adds a newly built GridLayout that holds the cells. The inner grid gets both
 * its column count and its row count set. setAdapter stores the adapter with its list and renders.
 * refreshData swaps the list and renders again, so it needs setAdapter first.
 */
package cn.com.obnoro.personal_center;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class EasyGridLayout extends FrameLayout {

    private int mPageCount = 1;
    private Adapter mAdapter;

    public EasyGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EasyGridLayout(@NonNull Context context) {
        this(context, null);
    }

    public EasyGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public <DataItem> void setAdapter(List<DataItem> dataList, final Adapter<DataItem> adapter) {
        adapter.setDataItems(dataList);
        this.mAdapter = adapter;
        render();
    }

    public <DataItem> void refreshData(List<DataItem> dataList) {
        mAdapter.setDataItems(dataList);
        render();
    }

    /**
     * Needs a positive columnCount() and needs this view to already have layout params, since both
     * are read without checks.
     */
    private void render() {
        // Drops the previous inner grid along with all of its cells and click listeners.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Rounded-up division: 10 items in 4 columns gives 10/4 = 2 plus 1 for the remainder of 2,
        // so 3 rows and 12 wrappers, 2 of them empty.
        int rowCount = mAdapter.itemCount() / mAdapter.columnCount() + (((mAdapter.itemCount() % mAdapter.columnCount()) == 0) ? 0 : 1);
        final CellClickListener listener = mAdapter.cellClickListener();
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(mAdapter.columnCount());
        // The row count is fixed here, unlike EasyGrid, so the inner grid holds exactly rowCount
        // rows.
        grid.setRowCount(rowCount);
        // Each dimension of the inner grid follows this view: WRAP_CONTENT where this view wraps,
        // MATCH_PARENT otherwise, so the weighted cells can fill the whole area.
        addView(grid, new FrameLayout.LayoutParams(
                (ViewGroup.LayoutParams.WRAP_CONTENT == getLayoutParams().width) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                (ViewGroup.LayoutParams.WRAP_CONTENT == getLayoutParams().height) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < mAdapter.columnCount(); column++) {
                final int rowIndex = row;
                final int columnIndex = column;
                FrameLayout wrapper = new FrameLayout(getContext());
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(row, 1, 1f), GridLayout.spec(column, 1, 1f));
                // Outside wrap mode, a size of 1 combined with the weight of 1f lets the inner
                // grid spread spare space evenly over its columns and rows.
                params.width = (GridLayout.LayoutParams.WRAP_CONTENT == getLayoutParams().width) ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
                params.height = (GridLayout.LayoutParams.WRAP_CONTENT == getLayoutParams().height) ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
                wrapper.setLayoutParams(params);

                // Row-major index: with 4 columns, row 2 column 1 gives 4*2+1 = 9, which is the
                // tenth item.
                final int index = mAdapter.columnCount() * row + column;
                if (index < mAdapter.itemCount()) {
                    // Only wrappers that have data become clickable, and the item is fetched from
                    // the adapter at the time of the click.
                    wrapper.setOnClickListener((v) -> {
                        if (null != listener) {
                            listener.onCellClicked(index, rowIndex, columnIndex, mAdapter.dataItemAt(index));
                        }
                    });
                    // Inflating against the wrapper without attaching gives the cell
                    // FrameLayout.LayoutParams, which the cast below needs in order to centre it.
                    View one = inflater.inflate(mAdapter.cellLayout(), wrapper, false);
                    ((FrameLayout.LayoutParams) one.getLayoutParams()).gravity = Gravity.CENTER;
                    wrapper.addView(one);
                    mAdapter.initCellView(one, mAdapter.dataItemAt(index));
                }
                // Empty wrappers are still added, so every row keeps the full column count.
                grid.addView(wrapper);
            }
        }
    }

    static void _lambda$render$0(EasyGridLayout layout, CellClickListener listener, int index, int row, int column, View view) {
        if (null != listener) {
            listener.onCellClicked(index, row, column, layout.mAdapter.dataItemAt(index));
        }
    }

    /**
     * Keeps the list it is given by reference; with no list set, itemCount() is 0 and dataItemAt()
     * returns null.
     */
    public static abstract class Adapter<DataItem> {
        private List<DataItem> mDataItemList;

        public abstract int maxRowPerPage();

        public void setDataItems(List<DataItem> dataItems) {
            this.mDataItemList = dataItems;
        }

        @LayoutRes
        public abstract int cellLayout();

        public abstract void initCellView(View view, DataItem data);

        public abstract int columnCount();

        public int itemCount() {
            return (null == this.mDataItemList) ? 0 : this.mDataItemList.size();
        }

        public DataItem dataItemAt(int index) {
            return (null == this.mDataItemList) ? null : this.mDataItemList.get(index);
        }

        public abstract CellClickListener<DataItem> cellClickListener();
    }

    /**
     * Receives the flat index, the row, the column and the item of the tapped cell; only cells
     * that have data can fire it.
     */
    public interface CellClickListener<DataItem> {
        void onCellClicked(int index, int row, int column, DataItem dataItem);
    }
}

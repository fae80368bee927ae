/*
 * Builds a fixed grid of cells from an Adapter. setAdapter stores the adapter with its list and
 * renders. refreshData swaps in a new list and renders again, so it needs setAdapter first, or
 * mAdapter is still null. render clears every child and rebuilds all cells. Each cell is a
 * FrameLayout wrapper placed at its row and column. Wrappers past the last data item stay empty,
 * so the final row keeps all of its columns.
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

import java.util.List;

public class EasyGrid extends GridLayout {

    private Adapter mAdapter;

    public EasyGrid(Context context) {
        this(context, null);
    }

    public EasyGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
     * Needs an adapter whose columnCount() is above zero and needs this view to already have
     * layout params, since both are read without checks.
     */
    private void render() {
        removeAllViews();

        setColumnCount(mAdapter.columnCount());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Row count rounds up: 7 items in 3 columns gives 7/3 = 2 plus 1 for the remainder of 1,
        // so 3 rows and 9 wrappers, with the last two left empty.
        int rowCount = mAdapter.itemCount() / mAdapter.columnCount() + (((mAdapter.itemCount() % mAdapter.columnCount()) == 0) ? 0 : 1);
        // The listener is read once per render, so a different listener returned later only takes
        // effect after the next render.
        final CellClickListener listener = mAdapter.cellClickListener();
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < mAdapter.columnCount(); column++) {
                final int rowIndex = row;
                final int columnIndex = column;
                FrameLayout wrapper = new FrameLayout(getContext());
                LayoutParams params = new LayoutParams(GridLayout.spec(row, 1, 1f), GridLayout.spec(column, 1, 1f));
                // When this grid does not wrap its content, a width of 1 combined with the column
                // weight of 1f lets GridLayout share out the spare width evenly, so all columns
                // get the same size.
                params.width = (GridLayout.LayoutParams.WRAP_CONTENT == getLayoutParams().width) ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
                params.height = (GridLayout.LayoutParams.WRAP_CONTENT == getLayoutParams().height) ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
                wrapper.setLayoutParams(params);

                // Row-major index: with 3 columns, row 1 column 2 maps to 3*1+2 = 5.
                final int index = mAdapter.columnCount() * row + column;
                if (index < mAdapter.itemCount()) {
                    // The data item is looked up when the click happens, from whatever list the
                    // adapter holds at that moment.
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
                addView(wrapper);
            }
        }
    }

    static void _lambda$render$0(EasyGrid grid, CellClickListener listener, int index, int row, int column, View view) {
        if (null != listener) {
            listener.onCellClicked(index, row, column, grid.mAdapter.dataItemAt(index));
        }
    }

    /**
     * setDataItems keeps a reference to the list it is given, not a copy, so later edits to that
     * list show up on the next render or click.
     */
    public static abstract class Adapter<DataItem> {
        private List<DataItem> mDataItemList;

        public void setDataItems(List<DataItem> dataItems) {
            this.mDataItemList = dataItems;
        }

        @LayoutRes
        public abstract int cellLayout();

        public abstract void initCellView(View view, DataItem data);

        public abstract int columnCount();

        public int itemCount() {
            // A null list counts as zero items, so nothing is rendered.
            return (null == this.mDataItemList) ? 0 : this.mDataItemList.size();
        }

        public DataItem dataItemAt(int index) {
            // Returns null when no list is set; for a set list, an index outside its size fails in
            // List.get.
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

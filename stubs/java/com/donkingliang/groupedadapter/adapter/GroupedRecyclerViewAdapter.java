// Stand-in for GroupedRecyclerViewAdapter (not served here): lays out groups, each an optional header, its children and an optional footer, as the rows of one RecyclerView.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no click listeners, while the library offers setOnHeaderClickListener,
 * setOnChildClickListener and setOnFooterClickListener.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int KIND_HEADER = 0;
    private static final int KIND_CHILD = 1;
    private static final int KIND_FOOTER = 2;

    protected Context mContext;
    // Each RecyclerView view type is an index into this list of {kind, type the subclass gave}.
    private final List<int[]> mViewTypes = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getChildViewType(int groupPosition, int childPosition) {
        return 0;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += countGroupRows(group);
        }
        return count;
    }

    private int countGroupRows(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /**
     * Returns {kind, groupPosition, childPosition} of the row at this adapter position.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int rows = countGroupRows(group);
            if (position < rows) {
                if (hasHeader(group)) {
                    if (position == 0) {
                        return new int[]{KIND_HEADER, group, -1};
                    }
                    position--;
                }
                if (position < getChildrenCount(group)) {
                    return new int[]{KIND_CHILD, group, position};
                }
                return new int[]{KIND_FOOTER, group, -1};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = locate(position);
        // Headers and footers always get type 0 here, while the library asks getHeaderViewType and
        // getFooterViewType for each group.
        int type = row[0] == KIND_CHILD ? getChildViewType(row[1], row[2]) : 0;
        for (int i = 0; i < mViewTypes.size(); i++) {
            if (mViewTypes.get(i)[0] == row[0] && mViewTypes.get(i)[1] == type) {
                return i;
            }
        }
        mViewTypes.add(new int[]{row[0], type});
        return mViewTypes.size() - 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] kindAndType = mViewTypes.get(viewType);
        int layout;
        if (kindAndType[0] == KIND_HEADER) {
            layout = getHeaderLayout(kindAndType[1]);
        } else if (kindAndType[0] == KIND_FOOTER) {
            layout = getFooterLayout(kindAndType[1]);
        } else {
            layout = getChildLayout(kindAndType[1]);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] row = locate(position);
        if (row[0] == KIND_HEADER) {
            onBindHeaderViewHolder(holder, row[1]);
        } else if (row[0] == KIND_FOOTER) {
            onBindFooterViewHolder(holder, row[1]);
        } else {
            onBindChildViewHolder(holder, row[1], row[2]);
        }
    }
}

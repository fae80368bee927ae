/*
 * Feeds a RecyclerView with place items and an optional header view at position 0 ahead of them.
 * updateData swaps in a new list and header together and sets mHeaderCount. Every adapter position
 * is then shifted by that count when mapped to a list index. Item clicks go to a single registered
 * listener with the list index, not the adapter position.
 */
package cn.com.obnoro.service_booking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.coder.zzq.toolkit.Utils;
import com.bellatra.lrapp.R;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends RecyclerView.Adapter<PoiListAdapter.ViewHolder> {


    /**
     * Public so callers can read the place at the index the click listener reports; updateData and
     * clear change its contents in place.
     */
    public List<PoiItem> mPoiItems = new ArrayList<>();
    private View mHeaderView;
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;

    /**
     * 头布局个数
     */
    private int mHeaderCount = 1;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header rows reuse the single mHeaderView instance instead of inflating a new view.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        View view = Utils.getInflater().inflate(R.layout.poi_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Header rows need no binding; content rows subtract the header count, so with a header
        // adapter position 3 shows mPoiItems index 2.
        if (getItemViewType(position) == ITEM_TYPE_CONTENT) {
            viewHolder.renderData(mPoiItems.get(position - mHeaderCount), position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position captured at bind time is converted to a list index, e.g. 2
                        // for adapter position 3 with a header.
                        listener.onClick(position - mHeaderCount);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted when a header is set.
        return mHeaderView == null ? mPoiItems.size() : mPoiItems.size() + 1;
    }

    public void updateData(List<PoiItem> poiItems, View headerView) {
        // The header count is set before the data swap so the position mapping uses the new offset
        // once notifyDataSetChanged redraws.
        if (headerView != null) {
            mHeaderCount = 1;
        } else {
            mHeaderCount = 0;
        }
        mHeaderView = headerView;
        mPoiItems.clear();
        mPoiItems.addAll(poiItems);
        notifyDataSetChanged();
    }

    public void clear() {
        // Only the places are removed; the header and mHeaderCount stay as they were.
        mPoiItems.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isHeaderView(int position) {
        // Same rule as getItemViewType: only positions below mHeaderCount are header rows.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    public int getContentItemCount() {
        return mPoiItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mAddressName;
        private TextView mDetailsAddress;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The header has no address fields, so the lookups are skipped and both TextViews stay
            // null; renderData is only called for content rows.
            if (itemView == mHeaderView) {
                return;
            }
            mAddressName = itemView.findViewById(R.id.address_name);
            mDetailsAddress = itemView.findViewById(R.id.address_details);
        }

        /**
         * 渲染每个item
         *
         * @param poiItem  高德地图获取的节点
         * @param position list中的位置
         */
        public void renderData(PoiItem poiItem, int position) {
            // The title goes to the name line and the snippet to the details line.
            mAddressName.setText(poiItem.getTitle());
            mDetailsAddress.setText(poiItem.getSnippet());
        }
    }
}

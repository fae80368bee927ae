/*
 * Lists dealers with their name, address, distance, a favourite checkbox and a row of feature
 * tags. The adapter is itself the click listener for each row's checkbox and address block.
 * onBindViewHolder stores the row position as the tag of both views, and onClick reads it back and
 * passes the view and position to the registered OnItemClickListener, which tells the two targets
 * apart by the view. Tags come either from a single custom signature drawn in red or, when that is
 * empty, from one child view per service entry.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.MapListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.MapUtils;

import java.util.List;

public class MapAdapter extends BaseAdapter<MapAdapter.ViewHolder> implements View.OnClickListener {
    private List<MapListBean.DataBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    Context context;
    public MapAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the reference only. No refresh is requested here.
     */
    public void setList(List<MapListBean.DataBean> mDataList){
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public MapAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_maplist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MapAdapter.ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
        // The tags are rewritten on every bind because a recycled holder moves between positions,
        // and onClick relies on them to report the right row.
        holder.collection.setTag(position);
        holder.addressItem.setTag(position);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the position boxed as an Integer, set in onBindViewHolder. The cast
        // unboxes it.
        int pos  = (int) view.getTag();
        // When no listener is registered, clicks are ignored.
        if(mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(view,pos);

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView address;
        TextView distance;
        LinearLayout characteristic;
        LinearLayout addressItem;
        CheckBox collection;
        LinearLayout mLlChar;
        LayoutInflater mInflater;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.company);
            address = itemView.findViewById(R.id.address);
            distance = itemView.findViewById(R.id.distance);
            characteristic = itemView.findViewById(R.id.characteristic);
            addressItem = itemView.findViewById(R.id.rl_address_item);
            collection = itemView.findViewById(R.id.collection);
            mLlChar = itemView.findViewById(R.id.ll_char);

            // The listeners are attached once per holder, not once per bind. When a holder is
            // reused only the tags change.
            collection.setOnClickListener(MapAdapter.this);
            addressItem.setOnClickListener(MapAdapter.this);

            // Built from the adapter's context and used to inflate the tag child views below.
            mInflater = LayoutInflater.from(context);

        }

        public void setData(MapListBean.DataBean dealerBean) {
            if(dealerBean != null){
                name.setText(dealerBean.getDealerName());
                address.setText(dealerBean.getDealerDetailAddress());
                distance.setText(MapUtils.m2Km(dealerBean.getDistance()));
                // The box is ticked unless the star flag is exactly "2", so "1" and null give
                // ticked and "2" gives unticked.
                collection.setChecked(!"2".equals(dealerBean.getIsDealerStar()));

                // Tags from a previous bind are removed first. Otherwise a recycled holder would
                // add the new tags after the old ones.
                if(mLlChar.getChildCount()>0){

                    mLlChar.removeAllViews();
                }
                // A non-empty custom signature takes priority and shows as one tag. The service
                // list is read only when the signature is empty or null.
                if(!TextUtils.isEmpty(dealerBean.getDealerCustomSignature())){

                    mLlChar.addView(setItemViewTag(dealerBean.getDealerCustomSignature()));
                }else{

                    // Each service name becomes one plain child tag, in list order. An empty list
                    // adds nothing.
                    if(dealerBean.getDealerServiceApiVoList().size()>0){
                        for (MapListBean.DataBean.DealerServiceApiVoListBean bean : dealerBean.getDealerServiceApiVoList()) {
                            mLlChar.addView(setItemView(bean.getServiceName()));
                        }
                    }
                }
            }
        }

        private View setItemView(String str){
            // Inflated with no parent, so the layout_* attributes on the XML root are not applied
            // when the view is added to the row.
            View view = mInflater.inflate(R.layout.child_item, null);
            TextView tvChildItem = (TextView) view.findViewById(R.id.tv_child_item);
            tvChildItem.setText(str);
            return view;
        }


        private View setItemViewTag(String str){
            View view = mInflater.inflate(R.layout.item_tag, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tag);
            TextView tvLeft= (TextView) view.findViewById(R.id.tv_tag_left);
            // Both halves of the tag get red backgrounds and the text gets a fixed dark-red
            // colour, which sets a custom signature apart from the plain service tags.
            tv.setBackground(context.getDrawable(R.drawable.tag_red_shape));
            tvLeft.setBackground(context.getDrawable(R.drawable.tag_red_left_shape));
            tv.setTextColor(Color.parseColor("#9E1B32"));
            tv.setText(str);
            return view;
        }

    }
}

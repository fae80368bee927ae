/*
 * RecyclerView adapter that lists CarBean entries, each showing series and plate, with the tag and
 * thumbnail only for the default car. Each row's edit view carries its position as a tag. The
 * adapter itself is the edit view's click listener and forwards the position to an external
 * OnItemClickListener.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CarBean;
import com.bellatra.lrapp.R;

import java.util.List;

public class CarItemAdapter extends BaseAdapter<CarItemAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Supplied through setmDataList; while it is null the list shows no rows.
     */
    private List<CarBean> mDataList;


    public CarItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The list is only stored here and no change notification is sent, so the caller must notify
     * the adapter after replacing the data.
     */
    public void setmDataList(List<CarBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(getInflater().inflate(R.layout.my_carlist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is written into the edit view's tag on every bind, so a recycled holder
        // always reports its current row when clicked.
        holder.setData(mDataList.get(position));
        holder.tv_edit.setTag(position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The tag must have been set in onBindViewHolder; the cast unboxes it back to the row
        // position.
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position);
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView iv_tag;
        ImageView iv_pic;
        TextView tv_edit;
        TextView my_carnum;
        TextView my_carvehicletype;
                public ViewHolder(View itemView) {
            super(itemView);

            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            my_carnum = itemView.findViewById(R.id.my_carnum);
            my_carvehicletype = itemView.findViewById(R.id.my_carvehicletype);

            // Every edit view shares this single adapter instance as its click listener, and
            // onClick tells rows apart by the tag.
            tv_edit.setOnClickListener(CarItemAdapter.this);
        }

        public void setData(CarBean carBean) {
            this.my_carvehicletype.setText(carBean.getCarSeries());
            // An empty or null plate number shows the placeholder text instead.
            if (TextUtils.isEmpty(carBean.getCarNo())) {
                this.my_carnum.setText("暂无车牌");
            } else {
                this.my_carnum.setText(carBean.getCarNo());
            }
            // 仅默认车辆显示标记和车辆图片
            if (carBean.getDefaultVehicle().equals("1")) {
                iv_tag.setVisibility(View.VISIBLE);
                iv_pic.setVisibility(View.VISIBLE);
                // If the thumbnail fails to load, Glide shows the default car background image.
                Glide.with(context)
                        .load(carBean.getThumbnailPicUrl())
                        .error(R.mipmap.img_car_bg)
                        .into(iv_pic);
            } else {
                // Both views are hidden explicitly because recycled holders may still be visible
                // from an earlier default car.
                iv_tag.setVisibility(View.GONE);
                iv_pic.setVisibility(View.GONE);
            }
        }
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

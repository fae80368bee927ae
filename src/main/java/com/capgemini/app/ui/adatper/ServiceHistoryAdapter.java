/*
 * Lists service bookings with booking time, status, booking type, dealer, car series, license
 * plate, creation time and whether the vehicle is picked up. setmDataList only stores the list, so
 * callers must refresh the adapter themselves. Each text field is set only when its value is
 * non-empty, so on a reused holder an empty value leaves the previous row's text in place. The
 * pick-up text is set on every bind.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.ServiceHistoryListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class ServiceHistoryAdapter extends BaseAdapter<ServiceHistoryAdapter.ViewHolder> {

    private List<ServiceHistoryListBean.DataBean> mDataList;
    private Activity activity;

    public ServiceHistoryAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged after setting data.
     */
    public void setmDataList(List<ServiceHistoryListBean.DataBean> dataList) {
        mDataList = dataList;
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_service_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView bookTiem, bookType, carType, name, carName, carNum, isDoor, createTime;

        public ViewHolder(View view) {
            super(view);
            bookTiem = view.findViewById(R.id.tv_book_time);
            bookType = view.findViewById(R.id.tv_book_type);
            carType = view.findViewById(R.id.tv_car_type);
            name = view.findViewById(R.id.tv_4s_name);
            carName = view.findViewById(R.id.tv_car_name);
            carNum = view.findViewById(R.id.tv_car_num);
            isDoor = view.findViewById(R.id.tv_is_door);
            createTime = view.findViewById(R.id.tv_create_time);
        }

        public void setData(ServiceHistoryListBean.DataBean dataBean) {
            // The booking time is shown only when both the date and the time are non-empty.
            if (!TextUtils.isEmpty(dataBean.getBookingDate()) && !TextUtils.isEmpty(dataBean.getBookingTime())) {
                // substring(0, 5) keeps the first five characters of the time; for example,
                // "09:30:00" becomes "09:30". A time shorter than five characters throws
                // StringIndexOutOfBoundsException.
                bookTiem.setText(dataBean.getBookingDate() + " " + dataBean.getBookingTime().substring(0, 5));
            }
            if (!TextUtils.isEmpty(dataBean.getServiceBookingStatusName())) {
                bookType.setText(dataBean.getServiceBookingStatusName());
            }
            if (!TextUtils.isEmpty(dataBean.getBookingTypeName())) {
                carType.setText(dataBean.getBookingTypeName());
            }
            if (!TextUtils.isEmpty(dataBean.getServiceBookingDealerName())) {
                name.setText(dataBean.getServiceBookingDealerName());
            }
            if (!TextUtils.isEmpty(dataBean.getCarSeries())) {
                carName.setText(dataBean.getCarSeries());
            }
            if (!TextUtils.isEmpty(dataBean.getServiceBookingLicense())) {
                carNum.setText(dataBean.getServiceBookingLicense());
            }
            if (!TextUtils.isEmpty(dataBean.getCreateTime())) {
                createTime.setText(dataBean.getCreateTime());
            }
            // Always set, showing the yes text when isTakeVehicle is true and the no text
            // otherwise.
            isDoor.setText(dataBean.isTakeVehicle() ? "是" : "否");
        }
    }

}

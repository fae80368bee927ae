/*
 * Binds service history rows for a RecyclerView, drawing each entity with one of two layouts
 * picked by its item type: pickup/delivery records or service reservations. convert reads the
 * payload that matches the row's type and sets its texts. It then uses the status helpers below,
 * which work on pickup/delivery status code strings, to decide which of the cancel and view-order
 * buttons appear. Both buttons are registered as child-click targets, so the hosting screen's
 * item-child click listener receives taps on them.
 */
package cn.com.obnoro.service_booking;

import android.text.TextUtils;

import com.capgemini.app.bean.ServiceHistoryListBean;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellatra.lrapp.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 服务预约历史adapter
 */
public class ServiceBookingHistoryAdapter extends BaseMultiItemQuickAdapter<ServiceBookingHistoryEntity, BaseViewHolder> {

    /**
     * Registers each item type with its layout; an entity whose type is not registered here has no
     * layout to inflate. The list passed in becomes the adapter's data, so the caller can keep
     * filling that same list and then notify the adapter.
     */
    @Inject
    public ServiceBookingHistoryAdapter(List<ServiceBookingHistoryEntity> data) {
        super(data);
        addItemType(ServiceBookingHistoryEntity.TYPE_HISTORY_PICK_UP, R.layout.item_pickup_service_history);
        addItemType(ServiceBookingHistoryEntity.TYPE_HISTORY_RESERVATION, R.layout.item_service_history);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceBookingHistoryEntity item) {

        // The view type is the entity's itemType, which matches one of the two constants
        // registered in the constructor.
        switch (helper.getItemViewType()) {

            case ServiceBookingHistoryEntity.TYPE_HISTORY_PICK_UP:
                // Pickup/delivery rows carry a ServiceHistoryRecordBean, so the entity must have
                // been built with the record constructor. A takeTosendType of 1 gives the pickup
                // title; any other value gives the delivery title.
                ServiceHistoryRecordBean serviceHistoryRecordBean = item.getRecordsDTO();
                //  0-待接单 1-待接单 2-已取消 3-已超时 4-已接单 5-已到达  6-开始服务 7-结束服务 8-提交计费
                String takeTosendStatus = serviceHistoryRecordBean.getTakeTosendStatus();
                // Statuses 2 and 3 hide both the bottom bar and the view-order button. Statuses 0,
                // 1, 4 and 5 show cancel. For example, status "6" gives the text 开始服务, keeps the
                // bottom bar, and makes cancel invisible while it still holds its space.
                String takeTosendStatusText = getStatusText(takeTosendStatus);
                //待接单（0，1）、已接单（4）、已到达（5）中可取消订单
                helper.addOnClickListener(R.id.tv_cancel)
                        .addOnClickListener(R.id.tv_show_order)
                        .setVisible(R.id.tv_cancel, isShowCancelBtn(takeTosendStatus))
                        .setGone(R.id.ll_bottom, isShowSureBtn(takeTosendStatus))

                        //状态为已取消或已超时的时候，不显示查看订单，
                        .setGone(R.id.tv_show_order, isShowSureBtn(takeTosendStatus))
                        .setText(R.id.tv_title, serviceHistoryRecordBean.getTakeTosendType() == 1 ? "取车服务" : "送车服务")
                        .setText(R.id.tv_status, takeTosendStatusText)
                        .setText(R.id.tv_time, serviceHistoryRecordBean.getGoDateTime())
                        .setText(R.id.tv_start_address, serviceHistoryRecordBean.getStartPoiName())
                        .setText(R.id.tv_end_address, serviceHistoryRecordBean.getEndPoiName());

                break;
            //历史预约
            case ServiceBookingHistoryEntity.TYPE_HISTORY_RESERVATION:

                // Reservation rows carry a DataBean, so the entity must have been built with the
                // DataBean constructor.
                ServiceHistoryListBean.DataBean dataBean = item.getDataBean();

                if (!TextUtils.isEmpty(dataBean.getBookingDate()) && !TextUtils.isEmpty(dataBean.getBookingTime())) {
                    // The booking time is cut to its first five characters, so "09:30:00" becomes
                    // "09:30"; the value must be at least five characters long. This field and
                    // those below are set only when non-empty.
                    helper.setText(R.id.tv_book_time, dataBean.getBookingDate() + " " + dataBean.getBookingTime().substring(0, 5));
                }
                if (!TextUtils.isEmpty(dataBean.getServiceBookingStatusName())) {
                    helper.setText(R.id.tv_book_type, dataBean.getServiceBookingStatusName());
                }
                if (!TextUtils.isEmpty(dataBean.getBookingTypeName())) {

                    helper.setText(R.id.tv_car_type, dataBean.getBookingTypeName());
                }
                if (!TextUtils.isEmpty(dataBean.getServiceBookingDealerName())) {

                    helper.setText(R.id.tv_4s_name, dataBean.getServiceBookingDealerName());
                }
                if (!TextUtils.isEmpty(dataBean.getCarSeries())) {

                    helper.setText(R.id.tv_car_name, dataBean.getCarSeries());
                }
                if (!TextUtils.isEmpty(dataBean.getServiceBookingLicense())) {

                    helper.setText(R.id.tv_car_num, dataBean.getServiceBookingLicense());
                }
                if (!TextUtils.isEmpty(dataBean.getCreateTime())) {

                    helper.setText(R.id.tv_create_time, dataBean.getCreateTime());
                }


                // When the reservation includes vehicle pickup, the buttons follow the same status
                // rules as pickup rows. setVisible(false) keeps the button's space, so when
                // neither button shows, both are switched to GONE to collapse them.
                if (dataBean.isTakeVehicle()) {
                    helper.setText(R.id.tv_is_door, "是")
                            .setVisible(R.id.tv_show_order, isShowSureBtn(dataBean.getTakeTosendStatus()))
                            .setVisible(R.id.tv_cancel, isShowCancelBtn(dataBean.getTakeTosendStatus()));
                    //都不显示的情况下，两个按钮都不占位
                    if (!isShowSureBtn(dataBean.getTakeTosendStatus()) && !isShowCancelBtn(dataBean.getTakeTosendStatus())) {
                        helper.setGone(R.id.tv_show_order, false).setGone(R.id.tv_cancel, false);
                    }
                } else {
                    helper.setText(R.id.tv_is_door, "否");
                    // Without pickup, only status BOOKING02 offers cancel, and the view-order
                    // button stays invisible but still takes its space. Any other status removes
                    // both buttons.
                    if (TextUtils.equals(dataBean.getServiceBookingStatus(), "BOOKING02")) {
                        helper.setVisible(R.id.tv_show_order, false).setVisible(R.id.tv_cancel, true);
                    } else {
                        helper.setGone(R.id.tv_show_order, false).setGone(R.id.tv_cancel, false);
                    }
                }
                // Taps on either button go to the adapter's item-child click listener, with the
                // row position.
                helper.addOnClickListener(R.id.tv_cancel)
                        .addOnClickListener(R.id.tv_show_order);

                break;
            // Unregistered types leave the row unbound.
            default:
        }
    }

    /**
     * 是否显示取消按钮
     * 可取消订单的状态为（待接单、已接单、已到达）
     *
     * @param status 状态码
     */
    private boolean isShowCancelBtn(String status) {
        // Defaults to hidden; only codes 0, 1, 4 and 5 enable cancel. status must be non-null,
        // since switching on a null String throws NullPointerException.
        boolean isShow = false;
        switch (status) {
            case "0":
            case "1":
            case "4":
            case "5":
                // 取消
                isShow = true;

                break;
            case "2":
            case "3":
            case "6":
            case "7":
            case "8":
            default:
                break;
        }

        return isShow;
    }


    /**
     * 是否显示主要按钮
     *
     * @param status 状态码
     */
    private boolean isShowSureBtn(String status) {
        // Defaults to shown; only 2 and 3 hide it, so any unlisted code, such as "9", still shows
        // the button.
        boolean isShow = true;
        switch (status) {
            case "2":
            case "3":
                // 取消
                isShow = false;

                break;

        }

        return isShow;
    }


    /**
     * 获取订单状态实际展示内容
     *
     * @param status 状态码
     */
    private String getStatusText(String status) {
        // Codes 0 and 1 share the same text; any code outside 0 to 8 returns the empty string.
        String text = "";
        switch (status) {
            case "0":
                text = "待接单";

                break;
            case "1":
                text = "待接单";

                break;
            case "2":
                text = "已取消";

                break;
            case "3":
                text = "已超时";

                break;
            case "4":
                text = "已接单";

                break;
            case "5":
                text = "已到达";
                break;
            case "6":
                text = "开始服务";

                break;
            case "7":
                text = "结束服务";
                break;

            case "8":
                text = "提交计费 (完成)";

                break;
        }

        return text;
    }
}

/*
 * Wraps one history row for the multi-type adapter: the item type picks the layout and tells which
 * payload is set. The record constructor fills recordsDTO for pickup/delivery rows, the DataBean
 * constructor fills dataBean for reservations, and the type-only constructor leaves both null. The
 * adapter reads only the payload that matches the type, so the two must agree.
 */
package cn.com.obnoro.service_booking;

import com.capgemini.app.bean.ServiceHistoryListBean;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ServiceBookingHistoryEntity implements MultiItemEntity {


    /**
     * These values are the view types the adapter registers layouts for, and the fragment switches
     * on them too.
     */
    public static final int TYPE_HISTORY_PICK_UP = 0x100;
    public static final int TYPE_HISTORY_RESERVATION = 0x102;

    private int itemType;

    private ServiceHistoryRecordBean recordsDTO;
    private ServiceHistoryListBean.DataBean dataBean;


    public ServiceBookingHistoryEntity(int type) {
        this.itemType = type;
    }


    public ServiceBookingHistoryEntity(int itemType, ServiceHistoryListBean.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;
    }

    public ServiceBookingHistoryEntity(int itemType, ServiceHistoryRecordBean dataBean) {
        this.itemType = itemType;
        this.recordsDTO = dataBean;
    }

    public ServiceHistoryRecordBean getRecordsDTO() {
        return recordsDTO;
    }

    public void setRecordsDTO(ServiceHistoryRecordBean recordsDTO) {
        this.recordsDTO = recordsDTO;
    }

    public ServiceHistoryListBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ServiceHistoryListBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

/*
 * Shows one paged list of service history, either reservations or pickup/delivery orders depending
 * on the flag given to newInstance, and lets the user cancel or open an order. onCreate reads the
 * flag and registers with EventBus; onCreateView inflates the layout, wires the list and refresh
 * controls, and loads page 1. Pull-to-refresh resets pageIndex to 1, and load-more increments it
 * until the list size reaches the server total; each response is added to the one shared list. A
 * button tap first stores the tapped order in currentId and curServiceHistoryRecordBean, which
 * cancelOrder later reads.
 */
package cn.com.obnoro.service_booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.bean.ServiceHistoryListBean;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.capgemini.app.bean.ServicePickUpBean;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CancelOrderDialog;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务记录
 */
public class ServiceBookingHistoryFragment extends Fragment {

    /**
     * SERVICE_FLAG is the argument key. The two values below name the request kind and are matched
     * against the flag in requestSuccess.
     */
    public static final String SERVICE_FLAG = "SERVICE_FLAG";
    public static final String SERVICE_FLAG_BOOKING = "searchServiceBookingsHistory";
    public static final String SERVICE_FLAG_PICK_UP = "searchServicePickUpHistory";
    private View view;
    private List<ServiceBookingHistoryEntity> list;
    private RecyclerView rv_booking_history;
    private SmartRefreshLayout srl_service_history;
    private ServiceBookingHistoryAdapter adapter;
    /**
     * Page index, starting at 1, sent as currPage. total is the server's record count and is used
     * to stop load-more.
     */
    private int pageIndex = 1;
    private int total = 0;
    private CancelOrderDialog cancelOrderDialog;
    /**
     * Set by the last button tap and read when the cancel dialog calls cancelOrder, so a cancel
     * applies to the row tapped last.
     */
    private ServiceHistoryRecordBean curServiceHistoryRecordBean;
    private long currentId;

    private String flag;

    public static ServiceBookingHistoryFragment newInstance(String flag) {

        Bundle args = new Bundle();
        args.putString(SERVICE_FLAG, flag);
        ServiceBookingHistoryFragment fragment = new ServiceBookingHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, flag stays null and isBookingService returns false, which selects the
        // pickup request.
        if (getArguments() != null && getArguments().containsKey(SERVICE_FLAG)) {
            flag = getArguments().getString(SERVICE_FLAG);
        }
        // Pairs with the unregister in onDestroy. onOrderCancel receives ResponseData events while
        // the fragment is registered.
        EventBus.getDefault().register(this);
    }

    private boolean isBookingService() {
        return TextUtils.equals(flag, SERVICE_FLAG_BOOKING);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because the fetch callback uses the refresh layout,
        // list and adapter that initView creates.
        view = inflater.inflate(R.layout.fragment_service_booking_history, container, false);
        initView();
        initData();

        return view;
    }

    private void initView() {
        rv_booking_history = view.findViewById(R.id.rv_booking_history);
        srl_service_history = view.findViewById(R.id.srl_service_history);

        initRecyclerView();

    }


    private void initRecyclerView() {
        // The adapter wraps this same list, so later add and clear calls on it change what the
        // adapter shows once it is notified.
        list = new ArrayList<>();
        adapter = new ServiceBookingHistoryAdapter(list);
        rv_booking_history.setAdapter(adapter);
        srl_service_history.setRefreshHeader(new ClassicsHeader(requireContext()));
        srl_service_history.setEnableRefresh(true);
        // Refresh restarts from page 1; requestSuccess then clears the list before adding the new
        // rows.
        srl_service_history.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            fetchServiceHistoryData();
        });


        //上拉加载
        adapter.setOnLoadMoreListener(() -> {
            // Stops once the loaded rows reach the server total. With pageSize 10 and total 23,
            // pages 1, 2 and 3 bring the list to 10, 20 and 23 rows, and the next trigger ends
            // loading.
            if (list.size() >= total) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                fetchServiceHistoryData();
            }
        }, rv_booking_history);


        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
            int id = view1.getId();
            // position indexes the same list the adapter shows, so it selects the tapped row's
            // entity.
            ServiceBookingHistoryEntity serviceBookingHistoryEntity = list.get(position);

            switch (serviceBookingHistoryEntity.getItemType()) {
                case ServiceBookingHistoryEntity.TYPE_HISTORY_PICK_UP:
                    ServiceHistoryRecordBean recordsDTO = serviceBookingHistoryEntity.getRecordsDTO();
                    this.currentId = recordsDTO.getId();

                    curServiceHistoryRecordBean = recordsDTO;
                    break;
                case ServiceBookingHistoryEntity.TYPE_HISTORY_RESERVATION:
                    ServiceHistoryListBean.DataBean dataBean = serviceBookingHistoryEntity.getDataBean();
                    this.currentId = dataBean.getId();
                    // Reservation rows are copied into a ServiceHistoryRecordBean, so the dialog,
                    // cancelOrder and PickupProgressActivity all read one type. The creation time
                    // is copied into goDateTime.
                    curServiceHistoryRecordBean = new ServiceHistoryRecordBean();
                    curServiceHistoryRecordBean.setTakeTosendNo(dataBean.getTakeTosendNo());
                    curServiceHistoryRecordBean.setTakeTosendType(dataBean.getTakeTosendType());
                    curServiceHistoryRecordBean.setTakeTosendStatus(dataBean.getTakeTosendStatus());
                    curServiceHistoryRecordBean.setStartLat(dataBean.getStartLat());
                    curServiceHistoryRecordBean.setStartLng(dataBean.getStartLng());
                    curServiceHistoryRecordBean.setStartPoiName(dataBean.getStartPoiName());
                    curServiceHistoryRecordBean.setStartPoiAddress(dataBean.getStartPoiAddress());
                    curServiceHistoryRecordBean.setEndLat(dataBean.getEndLat());
                    curServiceHistoryRecordBean.setEndLng(dataBean.getEndLng());
                    curServiceHistoryRecordBean.setEndPoiName(dataBean.getEndPoiName());
                    curServiceHistoryRecordBean.setEndPoiAddress(dataBean.getEndPoiAddress());
                    curServiceHistoryRecordBean.setGoDateTime(dataBean.getCreateTime());
                    curServiceHistoryRecordBean.setBookingType(dataBean.getBookingType());
                    curServiceHistoryRecordBean.setId(dataBean.getId());
                    curServiceHistoryRecordBean.setServiceBookingDealerName(dataBean.getServiceBookingDealerName());

                    break;
                default:
            }

            if (id == R.id.tv_cancel) {

                // An empty start address opens the dialog with type 3. Otherwise the
                // pickup/delivery type, which is 1 for pickup, selects the dialog variant.
                if (TextUtils.isEmpty(curServiceHistoryRecordBean.getStartPoiAddress())) {
                    showCancelDialog(3);
                } else {
                    showCancelDialog(curServiceHistoryRecordBean.getTakeTosendType());
                }
            } else if (id == R.id.tv_show_order) {

                PickupProgressActivity.start(requireContext(), curServiceHistoryRecordBean);
            }

        });

    }

    private void initData() {
        fetchServiceHistoryData();
    }


    public void showCancelDialog(int type) {
        // The dialog is created on first use and then reused; its listener forwards the chosen
        // reason type and text to cancelOrder.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new CancelOrderDialog(requireContext());
            cancelOrderDialog.setListener(this::cancelOrder);
        }
        cancelOrderDialog.show(type);
    }


    /**
     * 获取历史服务记录数据
     */
    private void fetchServiceHistoryData() {
        RequestBean requestBean = new RequestBean();
        // The page size of 10 is what the load-more count check relies on to advance page by page.
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("pageSize", 10);
        requestBean.addParams("currPage", pageIndex);

        CommonModelImpl commonModel = new CommonModelImpl();

        // Both requests are built from the same parameters; only the one chosen by the flag is
        // passed to getDataFromHttp.
        Observable<ResponseData<ServiceHistoryListBean>> observable1 = RetrofitManager
                .getService().searchServiceBookingsHistory(JLRApplication.getToken(), requestBean.getParam());
        Observable<ResponseData<ServicePickUpBean>> observable2 = RetrofitManager
                .getService().searchServicePickUpHistory(JLRApplication.getToken(), requestBean.getParam());

        // requestSuccess switches on its flag argument to decide how to cast the response object,
        // matching the two flag values declared above.
        commonModel.getDataFromHttp(isBookingService() ? observable1 : observable2, new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void requestError(Throwable throwable, String flag) {
                // Errors only end the refresh animation and leave the list as it is.
                srl_service_history.finishRefresh();
            }

            @Override
            public void requestComplete() {

            }

            @Override
            public void requestSuccess(ResponseData data, String flag) {
                srl_service_history.finishRefresh();
                // Page 1 replaces the list contents; later pages append to them.
                if (pageIndex == 1) {
                    list.clear();
                    adapter.setNewData(list);
                }

                switch (flag) {
                    case SERVICE_FLAG_PICK_UP:

                        ServicePickUpBean servicePickUpBean = (ServicePickUpBean) data.getObj();


                        // total is updated from every page, so the load-more check uses the latest
                        // count.
                        total = servicePickUpBean.getTotal();

                        List<ServiceHistoryRecordBean> records = servicePickUpBean.getRecords();

                        for (ServiceHistoryRecordBean serviceHistoryRecordBean : records) {
                            list.add(new ServiceBookingHistoryEntity(ServiceBookingHistoryEntity.TYPE_HISTORY_PICK_UP, serviceHistoryRecordBean));
                        }
                        // loadMoreComplete lets the next scroll to the end trigger load-more
                        // again.
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                        break;
                    case SERVICE_FLAG_BOOKING:
                        // Reservation responses carry their rows in getData rather than
                        // getRecords.
                        total = ((ServiceHistoryListBean) data.getObj()).getTotal();
                        List<ServiceHistoryListBean.DataBean> dataList = ((ServiceHistoryListBean) data.getObj()).getData();
                        for (ServiceHistoryListBean.DataBean dataBean : dataList) {
                            list.add(new ServiceBookingHistoryEntity(ServiceBookingHistoryEntity.TYPE_HISTORY_RESERVATION, dataBean));

                        }
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                        break;
                    default:

                }


            }

        }, flag, true);
    }

    /**
     * 取消订单
     *
     * @param reasonType 取消原因类型
     * @param reason     取消原因
     */
    public void cancelOrder(int reasonType, String reason) {
        RequestBean orderDetail = new RequestBean();
        orderDetail.addParams("userId", AppUtils.getUserId());
        orderDetail.addParams("appType", "APP01");
        // The order id comes from the row tapped last in the item-child listener.
        orderDetail.addParams("id", currentId);
        orderDetail.addParams("reasonType", reasonType);
        orderDetail.addParams("reason", reason);
        orderDetail.addParams("name", AppUtils.getRealName());

        CommonModelImpl commonModel = new CommonModelImpl();

        commonModel.getDataFromHttp(RetrofitManager.getService().cancelOrder(
                JLRApplication.getToken(), orderDetail.getParam()), new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void requestSuccess(ResponseData data, String flag) {
                // Posting the response reaches every ResponseData subscriber, including
                // onOrderCancel in this fragment.
                EventBus.getDefault().post(data);
                // An empty start name marks a reservation without pickup, so the result screen
                // gets the dealer name and end address with empty pickup fields.
                if (TextUtils.isEmpty(curServiceHistoryRecordBean.getStartPoiName())) {

                    BookingResultActivity.openActivity(requireActivity(),
                            curServiceHistoryRecordBean.getServiceBookingDealerName(),
                            curServiceHistoryRecordBean.getEndPoiAddress(),
                            "",
                            currentId,
                            curServiceHistoryRecordBean.getGoDateTime(),
                            "",
                            getBookingNameByType(curServiceHistoryRecordBean.getBookingType()),
                            "cancel");
                } else {
                    // For pickup (type 1), the end point is passed first and the start point
                    // later, labelled 取车; for delivery, the two points swap and the label is 送车.
                    boolean isTake = curServiceHistoryRecordBean.getTakeTosendType() == 1;

                    BookingResultActivity.openActivity(requireActivity(),
                            isTake ? curServiceHistoryRecordBean.getEndPoiName() : curServiceHistoryRecordBean.getStartPoiName(),
                            isTake ? curServiceHistoryRecordBean.getEndPoiAddress() : curServiceHistoryRecordBean.getStartPoiAddress(),
                            isTake ? "取车" : "送车",
                            currentId,
                            curServiceHistoryRecordBean.getGoDateTime(),
                            isTake ? curServiceHistoryRecordBean.getStartPoiName() : curServiceHistoryRecordBean.getEndPoiName(),
                            getBookingNameByType(curServiceHistoryRecordBean.getBookingType()),
                            "cancel");
                }
                // Reloads the list from page 1 through the refresh listener, so the cancelled
                // order's new status shows.
                srl_service_history.autoRefresh();

            }

            @Override
            public void requestError(Throwable throwable, String flag) {

            }

            @Override
            public void requestComplete() {

            }
        }, "cancelOrder", true);
    }


    /**
     * Maps a booking type code to its name; null or unlisted codes give an empty string. For
     * example, "99120001" gives 保养.
     */
    public static String getBookingNameByType(String type) {
        if (type == null) {
            return "";
        }
        String name;
        switch (type) {
            //维修
            case "99120002":
                name = "维修";
                break;
            //保养
            case "99120001":
                name = "保养";
                break;
            //厂家活动
            case "99120003":
                name = "厂家活动";
                break;
            //经销商活动
            case "99120005":
                name = "经销商活动";
                break;
            //原厂附件
            case "99120004":
                name = "原厂附件";
                break;
            //续保
            case "99120007":
                name = "续保";
                break;
            //原厂附件1
            case "99120006":
                name = "原厂附件1";
                break;
            default:
                name = "";
        }
        return name;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancel(ResponseData responseData) {
        srl_service_history.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching the fragment after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

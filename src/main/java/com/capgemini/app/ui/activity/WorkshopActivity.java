/*
 * Shows the service progress of a user's cars. The car list is requested through
 * WorkshopPresenter; userIdQueryResult picks the car whose VIN matches the "vin" intent extra, or
 * the first car, and inflates either the has-car or the no-car ViewStub. getStateFromVin then
 * requests that car's order history, which returns through loadDataSuccess or loadDataError and
 * fills the timeline adapter. A Handler re-requests the history every TIME_GET milliseconds with
 * the last built requestBean until the activity is destroyed or a cancelled order arrives. An
 * EventBusMsg_BindCarSucess event reloads the car list.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.EventBusMsg_BindCarSucess;
import com.capgemini.app.bean.WorkshopBean;
import com.capgemini.app.presenter.WorkshopPresenter;
import com.capgemini.app.ui.adatper.WorkshopAdatper;
import com.capgemini.app.ui.dialog.WorkshopListChangePopView;
import com.capgemini.app.view.WorkshopView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ViewUtil;
import com.tortavo.base.bean.RequestBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkshopActivity extends BaseActivity implements WorkshopView {
    /**
     * ViewHolder hands this adapter to rvFixing when it is built, so initView must create it
     * before the first ViewHolder exists.
     */
    WorkshopAdatper adatper;
    WorkshopPresenter presenter;
    /**
     * Every call to getCarList or getStateFromVin replaces this bean, and the polling handler
     * reuses whichever one was built last.
     */
    RequestBean requestBean;
    CornerTransform transformation;
    ViewHolder holder;
    ViewHolderNocar viewHolderNocar;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vs_hascar)
    ViewStub vsHascar;
    @BindView(R.id.vs_nocar)
    ViewStub vsNocar;
    WorkshopListChangePopView workshopListChangePopView;
    List<WorkshopBean.WorkShopNodesBean> list = new ArrayList<>();
    private String userId;
    private String curVin;
    /**
     * Read from the intent extra "vin" in onCreate; it may be null, which TextUtils.isEmpty treats
     * as empty.
     */
    String vin = "";
    String TAG = "JPUSH";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    class ViewHolderNocar {
        @OnClick(R.id.lay_nocar)
        public void layNocar() {
            AnimationUtil.openActivity(activity, BindCarActivity.class);
        }

        ViewHolderNocar(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.cv_nofix)
        CardView cvNofix;
        @BindView(R.id.iv_nofix)
        ImageView ivNofix;
        @BindView(R.id.iv_fix_bg)
        ImageView ivFixbg;
        @BindView(R.id.nv_fixing)
        NestedScrollView nvFixing;
        @BindView(R.id.tv_name_shop)
        TextView tvNameShop;
        @BindView(R.id.tv_guwen)
        TextView tvGuwen;
        @BindView(R.id.tv_date_start)
        TextView tvDateStart;
        @BindView(R.id.tv_time_start)
        TextView tvTimeStart;
        @BindView(R.id.tv_date_end)
        TextView tvDateEnd;
        @BindView(R.id.tv_time_end)
        TextView tvTimeEnd;
        @BindView(R.id.rv_fixing)
        RecyclerView rvFixing;
        @BindView(com.bellatra.lrapp.R.id.tv_service_comment)
        TextView mTvServiceComment;

        @OnClick(R.id.tv_change)
        public void tvChange() {
            if (workshopListChangePopView != null) {
                workshopListChangePopView.showPopupWindow(tvChange);
            }
        }

        /**
         * Binding searches the activity's lay container, so the has-car stub must already be
         * inflated; the shared adapter is attached with a vertical layout.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvFixing.setLayoutManager(linearLayoutManager);
            rvFixing.setAdapter(adatper);
        }
    }

    /**
     * The popup is created only once; later calls only replace its car list and selected index i.
     * Its callback reads the activity's list_car field rather than this parameter.
     */
    private void getWorkshopListChangePopView(final List<CarBean> list_car, int i) {
        if (workshopListChangePopView == null) {
            workshopListChangePopView = new WorkshopListChangePopView(activity,
                    new WorkshopListChangePopView.OnSelectCallback() {
                        @Override
                        public void select(int position) {
                            // A position chosen in the popup indexes the activity's current car
                            // list, the same list last passed to setList.
                            getStateFromVin(WorkshopActivity.this.list_car.get(position), true);
                        }
                    });
        }
        workshopListChangePopView.setList(list_car, i);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Dropping pending messages before sending a new one keeps a single polling chain: the
        // refresh runs at once and then reschedules itself.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
    }

    public static void toWorkshop(Activity activity) {
        activity.startActivity(new Intent(activity, WorkshopActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_workshop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vin = getIntent().getStringExtra("vin");
        presenter = new WorkshopPresenter(this);
        getLifecycle().addObserver(presenter);
        // Rounded corners of 4 dp, converted to pixels, applied to the car thumbnail in
        // getStateFromVin.
        transformation = new CornerTransform(ViewUtil.dp2px(activity, 4));
        getCarList();
        EventBus.getDefault().register(this);

        handleOpenClick();

    }

    /**
     * Only logs: it reads the intent data as a JSON string and writes its message id, title,
     * content, extras and push platform to the log. It returns early when there is no data or the
     * data is empty, and it logs a warning for invalid JSON.
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        if (getIntent().getData() == null) {
            return;
        }
        String content = getIntent().getData().toString();
        Log.w(TAG, "msg content is " + String.valueOf(content));
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            final String msgId = jsonObject.optString(KEY_MSGID);
            // optInt gives 0 for a missing key, which getPushSDKName maps to "jpush".
            byte pushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            final String title = jsonObject.optString(KEY_TITLE);
            final String c = jsonObject.optString(KEY_CONTENT);
            final String extras = jsonObject.optString(KEY_EXTRAS);
            final String notificationId = String.valueOf(msgId);
            final String notificationAlertType = String.valueOf(title);
            final String notificationContent = String.valueOf(c);
            final String notificationExtras = String.valueOf(extras);
            String pushSDKName = getPushSDKName(pushSDK);
            String message = "parse notification error" +
                    "msgId:" + notificationId + "\n" +
                    "title:" + notificationAlertType + "\n" +
                    "content:" + notificationContent + "\n" +
                    "extras:" + notificationExtras + "\n" +
                    "platform:" + pushSDKName;
            Log.e(TAG, message);
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Asks for one page of the user's cars, starting at 1 with length 20. The result arrives in
     * userIdQueryResult or userIdQueryResultFail.
     */
    private void getCarList() {
        requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("userId", userId);
        requestBean.addParams("displayStart", "1");
        requestBean.addParams("displayLength", "20");
        presenter.userIdQuery(requestBean, true);
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg_BindCarSucess m) {
        getCarList();
    }

    @Override
    public void initView() {
        title.setText("服务进度");
        userId = AppUtils.getUserId();
        adatper = new WorkshopAdatper(activity);
    }

    /**
     * Requires holder to exist; it is reached only from userIdQueryResult after the holder is
     * built, or from the popup. gethistory is false for the initial selection and true when the
     * user picks a car in the popup.
     */
    private void getStateFromVin(CarBean carBean, boolean gethistory) {
        adatper.setVin(carBean.getVin());
        requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("orderVinNo", carBean.getVin());
        requestBean.addParams("userId", userId);
        presenter.getOrderHistory(requestBean, gethistory);
        curVin = carBean.getVin();
        // Both queries share the same request bean, which carries orderVinNo.
        presenter.getOrderVinByUserId(requestBean, false);

        holder.tvName.setText(carBean.getCarSeries() + "");
        holder.tvVin.setText("VIN：" + carBean.getVin());
        Glide.with(activity)
                .load(carBean.getThumbnailPicUrl())
                .transform(transformation)
                .into(holder.ivPic);

        // Restarting the timer when the car changes gives one polling chain whose next run is
        // TIME_GET after the switch.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, TIME_GET);
    }

    /**
     * 30000 ms, so one poll every 30 seconds.
     */
    final int TIME_GET = 30000;

    // Re-requests the order history every TIME_GET milliseconds
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each handled message schedules the next one, so polling continues until
            // removeCallbacksAndMessages clears the queue.
            if (msg.what == 0) {
                presenter.getOrderHistory(requestBean, false);
                handler.sendEmptyMessageDelayed(0, TIME_GET);
            }
        }
    };

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(WorkshopBean workshopBean) {
        // A null bean shows the no-order card and hides the progress views.
        if (workshopBean == null) {
            holder.cvNofix.setVisibility(View.VISIBLE);
            holder.ivNofix.setVisibility(View.VISIBLE);
            holder.nvFixing.setVisibility(View.GONE);
            holder.ivFixbg.setVisibility(View.GONE);
            return;
        }
        // Status "6" stops polling and shows a dialog whose button finishes the activity. The
        // method does not return, so the order is still drawn behind the dialog.
        if (workshopBean.getOrderStatusCode().equals("6")) {
            handler.removeCallbacksAndMessages(null);
            new CommomOnebuttonDialog(activity, R.style.dialog, "\n该保养/维修已被经销商取消\n", "",
                    new CommomOnebuttonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setPositiveButton("确定").show();
        }


        holder.cvNofix.setVisibility(View.GONE);
        holder.ivNofix.setVisibility(View.GONE);
        holder.nvFixing.setVisibility(View.VISIBLE);
        holder.ivFixbg.setVisibility(View.VISIBLE);

        holder.tvNameShop.setText("经销商：" + workshopBean.getOrderDealerName());
        holder.tvGuwen.setText("服务顾问：" + workshopBean.getOrderSaRealName());

        try {
            // The value is split on spaces into a date part and a time part. A null value or one
            // without a space throws, and the catch blanks both fields.
            String[] data = workshopBean.getOrderCurrentStartTime().split(" ");
            holder.tvDateStart.setText(data[0]);
            holder.tvTimeStart.setText(data[1]);
        } catch (Exception e) {
            holder.tvDateStart.setText("");
            holder.tvTimeStart.setText("");
        }

        try {
            String[] data = workshopBean.getOrderCompleteTime().split(" ");
            holder.tvDateEnd.setText(data[0]);
            holder.tvTimeEnd.setText(data[1]);
        } catch (Exception e) {
            holder.tvDateEnd.setText("");
            holder.tvTimeEnd.setText("");
        }

        // The adapter receives both the node list and the whole bean before it redraws.
        list = workshopBean.getWorkShopNodes();
        adatper.setList(list);
        adatper.setWorkshopBean(workshopBean);
        adatper.notifyDataSetChanged();
        // The service comment entry is visible only when getIsFinish() is 1.
        holder.mTvServiceComment.setVisibility(workshopBean.getIsFinish() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataError(String str) {
        // An error can arrive before any holder exists, so one is built here to show the no-order
        // card.
        if (holder == null) {
            holder = new ViewHolder(lay);
        }
        holder.cvNofix.setVisibility(View.VISIBLE);
        holder.ivNofix.setVisibility(View.VISIBLE);
        holder.nvFixing.setVisibility(View.GONE);
        holder.ivFixbg.setVisibility(View.GONE);
    }

    List<CarBean> list_car = new ArrayList<>();

    @Override
    public void userIdQueryResult(CarBean.CarBeanBig carBeanBig) {
        // A null result, missing data or an empty list all fall back to the no-car stub.
        if (carBeanBig == null || carBeanBig.getData() == null || carBeanBig.getData().isEmpty()) {
            vsNocar.setVisibility(View.VISIBLE);
            vsHascar.setVisibility(View.GONE);
            if (viewHolderNocar == null) {
                viewHolderNocar = new ViewHolderNocar(lay);
            }
            return;
        }

        // Making a ViewStub visible inflates its layout into lay. The holder is built once
        // afterwards and reused on later reloads.
        vsNocar.setVisibility(View.GONE);
        vsHascar.setVisibility(View.VISIBLE);

        if (holder == null) {
            holder = new ViewHolder(lay);
        }

        list_car = carBeanBig.getData();

        // The loop keeps the last matching index, and tag stays 0 when nothing matches. For
        // example, with VINs A, B, C and an extra of "B", tag becomes 1.
        int tag = 0;
        if (!TextUtils.isEmpty(vin)) {
            for (int i = 0; i < list_car.size(); i++) {
                if (list_car.get(i).getVin().equals(vin)) {
                    tag = i;
                }
            }
        }
        getStateFromVin(list_car.get(tag), false);
        // With only one car there is nothing to switch to, so the change link is hidden.
        if (list_car.size() == 1) {
            holder.tvChange.setVisibility(View.GONE);
        } else {
            holder.tvChange.setVisibility(View.VISIBLE);
        }

        getWorkshopListChangePopView(list_car, tag);

        // The order is read from the adapter at click time, so the evaluation page gets the
        // valuation number of the most recently loaded order.
        holder.mTvServiceComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WebViewShowActivity.class);
                intent.putExtra("url", "http://service.example/#/h5service-evaluation?orderValuationNo=" + adatper.getWorkshopBean().getOrderValuationNo() + "&Apptype=APP01");
                startActivity(intent);
            }
        });
    }

    @Override
    public void userIdQueryResultFail(String str) {
        vsNocar.setVisibility(View.VISIBLE);
        vsHascar.setVisibility(View.GONE);
        if (viewHolderNocar == null) {
            viewHolderNocar = new ViewHolderNocar(lay);
        }
    }

    @Override
    public void getOrderVinByUserIdSuccess(ArrayList<String> orderVinNos) {
        // With fewer than two VINs no dialog is shown. Otherwise the VINs are joined with trailing
        // spaces; for example, A and B become "A B ".
        if (orderVinNos.size() < 2) {
            return;
        }
        String vinTimes = "";
        for (String oneVin : orderVinNos) {
            vinTimes += oneVin + " ";
        }


        new CommomOnebuttonDialog(activity, R.style.dialog, "当前VIN:" + vinTimes + "车辆正在进行保养，可以切换查看服务进度",
                "服务开始", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        })
                .setPositiveButton("我知道了")
                .show();
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler stops the self-rescheduling poll from reaching the presenter after
        // destroy; unregistering balances the register call in onCreate.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Codes 0 to 4 and 8 have names; any other code, including the 0 from a missing key, falls
     * back to "jpush".
     */
    private String getPushSDKName(byte pushSDK) {
        String pushSDKName;
        switch (pushSDK) {
            case 0:
                pushSDKName = "jpush";
                break;
            case 1:
                pushSDKName = "xiaomi";
                break;
            case 2:
                pushSDKName = "huawei";
                break;
            case 3:
                pushSDKName = "meizu";
                break;
            case 4:
                pushSDKName = "oppo";
                break;
            case 8:
                pushSDKName = "fcm";
                break;
            default:
                pushSDKName = "jpush";

        }
        return pushSDKName;
    }

}

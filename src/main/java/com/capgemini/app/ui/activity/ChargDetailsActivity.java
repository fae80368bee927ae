/*
 * Shows one charging station's details, looked up by the "id" extra, and offers navigation to its
 * address. initView reads the id and an optional distance in meters from the intent. onCreate then
 * starts an asynchronous Retrofit call, and its result fills the text views through setData. The
 * returned station is kept in poideep, and the navigate button does nothing until that response
 * has arrived.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.PoiInfo;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.MapUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 充电站详情：按电站 id 查询详情（名称、地址、开放时间、快慢充数量、电价、停车费），可导航前往
 */
public class ChargDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_parking)
    TextView tvParking;

    /**
     * Station id from the intent; it is also the value whose md5 signs the detail request.
     */
    String id;
    /**
     * Distance in meters as text, shown in kilometers; it may be absent.
     */
    String distance;
    /**
     * Null until a successful response; onViewClicked checks it before offering navigation.
     */
    PoiInfo.AtsBean.PoideepBean poideep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request reads id, which initView sets from the intent, so id must be set before this
        // line runs; otherwise the call is built with a null id and md5 input.
        getDeepinfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charg_details;
    }

    @Override
    public void initView() {
        title.setText("电站详情");
        id = getIntent().getStringExtra("id");
        distance = getIntent().getStringExtra("distance");
        if (!TextUtils.isEmpty(distance)) {
            // The string is parsed as a double and handed to MapUtils.m2Km, with "km" appended to
            // the result; an empty or missing extra leaves the view's layout text unchanged.
            tvDistance.setText(MapUtils.m2Km(Double.parseDouble(distance)) + "km");
        }
    }

    private void getDeepinfo() {
        // The dialog is closed in both callbacks, so it stays up for exactly one round trip.
        showProgressDialog("");
        // A fresh Retrofit client is built for each request, using Gson to turn the JSON body into
        // PoiInfo.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(com.bellatra.lrapp.Config.serverUrl())
                .build();
        ServiceApi service = retrofit.create(ServiceApi.class);
        // 签名与列表查询相同：渠道 + 查询值（此处为电站 id）的 md5
        Call<PoiInfo> call = service.getDeepinfo("json", id, "jlr_app", MapUtils.md5(id));
        call.enqueue(new Callback<PoiInfo>() {
            @Override
            public void onResponse(Call<PoiInfo> call, Response<PoiInfo> response) {
                closeProgressDialog();
                PoiInfo poiInfo = response.body();
                // An empty body, or a response missing ats or poideep, leaves every field as laid
                // out and poideep null.
                if (poiInfo != null && poiInfo.getAts() != null && poiInfo.getAts().getPoideep() != null) {
                    setData(poiInfo.getAts().getPoideep());
                }
            }

            @Override
            public void onFailure(Call<PoiInfo> call, Throwable t) {
                closeProgressDialog();
                // Failures are only logged; the fields stay blank and the navigate button stays
                // inactive.
                Log.e("xxx", "response==" + t.toString());
            }
        });
    }

    private void setData(PoiInfo.AtsBean.PoideepBean bean) {
        poideep = bean;
        tvName.setText(bean.getName());
        tvAddress.setText(bean.getAddress());
        // Falls back to opentime2 when opentime is null or empty.
        tvTime.setText(TextUtils.isEmpty(bean.getOpentime()) ? bean.getOpentime2() : bean.getOpentime());
        // A missing count shows as 0; for example, fast "4" with slow "" reads 快充 4 个 慢充 0 个.
        tvNum.setText("快充 " + numText(bean.getNum_fast()) + " 个    慢充 " + numText(bean.getNum_slow()) + " 个");
        StringBuilder price = new StringBuilder();
        if (bean.getPrice_charging() != null) {
            // Each tariff period adds a time line and a price line ending in a newline, so two
            // periods give four lines, and trim removes the final trailing newline.
            for (PoiInfo.AtsBean.PoideepBean.PriceChargingBean charging : bean.getPrice_charging()) {
                price.append(charging.getTime()).append("\n电费 ").append(charging.getEle_price())
                        .append(" 元/度    服务费 ").append(charging.getSer_price()).append(" 元/度\n");
            }
        }
        // With no price_charging list the text is set to empty.
        tvPrice.setText(price.toString().trim());
        tvParking.setText(bean.getPrice_parking());
    }

    private String numText(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    @OnClick({R.id.back, R.id.tv_nav})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.tv_nav) {
            if (poideep != null) {
                // Navigation is started from the address text, not from coordinates.
                new MapUtils().showUpPop(activity, poideep.getAddress());
            }
        }
    }
}

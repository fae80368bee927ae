/*
 * Shows a list of charging points near a location passed in by the calling screen and lets the
 * user filter them with one of three brand checkboxes. initView reads the address, brand, city and
 * coordinates from the launching intent and ticks the checkbox matching the brand, while onCreate
 * sets up the recycler view and starts a query. setMapPoi fetches points asynchronously and
 * replaces the shared pois list, which both the adapter and the item click handler read. Choosing
 * a checkbox changes brand and queries again, and the list-layout button hands the current brand
 * back to the caller as the result.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.PoiBean;
import com.capgemini.app.ui.adatper.PoiItemAdapter;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.MapUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ListLayoutActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_putian)
    CheckBox cbPutian;
    @BindView(R.id.cb_xinxin)
    CheckBox cbXinxin;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    PoiItemAdapter mAdapter;

    /**
     * Replaced rather than appended to by each successful query; item clicks index into this list,
     * so it must stay the same list the adapter was last given.
     */
    List<PoiBean.AtsBean.PoilistBean> pois = new ArrayList<>();
    /**
     * Brand filter sent with each query: "" for all, "5" or "22" for the other two checkboxes;
     * also returned to the caller.
     */
    String brand = "";
    String city = "";
    private double lat;
    private double lon;


    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 处理点击事件。
            // position indexes pois, which matches the rows only because the adapter was handed
            // this same list.
            Intent intent = new Intent(ListLayoutActivity.this, ChargDetailsActivity.class);
            intent.putExtra("id", pois.get(position).getId());
            intent.putExtra("distance", pois.get(position).getDistance());
            AnimationUtil.openActivity(ListLayoutActivity.this, intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData touches recyclerView, so the views must already be bound by this point.
        initData();
    }

    @Override
    public void initView() {
        title.setText("充电地图");
        String newAdd = getIntent().getStringExtra("address");
        brand = getIntent().getStringExtra("brand");
        city = getIntent().getStringExtra("city");
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        tvAdd.setText(newAdd);
        // Maps the brand extra onto a checkbox: "5" ticks cbPutian, "22" ticks cbXinxin, and any
        // other value, including "", ticks cbAll.
        if (brand.equals("5")) {
            isCheck(1);
        } else if (brand.equals("22")) {
            isCheck(2);
        } else {
            isCheck(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_layout;
    }

    private void initData() {
        // The request starts before the adapter exists. On Android, Retrofit delivers callbacks on
        // the main thread, so the response cannot run before this method finishes and mAdapter is
        // set.
        setMapPoi();
        mAdapter = new PoiItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));// 添加分割线。
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
    }


    private void setMapPoi() {
        showProgressDialog("");
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(com.bellatra.lrapp.Config.serverUrl())
                .build();
        ServiceApi loginService = retrofit.create(ServiceApi.class);
        // The signature argument is the MD5 of lon and lat concatenated as text, in that order;
        // for lon 121.5 and lat 31.2 the hashed string is "121.531.2".
        Call<PoiBean> call = loginService.getCharge(20, "RQBXY", lon, MapUtils.md5("" + lon + lat), lat, "json", "jlr_app", brand, 5000);
        call.enqueue(new Callback<PoiBean>() {
            @Override
            public void onResponse(Call<PoiBean> call, Response<PoiBean> response) {
                // The dialog is closed on every path, so a failed or empty reply never leaves it
                // showing.
                closeProgressDialog();
                PoiBean poiBean = response.body();
                // A null body, as Retrofit gives for a non-2xx status, only logs the code and
                // leaves the previous list in place.
                if (poiBean == null) {
                    Log.e("xxx", "response==" + response.code());
                    return;
                }
                // A missing ats or poilist throws here, because only the body is checked.
                pois = poiBean.getAts().getPoilist();
                mAdapter.notifyDataSetChanged(pois);
            }

            @Override
            public void onFailure(Call<PoiBean> call, Throwable t) {
                closeProgressDialog();
                Log.e("xxx", "response==" + t.toString());

            }
        });
    }


    /**
     * Clears all three boxes, then ticks only the one for i (0 cbAll, 1 cbPutian, 2 cbXinxin); any
     * other i leaves all three unticked.
     */
    private void isCheck(int i) {
        cbAll.setChecked(false);
        cbPutian.setChecked(false);
        cbXinxin.setChecked(false);
        switch (i) {
            case 0:
                cbAll.setChecked(true);
                break;
            case 1:
                cbPutian.setChecked(true);
                break;
            case 2:
                cbXinxin.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.back, R.id.map_title, R.id.cb_all, R.id.cb_putian, R.id.cb_xinxin, R.id.tv_list_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.map_title:
                Intent intent = new Intent(this, SelectAddActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("list", "xxx");
                AnimationUtil.openActivity(this, intent);
                break;
            case R.id.cb_all:
                isCheck(0);
                // brand is assigned before setMapPoi because the request reads the field, not a
                // parameter.
                brand = "";
                setMapPoi();
                break;
            case R.id.cb_putian:
                isCheck(1);
                brand = "5";
                setMapPoi();
                break;
            case R.id.cb_xinxin:
                isCheck(2);
                brand = "22";
                setMapPoi();
                break;
            case R.id.tv_list_layout:
                Intent intent1 = new Intent();
                intent1.putExtra("brand", brand);
                Log.e("xxx", "===--brand---===" + brand);
                // Returns the current brand, possibly "", in the result intent before closing.
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }
}

/*
 * Drives a map of charging stations around a center point. The center comes from the device
 * location, an address picked on another screen, or the current map center. initMap sets up the
 * map and starts a one-shot location request. The location callback or an incoming "poi" extra
 * sets lat and lon, and setMapPoi then queries stations within 5000 meters and redraws markers
 * through addMarkers. Brand checkboxes and the list screen's result change brand and re-run the
 * query, and each marker carries its index into pois so a tap opens that station's card.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.MarkerSign;
import com.capgemini.app.bean.PoiBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.PopWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 充电地图：以定位点（或选择的地址、地图中心）查询周边充电站并标在地图上，可按品牌筛选，
 * 点击电站弹出卡片（导航 / 详情），也可切到列表
 */
public class ChargingMapActivity extends BaseActivity {

    /**
     * Request code for the list screen; onActivityResult reacts only to this code.
     */
    private static final int LIST_LAYOUT = 1;

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_putian)
    CheckBox cbPutian;
    @BindView(R.id.cb_xinxin)
    CheckBox cbXinxin;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.rl_location2)
    RelativeLayout mRlLocation2;

    AMap aMap;
    /**
     * A one-shot client; rl_location restarts it to query around the device again.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 品牌筛选："" 全部，"5" 普天，"22" 星星充电（与列表页相同）
     */
    String brand = "";
    /**
     * City from the picked place or the location fix, passed on to the address picker and the list
     * screen.
     */
    String city = "";
    String address = "";
    /**
     * 查询中心点与定位点
     */
    double lat, lon;
    /**
     * Last device fix; if both are zero there is no fix yet, and addMarkers draws no position pin.
     */
    double myLat, myLon;
    /**
     * 从选择地址页带回的地点，有它时以它为中心，不再用定位点
     */
    PoiItem poi;
    /**
     * Replaced on each response; marker indices refer to the list that was current when the
     * markers were drawn.
     */
    List<PoiBean.AtsBean.PoilistBean> pois = new ArrayList<>();
    PopWindow popWindow = new PopWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView must receive onCreate before initMap asks it for the map.
        mMapView.onCreate(savedInstanceState);
        initMap();
        // When the intent already supplied a place, the query starts at once; otherwise it waits
        // for the location callback.
        if (poi != null) {
            setMapPoi();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging_map;
    }

    @Override
    public void initView() {
        title.setText("充电地图");
        isCheck(0);
        mRlLocation2.setVisibility(View.GONE);
        // Reads a "poi" extra if present, which also stops the location callback from moving the
        // center.
        setPoi(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        setPoi(intent);
        // Runs even when the new intent has no poi, repeating the query around the current center.
        setMapPoi();
    }

    private void setPoi(Intent intent) {
        // Without a poi, the previous center, city and address stay as they were.
        PoiItem item = intent.getParcelableExtra("poi");
        if (item == null) {
            return;
        }
        poi = item;
        city = intent.getStringExtra("city");
        address = item.getTitle();
        // For example, a picked place at 31.2, 121.5 sets lat 31.2 and lon 121.5, and setMapPoi
        // later centers and queries there.
        lat = item.getLatLonPoint().getLatitude();
        lon = item.getLatLonPoint().getLongitude();
        tvAdd.setText(address);
    }

    private void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Only station markers carry a MarkerSign, so tapping the position pin does nothing;
        // returning true marks every marker tap as handled by this listener.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof MarkerSign) {
                    showPoi(pois.get(((MarkerSign) marker.getObject()).getMarkerId()));
                }
                return true;
            }
        });
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix per startLocation call, so the listener fires once and then stops.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                return;
            }
            // On a non-zero error code the error is logged and nothing is updated.
            if (aMapLocation.getErrorCode() != 0) {
                Log.e("xxx", "ErrorInfo===" + aMapLocation.getErrorInfo());
                return;
            }
            myLat = aMapLocation.getLatitude();
            myLon = aMapLocation.getLongitude();
            // With no picked place, the fix becomes the query center; with one, only the markers
            // are redrawn, so the position pin appears without moving the center.
            if (poi == null) {
                lat = myLat;
                lon = myLon;
                city = aMapLocation.getCity();
                address = aMapLocation.getAddress();
                tvAdd.setText(address);
                setMapPoi();
            } else {
                addMarkers();
            }
        }
    };

    /**
     * 查询中心点 5 公里内的充电站（与列表页同一接口和签名）
     */
    private void setMapPoi() {
        // The camera moves to zoom 14 before the request, so the map shows the area even if the
        // request fails.
        MapUtils.moveMapToPosition(new LatLng(lat, lon), aMap, 14);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(com.bellatra.lrapp.Config.serverUrl())
                .build();
        ServiceApi service = retrofit.create(ServiceApi.class);
        // The signature is the md5 of lon followed by lat as decimal text; for example, lon 121.5
        // and lat 31.2 sign "121.531.2".
        Call<PoiBean> call = service.getCharge(20, "RQBXY", lon, MapUtils.md5("" + lon + lat), lat, "json", "jlr_app", brand, 5000);
        call.enqueue(new Callback<PoiBean>() {
            @Override
            public void onResponse(Call<PoiBean> call, Response<PoiBean> response) {
                PoiBean poiBean = response.body();
                if (poiBean != null && poiBean.getAts() != null && poiBean.getAts().getPoilist() != null) {
                    pois = poiBean.getAts().getPoilist();
                } else {
                    // Any missing part of the body counts as no stations, which clears the old
                    // station markers.
                    pois = new ArrayList<>();
                }
                addMarkers();
            }

            @Override
            public void onFailure(Call<PoiBean> call, Throwable t) {
                // On failure, pois and the markers stay as they were.
                Log.e("xxx", "response==" + t.toString());
            }
        });
    }

    /**
     * 清掉旧标记，重画定位点和各电站；电站标记带 MarkerSign（在 pois 中的下标）
     */
    private void addMarkers() {
        // clear removes every marker, including the position pin, so the pin is redrawn each time.
        aMap.clear();
        if (myLat != 0 || myLon != 0) {
            aMap.addMarker(new MarkerOptions().position(new LatLng(myLat, myLon)).title("当前位置")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icons_mappin))));
        }
        for (int i = 0; i < pois.size(); i++) {
            PoiBean.AtsBean.PoilistBean item = pois.get(i);
            // x 为纬度、y 为经度（与电站详情的字段相同）
            if (TextUtils.isEmpty(item.getX()) || TextUtils.isEmpty(item.getY())) {
                // A station missing either coordinate gets no marker, but its index is still
                // skipped, so the remaining MarkerSign values still match positions in pois.
                continue;
            }
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(item.getX()), Double.parseDouble(item.getY())))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_charging_map))));
            // For example, the third station gets MarkerSign(2), and a tap on it reads
            // pois.get(2).
            marker.setObject(new MarkerSign(i));
        }
    }

    /**
     * 电站卡片弹出时，定位按钮换到卡片上方（rl_location2），卡片关闭后换回
     */
    private void showPoi(PoiBean.AtsBean.PoilistBean item) {
        mRlLocation.setVisibility(View.GONE);
        mRlLocation2.setVisibility(View.VISIBLE);
        // The dismiss listener restores the location button however the card is closed.
        popWindow.showUpPop(activity, item, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRlLocation.setVisibility(View.VISIBLE);
                mRlLocation2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks exactly one box: 0 for all, 1 for the first brand, 2 for the second. The brand string
     * itself is set by the caller.
     */
    private void isCheck(int i) {
        cbAll.setChecked(i == 0);
        cbPutian.setChecked(i == 1);
        cbXinxin.setChecked(i == 2);
    }

    @OnClick({R.id.cb_all, R.id.cb_putian, R.id.cb_xinxin, R.id.rl_location, R.id.rl_location2, R.id.back, R.id.map_title, R.id.tv_list_layout, R.id.rl_nearby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.map_title:
                Intent intent = new Intent(activity, SelectAddActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("list", "xxx");
                AnimationUtil.openActivity(activity, intent);
                break;
            case R.id.tv_list_layout:
                Intent listIntent = new Intent(activity, ListLayoutActivity.class);
                listIntent.putExtra("address", address);
                listIntent.putExtra("brand", brand);
                listIntent.putExtra("city", city);
                listIntent.putExtra("lat", lat);
                listIntent.putExtra("lon", lon);
                // Opened for a result, so a brand chosen there comes back through
                // onActivityResult.
                AnimationUtil.openActivity(activity, listIntent, LIST_LAYOUT);
                break;
            case R.id.cb_all:
                isCheck(0);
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
            case R.id.rl_location:
            case R.id.rl_location2:
                // 回到定位点重新查询
                poi = null;
                mLocationClient.startLocation();
                break;
            case R.id.rl_nearby:
                // 以地图当前中心（iv_center 所指）查询附近电站
                LatLng target = aMap.getCameraPosition().target;
                lat = target.latitude;
                lon = target.longitude;
                setMapPoi();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LIST_LAYOUT && resultCode == RESULT_OK && data != null) {
            // Any value other than "5" or "22", including a missing extra, checks the all box,
            // while brand keeps the returned value.
            brand = data.getStringExtra("brand");
            if ("5".equals(brand)) {
                isCheck(1);
            } else if ("22".equals(brand)) {
                isCheck(2);
            } else {
                isCheck(0);
            }
            setMapPoi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs these forwarded lifecycle calls to pause, resume, save and release its
        // rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}

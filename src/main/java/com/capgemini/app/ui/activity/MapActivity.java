/*
 * Shows dealers on an AMap map and in a list around the device's position. onCreate starts a
 * single location fix. The location callback stores the coordinates, chooses a city code from the
 * intent or the fix, labels it using the city table read from the local_city.json asset, and asks
 * MapsPresenter for dealers. loadDataSuccess replaces listData, redraws the own-position pin and
 * one dealer marker per entry, and moves the camera; each marker's MarkerSign index points back
 * into listData. Area selection, service filters and favourite toggles all rerun the same query
 * through the shared requestBean, and the "type" extra decides whether a chosen dealer opens
 * details or is returned to the caller.
 */
package com.capgemini.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.AreaBean;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.bean.MarkerSign;
import com.capgemini.app.presenter.MapsPresenter;
import com.capgemini.app.ui.adatper.MapAdapter;
import com.capgemini.app.view.MapsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.entity.LocalCity;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.MapUtils;
import com.tortavo.base.bean.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements MapsView so the presenter can report progress, dealer lists, favourite results and
 * errors back to this screen.
 */
public class MapActivity extends BaseActivity implements MapsView {
    private String TAG = "MapActivity";
    /**
     * The MapView gets its onCreate, onResume, onPause, onSaveInstanceState and onDestroy calls
     * forwarded from this activity's matching lifecycle methods below.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Obtained in initMap and used by every marker and camera method afterwards, so initMap must
     * run before any of them.
     */
    AMap aMap = null;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.ys_recyclerview) SwipeRecyclerView  recyclerView;
    @BindView(R.id.iv_title_right) ImageView ivTitleRight;
    @BindView(R.id.title_right) TextView titleRight;
    @BindView(R.id.rl_screen) RelativeLayout rlScreen;
    @BindView(R.id.tv_local) TextView tvLocal;
    @BindView(R.id.cb_direct) CheckBox cbDirect;
    @BindView(R.id.cb_door) CheckBox cbDoor;
    @BindView(R.id.cb_current) CheckBox cbCurrent;
    @BindView(R.id.tv_now_add) TextView tvNowAdd;

    MapsPresenter mapsPresenter;
    MapAdapter mAdapter;
    /**
     * Last location fix; both stay 0.0 until a successful fix. They are sent with every dealer
     * query and used for the own-position pin and the recenter button.
     */
    private double lat;
    private double lon;
    /**
     * Request code for the dealer detail screen; its result replaces the entry at resultPosition.
     */
    private final int DETALIS = 11;
    private final int AREA_SELECT = 10;
    private String userId,token;
    /**
     * Service codes from the last filter submit, reused by setDealerStarResult so a reload after a
     * favourite change keeps the same filter.
     */
    List<String> arr;
    /**
     * Filled once by initLocalCity; getCityName and getLocalCity both scan it linearly.
     */
    ArrayList<LocalCity> cityList;
    MarkerOptions markerOptions;
    /**
     * Current dealer list. Adapter positions and MarkerSign ids are indices into it, and it stays
     * null until the first non-empty result.
     */
    List<MapListBean.DataBean> listData;
    List<LatLng> locations;
    String cityCode,pro,selCity,type;
    String proCode;
    /**
     * Province handed to the area selector; empty until a location fix or an area pick sets it.
     */
    String cur_Province = "";
    /**
     * Index of the dealer whose detail screen was opened, so the returned bean can be written back
     * to the same slot.
     */
    int resultPosition;
    /**
     * One bean reused for both the dealer list and the favourite requests.
     */
    RequestBean requestBean;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(activity,"Android_FindDealer");
        // The map view's onCreate runs before initMap, which calls mMapView.getMap().
        mMapView.onCreate(savedInstanceState);
        mapsPresenter = new MapsPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(mapsPresenter);
        requestBean = new RequestBean();
        initMap();
        initRecyclerView();
        initLocalCity();
    }
    @Override public int getLayoutId() {
        return R.layout.activity_map;
    }
    @Override public void initView() {
        // Credentials are read once here; userId goes into every request built later.
        userId = AppUtils.getUserId();
        token = AppUtils.getToken();
        ivTitleRight.setImageResource(R.mipmap.icon_filter);
        type = getIntent().getStringExtra("type");
        // A null or empty "type" gets the plain title; any other value gets the query title.
        if(TextUtils.isEmpty(type)){
            title.setText("经销商");
        }else{
            title.setText("经销商查询");
        }
        ivRight.setVisibility(View.VISIBLE);
    }
    private void initRecyclerView() {
        mAdapter = new MapAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(
                new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.divider_color)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(itemClickListener);
    }
    /**
     * 初始化省市区
     */
    private void initLocalCity(){
        // Reads the whole asset line by line and joins the lines without separators, which leaves
        // the JSON content intact.
        String result;
        StringBuilder builder = new StringBuilder();
        try {
            InputStream is = activity.getAssets().open("local_city.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            while ((result = reader.readLine()) != null) {
                builder.append(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // Each element of the top-level array becomes one LocalCity province entry that holds its
        // own list of cities.
        JsonArray logArray = new JsonParser().parse(builder.toString()).getAsJsonArray();
        cityList = new ArrayList<>();
        for (JsonElement log : logArray) {
            LocalCity localCity = gson.fromJson(log, LocalCity.class);
            cityList.add(localCity);
        }
    }
    public String getCityName(String locationCity){
        // Looks for an exact city-code match across every province and returns that city's name.
        // It returns "" when nothing matches, which leaves the title label blank.
        for(LocalCity city:cityList){
            List<LocalCity.CitysBean> citysBeans;
            citysBeans = city.getCitys();
            for(LocalCity.CitysBean citysBean:citysBeans){
                String temp  = citysBean.getGeoCityCityCode();
                if(locationCity.equals(temp)){
                        return citysBean.getGeoCityName();
                }
            }
        }
        return "";
    }
    private String getLocalCity(String pro,String city){
        // Takes the first province whose name equals pro exactly and stores its ad code in proCode
        // as a side effect. It then returns the code of the first city whose name contains the
        // given text, so a short name such as "A" matches "A City". The break stops the search
        // after that province, so a province match without a city match returns "".
        for(LocalCity city_pro:cityList){
            if(pro.equals(city_pro.getGeoProvinceName())){
                proCode = city_pro.getGeoProvinceAdCode();
                for(LocalCity.CitysBean citysBean:city_pro.getCitys()){
                    if (citysBean.getGeoCityName().contains(city)) {
                        return citysBean.getGeoCityCityCode();
                    }
                }
                break;
            }
        }
        return "";
    }
    private void setItemAdd(int adapterPosition) {
        Intent intent = new Intent();
        // type selects the mode: empty opens details for a result, "service" returns only the
        // dealer, and "Dealer" also returns its city and province codes and names. Any other value
        // does nothing. Both equals calls are only reached after isEmpty has excluded null.
        if(TextUtils.isEmpty(type)){
            intent.setClass(activity, DealerDetalisActivity.class);
            intent.putExtra("bean", listData.get(adapterPosition));
            resultPosition = adapterPosition;
            AnimationUtil.openActivity(activity, intent, DETALIS);
        }else if(type.equals("service")){
            intent.putExtra("dealer", listData.get(adapterPosition));
            setResult(RESULT_OK,intent);
            finish();
        }else if(type.equals("Dealer")){
            if(!TextUtils.isEmpty(pro)&&!TextUtils.isEmpty(selCity)){
                cityCode = getLocalCity(pro,selCity);
            }
            intent.putExtra("dealer", listData.get(adapterPosition));
            intent.putExtra("shortCityCode",listData.get(adapterPosition).getShortCityCode());
            intent.putExtra("cityCode", listData.get(adapterPosition).getDealerCityCode());
            intent.putExtra("cityName",listData.get(adapterPosition).getCity());
            intent.putExtra("proCode", listData.get(adapterPosition).getDealerProvinceCode());
            intent.putExtra("proName",listData.get(adapterPosition).getProvince());
            setResult(RESULT_OK,intent);
            finish();
        }
    }
    private MapAdapter.OnItemClickListener itemClickListener = new MapAdapter.OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
            // Dispatches on the id of the tapped view inside the row: the row body picks the
            // dealer, and the collection checkbox toggles the favourite.
            switch (view.getId()){
                case R.id.rl_address_item:
                    setItemAdd(position);
                    break;
                case R.id.collection:
                    CheckBox cb = (CheckBox) view;
                    String tag;
                    // Tag "1" is sent when the box is checked and "2" when it is unchecked.
                    if(cb.isChecked()){
                        tag = "1";
                    }else{
                        tag = "2";
                    }
                    if(AppUtils.isLogin(activity)){
                        updateCollection(position,tag);
                    }else {
                        // Without a login no request is made and the box is flipped back, so its
                        // state matches the state before the tap.
                        cb.setChecked(!cb.isChecked());
                    }
                    break;
            }
        }
    };
    /*高德地图*/
    private void initMap() {
        if(aMap==null){
            // getMap is only called when aMap is still null, so repeated calls reuse the same map.
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//是否显示缩放按钮
        aMap.setTrafficEnabled(true);//显示路况图层
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // Once-location mode means onLocationChanged delivers a single fix per start; later
        // movement of the device is not tracked.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        // 启动定位
        mLocationClient.startLocation();
        // Only dealer markers carry a MarkerSign object, and their title and snippet are filled
        // from listData at that index just before the info window opens. Returning true consumes
        // the click for every marker, including the own-position pin, so the map's default click
        // handling does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker arg0) {
                Log.e(TAG, ">>>>>>>>Marker点击事件响应了");
                if (arg0.getObject() != null && arg0.getObject().getClass().equals(MarkerSign.class)) {
                    Log.e(TAG, ">>>>>>>点击了自定义marker");
                    MarkerSign markerSign = (MarkerSign) arg0.getObject();
                    arg0.setTitle(listData.get(markerSign.getMarkerId()).getDealerName());
                    arg0.setSnippet(listData.get(markerSign.getMarkerId()).getDealerDetailAddress());
                    arg0.showInfoWindow();
                }
                return true;
            }
        });
        // Opens dealer details for the marker's index in the same way as a list tap in default
        // mode, whatever the "type" extra holds.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            public void onInfoWindowClick(Marker arg0) {
                if (arg0.getObject().getClass().equals(MarkerSign.class)) {
                    Log.e(TAG, ">>>>>>>点击了自定义marker");
                    MarkerSign markerSign = (MarkerSign) arg0.getObject();
                    Intent intent = new Intent();
                    intent.setClass(activity, DealerDetalisActivity.class);
                    intent.putExtra("bean", listData.get(markerSign.getMarkerId()));
                    resultPosition = markerSign.getMarkerId();
                    AnimationUtil.openActivity(activity, intent, DETALIS);
                }
            }
        });
    }
    /**
     * Created in initMap rather than here; the location listener below is wired to it there.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /*定位回调*/
    public AMapLocationListener mLocationListener =
            new AMapLocationListener() {
                @Override public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        // An error code of 0 means the fix succeeded. Of all the getters called
                        // below, only the coordinates, city code and province are kept.
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                            amapLocation.getLatitude();//获取纬度
                            amapLocation.getLongitude();//获取经度
                            amapLocation.getAccuracy();//获取精度信息
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date(amapLocation.getTime());
                            df.format(date);//定位时间
                            amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                            amapLocation.getCountry();//国家信息
                            amapLocation.getProvince();//省信息
                            amapLocation.getCity();//城市信息
                            amapLocation.getDistrict();//城区信息
                            amapLocation.getStreet();//街道信息
                            amapLocation.getStreetNum();//街道门牌号信息
                            amapLocation.getCityCode();//城市编码
                            amapLocation.getAdCode();//地区编码
                            amapLocation.getAoiName();//获取当前定位点的AOI信息
                            lat = amapLocation.getLatitude();
                            lon = amapLocation.getLongitude();
                            recyclerView.setVisibility(View.VISIBLE);
                            tvLocal.setVisibility(View.VISIBLE);
                            // Draws the own-position pin at once, before any dealers arrive.
                            // loadDataSuccess later clears the map and redraws it.
                            setMap(new LatLng(lat, lon));
                            // A non-empty "cityCode" extra wins unless it equals "xxx". For
                            // example, the extra "xxx" falls back to the fix's city code, as does
                            // a missing extra.
                            if(!TextUtils.isEmpty(getIntent().getStringExtra("cityCode"))){
                                String localcodde = getIntent().getStringExtra("cityCode");
                                if(TextUtils.isEmpty(localcodde)||"xxx".equals(localcodde))
                                    cityCode = amapLocation.getCityCode();
                                else cityCode = getIntent().getStringExtra("cityCode");
                            }else{
                                cityCode = amapLocation.getCityCode();
                            }
                            cur_Province = amapLocation.getProvince();
                            // The label comes from the asset table and is blank if the code is not
                            // found there.
                            titleRight.setText(getCityName(cityCode));
                            Log.i("xxx", "amapLocation.getCityCode()==" + amapLocation.getCityCode() + "----cityCode=" + cityCode);
                            // The filter list starts empty, so the first query carries no service
                            // codes.
                            arr = new ArrayList<>();
                            getDistributorList(arr);
                        } else {
                            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                            Log.e("xxx", "ErrorInfo===" + amapLocation.getErrorInfo());
                            // On failure the list is hidden and no query is sent, so lat and lon
                            // stay at 0.0.
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            };
    private void setMap(LatLng latLng) {
        // Overwrites the markerOptions field on every call. The pin gets no object, which is why
        // the marker click listener ignores it.
        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("当前位置");
        markerOptions.visible(true);
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icons_mappin));
        markerOptions.icon(bitmapDescriptor);
        aMap.addMarker(markerOptions);
    }
    private void setMapPoi() {
        // Builds locations in listData order, so marker i carries MarkerSign(i) and matches
        // listData.get(i) and adapter position i. locations is also what zoomToSpanWithCenter
        // fits.
        locations = new ArrayList<LatLng>();
        for (MapListBean.DataBean dataBean : listData) {
            locations.add(new LatLng(dataBean.getAmapLatitude(), dataBean.getAmapLongitude()));
        }
        for (int i = 0; i < locations.size(); i++) {
            addCustomMarker(locations.get(i), new MarkerSign(i));
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen's "data" bean replaces the entry at resultPosition and the list is
        // redrawn. Markers keep their indices, so they need no change.
        if (requestCode == DETALIS && resultCode == RESULT_OK) {
            MapListBean.DataBean dataBean = (MapListBean.DataBean) data.getSerializableExtra("data");
            listData.set(resultPosition, dataBean);
            mAdapter.setList(listData);
            mAdapter.notifyDataSetChanged();
        }else if(requestCode == AREA_SELECT && resultCode == RESULT_OK){
            // An area pick updates both city labels, cityCode and cur_Province, hides the
            // located-address label, and reruns the query through submit with the current checkbox
            // filters.
            AreaBean.CityBean bean = (AreaBean.CityBean) data.getSerializableExtra("city");
            tvNowAdd.setText(""+bean.getGeoCityName());
            tvLocal.setVisibility(View.GONE);
            cityCode = bean.getGeoCityCityCode();
            cur_Province = bean.getGeoProvinceName();
            titleRight.setText(""+bean.getGeoCityName());
            submit();
        }
    }
    /**
     * 增加地点标记
     */
    private void addCustomMarker(LatLng latLng, MarkerSign markerSign) {
        MarkerOptions customMarkerOption = new MarkerOptions();
        // A flat marker anchored at (0.5, 0.5) puts the icon's centre on the coordinate.
        customMarkerOption.setFlat(true).anchor(0.5f, 0.5f);
        customMarkerOption.position(new LatLng(latLng.latitude, latLng.longitude));
        customMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.icons_dealers)));
        Marker customMarker = aMap.addMarker(customMarkerOption);
        // The attached MarkerSign holds the listData index that both click listeners read back.
        customMarker.setObject(markerSign);
    }
    /**
     * 多个点移动到中心点
     */
    public void zoomToSpanWithCenter(LatLng latLng) {
        // Does nothing until setMapPoi has built locations, and locations is only rebuilt from
        // non-empty results. With one dealer the map moves to the given centre at zoom 10. With
        // more, it fits the mirrored bounds with 60 px padding.
        if (locations != null) {
            if (aMap == null) {
                return ;
            }
            if (locations.size() == 1) {
                MapUtils.moveMapToPosition(latLng, aMap, 10);
                return ;
            }
            LatLngBounds bounds = getLatLngBounds(latLng, locations);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
        }
    }
    /**
     * 获取范围。为选中中心点等距的范围，方便视图的缩放，防止中心点偏向一方
     */
    private LatLngBounds getLatLngBounds(LatLng center, List<LatLng> latLngs) {
        // Mirrors each point through the centre and includes both the point and its mirror, so the
        // centre stays in the middle of the bounds. For example, centre (31, 121) and point (32,
        // 122) add the mirror (30, 120).
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < latLngs.size(); i++) {
                LatLng latLng = latLngs.get(i);
                // 以前面经纬度为中心，后面位置是前面的距离
                LatLng northeast = new LatLng(center.latitude * 2 - latLng.latitude,
                        center.longitude * 2 - latLng.longitude);
                builder.include(latLng);
                builder.include(northeast);
            }
        }
        return builder.build();
    }
    private void getDistributorList(List<String> arr) {
        // 获取cityCode
        if(!TextUtils.isEmpty(pro)&&!TextUtils.isEmpty(selCity)){
            cityCode = getLocalCity(pro,selCity);
            Log.i("xxx", "cityCode===" + cityCode);
        }
        requestBean.addParams("userId",userId);
        requestBean.addParams("cityCode",cityCode);
        // Coordinates are sent as strings through concatenation, so 31.23 becomes "31.23".
        requestBean.addParams("longitude",lon+"");
        requestBean.addParams("latitude",lat+"");
        requestBean.addParams("serviceCodeList",arr);
        mapsPresenter.dealerChoice(requestBean,true);
    }
    private void updateCollection(int position,String tag){
        // Sends the dealer code at the tapped position with tag "1" or "2". The presenter's answer
        // arrives in setDealerStarResult, which reloads the list.
        requestBean.addParams("userId",userId);
        requestBean.addParams("dealerCode",listData.get(position).getDealerCode());
        requestBean.addParams("operationType",tag);
        mapsPresenter.setDealerStar(requestBean,true);
    }
    @OnClick({R.id.back, R.id.title_right, R.id.btn_commit, R.id.rl_location_title, R.id.rl_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Both the title button and the location title open the same area selector, seeded
                // with the current province.
                AreaSelectActivity.selectArea(activity,cur_Province,AREA_SELECT);
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.rl_location_title:
                AreaSelectActivity.selectArea(activity,cur_Province,AREA_SELECT);
                break;
            case R.id.rl_location:
                // Recenters on the last fix at zoom 10, which is (0, 0) if no fix has succeeded
                // yet.
                MapUtils.moveMapToPosition(new LatLng(lat,lon),aMap,10);
                break;
        }
    }
    private void submit(){
        // Adds one code per checked box in a fixed order: door, direct, then current. With no box
        // checked an empty list is sent. The filter panel is hidden before the query.
        arr = new ArrayList<>();
        if(cbDoor.isChecked())arr.add("SPESER01");
        if(cbDirect.isChecked())arr.add("SPESER02");
        if(cbCurrent.isChecked())arr.add("SPESER03");
        rlScreen.setVisibility(View.GONE);
        getDistributorList(arr);
    }
    /**
     * Makes sure the dealer-list analytics event is sent only for the first response this activity
     * receives.
     */
    boolean isFirst = true;
    @Override public void showProgress() {
        showProgressDialog("");
    }
    @Override public void disimissProgress() {
        closeProgressDialog();
    }
    @SuppressLint("SetTextI18n")
    @Override public void loadDataSuccess(MapListBean data) {
        // The event is recorded even when the response is null.
        if( isFirst ){
            isFirst = false;
            MobclickAgent.onEvent(activity,"Android_DealerList");
        }
        if(data==null)return;
        if(data.getData()!=null&&data.getData().size()>0){
            // clear removes every marker, including the own-position pin, so setMap redraws the
            // pin before the dealer markers are added.
            listData = new ArrayList<>();
            listData = data.getData();
            recyclerView.setVisibility(View.VISIBLE);
            aMap.clear();
            setMap(new LatLng(lat,lon));
            mAdapter.setList(data.getData());
            mAdapter.notifyDataSetChanged();
            setMapPoi();
        }else{
            recyclerView.setVisibility(View.GONE);
            new CommomOnebuttonDialog(activity, R.style.dialog, "您定位所在的城市无经销商门店，您可以通过筛选查看其他城市的经销商门店",
                    "", new CommomOnebuttonDialog.OnCloseListener() {
                @Override public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).setPositiveButton("确定").show();
        }
        // The camera fits around the server-supplied centre, not the device position.
        zoomToSpanWithCenter(new LatLng(data.getCenLatitude(),data.getCetLongitude()));
        Log.i("xxx", "getCenLatitude()==" + data.getCenLatitude() + "----getCetLongitude==" + data.getCetLongitude());
    }
    @Override public void setDealerStarResult(String s) {
        // Reloads the list with the last filter so the favourite state shown in the list comes
        // from the server.
        getDistributorList(arr);
    }
    @Override public void loadDataError(String msg) {
        // Errors are only logged and the screen is left as it was.
        Log.e("xxx","errorMsg=="+msg);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the map view and the analytics agent.
        mMapView.onPause();
        MobclickAgent.onPause(activity);
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle.
        mMapView.onSaveInstanceState(outState);
        MobclickAgent.onResume(activity);
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map view's rendering along with analytics.
        mMapView.onResume();
        MobclickAgent.onResume(activity);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view together with the activity.
        mMapView.onDestroy();
    }
}

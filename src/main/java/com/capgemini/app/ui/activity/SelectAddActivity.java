/*
 * Lets the user pick a place by searching points of interest with the AMap POI search and choosing
 * one from a list. Searches run asynchronously. poiSearchListener stores each successful result in
 * pois and hands it to the adapter, and an item click reads pois at the clicked position. The
 * first search and the clear button use the city name as the keyword, typing searches the typed
 * text on every change, and choosing a city in the CityPicker reruns the current text in that
 * city. When the "list" extra is empty the chosen POI and city are returned as the result;
 * otherwise ChargingMapActivity is opened with them, and the screen finishes either way.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.ui.adatper.AddressItemAdapter;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.helpBooking.citypicker.CityPicker;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

/**
 *选择地址
 */
public class SelectAddActivity extends BaseActivity {
    CityPicker mCityPicker;
    /**
     * City used for every search and returned with the chosen POI. It starts from the "city" extra
     * and changes when a city is picked.
     */
    String thisCity;
    /**
     * Only whether this extra is empty matters: it decides between returning a result and opening
     * the map screen.
     */
    String list;
    /**
     * Results of the last successful search, kept so a click position can be mapped back to its
     * PoiItem.
     */
    ArrayList<PoiItem> pois;
    AddressItemAdapter mAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        onClick();
    }

    @Override
    public void initView() {
        thisCity = getIntent().getStringExtra("city");
        list = getIntent().getStringExtra("list");
        title.setText("选择地址");
        tvSelectAddress.setText(thisCity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_add;
    }

    private void initData() {
        mAdapter = new AddressItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
//设置item的分割线
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));

        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
        // The city name is both keyword and city for the first search, so the list starts with
        // places matching the city itself.
        poiSearch(thisCity, "", thisCity);
    }

    private void poiSearch(String keyword, String type, String address) {
        // The arguments go into PoiSearch.Query as keyword, category and city, and every caller
        // passes an empty category. A new PoiSearch is made per call, with results delivered to
        // poiSearchListener.
        PoiSearch.Query query = new PoiSearch.Query(keyword, type, address);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    private void onClick() {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Seachal:", "变化前:" + s + ";" + start + ";" + count + ";" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("Seachal:", "变化:" + s + ";" + start + ";" + before + ";" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text.
                if (TextUtils.isEmpty(s.toString())) {
                    tvEsc.setVisibility(View.GONE);
                } else {
                    tvEsc.setVisibility(View.VISIBLE);
                }
                // A new search starts after every edit, including when the text becomes empty.
                poiSearch(s.toString(), "", thisCity);
                Log.i("Seachal:", thisCity + "---变化后:" + s + ";");
            }
        });

    }

    PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // Results are ignored unless the code is 1000 and a POI list exists, so a failed
            // search leaves the previous list and pois in place.
            if (i != 1000 || poiResult == null || poiResult.getPois() == null) {
                return;
            }
            Log.i("xxx", "size===" + poiResult.getPois().size());
            pois = poiResult.getPois();
            mAdapter.notifyDataSetChanged(pois);
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // With no "list" extra the selection goes back to the caller via setResult. Otherwise
            // ChargingMapActivity is opened with FLAG_ACTIVITY_CLEAR_TOP, which reuses an instance
            // already in the task and closes the activities above it.
            if (TextUtils.isEmpty(list)) {
                Intent intent = new Intent();
                intent.putExtra("poi", pois.get(position));
                intent.putExtra("city", thisCity);
                Log.e("xxx", pois.get(position).getLatLonPoint().getLatitude() + "===---FLAG_ACTIVITY_xxxxxxCLEAR_TOP--===" + pois.get(position).getLatLonPoint().getLongitude());
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent(SelectAddActivity.this, ChargingMapActivity.class);
                intent.putExtra("poi", pois.get(position));
                intent.putExtra("city", thisCity);
                Log.e("xxx", "position===" + position);
                Log.e("xxx", pois.get(position).getLatLonPoint().getLatitude() + "===---FLAG_ACTIVITY_CLEAR_TOP--===" + pois.get(position).getLatLonPoint().getLongitude());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AnimationUtil.openActivity(SelectAddActivity.this, intent);
            }
            // Both paths finish this screen, so the caller receives the result or the map screen
            // is left showing.
            finish();
        }
    };

    @OnClick({R.id.back, R.id.tv_select_address, R.id.tv_esc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_select_address:
                selectAdd();
                break;
            case R.id.tv_esc:
                // Clearing the text fires the watcher, which starts a search for the empty text;
                // then a search with the city name as keyword starts, as on first load.
                etText.setText("");
                poiSearch(thisCity, "", thisCity);
                break;
        }
    }

    private void selectAdd() {
        //显示
        mCityPicker = new CityPicker(this, findViewById(R.id.map_title))
                .setOnCitySelectListener(
                        new CityPicker.OnCitySelectListener() {

                            @Override
                            public void onCitySelect(String province, String city, String district) {
                                // Picking a city updates the label and thisCity and reruns the
                                // current text in that city. If the box is empty the keyword is
                                // empty rather than the city name, unlike the first load.
                                tvSelectAddress.setText(city);
                                thisCity = city;
                                poiSearch(etText.getText().toString(), "", city);
                            }


                        }
                );
        mCityPicker.show();
    }
}

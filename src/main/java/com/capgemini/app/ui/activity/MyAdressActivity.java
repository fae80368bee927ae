/*
 * Searches for places with AMap's PoiSearch inside the city given in the "city" extra and lists
 * the results. Tapping a row returns that PoiItem as the "poi" extra with RESULT_OK and closes the
 * screen. The search field starts with "detailedAdd", or with "address" when that is empty, and
 * searches at once. Each later text change starts a new asynchronous search, and its answer
 * replaces pois and the adapter's rows. The tv_esc button clears the text, and that clearing
 * passes through the same watcher.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

/**
 * 救援地址：在城市 "city" 内按输入的关键字（起初为 "detailedAdd"，否则 "address"）搜索地点，选中的 PoiItem 以 "poi" 返回。
 */
public class MyAdressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    String city;
    /**
     * Results of the last search that answered. Row positions index into this list, so it must
     * hold the same items the adapter shows.
     */
    ArrayList<PoiItem> pois = new ArrayList<>();
    AddressItemAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_adress;
    }

    @Override
    public void initView() {
        title.setText("选择地址");
        city = getIntent().getStringExtra("city");
        String keyword = getIntent().getStringExtra("detailedAdd");
        if (TextUtils.isEmpty(keyword)) {
            keyword = getIntent().getStringExtra("address");
        }
        mAdapter = new AddressItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
        // The starting text is set before the watcher is added, so it causes one search here and
        // not a second through afterTextChanged.
        if (!TextUtils.isEmpty(keyword)) {
            etText.setText(keyword);
            tvEsc.setVisibility(View.VISIBLE);
            poiSearch(keyword);
        }
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text to clear.
                tvEsc.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Every change starts its own search and none is cancelled; each answer replaces
                // the list, so the rows shown come from whichever answer arrives last.
                poiSearch(s.toString());
            }
        });
    }

    private void poiSearch(String keyword) {
        // Searches by keyword, limited to the city taken from the intent.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // A null result or a null list keeps the previous rows. The result code i is not
            // checked, so a failed search with a non-null list still replaces them.
            if (poiResult == null || poiResult.getPois() == null) {
                return;
            }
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
            Intent intent = new Intent();
            // position indexes pois, which holds the same list the adapter last received.
            intent.putExtra("poi", pois.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @OnClick({R.id.back, R.id.tv_esc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_esc:
                // Clearing goes through the text watcher, which hides tv_esc and starts a search
                // with an empty keyword.
                etText.setText("");
                break;
        }
    }
}

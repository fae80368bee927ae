/*
 * Lets the user pick an address by keyword search on the AMap place search service, or from saved
 * addresses fetched when the screen opens. Typing starts an asynchronous search whose results
 * arrive in onPoiSearched, and clearing the text shows the saved addresses under a header or an
 * empty list. Tapping a search result returns its coordinates, name and address through setResult
 * and finishes. Tapping a saved address puts its name into the box, which starts a new search, and
 * isHistorySelect makes onPoiSearched return the first hit directly.
 */
package cn.com.obnoro.service_booking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.bean.TakeAddressBean;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.search_edit)
    EditText mEditText;
    @BindView(R.id.recycler_view)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTextView;
    /**
     * The code reaches this one adapter both directly and through mRecyclerView.getAdapter().
     */
    PoiListAdapter mPoiListAdapter = new PoiListAdapter();
    /**
     * Inflated on first use by setHeaderView and reused each time the saved addresses are shown.
     */
    private View mHeaderView;
    /**
     * False while the box holds non-blank text; onPoiSearched ignores results that arrive after
     * the box was cleared.
     */
    private boolean isTextEmpty = true;
    /**
     * Set when a saved address is tapped and read and reset by the next onPoiSearched call.
     */
    private boolean isHistorySelect = false;
    /**
     * Stays null until loadHistoryAddress succeeds with a non-empty list.
     */
    List<PoiItem> historyAddress;
    /**
     * Used as the POI id of saved addresses so the click handler can tell them apart from search
     * results.
     */
    private final static String HISTORY_ITEM = "historyItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(SearchPoiActivity.this));
        mRecyclerView.setEmptyView(mTextView);
        mRecyclerView.setAdapter(mPoiListAdapter);


        /**
         * 点击关键词列表选中一项填入输入框
         */
        mPoiListAdapter.setOnItemClickListener(position -> {
            // position already has the header subtracted, so it indexes mPoiItems directly.
            if (!mPoiListAdapter.mPoiItems.isEmpty()) {

                PoiItem poiItem = mPoiListAdapter.mPoiItems.get(position);
                if (HISTORY_ITEM.equals(poiItem.getPoiId())) { //如果选择了历史记录
                    // The flag must be set before setText, because setText fires afterTextChanged,
                    // which starts the search whose first hit onPoiSearched then returns as the
                    // choice.
                    isHistorySelect = true;
                    mEditText.setText(poiItem.getTitle());
                    mEditText.setSelection(poiItem.getTitle().length());

                } else if (!HISTORY_ITEM.equals(poiItem.getPoiId())) { //如果选择了关键字地点
                    //回显提交节点信息
                    Intent intent = new Intent();
                    // Only search results reach this branch; saved addresses hold the point (0, 0)
                    // and are resolved by a new search instead.
                    intent.putExtra("startLat", poiItem.getLatLonPoint().getLatitude());
                    intent.putExtra("startLong", poiItem.getLatLonPoint().getLongitude());
                    intent.putExtra("startPoiName", poiItem.getTitle());
                    intent.putExtra("startPoiAddress", poiItem.getSnippet());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });


        /**
         * 监听输入框,进行关键词检索
         */
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-blank change starts a new search with the trimmed text and empty type
                // and city arguments.
                if (!editable.toString().trim().isEmpty()) {
                    isTextEmpty = false;
                    PoiSearch.Query query = new PoiSearch.Query(editable.toString().trim(), "", "");
                    PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                    poiSearch.setOnPoiSearchListener(SearchPoiActivity.this);
                    poiSearch.searchPOIAsyn();
                } else {

                    // With blank text the saved addresses are shown under the header when any were
                    // loaded; otherwise the list is emptied.
                    if (historyAddress != null && !historyAddress.isEmpty()) {
                        isTextEmpty = true;
                        ((PoiListAdapter) mRecyclerView.getAdapter()).updateData(historyAddress, setHeaderView());
                    } else {
                        isTextEmpty = true;
                        ((PoiListAdapter) mRecyclerView.getAdapter()).clear();
                    }

                }
            }


        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 0 of getCompoundDrawables is the left drawable.
                Drawable drawable = mEditText.getCompoundDrawables()[0];
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // A release left of the padding plus the drawable's width counts as a tap
                        // on the left icon, e.g. padding 12 and width 24 match x below 36; it
                        // hides the keyboard and closes the screen.
                        if (drawable != null && event.getX() < mEditText.getPaddingLeft() + drawable.getIntrinsicWidth()) {
                            hindKeyboard(v);
                            finish();
                            return true;
                        } else {
                            // Any other release restores the focusability that hindKeyboard
                            // removed and returns false so the EditText still handles the touch.
                            v.setFocusableInTouchMode(true);
                            v.setFocusable(true);
                            return false;
                        }

                }
                return false;
            }
        });

        loadHistoryAddress();


    }

    /**
     * Returns the header, inflating it on first use and giving back the same view afterwards.
     */
    private View setHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.poi_header, mRecyclerView, false);
        }
        return mHeaderView;
    }

    private void loadHistoryAddress() {

        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        // takeTosendType defaults to 1 when the extra is absent, and vin may be null.
        requestBean.addParams("takeTosendType", getIntent().getIntExtra("takeTosendType", 1));
        requestBean.addParams("vin", getIntent().getStringExtra("vin"));

        CommonModelImpl commonModel = new CommonModelImpl();
        // The error callback does nothing, so after a failure historyAddress stays null and blank
        // text just clears the list.
        commonModel.getDataFromHttp(RetrofitManager.getService().queryTakeAddress(JLRApplication.getToken(), requestBean.getParam()), new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void requestError(Throwable throwable, String errMsg) {

            }

            @Override
            public void requestSuccess(ResponseData responseData, String successData) {
                // The response object is cast to a list of saved addresses; a missing or empty
                // list leaves historyAddress unchanged.
                List<TakeAddressBean> data = (List<TakeAddressBean>) responseData.getObj();
                if (data == null || data.isEmpty()) return;
                historyAddress = new ArrayList<>();
                for (TakeAddressBean takeAddressBean : data) {
                    // Each saved address becomes a PoiItem with HISTORY_ITEM as id, point (0, 0),
                    // its name as title and its address as snippet, so the adapter renders it like
                    // a search result.
                    PoiItem poiItem = new PoiItem(HISTORY_ITEM, new LatLonPoint(0, 0), takeAddressBean.getName(), takeAddressBean.getAddress());
                    historyAddress.add(poiItem);
                }
                ((PoiListAdapter) mRecyclerView.getAdapter()).updateData(historyAddress, setHeaderView());
            }

            @Override
            public void requestComplete() {

            }
        }, "queryTakeAddress", true);


    }


    private void hindKeyboard(View v) {
        // Focusability is dropped along with the soft keyboard; the touch handler turns it back on
        // at the next tap.
        v.setFocusableInTouchMode(false);
        v.setFocusable(false);
        InputMethodManager inputMethodManager = (InputMethodManager) SearchPoiActivity.this.getSystemService(SearchPoiActivity.this.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are dropped when the box was cleared after the search started.
        if (!isTextEmpty) {
            // The flag is read and reset before the null check, so even a failed search ends
            // history selection.
            boolean historySelect = isHistorySelect;
            isHistorySelect = false;
            if (poiResult == null || poiResult.getPois() == null) return;
            // After a saved address tap the first hit is returned as the choice; with no hits, or
            // without that tap, the results are listed with no header.
            if (historySelect && !poiResult.getPois().isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("startLat", poiResult.getPois().get(0).getLatLonPoint().getLatitude());
                intent.putExtra("startLong", poiResult.getPois().get(0).getLatLonPoint().getLongitude());
                intent.putExtra("startPoiName", poiResult.getPois().get(0).getTitle());
                intent.putExtra("startPoiAddress", poiResult.getPois().get(0).getSnippet());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ((PoiListAdapter) mRecyclerView.getAdapter()).updateData(poiResult.getPois(), null);
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}

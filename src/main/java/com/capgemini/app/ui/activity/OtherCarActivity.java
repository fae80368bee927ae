/*
 * Runs a traffic-violation lookup for a car registered in another region, from the plate, VIN and
 * engine number. A tap on a history entry, or closing the keyboard, sends the plate head to the
 * presenter, which returns a city rule (seachCityCodeResult). That rule shows or hides the VIN and
 * engine rows and sets how many trailing characters each needs. startSelect checks the fields
 * against that rule, fills the shared RequestBean and asks the presenter to search. A result opens
 * IllegalSelectActivity, and a successful return reloads the history list. The same RequestBean
 * instance carries the parameters of every request, so keys added earlier stay in later calls.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.HistoryBean;
import com.capgemini.app.bean.ViolationBean;
import com.capgemini.app.presenter.OtherIllegalPresenter;
import com.capgemini.app.ui.adatper.HistorItemAdapter;
import com.capgemini.app.view.OtherIllegalView;
import com.capgemini.app.widget.HoldTabScrollView;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomImgDialog;
import com.bellatra.lrapp.dialog.ToastDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.KeyboardUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.widgets.WiseEditText;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外地车违章查询
 */
public class OtherCarActivity extends BaseActivity implements OtherIllegalView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.et_num)
    WiseEditText mEtNum;
    @BindView(R.id.rl_car_num)
    RelativeLayout rlCarNum;
    @BindView(R.id.rl_engine)
    RelativeLayout rlEngine;
    @BindView(R.id.et_engine)
    EditText mEtEngine;
    @BindView(R.id.rl_vin)
    RelativeLayout rlVin;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.ht_scroll)
    HoldTabScrollView mHtScroll;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.rel_keyboard)
    RelativeLayout rel_keyboard;
    /**
     * Registered as a lifecycle observer in onCreate, and reports back through the
     * OtherIllegalView callbacks below.
     */
    OtherIllegalPresenter presenter;
    KeyboardUtil keyboardUtil;
    RequestBean requestBean;
    HistorItemAdapter mAdapter;
    AddCarPoppupWindow poppupWindow;

    /**
     * Full history from the last load; the grid starts with at most six entries, and clicks and
     * deletes index into this list by position.
     */
    List<HistoryBean> data;//历史信息

    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private final int SELECT = 22;
    /**
     * City rule from the last lookup; while null, startSelect runs a lookup instead of searching.
     */
    CityCodeBean cityCodeBean;
    /**
     * Filled in initView; index 1 matches code "52" and index 0 is used for every other code.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Code sent as "carType"; it starts as "02" and is replaced by setCarType or by the type
     * popup.
     */
    String carType;
    /**
     * Position of the pending delete, kept because the delete result callback gets no position.
     */
    int listIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and requestBean must exist before getHistoryData, which uses both.
        presenter = new OtherIllegalPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        initData();
        getHistoryData();
    }

    @Override
    public void initView() {
        mTvTitle.setText("违章查询");
        list.add("小型车辆");
        list.add("新能源小型车");
        carType = "02";
    }

    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_other_car;
    }

    /**
     * Key handler for the VIN field; initData attaches it when the VIN field is touched.
     */
    KeyboardView.OnKeyboardActionListener listener_vin = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int arg0, int[] arg1) {
            //得到EditText对象text
            Editable editable = mEtVin.getText();
            //得到光标所在位置start
            int start = mEtVin.getSelectionStart();
            // The delete key (-3) removes the character before the cursor. With the cursor at 0 or an
            // empty field, nothing happens. Any other code is inserted at the cursor as one
            // character.
            if (arg0 == -3) {
                //删除键的 code 为 -3
                if (editable.length() > 0 && start > 0) {
                    //删除光标前一个字符
                    editable.delete(start - 1, start);
                }
            } else {
                //插入数据
                editable.insert(start, Character.toString((char) arg0));
            }
            // Gives the field focus back after each key so the next press goes to the VIN field.
            mEtVin.requestFocus();
        }

        @Override
        public void onPress(int arg0) {
            mEtVin.requestFocus();
        }

        @Override
        public void onRelease(int primaryCode) {
            mEtVin.requestFocus();
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeUp() {

        }
    };


    /**
     * Sets up the history grid and the touch, focus and scroll listeners.
     */
    private void initData() {
        mAdapter = new HistorItemAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListener);

        mEtVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // keyboardUtil is normally already built here, because dispatchTouchEvent calls
                // getKeyboard on ACTION_DOWN before the touch reaches this view.
                keyboardUtil.setTypeNumberAndLetters(mEtVin, listener_vin);
                keyboardUtil.showKeyboard();
                // Returning false lets the EditText still handle the touch, so the cursor moves as
                // usual.
                return false;
            }
        });

        // Gaining focus widens the plate field. Losing it shrinks the field back to its hint only
        // when no prefix is shown and the field is empty.
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initEtNum(true);
                } else {
                    mEtNum.clearFocus();
                    if (mTvCarNo.getVisibility() == View.GONE && mEtNum.getText().length() == 0) {
                        initEtNum(false);
                    }
                }
            }
        });
        // Picks the keyboard page by whether a plate prefix is shown: page 1 while the prefix is
        // hidden, page 0 once it is visible. The same page 1 is used when the prefix view is
        // tapped.
        mEtNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getKeyboard();
                keyboardUtil.setmEdit(mEtNum);
                keyboardUtil.setType();
                if (mTvCarNo.getVisibility() == View.GONE) {
                    keyboardUtil.changeKeyboard(1);
                } else {
                    keyboardUtil.changeKeyboard(0);
                }
                keyboardUtil.showKeyboard();
                return false;
            }
        });

        // A downward scroll of more than 20 pixels between two events shows the full history;
        // smaller moves and upward scrolls are ignored.
        mHtScroll.setOnObservableScrollViewScrollChanged(new HoldTabScrollView.OnHoldTabScrollViewScrollChanged() {
            @Override
            public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
                int dy = t - oldt;//代表当前Y值—前一次Y值
                if (dy > 20) {
                    showAllHistory();
                }
            }
        });
    }

    /**
     * Sets the plate field's width from measured text. When editable it has no hint and the width
     * of seven "M" characters at the current text size; otherwise it is as wide as its placeholder
     * hint.
     */
    private void initEtNum(boolean can) {
        String str = can ? "" : "请输入车牌号";
        String str1 = can ? "MMMMMMM" : "请输入车牌号";
        mEtNum.setHint(str);
        Paint paint = new Paint();
        paint.setTextSize(mEtNum.getTextSize());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEtNum.getLayoutParams();
        params.width = (int) paint.measureText(str1);
        mEtNum.setLayoutParams(params);
    }

    /**
     * Copies a history entry into the form. The full VIN is preferred, and the stored short VIN is
     * used only when the full one is empty.
     */
    private void setData(HistoryBean bean) {
        mTvCarNo.setVisibility(View.VISIBLE);
        mEtEngine.setText(bean.getEngineNo());
        if (!TextUtils.isEmpty(bean.getVin())) {
            mEtVin.setText(bean.getVin());
        } else {
            mEtVin.setText(bean.getShortVin());
        }
        setCarNo(bean.getCarNo());
        setCarType(bean.getCarType());
    }

    /**
     * Splits a stored plate. For example, a Chinese character followed by "A12345" shows the
     * character as the prefix and puts "A12345" in the field. The first character is dropped even
     * when it is not Chinese, and then the prefix view is left as it was.
     */
    private void setCarNo(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (AppUtils.isChinese(str.substring(0, 1))) {
                mTvCarNo.setVisibility(View.VISIBLE);
                mTvCarNo.setText(str.substring(0, 1));
                initEtNum(true);
            }
            mEtNum.setText(str.substring(1));
        }
    }

    /**
     * Any non-empty code other than "52" shows the first type label, but the code itself is kept
     * as given. An empty code leaves both label and carType unchanged.
     */
    private void setCarType(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("52")) {
                mTvCarType.setText(list.get(1));
            } else {
                mTvCarType.setText(list.get(0));
            }
            carType = str;
        }
    }

    @OnClick({R.id.rl_title, R.id.back, R.id.tv_select, R.id.rl_car_type, R.id.tv_car_no, R.id.rl_vin_top, R.id.rl_top,
            R.id.tv_load, R.id.tv_close_keyboard})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A tap on rl_title matches no branch and does nothing.
        if (id != com.bellatra.lrapp.R.id.rl_title) {
            if (id == com.bellatra.lrapp.R.id.back) {
                finish();
            } else if (id == com.bellatra.lrapp.R.id.tv_select) {
                startSelect();
            } else if (id == com.bellatra.lrapp.R.id.rl_car_type) {
                poppupWindow = new AddCarPoppupWindow();
                // The popup position decides the code: position 1 sends "52", and any other
                // position sends "02".
                poppupWindow.showCarType(this, list, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        mTvCarType.setText(list.get(position));
                        if (position == 1) {
                            carType = "52";
                        } else {
                            carType = "02";
                        }
                        poppupWindow.hidePop();
                    }
                });
            } else if (id == com.bellatra.lrapp.R.id.tv_car_no) {
                //车头选择
                getKeyboard();
                // Tapping the prefix switches straight to keyboard page 1, whatever is in the
                // field.
                keyboardUtil.changeKeyboard(1);
                keyboardUtil.showKeyboard();
            } else if (id == com.bellatra.lrapp.R.id.rl_vin_top) {
                CommomImgDialog dialog = new CommomImgDialog(this, com.bellatra.lrapp.R.style.dialog, 1, "车架号示例图片");
                dialog.show();
            } else if (id == com.bellatra.lrapp.R.id.rl_top) {
                CommomImgDialog dialog = new CommomImgDialog(this, com.bellatra.lrapp.R.style.dialog, 0, "发动机号示例图片");
                dialog.show();
            } else if (id == com.bellatra.lrapp.R.id.tv_load) {
                showAllHistory();
            } else if (id == com.bellatra.lrapp.R.id.tv_close_keyboard) {
                // Closing the keyboard by its button runs the city lookup for the typed plate.
                searchCityCode();
            }
        }
    }

    /**
     * Does something only when more than six entries are loaded, which is the only case where the
     * grid shows less than the whole list.
     */
    private void showAllHistory() {
        if (data != null && data.size() > 6) {
            mAdapter.setmDataList(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Validates the form against the city rule and sends the violation search. It can stop early
     * on a validation message or after starting a city lookup.
     */
    private void startSelect() {
        if (TextUtils.isEmpty(mEtNum.getText().toString())) {
            new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "车牌号输入有误").show();
            return;
        }
        // The lookup result only updates the form views, so the user has to press search again
        // once the city rule has arrived.
        if (cityCodeBean == null) {//查询车牌归属城市
            searchCityCode();
            return;
        }

        // Both rule counts are parsed before any check. A count of 0 means the whole value is
        // wanted.
        int vin_number = Integer.parseInt(cityCodeBean.getClassno());
        int engine_number = Integer.parseInt(cityCodeBean.getEngineno());
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("carType", carType);
        requestBean.addParams("cityCode", cityCodeBean.getCity_code());
        requestBean.addParams("carNo", mTvCarNo.getText().toString() + mEtNum.getText().toString());
        requestBean.addParams("isBindingCar", "1");
        if ("1".equals(cityCodeBean.getClassa())) {//是否需要车架号
            // Example with a rule count of 6 and a 17-character VIN: the lengths differ and the
            // count is not 0, so the VIN is checked as non-empty and at least 6 long. shortVin
            // then becomes the last 6 characters, from index 11 on. A VIN of exactly 6 characters,
            // or a count of 0, goes to the else branch and sends the text unchanged.
            if (mEtVin.getText().toString().length() != vin_number && vin_number != 0) {
                if (TextUtils.isEmpty(mEtVin.getText().toString())) {
                    new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "请输入VIN号").show();
                    return;
                }
                if (mEtVin.getText().toString().length() < vin_number) {//后N位
                    new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "VIN号输入有误").show();
                    return;
                }
                requestBean.addParams("shortVin", mEtVin.getText().toString().substring(mEtVin.getText().toString().length() - vin_number));
                requestBean.addParams("vin", mEtVin.getText().toString());
            } else {
                requestBean.addParams("shortVin", mEtVin.getText().toString());
                requestBean.addParams("vin", mEtVin.getText().toString());
            }
        } else {
            // When the city does not ask for a VIN, empty strings are still sent, which replaces
            // any VIN values left in the shared request from earlier.
            requestBean.addParams("shortVin", "");
            requestBean.addParams("vin", "");
        }
        // The engine number follows the same rules as the VIN above, using the engine count and
        // the engine flag.
        if ("1".equals(cityCodeBean.getEngine())) {//是否需要发动机号
            if (mEtEngine.getText().toString().length() != engine_number && engine_number != 0) {
                if (TextUtils.isEmpty(mEtEngine.getText().toString())) {
                    new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "请输入发动机号").show();
                    return;
                }
                if (mEtEngine.getText().toString().length() < engine_number) {
                    new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "发动机号输入有误").show();
                    return;
                }
                requestBean.addParams("shortEngineNo", mEtEngine.getText().toString().substring(mEtEngine.getText().toString().length() - engine_number));
                requestBean.addParams("engineNo", mEtEngine.getText().toString());
            } else {
                requestBean.addParams("shortEngineNo", mEtEngine.getText().toString());
                requestBean.addParams("engineNo", mEtEngine.getText().toString());
            }
        } else {
            requestBean.addParams("shortEngineNo", "");
            requestBean.addParams("engineNo", "");
        }
        // Success arrives in loadDataSuccess and failure in loadDataError.
        presenter.seachViolation(requestBean, true);
    }

    /**
     * A null result is ignored. Otherwise the result and the entered plate, VIN and engine number
     * go to the detail screen.
     */
    @Override
    public void loadDataSuccess(ViolationBean violationBean) {
        if (violationBean != null) {
            Intent intent = new Intent(activity, IllegalSelectActivity.class);
            intent.putExtra("data", violationBean);
            intent.putExtra("carNo", mTvCarNo.getText().toString() + mEtNum.getText().toString());
            intent.putExtra("carVin", mEtVin.getText().toString());
            intent.putExtra("carEngineNo", mEtEngine.getText().toString());
            intent.putExtra("carName", "");
            // Opened with SELECT so that onActivityResult can refresh the history when this screen
            // returns.
            AnimationUtil.openActivity(activity, intent, SELECT);
        }
    }

    @Override
    public void loadDataError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            new ToastDialog(activity, com.bellatra.lrapp.R.style.dialog, msg).show();
        }
    }

    /**
     * Also runs again after a successful return from the detail screen. The userId is added to the
     * same shared request that other calls fill.
     */
    private void getHistoryData() {
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.getViolationSearchVoHistory(requestBean, true);
    }

    /**
     * An empty or null result keeps the current list. More than six entries shows only the first
     * six, for example 9 loaded shows entries 0 to 5, until showAllHistory runs.
     */
    @Override
    public void getViolationSearchVoHistoryResult(List<HistoryBean> result) {
        if (result != null && result.size() > 0) {
            data = result;
            Log.e("xxx", "data.getObj().size()==" + data.size());
            if (data.size() > 6) {
                mAdapter.setmDataList(data.subList(0, 6));
            } else {
                mAdapter.setmDataList(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getViolationSearchVoHistoryError(String s) {
        ToastUtils.showShort(activity, s);
    }

    /**
     * Needs both a prefix and at least one typed character. The header is the prefix plus the
     * first typed character, for example the prefix plus "A" for "A12345".
     */
    private void searchCityCode() {
        if (!TextUtils.isEmpty(mTvCarNo.getText().toString()) && !TextUtils.isEmpty(mEtNum.getText().toString())) {
            String carNoStr = mTvCarNo.getText().toString() + mEtNum.getText().toString().substring(0, 1);//车牌前2位
            requestBean.addParams("carNoHeader", carNoStr);
            requestBean.addParams("carType", carType);
            presenter.seachCityCode(requestBean, true);
        } else {
            new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "请输入车牌号").show();
        }
    }

    /**
     * A null rule is ignored, which keeps the previous cityCodeBean and row layout.
     */
    @Override
    public void seachCityCodeResult(CityCodeBean codeResultBean) {
        if (codeResultBean != null) {
            cityCodeBean = codeResultBean;
            setViewData();
        }
    }

    @Override
    public void seachCityCodeError(String s) {
        ToastUtils.showShort(activity, s);
    }

    /**
     * A flag of "1" shows the row, and any other value hides it. A count of "0" asks for the full
     * value; any other count is put into the hint as the number of trailing characters.
     */
    private void setViewData() {
        if ("1".equals(cityCodeBean.getEngine())) {
            rlEngine.setVisibility(View.VISIBLE);
            if ("0".equals(cityCodeBean.getEngineno())) {
                mEtEngine.setHint("请您输入完整发动机号");
            } else {
                mEtEngine.setHint("您可输入发动机后" + cityCodeBean.getEngineno() + "位");
            }
        } else {
            rlEngine.setVisibility(View.GONE);
        }
        if ("1".equals(cityCodeBean.getClassa())) {
            rlVin.setVisibility(View.VISIBLE);
            if ("0".equals(cityCodeBean.getClassno())) {
                mEtVin.setHint("请您输入完整车架号");
            } else {
                mEtVin.setHint("您可输入车架号后" + cityCodeBean.getClassno() + "位");
            }
        } else {
            rlVin.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both taps on a history row: its text fills the form and starts the city lookup, and
     * its delete icon asks for confirmation first.
     */
    HistorItemAdapter.OnItemClickListener onItemClickListener = new HistorItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (v.getId() == com.bellatra.lrapp.R.id.tv_context) {
                Log.i("xxx", "tv_context");
                setData(data.get(position));
                searchCityCode();//依据车牌找出城市信息
            }
            if (v.getId() == com.bellatra.lrapp.R.id.iv_del) {
                new CommomDialog(OtherCarActivity.this, com.bellatra.lrapp.R.style.dialog, "是否确认清除此条历史记录", null, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The entry id is read from data at confirm time, so the position must
                            // still match the list when the dialog is confirmed.
                            delHistoryData(position, data.get(position).getId());
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();
            }
        }
    };

    /**
     * Remembers the position so that the result callback can remove the same entry from data.
     */
    private void delHistoryData(int position, String id) {
        listIndex = position;
        requestBean.addParams("id", id);
        presenter.delViolationSearchVoHistory(requestBean, true);
    }

    /**
     * Removes the remembered entry and then gives the adapter the whole remaining list, even when
     * it has more than six entries.
     */
    @Override
    public void delViolationSearchVoHistoryResult(BaseBean baseResponse) {
        data.remove(listIndex);
        mAdapter.setmDataList(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delViolationSearchVoHistoryError(String s) {
        ToastUtils.showShort(activity, s);
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }


    /**
     * Only a RESULT_OK return from the SELECT request reloads the history; cancelled returns keep
     * the current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求码和结果码都正常
        if (requestCode == SELECT && resultCode == RESULT_OK) {
            //重新加载历史记录
            getHistoryData();
        }
    }

    /**
     * Hides the custom keyboard when a touch starts outside it and outside the field being edited,
     * and always passes the event on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // getKeyboard runs on every ACTION_DOWN, so keyboardUtil exists before any view's
            // touch listener uses it.
            case MotionEvent.ACTION_DOWN: {
                getKeyboard();
                if (keyboardUtil.isShow()) {
                    if (!KeyboardUtil.isClickAear(rlCarNum, event) && !KeyboardUtil.isClickAear(rel_keyboard, event)) {
                        // The city lookup runs only when hideKeyboard reports true, so a touch
                        // that closes the plate keyboard also fetches the city rule.
                        if (keyboardUtil.hideKeyboard()) {
                            searchCityCode();
                        }
                    }
                }
                // Checked again because the first block may already have hidden the keyboard. The
                // VIN keyboard closes on a touch outside the VIN row and the keyboard.
                if (keyboardUtil.isShow()) {
                    if (!KeyboardUtil.isClickAear(rlVin, event) && !KeyboardUtil.isClickAear(rel_keyboard, event)) {
                        keyboardUtil.hideKeyboard();
                    }
                }
            }
            break;
        }
        // The event is never consumed here, so views under the touch still get it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds the keyboard helper only once; later calls keep the same instance and the label set
     * at creation.
     */
    private void getKeyboard() {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, mEtNum);
            // Starts the keyboard with the prefix already shown, if there is one.
            if (!TextUtils.isEmpty(mTvCarNo.getText().toString())) {
                keyboardUtil.setLable(mTvCarNo.getText().toString());
            }
            // When the keyboard reports a prefix, the prefix view is shown with that text.
            keyboardUtil.setCallback(new KeyboardUtil.Callback() {
                @Override
                public void showP(String text) {
                    mTvCarNo.setVisibility(View.VISIBLE);
                    mTvCarNo.setText(text);
                }
            });
            // Blocks the system soft keyboard so that only the custom one appears for these
            // fields.
            keyboardUtil.hideSoftInputMethod();

        }
    }
}

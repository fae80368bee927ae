/*
 * Screen for looking up traffic violations for one of the user's cars, filled in from the car list
 * held by the application object. A plate is split between a one-character prefix label and an
 * editable rest field, both driven by a custom keyboard. Once a plate is entered, a city-code
 * lookup through the presenter decides whether the engine-number and VIN rows are shown and how
 * many trailing characters each needs. The search then builds a request from the plate, the
 * selected vehicle type, the VIN and the engine number, and opens the result screen. EventBus
 * notifications about a newly bound car refresh the header.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.BindCarBean;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.EventBusMsg_BindCarSucess;
import com.capgemini.app.bean.ViolationBean;
import com.capgemini.app.presenter.IllegalPresenter;
import com.capgemini.app.view.IllegalView;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.CommomImgDialog;
import com.bellatra.lrapp.dialog.ToastDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.KeyboardUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.widgets.WiseEditText;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IllegalActivity extends BaseActivity implements IllegalView {

    /**
     * Result of the last city-code lookup; it stays null until seachCityCodeResult receives a
     * non-null bean, and startSelect will not search without it.
     */
    CityCodeBean cityCodeBean;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_car_change)
    TextView mTvCarChange;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(2131494300)
    RelativeLayout rlVin;
    @BindView(2131494239)
    RelativeLayout rlEngine;
    @BindView(R.id.tv_car_type)
    TextView mTvType;
    @BindView(R.id.iv_car_head)
    ImageView mIvCar;
    @BindView(R.id.et_num)
    WiseEditText mEtNum;
    @BindView(R.id.lay_car_no)
    LinearLayout lay_car_no;

    @BindView(R.id.tv_car_name)
    TextView tvCarType;
    @BindView(R.id.tv_car_no1)
    TextView tvCarNum;
    @BindView(R.id.rel_keyboard)
    RelativeLayout rel_keyboard;
    @BindView(R.id.tv_vin_no)
    TextView mTvVin;
    @BindView(R.id.et_engine)
    EditText mEtEngine;
    IllegalPresenter presenter;
    KeyboardUtil keyboardUtil;
    RequestBean requestBean;
    /**
     * Vehicle-type labels shown in the picker; index 0 maps to type code "02" and index 1 to "52"
     * in both setCarType and selectCarType.
     */
    List<String> list = new ArrayList<>();
    CarBean.CarBeanBig cars;
    String carType;
    /**
     * Full VIN of the car shown in the header, returned by AppUtils.setTitleCarInfo; startSelect
     * cuts its short form from the end.
     */
    String vin;
    /**
     * Position in cars.getData() of the car currently displayed; updated when a car is picked from
     * the popup.
     */
    int defaultIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy so the bus does not keep
        // delivering to a finished screen.
        EventBus.getDefault().register(this);
        initData();
        presenter = new IllegalPresenter(this);
        // The presenter is added as a lifecycle observer so it can follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal;
    }

    @Override
    public void initView() {
        mTvTitle.setText("违章查询");
        list.add("小型车辆");
        list.add("新能源小型车");
        // Starts on code "02", which matches the first label in list, until a bound car or the
        // picker changes it.
        carType = "02";

        setCarTitle();
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg_BindCarSucess sucess) {
        Log.e("xxx", "IllegalActivity   EventBusMsg_BindCarSucess");
        setCarTitle();
    }


    /**
     * Fills the header, VIN, engine and plate fields from the car at defaultIndex. It does nothing
     * if the application holds no car list, and the switch-car button is shown only when there are
     * at least two cars.
     */
    private void setCarTitle() {
        cars = JLRApplication.getInstance().getCars();
        if (cars == null) return;
        if (cars.getData().size() > 1) {
            mTvCarChange.setVisibility(View.VISIBLE);
        } else {
            mTvCarChange.setVisibility(View.GONE);
        }
        // setTitleCarInfo fills the header name, plate and image views and returns the VIN, which
        // is kept for the later search.
        vin = AppUtils.setTitleCarInfo(cars.getData().get(defaultIndex), this, tvCarType, tvCarNum, mIvCar);
        mTvVin.setText(vin);
        mEtEngine.setText(cars.getData().get(defaultIndex).getEngineNo());
        setCarNo(cars.getData().get(defaultIndex).getCarNo());



    }

    /**
     * Sizes the plate field to fit its expected content. In keyboard mode the width is measured
     * from seven wide "M" glyphs and the hint is cleared; otherwise the width fits the placeholder
     * prompt, which is also used as the hint.
     */
    private void initEtNum(boolean isKeyBoard) {
        String hint = isKeyBoard ? "" : "请输入车牌号";
        String current = isKeyBoard ? "MMMMMMM" : "请输入车牌号";
        mEtNum.setHint(hint);
        Paint currentPaint = new Paint();
        currentPaint.setTextSize(mEtNum.getTextSize());
        LinearLayout.LayoutParams What = (LinearLayout.LayoutParams) mEtNum.getLayoutParams();
        // The width comes from a Paint set to the field's own text size, so it follows the font
        // size in use.
        What.width = (int) currentPaint.measureText(current);
        mEtNum.setLayoutParams(What);
    }

    /**
     * Runs before the presenter exists and wires only the plate field: focus changes resize it,
     * and a touch brings up the custom keyboard.
     */
    private void initData() {
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initEtNum(true);
                } else if(mTvCarNo.getVisibility() == View.GONE && mEtNum.getText().length() == 0) {
                    initEtNum(false);
                }
            }
        });
        mEtNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getKeyboard();
                // With no prefix yet, keyboard 1 is chosen; once a prefix is visible, keyboard 0
                // is used for the rest of the plate.
                if (mTvCarNo.getVisibility() == View.GONE) {
                    keyboardUtil.changeKeyboard(1);
                } else {
                    keyboardUtil.changeKeyboard(0);
                }
                keyboardUtil.showKeyboard();
                // Returning false leaves the touch to the EditText's own handling, so focus and
                // cursor still work.
                return false;
            }
        });

    }

    /**
     * Applies the binding history returned for a car; unlike setData it also sets the vehicle
     * type.
     */
    private void setDefaultData(BindCarBean bean) {
        if (bean != null) {
            mTvVin.setText(bean.getVin());
            setCarType(bean.getCarType());
            setEngineNo(bean.getEngineNo());
            setCarNo(bean.getCarNo());
        }
    }

    private void setData(CarBean bean) {
        mTvVin.setText(bean.getVin());
        setCarNo(bean.getCarNo());
        setEngineNo(bean.getEngineNo());
    }

    /**
     * Keeps at most the last six characters; for example "ABC12345678" (11 chars) becomes
     * "345678", while "1234" is shown as is. Empty input leaves the field unchanged.
     */
    private void setEngineNo(String engineNo) {
        if (!TextUtils.isEmpty(engineNo)) {
            if (engineNo.length() > 6) {
                mEtEngine.setText(engineNo.substring(engineNo.length() - 6));
            } else {
                mEtEngine.setText(engineNo);
            }
        }
    }

    /**
     * Code "52" selects the second label and any other non-empty code the first; the code itself
     * is stored as given for the search request.
     */
    private void setCarType(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("52")) {
                mTvType.setText(list.get(1));
            } else {
                mTvType.setText(list.get(0));
            }
            carType = type;
        }
    }

    /**
     * Splits a stored plate: if the first character is Chinese it goes to the prefix label, which
     * is made visible, and the field switches to keyboard width. For example "沪A12345" shows "沪"
     * in the label and "A12345" in the field.
     */
    private void setCarNo(String carNo) {
        if (!TextUtils.isEmpty(carNo)) {
            if (AppUtils.isChinese(carNo.substring(0, 1))) {
                mTvCarNo.setVisibility(View.VISIBLE);
                mTvCarNo.setText(carNo.substring(0, 1));
                initEtNum(true);
            }
            mEtNum.setText(carNo.substring(1));
        }
    }

    @OnClick({R.id.back, R.id.tv_car_change, R.id.rl_car_type, R.id.tv_car_no, R.id.et_num, R.id.rl_vin_top, R.id.rl_top, R.id.iv_other_car, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_car_change:
                selectCarInfo();
                break;
            case R.id.rl_car_type:
                selectCarType();
                break;
            case R.id.iv_other_car:
                startOtherCar();
                break;
            case R.id.tv_car_no:
                getKeyboard();
                keyboardUtil.changeKeyboard(1);
                keyboardUtil.showKeyboard();
                break;
            // The plate field's keyboard is opened by its touch listener, so a click needs no
            // action here.
            case R.id.et_num:
                break;
            case R.id.tv_select:
                startSelect();
                break;
            case R.id.rl_vin_top:
                new CommomImgDialog(this, com.bellatra.lrapp.R.style.dialog, 1, "车架号示例图片").show();
                break;
            case R.id.rl_top:
                new CommomImgDialog(this, com.bellatra.lrapp.R.style.dialog, 0, "发动机号示例图片").show();
                break;
        }
    }

    /**
     * Shows the car list; picking a car refreshes the header and fields, loads its binding history
     * and asks for its city rules, while the extra button opens the bind-car screen.
     */
    private void selectCarInfo() {
        AddCarPoppupWindow popupWindow = new AddCarPoppupWindow();
        popupWindow.showUpPop(this, cars.getData(), new com.yanzhenjie.recyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                vin = AppUtils.setTitleCarInfo(cars.getData().get(position), IllegalActivity.this, tvCarType, tvCarNum, mIvCar);
                setData(cars.getData().get(position));
                getBindData(cars.getData().get(position).getVin());
                defaultIndex = position;
                // Asks for the city rules again because the plate, and so its region prefix, may
                // have changed.
                searchCityCode();
                popupWindow.hidePop();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.openActivity(IllegalActivity.this, BindCarActivity.class);
                popupWindow.hidePop();
            }
        });
    }

    private void selectCarType() {
        AddCarPoppupWindow popupWindow = new AddCarPoppupWindow();
        popupWindow.showCarType(activity, list, new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                mTvType.setText(list.get(position));
                // Keeps carType in step with the label: position 1 gives "52", any other position
                // "02".
                if (position == 1) {
                    carType = "52";
                } else {
                    carType = "02";
                }
                popupWindow.hidePop();
            }
        });
    }

    private void startOtherCar() {

        AnimationUtil.openActivity(activity, OtherCarActivity.class);
    }

    /**
     * The history result comes back through loadDataSuccess, which applies it and then runs the
     * city-code lookup.
     */
    private void getBindData(String vin) {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("vin", vin);
        presenter.getBindingCarViolationSearchHistoryList(requestBean, true);
    }

    @Override
    public void loadDataSuccess(BindCarBean bindCarBean) {
        if (bindCarBean != null)
            setDefaultData(bindCarBean);
        // Runs even when no history came back, so the engine and VIN rows still follow the current
        // plate.
        searchCityCode();
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtils.showShort(activity, msg);
    }
    /**
     * Validates the form and sends the violation search. Without city rules yet it only starts the
     * lookup and returns, so the user has to tap search again once the rules have arrived.
     */
    private void startSelect() {
        if (TextUtils.isEmpty(mEtNum.getText().toString())) {
            new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "请输入车牌号").show();
            return;
        }
        if (cityCodeBean == null) {
            searchCityCode();
            return;
        }
        // Classno and engineno are parsed as the number of trailing characters the city requires;
        // a non-numeric value would throw NumberFormatException here.
        int vinNo = Integer.parseInt(cityCodeBean.getClassno());
        int engineNo = Integer.parseInt(cityCodeBean.getEngineno());

        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("carType", carType);
        requestBean.addParams("cityCode", cityCodeBean.getCity_code());
        requestBean.addParams("carNo", mTvCarNo.getText().toString() + mEtNum.getText().toString());
        // With a 17-character VIN and classno "6" this sends vin.substring(11), the last six
        // characters.
        requestBean.addParams("shortVin", vin.substring(vin.length() - vinNo));
        requestBean.addParams("vin", vin);
        requestBean.addParams("isBindingCar", "1");
        String eng = mEtEngine.getText().toString();
        if ("1".equals(cityCodeBean.getEngine())) {
            //1.发动机0后六位,2,输入位数错误
            if (engineNo == 0 || eng.length() == engineNo) {
                requestBean.addParams("engineNo", eng);
                requestBean.addParams("shortEngineNo", eng);
            } else if (TextUtils.isEmpty(eng) || eng.length() < engineNo) {
                new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "发动机号输入有误").show();
                return;
            } else {
                requestBean.addParams("engineNo", eng);
                requestBean.addParams("shortEngineNo", eng.substring(eng.length() - engineNo));
            }
        } else {
            requestBean.addParams("engineNo", eng);
            requestBean.addParams("shortEngineNo", eng);
        }

        presenter.seachViolation(requestBean, true);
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
     * Passes the result and the values searched with to the detail screen; the plate is rebuilt
     * from the prefix label and the rest field.
     */
    @Override
    public void seachViolationResult(ViolationBean result) {
        Intent intent = new Intent(activity, IllegalSelectActivity.class);
        intent.putExtra("data", result);
        intent.putExtra("carNo", mTvCarNo.getText().toString() + mEtNum.getText().toString());
        intent.putExtra("carVin", vin);
        intent.putExtra("carEngineNo", mEtEngine.getText().toString());
        intent.putExtra("carName", tvCarType.getText().toString());
        AnimationUtil.openActivity(activity, intent);
    }

    @Override
    public void seachViolationError(String msg) {
        if (!TextUtils.isEmpty(msg))
            new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, msg).show();
    }

    /**
     * Shows the engine row only when the city flag is "1"; the hint then names the required
     * trailing count, with "0" shown as six. The VIN row follows classa the same way.
     */
    private void setViewData() {
        if ("1".equals(cityCodeBean.getEngine())) {
            rlEngine.setVisibility(View.VISIBLE);
            if ("0".equals(cityCodeBean.getEngineno())) {
                mEtEngine.setHint("您可输入发动机号后6位");
            } else {
                mEtEngine.setHint("您可输入发动机号后" + cityCodeBean.getEngineno() + "位");
            }
        } else {
            rlEngine.setVisibility(View.GONE);
        }
        if ("1".equals(cityCodeBean.getClassa())) {
            rlVin.setVisibility(View.VISIBLE);
        } else {
            rlVin.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the city rules from the plate header: the prefix label plus the first character of
     * the rest, so "沪" and "A12345" send "沪A" with the current vehicle type. Both parts must be
     * filled, and a rest that starts with a digit is rejected with a dialog.
     */
    private void searchCityCode() {
        if ((!TextUtils.isEmpty(mTvCarNo.getText().toString()) && !TextUtils.isEmpty(mEtNum.getText().toString()))) {
            if(AppUtils.isNumeric(mEtNum.getText().toString().substring(0, 1))) {
                new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "车牌号输入有误").show();
                return;
            }
            String carNum = mTvCarNo.getText().toString() + mEtNum.getText().toString().substring(0, 1);
            requestBean.addParams("carNoHeader", carNum);
            requestBean.addParams("carType",carType);
            presenter.seachCityCode(requestBean, true);
        } else {
            new ToastDialog(this, com.bellatra.lrapp.R.style.dialog, "请输入车牌号").show();
        }
    }

    @Override
    public void seachCityCodeResult(CityCodeBean result) {
        // A null result leaves any earlier rules and the row visibility as they were.
        if (result != null) {
            cityCodeBean = result;
            setViewData();
        }
    }

    @Override
    public void seachCityCodeError(String msg) {
        ToastUtils.showShort(activity, msg);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getKeyboard();
            // A touch outside the plate field and the keyboard closes the keyboard
            if (keyboardUtil.isShow()) {
                if (!KeyboardUtil.isClickAear(lay_car_no, ev) && !KeyboardUtil.isClickAear(rel_keyboard, ev)) {
                    // The lookup runs only when hideKeyboard returns true, so the plate is checked
                    // each time the keyboard is closed by an outside tap.
                    if (keyboardUtil.hideKeyboard()) {
                        searchCityCode();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Creates the keyboard on first use only. It carries over any prefix already shown, and its
     * callback reveals the label with the chosen prefix; the system soft input is suppressed for
     * the plate field.
     */
    private void getKeyboard() {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(IllegalActivity.this, mEtNum);

            if (!TextUtils.isEmpty(mTvCarNo.getText().toString())) {
                keyboardUtil.setLable(mTvCarNo.getText().toString());
            }
            keyboardUtil.setCallback(new KeyboardUtil.Callback() {
                @Override
                public void showP(String text) {
                    mTvCarNo.setVisibility(View.VISIBLE);
                    mTvCarNo.setText(text);
                }
            });

            keyboardUtil.hideSoftInputMethod();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

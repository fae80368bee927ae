/*
 * Presents a form for joining a club, prefilled from the user's stored profile, and submits it
 * through ApplyGyhPresenter, which calls back into the ApplySaveView methods here. onCreate
 * creates the presenter and ties it to the activity lifecycle, then requests the club's background
 * picture and the profile. clubEarningsInfoResult and getMyInfoResult fill the screen from the
 * replies. The submit button stays disabled until the agreement box is checked, and apply
 * validates the fields before sending a profile update and a membership request. loadDataSuccess
 * opens HomePageActivity and posts an apply_success event carrying clubId and clubCode.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ApplyBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.SaveMyInfoBean;
import com.capgemini.app.presenter.ApplyGyhPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.ApplySaveView;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.R2;
import com.bellatra.lrapp.homeActivity.bean.ActivityEvent;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.KeyboardUtil;
import com.tortavo.base.bean.RequestBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataGYHActivity extends BaseActivity implements ApplySaveView {
    @BindView(R2.id.title)
    TextView title;
    //昵称
    @BindView(R2.id.et_nike)
    EditText etNike;
    //手机号
    @BindView(R2.id.et_tel)
    EditText etTel;
    //姓名
    @BindView(R2.id.et_name)
    EditText etName;
    //身份证
    @BindView(R2.id.et_card_id)
    EditText etCardId;
    //城市
    @BindView(R2.id.tv_city)
    TextView tvCity;
    //通信地址
    @BindView(R2.id.et_address)
    EditText etAddress;
    /**
     * Submit button; its background and clickability are changed only through setCodeBtn.
     */
    @BindView(R2.id.tv_select)
    TextView tvSelect;
    /**
     * Agreement checkbox; each click recomputes the submit button state from isChecked.
     */
    @BindView(R2.id.cb_home)
    CheckBox cbHome;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;

    /**
     * Both are read from AppUtils in initView; userId goes into the profile, update and apply
     * requests built below.
     */
    private String userId;
    private String token;
    ApplyGyhPresenter applyGyhPresenter;
    CityPickerView cityPicker;

    /**
     * Club identity taken from the launching Intent extras; clubId and clubCode are passed on in
     * the apply_success event.
     */
    String clubId;
    String clubName;
    String clubCode;
    String citytext;
    String provincetext;
    /**
     * Combined province, city and district text. apply refuses to submit while it is null or
     * empty, and only the picker or a profile reply with all three parts sets it.
     */
    String mCity;
    /**
     * Shared by every request builder; each one assigns a new instance before adding params, so no
     * call carries another call's params.
     */
    RequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the two requests below; adding it as a lifecycle
        // observer lets it receive this activity's lifecycle events.
        applyGyhPresenter = new ApplyGyhPresenter(this);
        getLifecycle().addObserver(applyGyhPresenter);
        getJoinClubEarningsInfo();
        getMyInfoData();
        initData();
    }


    //查询个人信息
    private void getMyInfoData() {
        requestBean = new RequestBean();
        // userId is assigned only in initView, so initView must already have run for this value to
        // be set.
        requestBean.addParams("userId", userId);
        applyGyhPresenter.getMyInfoData(requestBean, true);
    }


    /**
     * 获取申请俱乐部内容
     */
    private void getJoinClubEarningsInfo() {
        clubId = getIntent().getStringExtra("clubId");
        clubName = getIntent().getStringExtra("clubName");
        clubCode = getIntent().getStringExtra("clubCode");
        title.setText("加入" + clubName);
        requestBean = new RequestBean();
        requestBean.addParams("clubId", clubId);
        applyGyhPresenter.getJoinClubEarningsInfo(requestBean, true);
    }

    @Override
    public void initView() {
        userId = AppUtils.getUserId();
        token = AppUtils.getToken();
        clubName = getIntent().getStringExtra("clubName");
        title.setText("加入" + clubName);
        // Starts the submit button disabled (any state other than 0) until the agreement box is
        // checked.
        setCodeBtn(1, tvSelect);

    }

    /**
     * Builds the region picker once; tapping rl_select_add shows it, and the listener below writes
     * the choice back.
     */
    private void initData() {
        //实例化
        cityPicker = new CityPickerView.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#FFFFFF")
                .titleTextColor("#000000")
                .backgroundPop(0xA0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("上海")
                .city("上海市")
                .district("浦东新区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        // Joins the three names with no separator, so names P, C and D give PCD. mCity is read
        // back from the view so it matches the shown text exactly.
        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvCity.setText(province.getName() + city.getName() + district.getName());
                tvCity.setTextColor(getResources().getColor(R.color.black));
                mCity = tvCity.getText().toString();
            }

            // Cancelling leaves the previous text and mCity unchanged.
            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_gyh;
    }


    @OnClick({R2.id.back, R2.id.cb_home, R2.id.tv_privacy_clause, R2.id.tv_select, R2.id.rl_select_add})
    public void onViewClicked(View view) {
        // Dispatches by view id; every id handled here must also appear in the @OnClick list
        // above, or its clicks never arrive.
        int i = view.getId();
        if (i == R.id.back) {
            finish();

        } else if (i == R.id.cb_home) {//勾选协议

            // The click has already toggled the box, so isChecked is the new state: checked
            // enables submit (state 0), unchecked disables it (state 1).
            if (cbHome.isChecked()) {
                setCodeBtn(0, tvSelect);
            } else {
                setCodeBtn(1, tvSelect);
            }

        } else if (i == R.id.tv_privacy_clause) {
            Intent intent = new Intent(activity, WebViewShowActivity.class);
            // The agreement page is loaded from a bundled asset file, not from the network.
            intent.putExtra("url", "file:///android_asset/JA_ServiceAgreement.html");
            AnimationUtil.openActivity(activity, intent);
        } else if (i == R.id.tv_select) {
            apply();
        } else if (i == R.id.rl_select_add) {
            cityPicker.show();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast. The order is
     * nickname, name, phone, ID card, city and address, then the two length checks.
     */
    private void apply() {

        if (TextUtils.isEmpty(etNike.getText().toString())) {
            ToastUtil.showToast(activity, "请填写昵称");
            return;
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast(activity, "请填写姓名");
            return;
        } else if (TextUtils.isEmpty(etTel.getText().toString())) {
            ToastUtil.showToast(activity, "请填写手机号");
            return;
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastUtil.showToast(activity, "请填写身份证");
            return;
        } else if (TextUtils.isEmpty(mCity)) {
            ToastUtil.showToast(activity, "请选择城市");
            return;
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showToast(activity, "请选择邮寄地址");
            return;
        }
        // Only the length is checked, so any 11 characters pass and a 10-character value such as
        // 1380000000 is rejected.
        if (etTel.getText().toString().length() != 11) {
            ToastUtil.showToast(activity, "请输入正确的手机号");
            return;
        }
        // The ID card likewise must be exactly 18 characters; a 15-character value is rejected.
        if (etCardId.getText().toString().length() != 18) {
            ToastUtil.showToast(activity, "请输入正确的身份证号码");
            return;
        }

        // The profile update goes out first with false as its second argument, then the membership
        // request with true. Neither waits for the other's reply.
        saveMyinfo();

        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("clubId", clubId);
        requestBean.addParams("nickName", etNike.getText().toString());
        requestBean.addParams("userName", etName.getText().toString());
        requestBean.addParams("phoneNum", etTel.getText().toString());
        requestBean.addParams("identityCard", etCardId.getText().toString());
        // Sends the combined region text as one value, not separate province, city and district.
        requestBean.addParams("placeCity", mCity);
        requestBean.addParams("posttalAddress", etAddress.getText().toString());
        applyGyhPresenter.saveClubUser(requestBean, true);

    }


    /*
     * 修改个人信息
     * */
    private void saveMyinfo() {

        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("realName", etName.getText().toString());
        requestBean.addParams("nickName", etNike.getText().toString());
        requestBean.addParams("identityNo", etCardId.getText().toString());
        // The same fixed app-type value is sent with every profile update.
        requestBean.addParams("appType", "APP01");
        applyGyhPresenter.saveMyInfo(requestBean, false);

    }


    // state 0: enabled (agreement checked), otherwise disabled
    private void setCodeBtn(int state, TextView tvCode) {

        // Turning off clickability is what blocks apply, since a tv_select click is the only path
        // that calls it.
        tvCode.setBackgroundResource(state == 0 ? R.drawable.btn_bg_shape_8 : R.drawable.btn_shape_8);
        tvCode.setClickable(state == 0);

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(String info) {

        // Opens the home page and broadcasts the club ids so EventBus subscribers can react; this
        // method does not call finish.
        startActivity(new Intent(activity, HomePageActivity.class));
        EventBus.getDefault().post(new ActivityEvent("apply_success", clubId, clubCode));

    }

    /**
     * Errors are not handled here, so the form stays as it was.
     */
    @Override
    public void loadDataError(String info) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial touch is tested. If it lands outside all five text fields the keyboard
        // is hidden, and the event is still passed on so normal touch handling runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!KeyboardUtil.isClickAear(etNike, event)
                    && !KeyboardUtil.isClickAear(etTel, event)
                    && !KeyboardUtil.isClickAear(etName, event)
                    && !KeyboardUtil.isClickAear(etCardId, event)
                    && !KeyboardUtil.isClickAear(etAddress, event)
                    ) {
                AppUtils.hideSoftKeyboard(activity);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void saveMyInfoResult(SaveMyInfoBean bean) {

    }

    @Override
    public void clubEarningsInfoResult(List<ApplyBean> list) {

        // Only the first entry's picture is used; a null or empty list leaves the background
        // unchanged.
        if (list != null) {
            if (list.size() > 0) {
                Glide.with(activity).load(list.get(0).getPicUrl()).into(ivBg);
            }
        }
    }

    @Override
    public void getMyInfoResult(MyInfoBean bean) {
        // An empty profile value clears its field instead of leaving earlier text.
        etNike.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        etTel.setText(TextUtils.isEmpty(bean.getMobileNo()) ? "" : bean.getMobileNo());
        etName.setText(TextUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName());
        etCardId.setText(TextUtils.isEmpty(bean.getIdentityNo()) ? "" : bean.getIdentityNo());
        // All three region parts must be present to prefill. Otherwise the label is cleared but
        // mCity keeps any value the picker already set.
        if (!TextUtils.isEmpty(bean.getProvinceName()) && !TextUtils.isEmpty(bean.getCityName()) && !TextUtils.isEmpty(bean.getDistrictName())) {
            tvCity.setText(bean.getProvinceName() + bean.getCityName() + bean.getDistrictName());
            tvCity.setTextColor(getResources().getColor(R.color.black));
            mCity = bean.getProvinceName() + bean.getCityName() + bean.getDistrictName();
        } else {
            tvCity.setText("");
        }
        etAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());

    }

}

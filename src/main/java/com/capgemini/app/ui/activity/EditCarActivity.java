/*
 * Lets the user change a car's plate number, engine number and default flag, then save them. The
 * car comes in as the "bean" extra and fills the form in initView. save sends the edited values
 * under the car's VIN through the presenter; a successful reply shows a toast, sets RESULT_OK and
 * closes the screen. An error only shows the message and leaves the form open for another try.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.presenter.EditCarPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.EditCarView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;

/**
 * 编辑车辆：修改车牌号、发动机号和是否默认车辆，保存后返回 RESULT_OK，车库列表重新加载。
 */
public class EditCarActivity extends BaseActivity implements EditCarView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.et_engine_no)
    EditText etEngineNo;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Set only from the intent; save dereferences it, so saving needs the screen to have been
     * opened with a bean.
     */
    CarBean bean;
    EditCarPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new EditCarPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initView() {
        title.setText("编辑车辆");
        bean = (CarBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvCarSeries.setText(bean.getCarSeries());
            tvVin.setText(bean.getVin());
            etCarNo.setText(bean.getCarNo());
            etEngineNo.setText(bean.getEngineNo());
            // Only "1" counts as default; any other value, null included, leaves the box
            // unchecked.
            cbDefault.setChecked("1".equals(bean.getDefaultVehicle()));
        }
    }

    @OnClick({R.id.back, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            // Finishes without setting a result, so the caller gets the default cancelled result.
            finish();
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    private void save() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("vin", bean.getVin());
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("carNo", etCarNo.getText().toString());
        // Sent as "1" or "0", matching the "1" that initView reads back.
        requestBean.addParams("status", cbDefault.isChecked() ? "1" : "0");
        requestBean.addParams("engineNo", etEngineNo.getText().toString());
        presenter.setDeafultUserCar(requestBean, true);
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
    public void loadDataSuccess(BaseBean result) {
        // The reply's content is not read; any success is taken as saved, and RESULT_OK is
        // returned with no data.
        ToastUtil.showToast(activity, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }
}

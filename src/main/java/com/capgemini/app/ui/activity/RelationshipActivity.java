/*
 * Edits the benefit-sharing person's name, phone number and relation type, prefilled from the
 * MyInfoBean passed in the "bean" intent extra. The relation type is picked from a popup listing
 * the bean's dictionary entries: the description is shown and the code is kept in relationType.
 * save checks that name and phone are not empty, builds a RequestBean and calls the presenter's
 * validateSaveRelationUser. The presenter then calls loadDataSuccess, which returns RESULT_OK and
 * closes the screen, or loadDataError, which shows a one-button dialog with the message.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.presenter.RelationshipPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.RalstionshipView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.JsonUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;

public class RelationshipActivity extends BaseActivity implements RalstionshipView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    /**
     * Null when the caller passed no "bean" extra; initView skips prefilling and showTypePop does
     * nothing in that case.
     */
    MyInfoBean myInfoBean;

    RelationshipPresenter relationshipPresenter;
    /**
     * Holds the relation code sent to the server, not the label shown in tvRelationship; it is set
     * from the saved relation in initView or from the popup.
     */
    String relationType;
    RequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // Registered as a lifecycle observer so the presenter follows this activity's lifecycle.
        relationshipPresenter=new RelationshipPresenter(this);
        this.getLifecycle().addObserver(relationshipPresenter);

    }

    @Override
    public void initView() {
        title.setText("权益共享人信息");
        titleRight.setText("保存");
        myInfoBean = (MyInfoBean) this.getIntent().getSerializableExtra("bean");
        Log.e("xxx", JsonUtils.parsingEntityToJsonStr(MyInfoBean.class, myInfoBean));//打印
        // Both the bean and its relation object must be present before any field is filled.
        if (myInfoBean!=null && myInfoBean.getUserRelationVo()!=null){
            etName.setText(myInfoBean.getUserRelationVo().getRelationUserName());
            etTel.setText(myInfoBean.getUserRelationVo().getPhoneNum());
            tvRelationship.setText(myInfoBean.getUserRelationVo().getRelationType());
            relationType=myInfoBean.getUserRelationVo().getRelationCode();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relationship;
    }

    /**
     * One handler serves three views, told apart by id.
     */
    @OnClick({R.id.back, R.id.title_right, R.id.rl_gx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.title_right:
                save();
                break;
            case R.id.rl_gx:
                showTypePop();
                break;
        }
    }

    /**
     * Name is checked before phone, so if both are empty only the name message is shown and no
     * request is sent.
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast(activity, "权益共享人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(etTel.getText().toString())) {
            ToastUtil.showToast(activity, "权益共享人手机号码不能为空");
            return;
        }

        // A new RequestBean per save, so parameters from an earlier attempt do not carry over.
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("mobileNo", etTel.getText().toString());
        requestBean.addParams("relationUserName", etName.getText().toString());
        requestBean.addParams("relationType", relationType);
        requestBean.addParams("appType", "APP01");

        relationshipPresenter.validateSaveRelationUser(requestBean,true);


    }

    /**
     * The popup lists myInfoBean's dictionary entries, so nothing is shown without a bean.
     */
    private void showTypePop() {
        if (myInfoBean == null) {
            return;
        }
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpRelationType(this, myInfoBean.getDitDicVos(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The same index i supplies both the shown description and the stored code,
                // keeping label and code from one entry.
                tvRelationship.setText(myInfoBean.getDitDicVos().get(i).getDicDesc());
                relationType = myInfoBean.getDitDicVos().get(i).getDicCode();
                poppupWindow.hidePop();
            }
        });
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
     * The message is ignored; the caller only gets RESULT_OK with an empty intent.
     */
    @Override
    public void loadDataSuccess(String msg) {
        setResult(RESULT_OK,new Intent());
        this.finish();
    }

    @Override
    public void loadDataError(String errMsg) {
        // The dialog only dismisses itself when the callback reports confirm.
        new CommomOnebuttonDialog(activity, R.style.dialog, errMsg, "", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("确定").show();
    }
}

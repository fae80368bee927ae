/*
 * Shows and edits the signed-in user's profile. onCreate asks MyInfoPresenter for the data, and
 * loadDataSuccess fills the form and keeps the address names and avatar URL in fields. The
 * title-right button switches between editable and locked modes, and locking validates the input
 * and sends every field through saveMyInfo. A new avatar goes through pick or shoot, crop, save
 * and upload, chained by request codes in onActivityResult, and the uploaded URL goes out with the
 * next save. Returning from the relationship or WeChat binding screens reloads the profile, and
 * the presenter reports back through the MyInfoView callbacks.
 */
package com.capgemini.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.SaveMyInfoBean;
import com.capgemini.app.bean.User;
import com.capgemini.app.presenter.MyInfoPresenter;
import com.capgemini.app.util.PathUtils;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MyInfoView;
import com.capgemini.app.widget.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.BottomDialog_six;
import com.bellatra.lrapp.personalCenter.popup.PopupWindowFromDown;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ImageUtils;
import com.bellatra.lrapp.utils.JsonUtils;
import com.bellatra.lrapp.utils.KeyboardUtil;
import com.bellatra.lrapp.utils.PhotoUtils;
import com.bellatra.lrapp.utils.PickerUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.utils.ViewUtil;
import com.tortavo.base.bean.RequestBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Date;

/**
 * 编辑个人信息
 */
public class EditMyInfoActivity extends BaseActivity implements MyInfoView{

    //标题
    @BindView(R.id.title)
    TextView title;
    //编辑或保存
    @BindView(R.id.title_right)
    TextView titleRight;
    //头像
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    //姓名
    @BindView(R.id.et_name)
    EditText etName;
    //昵称
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    //性别选择框
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    //性别
    @BindView(R.id.tv_sex)
    TextView tvSex;

    //生日选择框
    @BindView(R.id.rl_brithday)
    RelativeLayout rlBrithday;
    //生日
    @BindView(R.id.tv_bri)
    TextView tvBri;


    //手机号
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    //证件号
    @BindView(R.id.et_id)
    EditText etId;

    //邮件
    @BindView(R.id.et_email)
    EditText etEmail;

    //微信绑定的布局
    @BindView(R.id.rl_wx_binding)
    RelativeLayout rlWxBinding;
    //微信绑定的字样
    @BindView(R.id.tv_wx_bind)
    TextView tvWxBind;

    //选择地址的布局
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    //地址
    @BindView(R.id.tv_address)
    TextView tvAddress;

    //详细地址
    @BindView(R.id.et_street)
    EditText etStreet;

    //个性签名
    @BindView(R.id.et_sign)
    EditText etSign;

    //个性签名的字数
    @BindView(R.id.tv_size)
    TextView tvSize;

    //紧急联系人
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;

    //紧急联系人手机号
    @BindView(R.id.tv_rel_tel)
    TextView tvRelTel;

    /**
     * Row that opens RelationshipActivity. Edit mode enables and disables it, and loadDataSuccess
     * shows it together with mRlRelTel only when the app holds at least one car.
     */
    @BindView(R.id.rl_rela)
    RelativeLayout mRlRela;

    @BindView(R.id.rl_rel_tel)
    RelativeLayout mRlRelTel;


    //城市选择器
    CityPickerView cityPicker;

    //个人信息presenter
    MyInfoPresenter myInfoPresenter;
    //网络请求bean
    RequestBean requestBean;
    //个人信息bean
    MyInfoBean myInfoBean;

    //弹出框
    private PopupWindowFromDown downWindow;
    //省，市，区
    private String provincetext = "";
    /**
     * Address parts are kept in their own fields rather than parsed back from tvAddress, so
     * saveMyInfo can send each name separately. They are set either from the loaded profile or
     * from the city picker.
     */
    private String citytext = "";
    private String districttext = "";
    //头像地址
    private String avatarUrl = "";

    /**
     * Camera output file, handed to PopupWindowFromDown. fileCropUri below is where the crop step
     * writes the image that request code 162 reads back.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Local path returned by ImageUtils.savePhoto for the cropped bitmap. A null or empty value
     * means the save failed and nothing is uploaded.
     */
    private String corp_path = "";

    /**
     * Set in both the 160 and 161 branches before cropping, so the 162 branch can decode the
     * cropped result from the same Uri.
     */
    private Uri cropImageUri;

    //裁剪图片的大小
    private static final int OUTPUT_X = 480;
    /**
     * Crop output size in pixels, used with a 1:1 aspect ratio, so avatars come out 480 by 480.
     */
    private static final int OUTPUT_Y = 480;

    //权限
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Matched in onRequestPermissionsResult to tell the storage request from updateHead apart from
     * the codes 3 and 4.
     */
    private static int REQUEST_PERMISSION_CODE = 2;

    /**
     * Request code for RelationshipActivity. A RESULT_OK result with this code reloads the
     * profile.
     */
    private final int SETOK = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is added as a lifecycle observer so it follows this activity's lifecycle,
        // and the first profile load starts right after creation.
        super.onCreate(savedInstanceState);
        myInfoPresenter = new MyInfoPresenter(this);
        getLifecycle().addObserver(myInfoPresenter);
        //获取个人信息
        getMyInfoData();
    }

    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_edit_my_info;
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    /**
     * 获取个人信息
     */
    private void getMyInfoData() {
        // Each request builds a new RequestBean in the shared field, so parameters from an earlier
        // save never go out with a load.
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        myInfoPresenter.getMyInfoData(requestBean, true);
    }


    /**
     * 保存信息
     */
    private void saveMyInfo() {

        // Every field is read from the current views and sent, whether it changed or not.
        requestBean = new RequestBean();

        //用户Id
        requestBean.addParams("userId", AppUtils.getUserId());
        //地址的省级编码
        requestBean.addParams("contactProvinceCode", "");
        //地址的省级名称
        requestBean.addParams("contactProvince", provincetext);
        //地址的市级编码
        requestBean.addParams("contactCityCode", "");
        //地址的市级名称
        requestBean.addParams("contactCity", citytext);
        //详细地址
        requestBean.addParams("contactAddress", etStreet.getText().toString());
        //地址的区级编码
        requestBean.addParams("contactDistrictCode", "");
        //地址的区级名称
        requestBean.addParams("contactDistrict", districttext);
        //真实姓名
        requestBean.addParams("realName", etName.getText().toString());
        //昵称
        requestBean.addParams("nickName", etNickName.getText().toString());
        //生日
        requestBean.addParams("birthday", tvBri.getText().toString());
        //手机号
        requestBean.addParams("mobileNo", tvPhone.getText().toString());
        //个性签名
        requestBean.addParams("personalizedSignature", etSign.getText().toString());
        //性别
        requestBean.addParams("gender", tvSex.getText().toString());
        //头像地址
        requestBean.addParams("avatarUrl", avatarUrl);
        //APP类型
        requestBean.addParams("appType", "APP01");
        //证件号码
        requestBean.addParams("identityNo", etId.getText().toString());
        //邮箱地址
        requestBean.addParams("emailAddress", etEmail.getText().toString());

        // The outcome comes back through saveMyInfoResult on success or loadDataError on failure.
        myInfoPresenter.saveMyInfo(requestBean, true);

    }

    @Override
    public void initView() {
        // The right title label also holds the mode: editAndSave compares its text with the save
        // label to decide whether to validate and save or to unlock the form.
        title.setText("个人中心");
        titleRight.setText("保存");

        // The popup receives fileUri as the file a camera capture should be written to.
        downWindow = new PopupWindowFromDown(this, fileUri);

        //加载头像
        RequestOptions options = new RequestOptions();
        options.placeholder(com.bellatra.lrapp.R.mipmap.avatar);
        // The avatar first comes from the locally cached URL, with the placeholder shown while it
        // loads; loadDataSuccess does not reload the image.
        Glide.with(activity).load(AppUtils.getAvatar()).apply(options).into(ivAvatar);

        //城市选择器的初始化
        cityPicker = new CityPickerView.Builder(activity)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#666666")
                .backgroundPop(0xa0000000)
                .confirTextColor("#666666")
                .cancelTextColor("#666666")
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

        //个性签名的字数统计
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("SignWatcher:", "变化:" + s + ";" + start + ";" + before + ";" + count);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.i("SignWatcher:", "变化前:" + s + ";" + start + ";" + count + ";" + after);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the limit, so 23 characters display as 23/20. The
                // limit itself is only enforced when saving, in editAndSave.
                tvSize.setText((s.length()) + "/20");
            }
        });


    }


    /**
     * 修改头像
     */
    @OnClick(R.id.iv_avatar)
    public void updateHead() {
        // On API levels above 21, the picture popup opens at once if write access is already
        // granted; otherwise permission is requested and the popup opens from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > 21) {
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            } else {
                downWindow.showPopupWindow();
            }
        }
    }


    @OnClick(R.id.rl_sex)
    public void selectSex() {
        BottomDialog_six bottomDialog_two = new BottomDialog_six(this,new String[]{"男","女","取消"});
        bottomDialog_two.setCallback(new BottomDialog_six.BottomDialogCallBack_six() {
            @Override
            public void BtnClick_six(int flag) {
                // Index 0 and 1 map to the two gender choices; index 2, the cancel entry, leaves
                // the current text as it is.
                if (flag== 0) {
                    tvSex.setText("男");
                } else if (flag == 1){
                    tvSex.setText("女");
                }
            }
        });
        bottomDialog_two.show();
    }

    @OnClick(R.id.rl_rela)
    public void startRelationship() {
        Intent intent = new Intent(activity, RelationshipActivity.class);
        // Passes the last loaded profile bean, which is null until loadDataSuccess has run once.
        intent.putExtra("bean", myInfoBean);
        AnimationUtil.openActivity(activity, intent, SETOK);
    }

    /**
     * 选择生日
     */
    @OnClick(R.id.rl_brithday)
    public void selectBri() {
        // The current birthday text is handed to the picker, and the chosen date is written back
        // in getYMD format, which is what saveMyInfo sends as the birthday.
        PickerUtils.initTimePicker1(activity, tvBri.getText().toString(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = PickerUtils.getYMD(date);
                tvBri.setText(time);
            }
        });
    }

    /**
     * 修改绑定
     */
    @OnClick(R.id.rl_wx_binding)
    public void bindWx() {
        // Only acts while the unbound label is shown. loadDataSuccess also disables the row once
        // an account is bound, and the 163 result reloads the profile to refresh the label.
        if ("去绑定".equals(tvWxBind.getText().toString())) {
            Intent intent = new Intent();
            intent.setClass(activity, BindWXActivity.class);
            intent.putExtra("flag", "1");
            overridePendingTransition(com.bellatra.lrapp.R.anim.ap2, com.bellatra.lrapp.R.anim.ap);
            startActivityForResult(intent, 163);
        }
    }

    /**
     * 选择省市区
     */
    @OnClick(R.id.rl_address)
    public void selectAdd() {

        // The selection listener updates both the displayed text and the three name fields that
        // saveMyInfo sends; cancelling keeps the previous values.
        cityPicker.show();

        // 监听选择结果
        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                tvAddress.setText(province.getName() + "/" + city.getName() + "/" + district.getName());
                provincetext = province.getName();
                citytext = city.getName();
                districttext = district.getName();

            }

            @Override
            public void onCancel() {

            }
        });

    }


    /**
     * 编辑或保存
     */
    @OnClick(R.id.title_right)
    public void editAndSave() {
        // In save mode the checks run in order: a signature longer than 20 characters fails first,
        // then a non-empty email that StringUtil.isEmail rejects. Either failure shows a toast and
        // leaves the form editable, while an empty email passes.
        if ("保存".equals(titleRight.getText().toString())) {
            if (etSign.getText().toString().length() > 20) {
                ToastUtil.showToast(activity, "个性签名不能超过20字");
            } else if(!TextUtils.isEmpty(etEmail.getText().toString()) && !StringUtil.isEmail(etEmail.getText().toString())) {
                ToastUtil.showToast(activity, "邮箱格式输入错误");
            } else {
                // The form is locked before the request goes out, so the fields cannot change
                // while saving. The avatar and the WeChat row are not part of this toggle.
                titleRight.setText("编辑");
                ViewUtil.setIsOnclickView(rlSex, false);
                ViewUtil.setIsOnclickView(rlBrithday, false);
                ViewUtil.setIsOnclickView(rlAddress, false);

                ViewUtil.setIsOnclickView(mRlRela, false);


                ViewUtil.setIsEdit(etStreet, false);
                ViewUtil.setIsEdit(etSign, false);
                ViewUtil.setIsEdit(etName, false);
                ViewUtil.setIsEdit(etNickName, false);
                ViewUtil.setIsEdit(etId, false);
                ViewUtil.setIsEdit(etEmail, false);
                //保存个人信息
                saveMyInfo();
            }

        } else {
            // Edit mode unlocks the same rows and text fields that the save branch locks.
            titleRight.setText("保存");
            ViewUtil.setIsOnclickView(rlSex, true);
            ViewUtil.setIsOnclickView(rlBrithday, true);
            ViewUtil.setIsOnclickView(rlAddress, true);
            ViewUtil.setIsOnclickView(mRlRela, true);
            ViewUtil.setIsEdit(etStreet, true);
            ViewUtil.setIsEdit(etSign, true);
            ViewUtil.setIsEdit(etName, true);
            ViewUtil.setIsEdit(etNickName, true);
            ViewUtil.setIsEdit(etId, true);
            ViewUtil.setIsEdit(etEmail, true);

        }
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
    public void uploadImageResult(String result) {
        // Closes the progress dialog opened in the 162 branch. The new URL is only shown here; it
        // reaches the server with the next saveMyInfo.
        closeProgressDialog();
        Log.e("xxx","====图片地址：" + result);
        avatarUrl = result;
        RequestOptions options = new RequestOptions();
        options.placeholder(com.bellatra.lrapp.R.mipmap.avatar);
        Glide.with(activity).load(this.avatarUrl).apply(options).into(ivAvatar);

    }

    @Override
    public void saveMyInfoResult(SaveMyInfoBean saveMyInfoBean) {
        // Copies avatar, names, signature and email into the app-wide cached user so other screens
        // see them without a reload; other fields such as gender are not copied. If the auth info
        // is null, the user is stored back unchanged.
        titleRight.setText("编辑");
        User user = JLRApplication.getInstance().getUser_2();
        User.AuthInfoBean infoBean = user.getAuthInfo();
        if (infoBean != null) {
            infoBean.setAvatar(avatarUrl);
            infoBean.setRealName(etName.getText().toString());
            infoBean.setNickname(etNickName.getText().toString());
            infoBean.setSignature(etSign.getText().toString());
            infoBean.setEmailAddress(etEmail.getText().toString());
        }
        JLRApplication.getInstance().setUser(user);
        ToastUtils.showShort(activity, "保存成功");
        if (saveMyInfoBean != null) {
            // The score toast appears only when the server returned a body.
            ToastUtils.custom("完善信息 +" + saveMyInfoBean.getScore() + "分");
        }
    }

    /**
     * 获取个人信息成功
     */
    @Override
    public void loadDataSuccess(MyInfoBean result) {

        Log.e("xxx", JsonUtils.parsingEntityToJsonStr(MyInfoBean.class, result));
        myInfoBean = result;

        //个人信息
        etName.setText(TextUtils.isEmpty(myInfoBean.getRealName()) ? "" : myInfoBean.getRealName());
        etNickName.setText(TextUtils.isEmpty(result.getNickname()) ? "" : myInfoBean.getNickname());
        tvSex.setText(TextUtils.isEmpty(result.getSex()) ? "" : myInfoBean.getSex());
        tvBri.setText(TextUtils.isEmpty(result.getBirthday()) ? "" : myInfoBean.getBirthday());
        tvPhone.setText(TextUtils.isEmpty(result.getMobileNo()) ? "" : myInfoBean.getMobileNo());
        etId.setText(TextUtils.isEmpty(result.getIdentityNo()) ? "" : myInfoBean.getIdentityNo());
        etEmail.setText(TextUtils.isEmpty(result.getEmailAddress()) ? "" : myInfoBean.getEmailAddress());

        // Caches the identity number in shared preferences under the key identityNo.
        SPUtils.put(activity, "identityNo", result.getIdentityNo());

        //省市区
        provincetext = TextUtils.isEmpty(result.getProvinceName()) ? "" : result.getProvinceName();
        citytext = TextUtils.isEmpty(result.getCityName()) ? "" : result.getCityName();
        districttext = TextUtils.isEmpty(result.getDistrictName()) ? "" : result.getDistrictName();
        // The slash-joined text appears only when all three names are present. The preference key
        // address gets them joined with no separator, for example 上海上海市浦东新区.
        if (!TextUtils.isEmpty(result.getProvinceName()) && !TextUtils.isEmpty(result.getCityName()) && !TextUtils.isEmpty(result.getDistrictName())) {

            tvAddress.setText(result.getProvinceName() + "/" + result.getCityName() + "/" + result.getDistrictName());
            SPUtils.put(activity, "address", result.getProvinceName() + result.getCityName() + result.getDistrictName());
        } else {
            tvAddress.setText("");
        }
        etStreet.setText(TextUtils.isEmpty(result.getAddress()) ? "" : myInfoBean.getAddress());

        //微信绑定
        if (!TextUtils.isEmpty(result.getIsWxBonding()) && result.getIsWxBonding().length() > 0) {
            tvWxBind.setText("已绑定");
            ViewUtil.setIsOnclickView(rlWxBinding, false);
        } else {
            tvWxBind.setText("去绑定");
            ViewUtil.setIsOnclickView(rlWxBinding, true);
        }

        //头像
        avatarUrl = TextUtils.isEmpty(result.getAvatar()) ? "" : myInfoBean.getAvatar();
        // The signature comes from AppUtils rather than from the loaded result.
        etSign.setText(AppUtils.getSignature());

        // With no relation object, the two relationship texts keep their previous content.
        if (result.getUserRelationVo() != null) {
            tvRelationship.setText(result.getUserRelationVo().getRelationType() + "  " + result.getUserRelationVo().getRelationUserName());
            tvRelTel.setText(TextUtils.isEmpty(result.getUserRelationVo().getPhoneNum()) ? "" : result.getUserRelationVo().getPhoneNum());
        }

        // Both relationship rows depend on the cached car list: a null list or one with no entries
        // hides them.
        CarBean.CarBeanBig cars = JLRApplication.getInstance().getCars();
        if (cars != null && cars.getData() != null && cars.getData().size() != 0) {
            mRlRela.setVisibility(View.VISIBLE);
            mRlRelTel.setVisibility(View.VISIBLE);
        } else {
            mRlRela.setVisibility(View.GONE);
            mRlRelTel.setVisibility(View.GONE);
        }




        // Every successful load marks the result OK for the calling screen, even when nothing has
        // been saved.
        setResult(RESULT_OK, new Intent());
    }

    /**
     * 获取失败
     *
     * @param error 错误信息
     */
    @Override
    public void loadDataError(String error) {
        ToastUtil.showToast(activity, error);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /**
         * Android6.0适配，获取读写权限
         */
        if (requestCode == REQUEST_PERMISSION_CODE)
        {
            for (int i = 0; i < permissions.length; i++)
            {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                downWindow.showPopupWindow();
            }
        }

        // Codes 3 and 4 only check the first grant result. Code 4 opens the gallery with request
        // code 160, and code 3 starts the camera with request code 161.
        switch (requestCode) {
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, 160);
                } else {
                    ToastUtils.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PhotoUtils.hasSdcard()) {
                        // A file Uri is built first and replaced on API 24 and above by a
                        // FileProvider content Uri. It is stored in the static
                        // PopupWindowFromDown.imageUri so the 161 branch can crop the same
                        // capture.
                        PopupWindowFromDown.imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            PopupWindowFromDown.imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, PopupWindowFromDown.imageUri, 161);

                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled pick, shot or crop leaves the
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SETOK:
                    getMyInfoData();
                    break;
                // A gallery pick is resolved to a file path, wrapped in a content Uri on API 24
                // and above, and cropped 1:1 to 480 by 480 into fileCropUri, returning under 162.
                case 160:
                    if (PhotoUtils.hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, 162);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                    break;
                // A camera result is cropped from the Uri that was given to the camera.
                case 161:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, PopupWindowFromDown.imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, 162);
                    break;
                // Decodes the cropped image, saves it in the photo directory named by the current
                // time in milliseconds, and uploads it. uploadImageResult later closes the
                // progress dialog. A null bitmap ends the chain without any message.
                case 162:
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        Log.i("xxx","11111");
                        corp_path = ImageUtils.savePhoto(bitmap, PathUtils.getPhotoPath(),
                                String.valueOf(System.currentTimeMillis()));
                        if (corp_path != null && !"".equals(corp_path)) {
                            showProgress();
                            myInfoPresenter.updateImg(corp_path);
                        } else {
                            ToastUtils.showShort(activity, "请重新选择");
                        }

                    }
                    break;
                // After returning from WeChat binding, reloading refreshes the bound label and the
                // row's clickability.
                case 163:
                    getMyInfoData();
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On ACTION_DOWN, a touch outside all five listed text fields hides the soft keyboard. The
        // event is still passed on, so the tapped view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击输入框以外的区域时隐藏软键盘
            if (!KeyboardUtil.isClickAear(etId, ev) && !KeyboardUtil.isClickAear(etName, ev) && !KeyboardUtil.isClickAear(etNickName, ev) && !KeyboardUtil.isClickAear(etStreet, ev) && !KeyboardUtil.isClickAear(etSign, ev)) {
                AppUtils.hideSoftKeyboard(activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

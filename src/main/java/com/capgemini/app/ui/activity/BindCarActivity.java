/*
 * Registers a vehicle from a plate number, VIN, engine number and invitation code, typed by the
 * user or filled in from a scanned vehicle licence. The scan button opens the camera for
 * REQUEST_CODE_VEHICLE_LICENSE, and onActivityResult passes the saved image to RecognizeService,
 * whose JSON fills the fields. Submit validates the input and then bindCarRequest hands the shared
 * RequestBean to BindCarPresenter, which answers through the BindCarView callbacks bindCarResult,
 * bindCarError, loadDataSuccess and loadDataError. The counters scanCount and submitCount decide
 * when the user is sent to photograph the licence for manual binding instead; that path runs
 * through REQUEST_CODE_VEHICLE_LICENSE_DIALOG, a delayed handler message, a confirm dialog,
 * upload() and uploadLicense(). After a successful binding, the club lookup decides whether to
 * open the club application screen or to end this screen.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.bean.CarItem;
import com.capgemini.app.bean.EventBusMsg_BindCarSucess;
import com.capgemini.app.bean.SaveCarmessageCode;
import com.capgemini.app.bean.UploadLicense;
import com.capgemini.app.bean.User;
import com.capgemini.app.bindcardialog.ConfirmContentClickDialog;
import com.capgemini.app.bindcardialog.ConfirmDialog;
import com.capgemini.app.bindcardialog.DoubleBtnDialog;
import com.capgemini.app.bindcardialog.OnConfirmListener;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.presenter.BindCarPresenter;
import com.capgemini.app.util.UrlUtil;
import com.capgemini.app.view.BindCarView;
import com.capgemini.app.widget.CarCodeInput;
import com.capgemini.app.widget.UpperCaseTransform;
import com.capgemini.app.widget.VerificationCodeInput;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.BindCarFailDialog;
import com.bellatra.lrapp.dialog.BindCarSuccessDialog;
import com.bellatra.lrapp.dialog.CommomImgDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.temporaryFunction.RecognizeService;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.FileUtil;
import com.bellatra.lrapp.utils.KeyboardUtil;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BindCarView so BindCarPresenter can report progress, the binding outcome and the club
 * list back to this screen.
 */
public class BindCarActivity extends BaseActivity implements BindCarView {
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.et_zhengche_no)
    CarCodeInput carCodeInput;//车牌号

    @BindView(R.id.et_zhengche_invotation_code)
    EditText inviteCode;//邀请码




    /**
     * Read from the launching intent in initView; the value "1" makes bindCarSuccess and
     * loadDataError set RESULT_OK for the caller, and any other value makes bindCarSuccess open
     * the car list.
     */
    private String flag;

    @BindView(R.id.lay_car_no)
    LinearLayout lay_car_no;

    @BindView(R.id.lay_vin)
    LinearLayout lay_vin;

    /**
     * Created lazily by getKeyboard, which every use calls first; dispatchTouchEvent calls it on
     * each touch-down, so it exists after the first touch anywhere on the screen.
     */
    KeyboardUtil keyboardUtil;
    @BindView(R.id.number)
    EditText mEtNum;
    /**
     * Shows the prefix picked on the custom keyboard, set through the showP callback; its
     * visibility chooses which keyboard page opens when the plate field is touched.
     */
    @BindView(R.id.tv_flag)
    TextView mTvFlag;
    /**
     * Hint shown while the VIN is empty and hidden once a non-empty VIN is entered or recognised.
     */
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.vin_code)
    EditText vinCode;

    /**
     * Per-character VIN entry; its completion listener writes vin. It starts disabled in initView
     * and is enabled when a scan returns a VIN, after a successful bind and after a successful
     * upload.
     */
    @BindView(R.id.vin_codes)
    VerificationCodeInput vCodeInput;
    /**
     * Text for the failure dialog: a locale-dependent default set in initData, replaced by the
     * server's error text in bindCarError.
     */
    private String context;
    private String tel;
    /**
     * Failed recognitions since the last reset; the scan success dialog, a successful bind and a
     * successful upload each set it back to 0, and checkScanCount diverts to manual upload once it
     * reaches 2.
     */
    private int scanCount;
    // 注册车辆
    RequestBean requestBean;
    // 绑车联网
    BindCarPresenter presenter;
    @BindView(R.id.et_engine_num)
    EditText engineNum;
    /**
     * The VIN that submit validates and that the bind request and club lookup send; written by the
     * VIN input's completion listener and by a successful scan.
     */
    String vin;
    /**
     * The VIN as last recognised by a scan, kept so submit can count how many characters were
     * changed by hand; null until a scan returns a VIN.
     */
    String first;
    private CarItem carItem = new CarItem();
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120; // 读取行驶证
    /**
     * Camera result for a licence photo that is uploaded for manual binding rather than
     * recognised; onActivityResult checks this code first and returns.
     */
    private static final int REQUEST_CODE_VEHICLE_LICENSE_DIALOG = 121; // 读取行驶证
    /**
     * Passed to BindCarFailDialog; starts as "1" and becomes "0" once the server has returned an
     * error text.
     */
    String type = "1";
    /**
     * Sent with the bind request as "0" until any recognition result arrives, after which it is
     * "1" even when that result was a failure.
     */
    private String isShoot = "0";
    /**
     * Failed bind requests since the last reset; while it is above 0, submit shows the manual
     * upload dialog instead of calling the server.
     */
    private int submitCount = 0;//提交次数


    /**
     * Dialog messages: scan success, the switch to manual upload, scan failure and failed photo
     * upload.
     */
    public final static String SCAN_SUCCESS = "扫描成功，请核对行驶证信息后再提交";
    public final static String SCAN_ERROR_SECEND = "请上传行驶证照片，由人工客服协助绑定";
    public final static String SCAN_ERROR = "扫描失败，请再次扫描";
    public final static String SEND_IMG_ERROR = "照片添加失败，请重试";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new activity instance starts with no failed scans.
        scanCount = 0;

        // initData registers the touch and completion listeners before the presenter exists; none
        // of them call the presenter, so this order is harmless.
        initData();
        presenter = new BindCarPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        // One RequestBean serves both the bind request and the later club lookup, so the keys
        // added in bindCarRequest are still present when isAvailableCarClub adds its own.
        requestBean = new RequestBean();
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_register_car;
    }

    @Override
    public void initView() {
        title.setText("注册车辆");
        // Kept for the end of the flow, where "1" means the caller waits for a result.
        flag = getIntent().getStringExtra("flag");
        // The VIN input can't be used until a scan, a bind or an upload enables it.
        vCodeInput.setEnabled(false);
    }


    private void initData() {
        //数字键盘部分
        mEtNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getKeyboard();

                keyboardUtil.setType();
                if (mTvFlag.getVisibility() == View.GONE)//清空车牌后
                {
                    keyboardUtil.changeKeyboard(1);
                } else {
                    keyboardUtil.changeKeyboard(0);
                }
                keyboardUtil.showKeyboard();
                return false;
            }
        });


        // The plain VIN field is only a placeholder; touching it swaps in the per-character input
        // and focuses it.
        vinCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                vCodeInput.setVisibility(View.VISIBLE);
                vinCode.setVisibility(View.GONE);
                vCodeInput.setfocus();
                return false;
            }
        });
        // vin is overwritten on every completion, so an empty completion clears it and submit will
        // then ask for a scan.
        vCodeInput.setOnCompleteListener(new com.dalimao.corelibrary.VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                if (TextUtils.isEmpty(content)) {
                    mTvHint.setVisibility(View.VISIBLE);
                } else {
                    mTvHint.setVisibility(View.GONE);
                }
                vin = content;
            }


        });
        // Chooses the support phone number and the failure text by AppUtils.isLanAndJa; both feed
        // BindCarFailDialog in signfalse.
        if (AppUtils.isLanAndJa()) {
            tel = "400-000-0001";
            context = "如您在绑定爱车时遇到问题,\n可联系在线客服或远航中国贵宾专线";
        } else {
            tel = "400-000-0002";
            context = "如您在绑定爱车时遇到问题,\n可联系在线客服或疾风中国贵宾专线";
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the display is transformed to upper case; getText still returns the characters as
        // typed.
        inviteCode.setTransformationMethod(new UpperCaseTransform());

        User user = JLRApplication.getInstance().getUser_2();

        String code = "";

        // Each guard avoids a null dereference; with no user, no auth info or no default code, the
        // field is set to an empty string.
        if (user != null && user.getAuthInfo() != null) {

            if (user.getAuthInfo().getDefaultInvitationCode() != null) {
                code = user.getAuthInfo().getDefaultInvitationCode();
            }
        }

        // Runs on every resume, so a code typed before leaving the screen is replaced by the
        // stored default.
        inviteCode.setText(code);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传图片回调
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE_DIALOG && resultCode == Activity.RESULT_OK) {
            path = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            handler.sendEmptyMessageDelayed(101, 1000);
            return;
        }

        // 识别成功回调，行驶证识别
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE && resultCode == Activity.RESULT_OK) {
            // Recognition uses the same save file the camera wrote; the listener below parses the
            // returned JSON text.
            RecognizeService.recVehicleLicense(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            Log.e("BindCarActivity", result + "");
                            // Marked before the error check, so a failed scan also counts as a
                            // shot.
                            isShoot = "1";
                            // Any result containing "error" counts as a failed scan;
                            // showDialog_ScanErrorFirst raises scanCount and may switch to manual
                            // upload.
                            if (result.contains("error")) {
                                showDialog_ScanErrorFirst(SCAN_ERROR);
                                return;
                            }
                            try {
                                // words_result holds one object per licence field, each with a
                                // words string; getString throws JSONException when a key is
                                // absent, so a missing later field leaves the earlier ones filled
                                // and still shows the scan error.
                                JSONObject json = new JSONObject(result);
                                //基本属性
                                String words_result = json.getString("words_result");
                                if (words_result != null || words_result != "" || words_result != "{}") {
                                    //发动机号码
                                    JSONObject engineCode = new JSONObject(words_result);
                                    // The engine number only fills engineNum when that view
                                    // exists.
                                    String engine = engineCode.getString("发动机号码");
                                    if (engine != null || engine != "") {
                                        JSONObject engineCodes = new JSONObject(engine);
                                        String carEngine = engineCodes.getString("words");
                                        if (engineNum != null) {
                                            engineNum.setText(carEngine);
                                        }

                                    }
                                    //  号牌号码
                                    JSONObject car_plate_code = new JSONObject(words_result);
                                    String car_plate = car_plate_code.getString("号牌号码");
                                    if (car_plate != null || car_plate != "") {
                                        JSONObject carPlates = new JSONObject(car_plate);
                                        String carPlate = carPlates.getString("words");
                                        // Fills the plate input directly from the recognised plate
                                        // text.
                                        carCodeInput.setText(carPlate);

                                    }
                                    //  车架号
                                    JSONObject car_vin_code = new JSONObject(words_result);
                                    String car_vin = car_vin_code.getString("车辆识别代号");
                                    if (car_vin != null || car_vin != "") {
                                        JSONObject carVins = new JSONObject(car_vin);
                                        // Setting both vin and first makes the manual-edit count
                                        // start at 0 for this scan; e.g. a recognised VIN compared
                                        // with itself gives 0.
                                        vin = carVins.getString("words");
                                        first = vin;
                                        // An empty VIN leaves the input disabled or as it was and
                                        // shows the hint, so submit will ask for a scan.
                                        if (!TextUtils.isEmpty(vin)) {
                                            vCodeInput.setEnabled(true);
                                            mTvHint.setVisibility(View.GONE);
                                            vCodeInput.setText(vin);
                                        } else {
                                            mTvHint.setVisibility(View.VISIBLE);
                                        }


                                    }
                                    // Shown after all three fields parse; showDialog_ScanSuccess
                                    // also resets scanCount.
                                    showDialog_ScanSuccess(SCAN_SUCCESS);
                                }

                            } catch (JSONException e) {
                                // Malformed or incomplete JSON counts as a failed scan, just like
                                // an error result.
                                showDialog_ScanErrorFirst(SCAN_ERROR);
                                e.printStackTrace();
                            }

                        }
                    });
        }

    }


    @OnClick({R.id.tv_flag, R.id.back, R.id.tv_submit, R.id.btn_scanning, R.id.rl_vin_top, R.id.ll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.tv_flag:
                // The prefix tag always opens page 1 of the custom keyboard, whatever prefix is
                // already shown.
                getKeyboard();
                keyboardUtil.setType();
                keyboardUtil.changeKeyboard(1);
                keyboardUtil.showKeyboard();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:

                // Checks run in order: VIN present, VIN length, manual edits, plate format,
                // earlier failures; the first one that fails shows its dialog and stops the
                // submit.
                if (TextUtils.isEmpty(vin)) {
                    showDoalog("请扫描行驶证");
                    return;
                }
                // A VIN has 17 characters; shorter or longer input never reaches changeString.
                if (vin.length() != 17) {
                    showDoalog("VIN号输入有误");
                    return;
                }

                // first holds the VIN that the scan recognised, and vin holds the current input.
                // vin is already known to be 17 characters here. first is null until a scan has
                // set it; a typed VIN then has nothing to compare with.
                int now = first == null ? 0 : changeString(first, vin);
                // Example: a scanned VIN with 3 characters changed by hand gives 3 and passes; 4
                // changed characters are rejected.
                if (now > 3) {
                    showDoalog("手动修改VIN不允许超过3位，请重试");
                    return;
                }
                // The plate text is checked with StringUtil.checkPlateNumberFormat before any
                // request is sent.
                if (!StringUtil.checkPlateNumberFormat(carCodeInput.getText())) {
                    showDoalog("车牌号异常");
                    return;
                }

                // After any failed bind, the server is not called again; the user is offered a
                // licence photo upload until a successful bind or upload resets submitCount.
                if (submitCount > 0) {
                    showDialog_ScanErrorSecend(SCAN_ERROR_SECEND);
                    return;
                }
                bindCarRequest();
                break;
            case R.id.btn_scanning:

                // Passing false shows the no-network dialog used for scans instead of the submit
                // variant.
                if (!checkNetWork(false)) {
                    return;
                }

                // After two failed recognitions the scan button opens the manual upload dialog
                // instead of the camera.
                if (checkScanCount()) return;

                Intent intent = new Intent(activity, CameraActivity.class);
                // The camera writes to the same save file that onActivityResult later reads.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
                break;
            case R.id.rl_vin_top:

                //  车架号
                new CommomImgDialog(BindCarActivity.this, R.style.dialog, 1, "车架号示例图片").show();
                break;
            case R.id.ll_top:
                // 发动机号
                new CommomImgDialog(BindCarActivity.this, R.style.dialog, 0, "发动机号示例图片").show();
                break;

        }
    }


    /**
     * One-button message dialog; it closes only when the callback reports visible as true.
     */
    private void showDoalog(String message) {
        new CommomOnebuttonDialog(this, R.style.dialog, message, null, new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean visible) {
                if (visible) {
                    dialog.dismiss();
                }

            }
        }).setPositiveButton("确定").show();

    }


    // 绑车失败dialog

    private void signfalse() {

        // Failure dialog with the support number and message; confirming closes it and opens the
        // online service page through start24H.
        BindCarFailDialog dialog = new BindCarFailDialog(this, R.style.dialog, tel, context,
                new BindCarFailDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            start24H();
                        }
                    }
                }, type);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Places the dialog near the top of the screen, offset 220 from the top gravity.
        wl.y = 220;
        window.setGravity(Gravity.TOP);

        dialog.show();

    }

    private void start24H() {
        Intent intent = new Intent(this, WebViewShowActivity.class);
        // Uses the VIN of the first car in the user's car list; with no list or an empty one, vin
        // stays null and the string concatenation puts the text "null" into the query.
        CarBean.CarBeanBig carss = JLRApplication.getInstance().getCars();

        String vin = null;

        if (carss != null && carss.getData() != null && carss.getData().size() > 0)
            vin = carss.getData().get(0).getVin();


        // The user fields are joined into one query string and passed through UrlUtil.encode
        // before being appended to the entry path.
        intent.putExtra("url", "http://service.example/#/online400/service-center/entry" +
                UrlUtil.encode("?id=" + AppUtils.getUserId() + "&realName=" + AppUtils.getRealName() + "&nickName=" + AppUtils.getNikeName() + "&gender=" + AppUtils.getGender(
                        BindCarActivity.this) + "&mobileNo=" + AppUtils.getMobileNo() + "&brand=APP01" + "&vin=" + vin));
        AnimationUtil.openActivity(this, intent);
    }

    private String getCarNum() {
        return carCodeInput.getText();
    }

    // 绑车成功dialog
    private void signSucess() {
        // Confirming the success dialog starts the club lookup; the screen stays open until that
        // lookup answers.
        new BindCarSuccessDialog(this, R.style.dialog, new BindCarSuccessDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    isAvailableCarClub();
                }
            }
        }).show();
    }


    /**
     * Adds the lookup keys to the shared requestBean, which still holds the bind keys; the
     * presenter answers through loadDataSuccess or loadDataError.
     */
    private void isAvailableCarClub() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("vin", vin);
        requestBean.addParams("appType", "APP01");
        presenter.listAvailableCarClub(requestBean, true);
    }

    @Override
    public void loadDataSuccess(List<CarClubBody> clubBodys) {
        // Only the first club in the list is used; this activity is not finished in this branch.
        if (clubBodys != null && clubBodys.size() > 0) {
            Intent intent = new Intent(activity, ApplyGYHActivity.class);
            intent.putExtra("clubId", clubBodys.get(0).getId());
            intent.putExtra("clubName", clubBodys.get(0).getClubName());
            intent.putExtra("clubCode", clubBodys.get(0).getClubCode());
            AnimationUtil.openActivity(this, intent);
        } else {
            // A null or empty club list ends the flow as a plain successful binding.
            bindCarSuccess();
        }
    }

    @Override
    public void loadDataError(String error) {
        // A failed lookup still ends the screen, and with flag "1" the caller gets RESULT_OK,
        // since the binding itself already succeeded.
        if ("1".equals(flag)) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }



    private void bindCarSuccess() {

        // 注册车辆成功后通知主页面
        if ("1".equals(flag)) {
            Intent resultIntent = new Intent();
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            AnimationUtil.openActivity(activity, MyCarListActivity.class);
        }

        finish();
    }

    private void bindCarRequest() {

        // Passing true shows the submit-style network error dialog.
        if (!checkNetWork(true)) {
            return;
        }

        requestBean.addParams("isShoot", isShoot);
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("vin", vin);
        requestBean.addParams("appType", "APP01");
        // The plate is sent twice, as plateNumber and as userCarCarNoSearch.
        requestBean.addParams("plateNumber", getCarNum());
        // Sends an empty engine code when the engine field view is absent.
        requestBean.addParams("engineCode", engineNum != null ? engineNum.getText().toString() : "");
        requestBean.addParams("userCarCarNoSearch", getCarNum());
        requestBean.addParams("invitationCode", inviteCode.getText().toString());
        presenter.bindingUserCar(requestBean, true);
    }

    @Override
    public void bindCarResult(SaveCarmessageCode saveCarmessageCode) {

        // A null result is ignored: no event, no dialog, and the counters are left as they are.
        if (saveCarmessageCode != null) {

            // Tells subscribers that a car was bound before any dialog is shown.
            EventBus.getDefault().post(new EventBusMsg_BindCarSucess());

            if (saveCarmessageCode.getScore() > 0) {
                ToastUtils.custom("绑定爱车 " + "+" + saveCarmessageCode.getScore() + " 分");

            }

            // Adds the reward to the stored point total, which defaults to 0; e.g. a stored 10
            // plus a score of 5 saves 15.
            int temp = (int) SPUtils.get(activity, "point", 0);
            SPUtils.put(activity, "point", temp + saveCarmessageCode.getScore());
            // A successful bind clears both failure counters, so scanning and submitting work
            // normally again.
            scanCount = 0;
            submitCount = 0;
            vCodeInput.setEnabled(true);
            signSucess();


        }

    }

    @Override
    public void bindCarError(String code) {

        // Counted before the check, so even a failure with no message blocks the next submit and
        // offers upload instead.
        submitCount++;

        if (!TextUtils.isEmpty(code)) {
            // The server text replaces the default failure message; the dialog's confirm reopens
            // the recognition camera.
            context = code;
            type = "0";
            showDialog_BindCarError(context);
            return;
        }

    }

    private void showOneDialog(String message) {

        // An empty message falls back to a locale-dependent default chosen by AppUtils.isLanAndJa.
        if (TextUtils.isEmpty(message)) {
            if (AppUtils.isLanAndJa()) {
                message = "请保持电话畅通，远航客户服务中心将\n尽快与您联系解决";
            } else {
                message = "请保持电话畅通，疾风客户服务中心将\n尽快与您联系解决";
            }

        }

        // The message is prefixed with a line break and shown under the fixed "绑车失败" title; the
        // button only dismisses.
        CommomOnebuttonDialog dialog = new CommomOnebuttonDialog(this, R.style.dialog, "\n" + message, "绑车失败", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean visible) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定");
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Same top placement as the failure dialog in signfalse.
        wl.y = 220;
        window.setGravity(Gravity.TOP);

        dialog.show();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, so a gesture that starts inside the plate row, the VIN row
        // or the keyboard keeps the keyboard open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getKeyboard();
            //点击EditText以外的区域，隐藏软键盘。
            if (keyboardUtil.isShow())
                if (!KeyboardUtil.isClickAear(lay_car_no, event) && !KeyboardUtil.isClickAear(lay_vin, event) && !KeyboardUtil.isClickAear(this.keyboardUtil.getRel_keyboard(), event))
                    keyboardUtil.hideKeyboard();
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(event);
    }

    private void getKeyboard() {
        // Built once and bound to mEtNum; the existing prefix text is copied in, and later changes
        // come back through showP.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, mEtNum);
            if (!TextUtils.isEmpty(mTvFlag.getText().toString()))
                keyboardUtil.setLable(mTvFlag.getText().toString());
            keyboardUtil.setCallback(new KeyboardUtil.Callback() {
                @Override
                public void showP(String p) {
                    mTvFlag.setVisibility(View.VISIBLE);
                    mTvFlag.setText(p);
                }
            });
            // Stops the system soft keyboard from appearing over the custom one.
            keyboardUtil.hideSoftInputMethod();
        }
    }


    @Override
    public void showProgress() {
        // Shows the progress dialog with an empty message while the presenter or an upload is
        // working.
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }


    /**
     * Path of the photo taken for manual binding, set in onActivityResult and read by upload().
     */
    String path = "";
    /**
     * Image URL returned by the file upload; once set, later calls to upload() reuse it and skip
     * the file upload.
     */
    String avatarUrl = "";


    private void upload() {
        // Progress stays shown until uploadLicense or uploadError closes it.
        showProgress();
        if (!TextUtils.isEmpty(avatarUrl))
            uploadLicense(avatarUrl);
        else {
            UploadFileModelImpl model = new UploadFileModelImpl();
            // Uploads the saved photo under the "driversLicense" type; the server returns the
            // image URL in the response's msg field.
            model.uploadImage(JLRApplication.getToken(), "driversLicense", path, new IBaseRequestCallBack() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void requestError(Throwable throwable, String errorMsg) {
                    // A failed file upload closes progress and offers a retry through
                    // showDialog_UploadError.
                    uploadError();
                }

                @Override
                public void requestSuccess(ResponseData responseData, String tag) {
                    // Kept in the field so a retry after a failed uploadLicense does not upload
                    // the file again.
                    avatarUrl = responseData.getMsg();
                    if (!TextUtils.isEmpty(avatarUrl))
                        uploadLicense(avatarUrl);

                }

                @Override
                public void requestComplete() {

                }
            });
        }

    }

    private void showDialog_ScanSuccess(String confirmContent) {
        // A successful scan clears the failed-scan count before the dialog is shown.
        scanCount = 0;
        new ConfirmDialog(this, R.style.dialog, confirmContent, new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();


    }


    private void showDialog_BindCarError(String confirmContent) {
        // Confirming reopens the recognition camera after a network check; scanCount is not
        // checked on this path.
        new DoubleBtnDialog(this, R.style.dialog, null, confirmContent, new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();


                if (!checkNetWork(false)) {
                    return;
                }

                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);

            }
        }).show();
    }


    private void showDialog_ScanErrorFirst(String confirmContent) {
        // Incremented before the check: the first failure gives 1 and offers a rescan, the second
        // gives 2 and checkScanCount shows the manual upload dialog instead.
        scanCount++;
        if (checkScanCount()) return;
        new DoubleBtnDialog(this, R.style.dialog, confirmContent, new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();

                if (!checkNetWork(false)) {
                    return;
                }

                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);

            }
        }).show();
    }

    private void showDialog_ScanErrorSecend(String confirmContent) {
        // Confirming opens the camera with REQUEST_CODE_VEHICLE_LICENSE_DIALOG, so the photo goes
        // to the upload flow and not to recognition.
        new ConfirmDialog(this, R.style.dialog, confirmContent, "取消", new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();

                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE_DIALOG);

            }
        }).show();
    }


    private void showDialog_UploadError(String confirmContent) {
        // Confirming dismisses the dialog and runs upload() again, reusing avatarUrl when the file
        // upload had already succeeded.
        new DoubleBtnDialog(this, R.style.dialog, SEND_IMG_ERROR, new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                upload();//重新上传
            }
        }).show();
    }


    private void showDialog_UploadSuccessOrError(String confirmContent) {

        // Single-button information dialog that only dismisses.
        new ConfirmDialog(this, R.style.dialog, confirmContent, new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();

            }
        }).show();
    }





    /**
     * Created on the thread that builds the activity, the main thread, so messages run on the UI
     * thread; only message 101 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                showDialogUpload();
            }
        }
    };


    private void uploadLicense(String url_image) {

        // Sends the mobile number, image URL and user id with the token on the io scheduler and
        // handles the result on the main thread.
        ServiceApi service = RetrofitManager.getService();

        UploadLicense upload_license = new UploadLicense(AppUtils.getMobileNo(), url_image, AppUtils.getUserId());


        service.uploadDriverLicense(AppUtils.getToken(),upload_license)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData<String> cacheTypeResponseData) {
                        // Code 1 means accepted: both counters reset and the VIN input is enabled
                        // while the binding waits for review.
                        if (cacheTypeResponseData.getCode() == 1) {
                            submitCount = 0;
                            scanCount = 0;
                            vCodeInput.setEnabled(true);
                            disimissProgress();
                            showDialog_UploadSuccessOrError("上传成功，请耐心等候绑定结果，预计1-3个工作日");

                        } else if (cacheTypeResponseData.getCode() == 0) {
                            disimissProgress();
                            showDialog_UploadSuccessOrError(cacheTypeResponseData.getMsg());
                        } else {
                            uploadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                        // Network or parsing errors also go to uploadError, which closes progress
                        // and offers a retry.
                        uploadError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void uploadError() {
        // Closes the progress dialog opened in upload() before offering the retry.
        closeProgressDialog();
        showDialog_UploadError(SEND_IMG_ERROR);
    }


    private void showDialogUpload() {

        BindCarActivity self = this;
        // The first listener does nothing; the second dismisses the dialog and starts upload().
        new ConfirmContentClickDialog(this, R.style.dialog, true ,"上传", "行驶证照片",new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {

            }
        }, new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {

                dialog.dismiss();
                self.upload();

            }
        }).show();
    }

    private boolean checkScanCount() {

        // scanCount counts failed recognitions since the last success.
        if (scanCount <= 1) {
            return false;
        } else {

            showDialog_ScanErrorSecend(SCAN_ERROR_SECEND);
            return true;
        }

    }

    private boolean checkNetWork(boolean isSubmit) {

        // On no network, the submit path and the scan paths show different dialogs; either way the
        // caller stops.
        if (!NetWorkUtils.IsNetWorkEnable(this)) {

            if (isSubmit)
                showNetDialogSubmit();
            else
                showNetDialog();

            return false;
        }
        return true;
    }

    private void showNetDialog() {

        // Two-button dialog used when scanning or rescanning without a network.
        new DoubleBtnDialog(this, R.style.dialog, "当前网络不可用，请检查网络是否连接正常", new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();

    }
    private void  showNetDialogSubmit(){
        // Single-button dialog used when submitting without a network.
        new ConfirmDialog(this, R.style.dialog,"Oops!  出错了， " +
                "请检查网络", new OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        },true).show();
    }

    /**
     * 返回两个字符串不同字符的个数
     *   */
    private int changeString(String s1,String s2){
        // Counts positions where s1 and s2 differ, reading up to the length of the shorter
        // string. A null s1 or s2 throws. Example: "ABC12345678901234" against
        // "ABD12345678901294" gives 2.
        int count = 0;
        for(int i=0;i<s1.length() && i<s2.length();i++){
            if(s1.charAt(i) != s2.charAt(i))
                count++;
        }

        return count;
    }

}

/*
 * Shows one dealer coupon's details and lets the user claim a free coupon or start buying a paid
 * one. onCreate creates the presenter and posts a delayed message; its handler sends the detail
 * request built from the coupon and dealer codes that initView reads from the intent.
 * loadDataSuccess fills the header image, validity, usage, benefit and business-type views, and it
 * chooses between the paid and free bottom bars. Either claim button sends applyDealerCoupon
 * through the same requestBean. applyDealerCouponResult then opens BuyCouponActivity for a paid
 * coupon or shows the success dialog, while failures end in an error dialog or a toast.
 */
package com.capgemini.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ApplyDealerCouponBean;
import com.capgemini.app.bean.DMSCouponDetailsBean;
import com.capgemini.app.presenter.CouponDetailsPresenter;
import com.capgemini.app.util.DateUtil;
import com.capgemini.app.util.ImageContrastUtil;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.CouponDetailsView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ViewUtil;
import com.tortavo.base.bean.RequestBean;

/**
 * 卡券详情
 */
public class CouponDetailsActivity extends BaseActivity implements CouponDetailsView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_count_price)
    TextView tv_count_price;
    @BindView(R.id.tv_but)
    TextView tv_but;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_one_but)
    RelativeLayout rl_one_but;
    @BindView(R.id.tv_bottom_but)
    TextView tv_bottom_but;
    @BindView(R.id.iv_title_bg)
    ImageView mIvTitleBg;
    @BindView(R.id.ll_card_show)
    LinearLayout ll_card_show;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_coupon_usage)
    LinearLayout mLlCouponUsage;
    @BindView(R.id.ll_coupon_interests)
    LinearLayout mLlcouponInterests;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    /**
     * Overlay used for both the success and the error message; its buttons close this activity.
     */
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;

    @BindView(R.id.tv_dialog)
    TextView dialogText;
    @BindView(R.id.tv_bizld)
    TextView tv_bizld;
    /**
     * Shows the QR code of instanceNo when the intent carries one.
     */
    @BindView(R.id.iv_zxing)
    ImageView iv_zxing;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_instanceNo)
    TextView tvInstanceNo;
    @BindView(R.id.tv_dialog_right)
    TextView tv_dialog_right;

    CouponDetailsPresenter presenter;
    private LayoutInflater mInflater;
    /**
     * Values from the launching intent. A non-empty instanceNo hides both claim bars, and a
     * non-empty cardTime replaces the validity text computed from the details.
     */
    String couponId, dealerCode, status, instanceNo,cardTime;
    String name;
    /**
     * One request object shared by the detail query and the claim request.
     */
    RequestBean requestBean;
    /**
     * Set by loadDataSuccess and read by applyDealerCouponResult to choose between the buy screen
     * and the success dialog.
     */
    DMSCouponDetailsBean couponDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(activity);
        presenter = new CouponDetailsPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        // The detail request is deferred by 100 ms through the handler, so it runs on the main
        // thread after onCreate has returned.
        handler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    public void initView() {
        title.setText("经销商优惠券");
        couponId = getIntent().getStringExtra("couponId");
        dealerCode = getIntent().getStringExtra("dealerCode");

        status = getIntent().getStringExtra("status");
        instanceNo = getIntent().getStringExtra("instanceNo");
        cardTime = getIntent().getStringExtra("cardTime");
        name = getIntent().getStringExtra("name");
        // The card section with the coupon code is shown only when status is exactly "1".
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            ll_card_show.setVisibility(View.VISIBLE);
        } else {
            ll_card_show.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(instanceNo)) {
            tvInstanceNo.setText("卡券码    " + instanceNo);
            // The QR bitmap is built locally from instanceNo and then loaded into the image view
            // with Glide.
            Glide.with(activity).load(ImageContrastUtil.createQRImage(instanceNo)).into(iv_zxing);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1, posted from onCreate, is the only message handled.
            if (msg.what == 1) {
                getCouponDetailsData();
            }
        }
    };

    private void getCouponDetailsData() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("couponId", couponId);
        presenter.queryDmsCouponActivityDetail(requestBean, true);
    }

    /**
     * Both claim buttons share one action. Both dialog buttons close the dialog and the activity,
     * and the right one also opens MyCouponActivity.
     */
    @OnClick({R.id.back, R.id.tv_but, R.id.tv_bottom_but, R.id.tv_dialog_left, R.id.tv_dialog_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_but:
                applyDealerCoupon();
                break;
            case R.id.tv_bottom_but:
                applyDealerCoupon();
                break;
            case R.id.tv_dialog_left:
                rl_dialog.setVisibility(View.GONE);
                finish();
                break;
            case R.id.tv_dialog_right:
                rl_dialog.setVisibility(View.GONE);
                finish();
                // finish does not stop this method, so MyCouponActivity is still opened after this
                // activity is marked to finish.
                AnimationUtil.openActivity(activity, MyCouponActivity.class);
                break;
        }
    }

    private void applyDealerCoupon() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("couponId", couponId);
        // Adds the fixed app type to the same bean used by the detail query before sending the
        // claim.
        requestBean.addParams("appType", "APP01");
        presenter.applyDealerCoupon(requestBean, true);
    }


    @Override
    public void loadDataSuccess(DMSCouponDetailsBean detailsBean) {
        if (detailsBean != null) {
            Log.i("xxx", "DMSCouponDetailsBean==" + detailsBean.getTitle());
            couponDetailsBean = detailsBean;
            if (detailsBean.getCouponImages() != null && detailsBean.getCouponImages().size() > 0) {
                for (DMSCouponDetailsBean.CouponImagesBean couponImagesBean : detailsBean.getCouponImages()) {
                    // Only images with type id "2" go to the header view; when several match, each
                    // one is loaded into the same view in turn.
                    if (couponImagesBean.getImageTypeId().equals("2")) {
                        Glide.with(activity).load(couponImagesBean.getImageUrl()).into(mIvTitleBg);
                        // Once the header has been laid out, its height is set to 40% of its
                        // width; the listener removes itself, so each listener resizes the view
                        // only once.
                        mIvTitleBg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                int wid = mIvTitleBg.getWidth();
                                // The cast truncates: a width of 1081 gives 432.4, so the height
                                // becomes 432.
                                int hei = (int) (wid * 0.4);
                                ViewUtil.setViewHei(mIvTitleBg, hei);
                                mIvTitleBg.removeOnLayoutChangeListener(this);
                            }
                        });
                    }
                }
            }
            tv_title_name.setText(detailsBean.getTitle());

            // A validity text passed in the intent takes precedence over the one derived from the
            // details.
            if (TextUtils.isEmpty(cardTime)) {
                if (detailsBean.getCouponExpirationVO() != null) {
                    DMSCouponDetailsBean.CouponExpirationVOBean vo = detailsBean.getCouponExpirationVO();
                    // Type "1" shows a fixed range of two dates formatted yyyy-MM-dd and joined by
                    // 至. Type "2" shows a number of valid days counted from claiming. Any other
                    // type leaves tv_time unchanged.
                    if (vo.getExpirationTypeId().equals("1")) {
                        String startTime = DateUtil.transferLongToDate("yyyy-MM-dd", vo.getBeginTime());
                        String endTime = DateUtil.transferLongToDate("yyyy-MM-dd", vo.getEndTime());
                        tv_time.setText(startTime + " 至 " + endTime);
                    } else if (vo.getExpirationTypeId().equals("2")) {
                        tv_time.setText("领取（购买）后" + vo.getValidDays() + " 天内有效 ");
                    }
                }
            } else {
                tv_time.setText(cardTime);
            }

            if (detailsBean.getCouponUsageVOList() != null && detailsBean.getCouponUsageVOList().size() > 0) {
                for (int i = 0; i < detailsBean.getCouponUsageVOList().size(); i++) {
                    // One row is inflated and appended for each usage rule, numbered from 1, so
                    // the second rule reads "2." followed by its content.
                    View v = mInflater.inflate(R.layout.coupon_usage_item, null);
                    TextView tv_usage_text = v.findViewById(R.id.tv_usage_text);
                    tv_usage_text.setText((i + 1) + "." + detailsBean.getCouponUsageVOList().get(i).getContent());
                    mLlCouponUsage.addView(v);
                }
            }
            if (detailsBean.getCouponInterestsStrs() != null && detailsBean.getCouponInterestsStrs().size() > 0) {
                for (String strs : detailsBean.getCouponInterestsStrs()) {
                    View v = mInflater.inflate(R.layout.coupon_interests_item, null);
                    TextView tv_interests = v.findViewById(R.id.tv_interests);
                    // Each benefit gets its own row, with trailing spaces for separation.
                    tv_interests.setText(strs + "   ");
                    mLlcouponInterests.addView(v);
                }
            }
            if (!TextUtils.isEmpty(detailsBean.getInstructions())) {
                tv_instructions.setText(detailsBean.getInstructions());
            }
            // isPurchase 1 selects the priced bar with tv_but, and any other value selects the
            // free bar with tv_bottom_but. Either bar appears only when instanceNo is empty.
            if (detailsBean.getIsPurchase() == 1) {
                if (TextUtils.isEmpty(instanceNo)) {
                    rl_bottom.setVisibility(View.VISIBLE);
                }
                tv_price.setText("¥" + detailsBean.getPurchaseAmount());
                tv_count_price.setText("代 ¥ " + detailsBean.getAmount());
                // Sold status "3" greys the button and makes it unclickable; any other status
                // re-enables it.
                if (detailsBean.getSoldStatus().equals("3")) {
                    tv_but.setText("已抢完");
                    tv_but.setBackgroundResource(R.color.btn_esc);
                    tv_but.setClickable(false);
                } else {
                    tv_but.setClickable(true);
                    tv_but.setText("去抢券");
                    tv_but.setBackgroundResource(R.drawable.button_main_bg);
                }
            } else {
                if (TextUtils.isEmpty(instanceNo)) {
                    rl_one_but.setVisibility(View.VISIBLE);
                }
                if (detailsBean.getSoldStatus().equals("3")) {
                    tv_bottom_but.setText("已领完");
                    tv_bottom_but.setBackgroundResource(R.color.btn_esc);
                    tv_bottom_but.setClickable(false);
                } else {
                    tv_bottom_but.setText("领取");
                    tv_bottom_but.setClickable(true);
                    tv_bottom_but.setBackgroundResource(R.drawable.button_main_bg);
                }
            }

            // Business ids 1 to 14 map to labels, appended in list order with trailing spaces. Ids
            // outside that range are skipped, so [2, 6, 99] gives "保养  洗车  ".
            if (detailsBean.getBizIdList() != null && detailsBean.getBizIdList().size() > 0) {
                String btnS = "";
                for (Integer i : detailsBean.getBizIdList()) {
                    switch (i) {
                        case 1:
                            btnS = btnS + "新车  ";
                            break;
                        case 2:
                            btnS = btnS + "保养  ";
                            break;
                        case 3:
                            btnS = btnS + "维修  ";
                            break;
                        case 4:
                            btnS = btnS + "改装  ";
                            break;
                        case 5:
                            btnS = btnS + "美容  ";
                            break;
                        case 6:
                            btnS = btnS + "洗车  ";
                            break;
                        case 7:
                            btnS = btnS + "钣金  ";
                            break;
                        case 8:
                            btnS = btnS + "延保  ";
                            break;
                        case 9:
                            btnS = btnS + "保险   ";
                            break;
                        case 10:
                            btnS = btnS + "精品  ";
                            break;
                        case 11:
                            btnS = btnS + "二手车  ";
                            break;
                        case 12:
                            btnS = btnS + "其他服务  ";
                            break;
                        case 13:
                            btnS = btnS + "喷漆  ";
                            break;
                        case 14:
                            btnS = btnS + "附件  ";
                            break;
                        default:
                            break;
                    }
                }
                tv_bizld.setText(btnS);
            }
        }
    }

    @Override
    public void applyDealerCouponResult(ApplyDealerCouponBean applyDealerCouponBean) {
        if (applyDealerCouponBean != null) {
            // A non-zero purchase amount sends the claim result, the details, dealerCode and name
            // to BuyCouponActivity; zero means the coupon was claimed for free, so only the dialog
            // is shown. couponDetailsBean must already have been set by loadDataSuccess at this
            // point.
            if (couponDetailsBean.getPurchaseAmount() != 0) {
                Intent intent = new Intent(activity, BuyCouponActivity.class);
                intent.putExtra("bean", applyDealerCouponBean);
                intent.putExtra("couponDetailsBean", couponDetailsBean);
                intent.putExtra("dealerCode", dealerCode);
                intent.putExtra("name", name);
                AnimationUtil.openActivity(activity, intent);
            } else {
                dialogText.setText("领取成功！");
                rl_dialog.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void applyDealerCouponErrorResult(String errMessage) {
        Log.e("xxx", "applyDealerCouponErrorResult==  " + errMessage);
        // Concatenating with an empty string shows "null" rather than failing when the message is
        // null.
        dialogText.setText("" + errMessage);
        // Hiding the right button and its divider leaves only the left button, which closes the
        // dialog and finishes the activity.
        viewLine.setVisibility(View.GONE);
        tv_dialog_right.setVisibility(View.GONE);
        rl_dialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataError(String message) {
        Log.i("xxx", "loadDataError==" + message);
        // A load failure only shows a toast; the page keeps whatever it already displays.
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void showProgress() {
        // The progress display is delegated to the base activity's dialog, with an empty message.
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }
}

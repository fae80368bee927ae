/*
 * Shows the health check result for one vehicle position: a ViewPager of car images with one page
 * per position whose display status is not "1", a row of dots under it and a list below. onCreate
 * needs initView to have filled bean, cars and both indexes from the Intent. It then runs initData
 * to filter the positions and initViewPage to build the pages, then the dots, then the list. When
 * the check bean's isUpdate is 1, the list shows deferred valuation instructions loaded through
 * the presenter. Otherwise it shows the selected page's check items and is refilled on every page
 * change.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.EvhcBean;
import com.capgemini.app.bean.ImageListVo;
import com.capgemini.app.bean.InstructionsDTO;
import com.capgemini.app.bean.RepairDetailBean;
import com.capgemini.app.bean.ValuationDetailBean;
import com.capgemini.app.presenter.EvhcCheckPresenter;
import com.capgemini.app.ui.adatper.EvhcCheckAdapter;
import com.capgemini.app.ui.adatper.EvhcItemAdapter;
import com.capgemini.app.ui.adatper.ViewPagerAdapter;
import com.capgemini.app.view.EvhcCheckView;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.EvhcPicDialog;
import com.bellatra.lrapp.dialog.ValuationDetailsDialog;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EvhcCheckActivity extends BaseActivity implements EvhcCheckView, ViewPager.OnPageChangeListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_car_img)
    ImageView mIvCar;
    @BindView(R.id.tv_car_type)
    TextView carType;
    @BindView(R.id.tv_car_num)
    TextView carNum;
    @BindView(R.id.tv_car_change)
    TextView mTvCarChange;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;

    private EvhcItemAdapter mAdapter;
    private EvhcCheckAdapter mCheckAdapter;
    private LayoutInflater mInflater;
    /**
     * Backing list shared with mCheckAdapter; loadDataSuccess appends to it and then notifies the
     * adapter, so it must stay the same instance.
     */
    private List<InstructionsDTO> mList = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    EvhcBean bean;
    private List<View> views;
    /**
     * curIndex is the selected page within newListData and also the dot to highlight; carIndex
     * picks the car in the application's car list and is passed on to booking.
     */
    private int curIndex = 0, carIndex = 0;
    String vin;
    CarBean.CarBeanBig cars;
    EvhcCheckPresenter presenter;
    ValuationDetailBean mValuationDetailBean;
    /**
     * Positions left after dropping display status "1"; page i, dot i and getItemData(i) all refer
     * to entry i.
     */
    List<EvhcBean.EvhcPositionVoListBean> newListData;
    private String appDisplayName;
    List<EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean.ItemVoListBean> itemVoListBean;
    ArrayList<String> listRemarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData reads bean, cars and curIndex, so initView must have set them by the time this
        // returns; initData must also precede initViewPage, which iterates newListData.
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        presenter = new EvhcCheckPresenter(this);
        getLifecycle().addObserver(presenter);
        initData();
        initViewPage();
    }

    @Override
    public void initView() {
        title.setText("车辆健康状态");
        titleRight.setText("eVHC报告");
        cars = JLRApplication.getInstance().getCars();
        // position selects the starting page among the filtered positions, not among all of them;
        // both indexes default to 0 when the extra is absent.
        curIndex = getIntent().getIntExtra("position", 0);
        carIndex = getIntent().getIntExtra("carIndex", 0);
        bean = (EvhcBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evhc_check;
    }

    private void initData() {
        newListData = new ArrayList<>();
        // Keeps the positions whose display status is not "1", in the order the bean lists them.
        for (EvhcBean.EvhcPositionVoListBean listBean : bean.getEvhcPositionVoList()) {
            if (!listBean.getAppDisplayStatus().equals("1"))
                newListData.add(listBean);
        }
        // curIndex indexes the positions whose display status is not "1", as the grid does.
        appDisplayName = newListData.get(curIndex).getAppDisplayName();
        // The car switch control is hidden on this screen.
        mTvCarChange.setVisibility(View.GONE);
        // Fills the header views for the car at carIndex and keeps the returned string as vin,
        // which every request and the report URL use.
        vin = AppUtils.setTitleCarInfo(cars.getData().get(carIndex), this, carType, carNum, mIvCar);
    }

    /**
     * 查询估值记录
     */
    private void queryLastValuation() {
        // The reply arrives in loadDataSuccess, which filters it by appDisplayName.
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("estimateNo", bean.getValuationNo());
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("vinNo", vin);
        presenter.queryLastValuation(requestBean, true);
    }

    private void initViewPage() {
        views = new ArrayList<>();
        // Every entry already passed the status filter in initData; status "2" gets the yellow
        // image and any other status the red one, so page i matches newListData entry i.
        for (EvhcBean.EvhcPositionVoListBean evhcPositionVoListBean : newListData) {
            if (!"1".equals(evhcPositionVoListBean.getAppDisplayStatus())) {
                if ("2".equals(evhcPositionVoListBean.getAppDisplayStatus())) {
                    views.add(setItemView(2, evhcPositionVoListBean.getAppDispaly()));
                } else {
                    views.add(setItemView(3, evhcPositionVoListBean.getAppDispaly()));
                }
            }
        }
        pagerAdapter = new ViewPagerAdapter(views);
        // Keeping every page alive means the images are inflated once and not recreated while
        // swiping.
        viewPager.setOffscreenPageLimit(views.size());
        // The listener is attached before the adapter and before setCurrentItem, so the initial
        // jump to curIndex in initRecylerView reaches onPageSelected.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        // Adds one dot per page and then builds the list, whose setCurrentItem call relies on
        // those dots existing.
        setOvalLayout(views.size());
    }

    private void initRecylerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));
        // isUpdate 1 selects the valuation mode: the list starts empty and is filled later by
        // loadDataSuccess; any other value shows the position's check items at once.
        if (bean.getIsUpdate() == 1) {
            mCheckAdapter = new EvhcCheckAdapter(R.layout.item_evhc_check, mList, true);
            mCheckAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // This local bean is the tapped InstructionsDTO row and hides the EvhcBean field
                // of the same name.
                InstructionsDTO bean = mList.get(position);
                if (view.getId() == R.id.tv_view_picture) {
                    fetchValuationPic(bean.getInstructionId());
                } else if (view.getId() == R.id.tv_view_detail) {
                    fetchValuationDetail(bean.getInstructionId());
                }
            });
            mRecyclerView.setAdapter(mCheckAdapter);
            queryLastValuation();
        } else {
            mAdapter = new EvhcItemAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setGroupList(getItemData(curIndex));
            mAdapter.notifyDataSetChanged();
        }
        // Runs last so that, for a start page other than 0, onPageSelected finds both the dots and
        // mAdapter ready.
        viewPager.setCurrentItem(curIndex);
    }

    private List<EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean.ItemVoListBean> getItemData(int position) {
        // Flattens every type group of the position into one list, in group order, and also keeps
        // it in itemVoListBean; groups of 3 and 2 items give 5 rows. A new list is made on each
        // call, so the previous page's list is never reused.
        itemVoListBean = new ArrayList<>();
        for (EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean evhcTypeVoListBean : newListData.get(position).getEvhcTypeVoList()) {
            itemVoListBean.addAll(evhcTypeVoListBean.getItemVoList());
        }
        return itemVoListBean;
    }

    /**
     * 查询估值单图片
     */
    private void fetchValuationPic(double itemId) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("estimateNo", bean.getValuationNo());
        // instructionId is sent as a double; the image list comes back through
        // fetchValuationPicResult.
        requestBean.addParams("instructionId", itemId);
        requestBean.addParams("vinNo", vin);
        requestBean.addParams("appType", "APP01");
        presenter.fetchValuationPic(requestBean, true);
    }

    /**
     * 查询估值工单详情
     */
    private void fetchValuationDetail(double itemId) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("estimateNo", bean.getValuationNo());
        // The repair detail comes back through fetchValuationDetailResult.
        requestBean.addParams("instructionId", itemId);
        requestBean.addParams("vinNo", vin);
        requestBean.addParams("appType", "APP01");
        presenter.fetchValuationDetail(requestBean, true);
    }

    private ArrayList<String> getRemarks() {
        // Yields at most one entry, the repair note of the last valuation response, and an empty
        // list if none has arrived, as when isUpdate is not 1.
        listRemarks = new ArrayList<>();
        if (mValuationDetailBean != null) {
            listRemarks.add(mValuationDetailBean.getRepairNote());
        }
        return listRemarks;
    }

    @OnClick({R.id.back, R.id.title_right, R.id.appointment_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right: // 车辆入厂检测报告
                Intent intent = new Intent(this, NewWebViewActivity.class);
                // The VIN and the session token are appended as query parameters after the hash
                // route of the report page.
                String params = "vin=" + vin + "&token=" + AppUtils.getToken();
                intent.putExtra("url", "https://app.example/#/evhc-health-report/evhc-check-report?" + params);
                intent.putExtra("title", "车辆入厂检测报告");
                AnimationUtil.openActivity(this, intent);
                break;
            case R.id.appointment_text: // 直接进入保养预约
                // Booking opens only for a logged-in user with a bound car; otherwise nothing
                // further happens in this method.
                if (AppUtils.isLogin(this) && AppUtils.isBindCar(this)) {
                    Intent intentInfo = new Intent(this, VehicleBookingActivity.class);
                    intentInfo.putStringArrayListExtra("listRemarks", getRemarks());
                    intentInfo.putExtra("carIndex", carIndex);
                    AnimationUtil.openActivity(this, intentInfo);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 底部圆点
     */
    private void setOvalLayout(int index) {
        // index is the number of dots to add, one per page; curIndex must be below it, since the
        // dot at curIndex is looked up and highlighted before the list is built.
        for (int i = 0; i < index; i++) {
            mLlDot.addView(mInflater.inflate(R.layout.dot, null));
        }
        RelativeLayout inflate = (RelativeLayout) mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot);
        setViewWith(inflate);
        initRecylerView();
    }

    @Override
    public void onPageSelected(int position) {
        // curIndex still holds the previous page here, so its dot is reset before the new one is
        // highlighted.
        mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dots_normal);
        RelativeLayout inflate = (RelativeLayout) mLlDot.getChildAt(position).findViewById(R.id.v_dot);
        setViewWith(inflate);
        // Only the item mode swaps list content per page; the valuation list stays filtered by the
        // start page's appDisplayName.
        if (bean.getIsUpdate() == 0) {
            mAdapter.setGroupList(getItemData(position));
            mAdapter.notifyDataSetChanged();
        }
        // Updated last because the reset above needs the old value.
        curIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 根据部位代码和状态设置车辆图片
     */
    private View setItemView(int index, String code) {
        View itemView = mInflater.inflate(R.layout.layout_image, null);
        ImageView ivImg = itemView.findViewById(R.id.iv_img);

        // index 1 shows the plain car picture whatever the code; otherwise index 2 picks the
        // yellow image and any other index the red one.
        if (index == 1) {
            ivImg.setImageResource(R.mipmap.main_car);
            return itemView;
        }
        int type;
        // The position code is first mapped to an image slot; ("EVHCPOS3", 2) gives type 1 and the
        // yellow pos3 image. An unknown code gives -1, which matches no case below and leaves the
        // layout's default image.
        switch (code) {
            case "EVHCPOS478":
                type = 0;
                break;
            case "EVHCPOSi1":
                type = 3;
                break;
            case "EVHCPOSi2i9":
                type = 2;
                break;
            case "EVHCPOS6":
                type = 4;
                break;
            case "EVHCPOS5":
                type = 5;
                break;
            case "EVHCPOS3":
                type = 1;
                break;
            default:
                type = -1;
        }
        switch (type) {
            case 0:
                ivImg.setImageResource(index == 2 ? R.mipmap.car_evhcpos478_yellow : R.mipmap.car_evhcpos478_red);
                break;
            case 1:
                ivImg.setImageResource(index == 2 ? R.mipmap.car_evhcpos3_yellow : R.mipmap.car_evhcpos3_red);
                break;
            case 2:
                ivImg.setImageResource(index == 2 ? R.mipmap.car_evhcposi2i9_yellow : R.mipmap.car_evhcposi2i9_red);
                break;
            case 3:
                ivImg.setImageResource(index == 2 ? R.mipmap.car_evhcposi1_yellow : R.mipmap.car_evhcposi1_red);
                break;
            case 4:
                ivImg.setImageResource(index == 2 ? R.mipmap.car_evhcpos6_yellow : R.mipmap.car_evhcpos6_red);
                break;
            case 5:
                ivImg.setImageResource(index == 2 ? R.mipmap.car_evhcpos5_yellow : R.mipmap.car_evhcpos5_red);
                break;
        }
        return itemView;
    }

    private void setViewWith(RelativeLayout inflate) {
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) inflate.getLayoutParams();
        // The selected dot is made 44 pixels wide, since LayoutParams widths are pixels, and gets
        // the selected background; the cast requires v_dot to sit in a RelativeLayout.
        relParams.width = 44;
        inflate.setBackgroundResource(R.drawable.evhc_dot_selected);
        inflate.setLayoutParams(relParams);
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
    public void loadDataSuccess(ValuationDetailBean beans) {
        // Stored before the null checks, so getRemarks sees exactly the last response, even an
        // empty one.
        mValuationDetailBean = beans;
        if (mValuationDetailBean == null || mValuationDetailBean.getInstructions() == null)
            return;
        // Keeps only instructions marked 暂不处理 whose item name equals the start page's display
        // name; mList is not cleared, so each response is appended to what is already shown.
        for (InstructionsDTO bean : mValuationDetailBean.getInstructions()) {
            if (bean.getIsRepair().equals("暂不处理") && bean.getItemName().equals(appDisplayName)) {
                mList.add(bean);
            }
        }
        // mCheckAdapter exists only when isUpdate is 1, the only mode in which this activity sends
        // queryLastValuation.
        mCheckAdapter.notifyDataSetChanged();
    }

    /**
     * Errors leave the list and the remarks unchanged.
     */
    @Override
    public void loadDataError(String error) {
    }

    @Override
    public void fetchValuationPicResult(ImageListVo result) {
        // Each result opens a new dialog; nothing is cached.
        new EvhcPicDialog(this, result).show();
    }

    @Override
    public void fetchValuationDetailResult(RepairDetailBean result) {
        new ValuationDetailsDialog(this, result).show();
    }
}

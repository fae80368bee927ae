/*
 * Shows a dashboard image with tappable lamp hotspots and a horizontal strip of lamp icons, and
 * opens a popup describing the lamp that was tapped. initView sizes the image to fit the screen,
 * builds hotspot rectangles in image pixels and fills the strip. onCreate also asks the presenter
 * for the lamp configuration, which arrives in loadDataSuccess and is kept in listBean. Taps on
 * the image and on strip items both end in showIcon, which looks the lamp code up in listBean, so
 * nothing opens until that data has loaded. A horizontal scroll on the image past -50, or the back
 * button, closes the screen.
 */
package com.capgemini.app.ui.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.DashboardBean;
import com.capgemini.app.bean.DashboardListBean;
import com.capgemini.app.bean.LampLocationBean;
import com.capgemini.app.presenter.DashboardPresenter;
import com.capgemini.app.ui.adatper.DashboardItemAdapter;
import com.capgemini.app.ui.dialog.DashboardPoppupWindow;
import com.capgemini.app.util.ScreenUtil;
import com.capgemini.app.view.DashboardView;
import com.capgemini.app.widget.ArImageView;
import com.capgemini.app.widget.SpacesItemViewDecoration;
import com.bellatra.lrapp.R;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DashboardViewActivity extends BaseActivity implements DashboardView {

    /**
     * Created in onCreate and added as an observer of this activity's lifecycle; it reports back
     * through the DashboardView callbacks below.
     */
    DashboardPresenter dashboardPresenter;
    @BindView(R.id.recycler_view_bottom)
    SwipeRecyclerView recyclerViewBottom;
    /**
     * Entries of the bottom strip, filled once in initView; the strip's item click and the right
     * arrow both index into this list.
     */
    List<DashboardBean> listBottom = new ArrayList<>();
    DashboardItemAdapter mBottomAdapter;
    RequestBean requestBean;
    /**
     * Lamp configuration from the presenter; null until loadDataSuccess runs, and showIcon returns
     * early while it is null or empty.
     */
    List<DashboardListBean> listBean;
    DashboardPoppupWindow poppupWindow;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv)
    ArImageView iv;
    View mAlertImageViewD;

    /**
     * Pixel size of the ar_data image, read from its header, and the area available for it: the
     * full screen width, and the screen height less 95dp.
     */
    int width_image;
    int heigt_image;
    int width_screen;
    int height_screen;
    /**
     * Hotspots in unscaled image pixels; touch points are divided by scale before being tested
     * against them.
     */
    List<LampLocationBean> list;


    float mCurPosX = 0.0f;
    float mPosX = 0.0f;
    /**
     * Factor from image pixels to view pixels, set in initDashboard and used to undo the scaling
     * on touch.
     */
    float scale = 1.0f;


    /**
     * Fits the image into the available area keeping its aspect ratio, wires touch handling and
     * builds the hotspot list. For example, with 1080 by 900 available and a 1200 by 600 image,
     * scale is min(0.9, 1.5) = 0.9, the view becomes 1080 by 540, and a tap at (540, 270) maps to
     * image pixel (600, 300).
     */
    public void initDashboard(){
        width_screen = ScreenUtil.getScreenWidth(this.activity);
        height_screen = ScreenUtil.getScreenHeight(this.activity)-ScreenUtil.dip2px(this.activity,95);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the bitmap is not loaded into memory just to learn its
        // size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(),R.mipmap.ar_data,options);
        width_image = options.outWidth;
        heigt_image = options.outHeight;
        scale = Math.min(width_screen*1.0f/width_image,height_screen*1.0f/heigt_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.height = (int) (heigt_image*scale);
        layoutParams.width = (int) (width_image*scale);
        iv.setLayoutParams(layoutParams);
        iv.setMyOnClickListener(new ArImageView.MyOnClickListener() {
            @Override
            public void onMyClick(float x, float y) {
                // map the touch point back to unscaled image pixels
                x = x / scale;
                y = y / scale;
                // The first matching hotspot wins because of the break, so list order decides
                // which lamp opens where hotspots overlap.
                for (LampLocationBean s : list) {
                    if (LampLocationBean.isClick(x, y, s)) {
                        showIcon(s.getCode());
                        break;
                    }
                }
            }

            @Override
            public void scroll(float distanceX,float distanceY) {
                Log.e("xxx","====distanceX"+distanceX);
                // A horizontal scroll distance below -50 closes the screen; smaller movements and
                // the opposite direction are ignored.
                if(distanceX<-50){
                    finish();
                }

            }
        });
        // Glide loads the same resource whose bounds were measured above into the resized view.
        Glide.with(this).load(R.mipmap.ar_data).into(iv);

        // lamp hotspots, positioned in unscaled image pixels
        list = new ArrayList<>();
        int x05 = 124;
        int y05 = 204;
        LampLocationBean s05 = new LampLocationBean("light05",x05,y05);
        list.add(s05);
        int x01 = 216;
        int y01 = 128;
        LampLocationBean s01 = new LampLocationBean("light01",x01,y01);
        list.add(s01);
        int x07 = 304;
        int y07 = 204;
        LampLocationBean s07 = new LampLocationBean("light07",x07,y07);
        list.add(s07);
        int x19 = 216;
        int y19 = 298;
        LampLocationBean s19 = new LampLocationBean("light19",x19,y19);
        list.add(s19);
        int x10 = 454;
        int y10 = 54;
        LampLocationBean s10 = new LampLocationBean("light10",x10,y10);
        list.add(s10);
        // Each hotspot in this row starts where the previous one ends: if light10 is w wide,
        // light16 starts at x = 454 + w, and all of them share y = 54.
        x10 += s10.getWidth();
        LampLocationBean s16 = new LampLocationBean("light16",x10,y10);
        list.add(s16);
        x10 += s16.getWidth();
        LampLocationBean s12 = new LampLocationBean("light12",x10,y10);
        list.add(s12);
        x10 += s12.getWidth();
        LampLocationBean s11 = new LampLocationBean("light11",x10,y10);
        list.add(s11);
        x10 += s11.getWidth();
        LampLocationBean s14 = new LampLocationBean("light14",x10,y10);
        list.add(s14);
        x10 += s14.getWidth();
        LampLocationBean s15 = new LampLocationBean("light15",x10,y10);
        list.add(s15);
        int x17 = 488;
        int y17 = 356;
        LampLocationBean s17 = new LampLocationBean("light17",x17,y17);
        list.add(s17);
        // The same chaining builds the row at y = 356, starting from x = 488.
        x17 += s17.getWidth();
        LampLocationBean s03 = new LampLocationBean("light03",x17,y17);
        list.add(s03);
        x17 += s03.getWidth();
        LampLocationBean s04 = new LampLocationBean("light04",x17,y17);
        list.add(s04);
        x17 += s04.getWidth();
        LampLocationBean s09 = new LampLocationBean("light09",x17,y17);
        list.add(s09);
        x17 += s09.getWidth();
        LampLocationBean s22 = new LampLocationBean("light22",x17,y17);
        list.add(s22);
        int x08 = 964;
        int y08 = 204;
        LampLocationBean s08 = new LampLocationBean("light08",x08,y08);
        list.add(s08);
        int x13 = 1052;
        int y13 = 128;
        LampLocationBean s13 = new LampLocationBean("light13",x13,y13);
        list.add(s13);
        int x02 = 1134;
        int y02 = 204;
        LampLocationBean s02 = new LampLocationBean("light02",x02,y02);
        list.add(s02);
        int x06 = 1052;
        int y06 = 298;
        LampLocationBean s06 = new LampLocationBean("light06",x06,y06);
        list.add(s06);

    }


    /**
     * Requests the lamp configuration for app type APP01, passing true through to the presenter;
     * the result comes back in loadDataSuccess or loadDataError.
     */
    private void getData(){
        requestBean = new RequestBean();
        requestBean.addParams("appType","APP01");
        dashboardPresenter.getLightConfig(requestBean,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The presenter must exist before getData, which calls it; adding it as an observer ties
        // it to this activity's lifecycle.
        dashboardPresenter = new DashboardPresenter(this);
        getLifecycle().addObserver(dashboardPresenter);

        getData();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAlertImageViewD = layoutInflater.inflate(R.layout.activity_dashboard_view,null);
        setGestureListener();
    }

    private void setGestureListener() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        isCanShowIm = false;
    }

    /**
     * Sets up the image first, then the seventeen strip entries, each pairing an icon, a label and
     * the lamp code that showIcon looks up.
     */
    @Override
    public void initView() {
        initDashboard();

        listBottom.add(new DashboardBean(R.mipmap.light21_orange,"限速器（琥珀色）","light21"));
        listBottom.add(new DashboardBean(R.mipmap.light18_orange,"一般警告和信息  （琥珀色）","light18"));
        listBottom.add(new DashboardBean(R.mipmap.light02_orange,"制动器（红色）","light02"));
        listBottom.add(new DashboardBean(R.mipmap.light32_blue,"远光灯（蓝色）","light32"));
        listBottom.add(new DashboardBean(R.mipmap.light30_green,"侧灯（绿色）","light30"));
        listBottom.add(new DashboardBean(R.mipmap.light28_green,"前雾灯（绿色）","light28"));
        listBottom.add(new DashboardBean(R.mipmap.light26_green,"方向指示灯（绿色）","light26"));
        listBottom.add(new DashboardBean(R.mipmap.light27_green,"前方预警（绿色）","light27"));
        listBottom.add(new DashboardBean(R.mipmap.light29_green,"换档（绿色）","light29"));
        listBottom.add(new DashboardBean(R.mipmap.light25_green,"定速巡航（绿色）","light25"));
        listBottom.add(new DashboardBean(R.mipmap.light24_green,"自动停止/启动  （绿色）","light24"));
        listBottom.add(new DashboardBean(R.mipmap.light23_green,"自动远光灯辅助 (AHBA)（绿色）","light23"));
        listBottom.add(new DashboardBean(R.mipmap.light07_green,"车道偏离警告系统（绿色）","light07"));
        listBottom.add(new DashboardBean(R.mipmap.light31_green,"拖车方向指示灯 （绿色）","light31"));
        listBottom.add(new DashboardBean(R.mipmap.light35_white,"自动停止/启动关闭（白色）","light35"));
        listBottom.add(new DashboardBean(R.mipmap.light34_white,"自动停止/启动系统禁用（白色）","light34"));
        listBottom.add(new DashboardBean(R.mipmap.light33_white,"跟车模式关闭（白色）","light33"));
        mBottomAdapter = new DashboardItemAdapter(activity);
        initRecyclerView(recyclerViewBottom,mBottomAdapter,listBottom,listBottom.size());
    }

    /**
     * Lays the strip out horizontally with a spacing of 30 between items, and maps a tapped
     * position to the lamp code of that entry in the given list.
     */
    private void initRecyclerView(SwipeRecyclerView recyclerView, DashboardItemAdapter adapter, List<DashboardBean> list, int count) {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemViewDecoration(30));
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Log.e("xxx","position=="+position);
                showIcon(list.get(position).getCode());
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setmDataList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the popup for a lamp code using the loaded configuration. Each item whose code matches
     * is handled: with two or more colours a selection popup appears, and picking one hides it and
     * shows that colour's details; with exactly one colour its details show at once; with a null
     * or empty colour list nothing opens.
     */
    private void showIcon(String code) {
        poppupWindow = new DashboardPoppupWindow();
        // Before loadDataSuccess, or when it delivered an empty list, taps have no visible effect.
        if(listBean==null||listBean.size()==0){
            return;
        }
        for (DashboardListBean item : listBean) {
            if(item.getLightCode().equals(code)){
                if(item.getLightColorList()!=null&&item.getLightColorList().size()>1) {

                    poppupWindow.showSelectPop(activity, item.getLightColorList(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            poppupWindow.hidePop();
                            poppupWindow.showContextPop(activity, item.getLightColorList().get(position));
                        }
                    });
                }else if(item.getLightColorList()!=null&&item.getLightColorList().size()>0) {
                    poppupWindow.showContextPop(activity, item.getLightColorList().get(0));
                }

            }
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

    /**
     * Replaces the configuration that showIcon reads; popups opened from now on use this list.
     */
    @Override
    public void loadDataSuccess(List<DashboardListBean> listBean) {
        this.listBean = listBean;
        Log.e("xxx","DashboardViewActivity loadDataSuccess");
    }

    @Override
    public void loadDataError(String msg) {
        // The error is only logged, so listBean keeps its previous value and taps may still open
        // nothing.
        Log.e("xxx","DashboardViewActivity loadDataError --"+msg);
    }

    @OnClick({R.id.iv_left, R.id.iv_right,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The arrows jump straight to the first or last strip entry rather than scrolling
                // by a page.
                recyclerViewBottom.scrollToPosition(0);
                break;
            case R.id.iv_right:
                recyclerViewBottom.scrollToPosition(listBottom.size()-1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }


}

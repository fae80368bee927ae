/*
 * Lets the user pick a province and then a city, and returns the choice to the caller as an
 * activity result. A presenter registered as a lifecycle observer loads province data and reports
 * back through loadDataSuccess or loadDataError. The left list shows provinces and the right list
 * shows the cities of the selected one. Picking a province records its name and code, and picking
 * a city stamps those onto the city bean and finishes with RESULT_OK and the bean under "city".
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.AreaBean;
import com.capgemini.app.presenter.AreaSelectPresenter;
import com.capgemini.app.ui.adatper.AreaSelectAdatper;
import com.capgemini.app.ui.adatper.CityAdatper;
import com.capgemini.app.util.ScreenUtil;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.AreaSelectView;
import com.bellatra.lrapp.R;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

public class AreaSelectActivity extends BaseActivity implements AreaSelectView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.rv_p)
    RecyclerView rv_p;
    @BindView(R.id.rv_c)
    RecyclerView rv_c;
    AreaSelectAdatper areaSelectAdatper_p;
    CityAdatper cityAdatper;
    AreaSelectPresenter presenter;
    RequestBean requestBean;
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    String cur_Province="";
    /**
     * Starts this screen for a result. The province passed in is preselected and scrolled to once
     * data loads, and the chosen city comes back to the caller's onActivityResult with
     * requestCode.
     */
    public static void selectArea(Activity activity,String province,int requestCode){
        activity.startActivityForResult(new Intent(activity,AreaSelectActivity.class)
                .putExtra("cur_Province",province),requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new AreaSelectPresenter(this);
        getLifecycle().addObserver(presenter);
        getAreaList();
    }
    @Override
    public void initView() {
        title.setText("选择城市");
        cur_Province =getIntent().getStringExtra("cur_Province");

        // Each list gets half the screen width so the two split it. For example, a 1080 px screen
        // gives each list 540 px.
        int mScreenWidth= ScreenUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams l_p=(RelativeLayout.LayoutParams)rv_p.getLayoutParams();
        l_p.width= (int) (mScreenWidth*0.5f);
        rv_p.setLayoutParams(l_p);
        RelativeLayout.LayoutParams l_c=(RelativeLayout.LayoutParams)rv_c.getLayoutParams();
        l_c.width= (int) (mScreenWidth*0.5f);
        rv_c.setLayoutParams(l_c);

        initRv(rv_p,R.color.et_bg);
        areaSelectAdatper_p=new AreaSelectAdatper();
        areaSelectAdatper_p.setCallBack(new AreaSelectAdatper.CallBack() {
            @Override
            public void select(AreaBean areaBean) {
                selectArea(areaBean);
            }
        });
        rv_p.setAdapter(areaSelectAdatper_p);

        initRv(rv_c,R.color.et_bg);
        cityAdatper=new CityAdatper();
        cityAdatper.setCallBack(new CityAdatper.CallBack() {
            @Override
            public void select(AreaBean.CityBean cityBean) {
                // Copies the province last stored by selectArea onto the city, so the caller
                // receives the province name and code together with the city.
                cityBean.setGeoProvinceAdCode(proCode);
                cityBean.setGeoProvinceName(cur_Province);
                Intent result=new Intent();
                result.putExtra("city",cityBean);
                setResult(RESULT_OK,result);
                finish();
            }
        });
        rv_c.setAdapter(cityAdatper);
    }
    /**
     * Administrative code of the current province, set only in selectArea.
     */
    private String proCode;
    /**
     * Shared by the province list callback and by loadDataSuccess. It records the province, then
     * replaces the city list with that province's cities.
     */
    private void selectArea(AreaBean areaBean) {
        cur_Province=areaBean.getGeoProvinceName();
        proCode=areaBean.getGeoProvinceAdCode();
        cityAdatper.setList(areaBean.getCitys());
        cityAdatper.notifyDataSetChanged();
    }
    private void initRv(RecyclerView recyclerView,int divider_color) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(divider_color), 2,2));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }
    private void getAreaList(){
        requestBean=new RequestBean();
        presenter.getDealerProvinces(requestBean,true);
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
    public void loadDataSuccess(List<AreaBean> areaBeans) {
        // Checks every province against cur_Province. On a match, it marks that index in the
        // province adapter and shows its cities; if names repeat, the last match wins. For
        // example, cur_Province "B" in [A, B, C] marks index 1 and lists B's cities.
        for(int i=0;i<areaBeans.size();i++){
            if(cur_Province.equals(areaBeans.get(i).getGeoProvinceName())){
                areaSelectAdatper_p.setIndex(i);
                selectArea(areaBeans.get(i));
            }
        }
        // The list is handed over after the loop, and the view then scrolls to the marked index so
        // the preselected province is visible.
        areaSelectAdatper_p.setList(areaBeans);
        areaSelectAdatper_p.notifyDataSetChanged();
        rv_p.scrollToPosition(areaSelectAdatper_p.getIndex());
    }

    @Override
    public void loadDataError(String errMessage) {
        // String concatenation turns a null message into the text "null" rather than passing null
        // to the toast.
        ToastUtil.showToast(this,""+errMessage);
    }
}

/*
 * Shows the product catalogue as swipeable ViewPager cards with a row of dot indicators, plus a
 * drop-down RecyclerView list for jumping straight to a page. onCreate creates the presenter and
 * asks it for all SPU info, and the presenter answers through loadDataSuccess or loadDataError.
 * loadDataSuccess builds one card and one dot per bean, hands the list to the drop-down adapter
 * and refreshes the pager. position_cur is shared by every path that moves the pager (swipes, list
 * picks, a result from CarDetailsActivity), and onPageSelected keeps the dots, title, list
 * highlight and position_cur in step. initView must have run before loadDataSuccess, because it
 * creates list_view and both adapters that method fills.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ProductCenterBean;
import com.capgemini.app.presenter.ProductCenterPresenter;
import com.capgemini.app.ui.adatper.ProductCenterAdatper;
import com.capgemini.app.ui.adatper.ViewPagerAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.ProductCenterView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.ViewUtil;
import com.tortavo.base.bean.RequestBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductCenterView so the presenter can report progress, loaded beans or an error back
 * to this screen.
 */
public class ProductCenterActivity extends BaseActivity implements ProductCenterView {
    @BindView(R.id.lay_dot)
    LinearLayout lay_dot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv)
    RecyclerView rv;

    ProductCenterAdatper productCenterAdatper;
    /**
     * Card views shown by the pager, one per loaded bean, in the same order as list and as the
     * dots in lay_dot.
     */
    List<View> list_view;
    ViewPagerAdapter viewPagerAdapter;
    RequestBean requestBean;
    /**
     * Loaded beans; stays null until loadDataSuccess receives a non-empty list.
     */
    List<ProductCenterBean> list;
    ProductCenterPresenter presenter;
    @BindView(R.id.title)
    TextView title;

    /**
     * Starts this screen from any activity, with no extras.
     */
    public static void toProductCenter(Activity activity) {
        Intent intent=new Intent(activity,ProductCenterActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    /**
     * Toggles the drop-down list and turns the arrow to 180 degrees when open and back to 0 when
     * closed; the view argument is unused, so passing null is fine.
     */
    @OnClick(R.id.lay_title)
    public void lay_title(View view) {
        if (rv.getVisibility() == View.VISIBLE) {
            rv.setVisibility(View.GONE);
            ivOpen.animate().rotation(0).setDuration(100);
        } else {
            rv.setVisibility(View.VISIBLE);
            ivOpen.animate().rotation(180).setDuration(100);
        }
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_product_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initData calls it, and registering it as a lifecycle
        // observer lets it follow this activity's lifecycle.
        presenter = new ProductCenterPresenter(this);
        getLifecycle().addObserver(presenter);
        initData();
        // Records an analytics event each time the screen is created.
        MobclickAgent.onEvent(activity,"Android_ProductCenter");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        title.setText("选择车型");

        // The pager starts empty; loadDataSuccess appends the cards to list_view and then notifies
        // viewPagerAdapter.
        list_view = new ArrayList<>();
        viewPagerAdapter = new ViewPagerAdapter(list_view);
        vp.setOffscreenPageLimit(list_view.size());
        vp.addOnPageChangeListener(listener);
        vp.setAdapter(viewPagerAdapter);
        vp.setCurrentItem(0);

        productCenterAdatper = new ProductCenterAdatper();
        // Picking a row closes the list (it is open while a row is tapped, so lay_title hides it)
        // and moves the pager; onPageSelected then updates dots, title and highlight.
        productCenterAdatper.setCallBack(new ProductCenterAdatper.CallBack() {
            @Override
            public void select(int position) {
                lay_title(null);
                vp.setCurrentItem(position);
            }
        });

        initRv(rv);
        rv.setAdapter(productCenterAdatper);
    }

    private void initRv(RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    private void initData() {
        requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        // Requests every product for app type APP01; the result comes back through loadDataSuccess
        // or loadDataError.
        presenter.findAllSpuInfo(requestBean, true);
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        // Order matters: the old dot is switched off using position_cur before position_cur is
        // overwritten. Example: moving from page 2 to page 3 shrinks dot 2 to 8dp, widens dot 3 to
        // 20dp, highlights row 3 and shows bean 3's product name.
        @Override
        public void onPageSelected(int index) {
            changeDotSelect(position_cur, false);
            changeDotSelect(index, true);

            productCenterAdatper.setIndex(index);
            productCenterAdatper.notifyDataSetChanged();

            // Relies on list being loaded, since pages exist only after loadDataSuccess.
            tvTitle.setText(list.get(index).getProductName());

            position_cur = index;
            // A page change also closes the drop-down list if it is open.
            if (rv.getVisibility() == View.VISIBLE) {
                rv.setVisibility(View.GONE);
                ivOpen.animate().rotation(0).setDuration(100);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Index of the page currently shown; it starts at 0, so the first load selects page 0.
     */
    int position_cur = 0;

    /**
     * Restyles the dot at the same index as a page: selected dots are 20dp wide with the selected
     * drawable, others 8dp wide; every dot is 8dp high with a 5dp left margin. The dot must
     * already have been added to lay_dot.
     */
    private void changeDotSelect(int index, boolean selected) {
        View view_dot = lay_dot.getChildAt(index);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_dot.getLayoutParams();
        if (selected) {
            layoutParams.width = ViewUtil.dp2px(activity, 20);
            view_dot.setBackgroundResource(R.drawable.dot_selected);
        } else {
            layoutParams.width = ViewUtil.dp2px(activity, 8);
            view_dot.setBackgroundResource(R.drawable.dot_normal);
        }

        layoutParams.height = ViewUtil.dp2px(activity, 8);
        layoutParams.leftMargin = ViewUtil.dp2px(activity, 5);
        layoutParams.leftMargin = ViewUtil.dp2px(activity, 5);
        view_dot.setLayoutParams(layoutParams);
    }

    /**
     * Builds one pager card from a bean: Glide loads the home image, and title and subtitle fill
     * the two text views.
     */
    private View getItemView(ProductCenterBean productCenterBean) {
        View view = getLayoutInflater().inflate(R.layout.item_viewpager_product_center, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_des = view.findViewById(R.id.tv_des);

        Glide.with(this).load(productCenterBean.getProductHomeUrl()).into(iv);
        tv_title.setText(productCenterBean.getProductTitle());
        tv_des.setText(productCenterBean.getProductSubTitle());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a rapid repeat click so the details screen is not opened twice.
                if (ClickUtil.isFastDoubleClick(view)) {
                    return;
                }

                if (rv.getVisibility() == View.VISIBLE) {
                    rv.setVisibility(View.GONE);
                    ivOpen.animate().rotation(0).setDuration(100);
                }

                Intent intent = new Intent(activity, CarDetailsActivity.class);
                // Uses position_cur rather than the bean bound here; the card being tapped is the
                // current page. Request code 1 is matched in onActivityResult.
                intent.putExtra("id", list.get(position_cur).getId());
                AnimationUtil.openActivity(activity, intent, 1);
            }
        });

        return view;
    }

    /**
     * When the details screen returns RESULT_OK, the pager jumps to its "index" extra, or stays on
     * position_cur if the extra is absent. Example: a returned index of 4 selects page 4, and
     * onPageSelected restyles the dots and title.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode==RESULT_OK){
                int index=data.getIntExtra("index",position_cur);
                vp.setCurrentItem(index);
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

    @Override
    public void loadDataSuccess(List<ProductCenterBean> productCenterBeans) {
        // A null or empty result leaves the screen with no pages, no dots and no title.
        if (productCenterBeans == null || productCenterBeans.isEmpty()) {
            return;
        }
        list = productCenterBeans;

        for (int i = 0; i < list.size(); i++) {
            ProductCenterBean productCenterBean = list.get(i);
            list_view.add(getItemView(productCenterBean));
            View view_dot = new View(this);
            lay_dot.addView(view_dot);
            // Each dot is added to lay_dot before it is styled, because changeDotSelect looks it
            // up by index.
            if (i == position_cur) {
                changeDotSelect(i, true);
            } else {
                changeDotSelect(i, false);
            }
        }
        // Title and dot are set directly here, since no page change has happened yet to trigger
        // onPageSelected.
        tvTitle.setText(list.get(position_cur).getProductName());

        productCenterAdatper.setList(list);
        productCenterAdatper.notifyDataSetChanged();

        viewPagerAdapter.notifyDataSetChanged();
        vp.setCurrentItem(position_cur);
    }

    @Override
    public void loadDataError(String errMsg) {
        // Concatenating with an empty string shows "null" instead of failing when errMsg is null.
        ToastUtil.showToast(this, "" + errMsg);
    }
}

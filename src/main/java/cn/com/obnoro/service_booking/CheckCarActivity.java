/*
 * Shows the photos taken when a car is picked up or dropped off. It fetches them from the server
 * by transfer number and sorts them into eight photo grids. startAction puts the service type and
 * number into the intent, and onCreate reads them, sets the page title and requests the photos
 * with RxJava. In onNext, formatCarData rebuilds and pads the eight shared lists, and then
 * setAdapter binds each list to its EasyGrid. Tapping a cell that has a URL opens
 * ImagePagerActivity at that photo, while cells with an empty URL show a placeholder and ignore
 * taps.
 */
package cn.com.obnoro.service_booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.obnoro.personal_center.EasyGrid;
import cn.com.obnoro.service_booking.LargeImage.ImagePagerActivity;
import cn.com.obnoro.service_booking.biz.bean.CheckCarBean;
import cn.com.obnoro.service_booking.biz.bean.CheckCarData;

import com.bumptech.glide.Glide;
import com.capgemini.app.api.RetrofitManager;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Each grid is tied to one list, and that list's module number is used both when sorting server
 * photos and when making placeholders.
 */
public class CheckCarActivity extends AppCompatActivity {

    /**
     * Intent extra keys. startAction writes them and onCreate reads them back, so both sides must
     * use these constants.
     */
    public static final String VEHICLE_TYPE = "param_vehicle_type";
    public static final String VEHICLE_TAKE_NO = "param_vehicle_take_no";
    /**
     * onCreate checks only this value; any other type, including CHECK_CAR_TYPE_SEND, gets the
     * drop-off title.
     */
    public static final String CHECK_CAR_TYPE_GET = "1";
    public static final String CHECK_CAR_TYPE_SEND = "2";


    /**
     * ButterKnife.bind in onCreate assigns these fields; they are null until that call runs.
     */
    @BindView(R.id.mPageTitle)
    TextView mPageTitle;
    /**
     * The eight grids match the eight lists below in order, from mEasyGrid showing mCarInfoList
     * (module 1) to mEasyGrid8 showing mCarLuqiaofeiList (module 8).
     */
    @BindView(R.id.mEasyGrid)
    EasyGrid mEasyGrid;
    @BindView(R.id.mEasyGrid2)
    EasyGrid mEasyGrid2;
    @BindView(R.id.mEasyGrid3)
    EasyGrid mEasyGrid3;
    @BindView(R.id.mEasyGrid4)
    EasyGrid mEasyGrid4;
    @BindView(R.id.mEasyGrid5)
    EasyGrid mEasyGrid5;
    @BindView(R.id.mEasyGrid6)
    EasyGrid mEasyGrid6;
    @BindView(R.id.mEasyGrid7)
    EasyGrid mEasyGrid7;
    @BindView(R.id.mEasyGrid8)
    EasyGrid mEasyGrid8;

    public final int REQUEST_CODE_CHOOSE_CAR_INFO = 10;


    private String checkVehicleType;
    private String takeTosendNo;

    /**
     * formatCarData fills these lists, and setAdapter and the click lambdas read them. Module 1
     * and any module outside 1 to 8 go into mCarInfoList.
     */
    List<CheckCarBean> mCarInfoList = new ArrayList<>();
    List<CheckCarBean> mCarWaiguanList = new ArrayList<>();
    List<CheckCarBean> mCarNeishiList = new ArrayList<>();
    List<CheckCarBean> mCarHuahenList = new ArrayList<>();
    List<CheckCarBean> mCarWupinList = new ArrayList<>();
    List<CheckCarBean> mCarQitaWupinList = new ArrayList<>();
    List<CheckCarBean> mCarYouliangList = new ArrayList<>();
    List<CheckCarBean> mCarLuqiaofeiList = new ArrayList<>();


    /**
     * Every grid adapter returns this as its column count.
     */
    int mColumnCount = 4;    //每排显示数量
    /**
     * Minimum entries per list; formatCarData pads any shorter list with empty-URL placeholders up
     * to this count.
     */
    private int mMaxItemCount = 4;


    /**
     * The type should be CHECK_CAR_TYPE_GET or CHECK_CAR_TYPE_SEND, and the number is sent to the
     * server as takeTosendNo.
     */
    public static void startAction(Activity activity, String type,String param_vehicle_take_no) {
        Intent intent = new Intent(activity, CheckCarActivity.class);
        intent.putExtra(VEHICLE_TYPE, type);
        intent.putExtra(VEHICLE_TAKE_NO, param_vehicle_take_no);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_car);

        // Must run before the bound views are touched, since mPageTitle is used right below.
        ButterKnife.bind(this);

        checkVehicleType = getIntent().getStringExtra(VEHICLE_TYPE);
        takeTosendNo = getIntent().getStringExtra(VEHICLE_TAKE_NO);

        // equals is called on the extra itself, so VEHICLE_TYPE must be present, as startAction
        // ensures; a missing extra throws NullPointerException here.
        if (checkVehicleType.equals(CHECK_CAR_TYPE_GET)) {
            mPageTitle.setText("取车服务");
        } else {
            mPageTitle.setText("送车服务");
        }

        // Request parameters are the current user id and the transfer number from the intent.
        Map<String, String> map = new HashMap<>();

        map.put("userId", AppUtils.getUserId());
        map.put("takeTosendNo", takeTosendNo);
        // The token goes as its own argument. The call runs on the io scheduler and delivers on
        // the main thread, which the view updates in onNext require.
        RetrofitManager.getService().checkCarPhotos(AppUtils.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<CheckCarData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<CheckCarData> respData) {
                        // getObj may be null; formatCarData then uses an empty photo list, so all
                        // eight grids show four placeholders each.
                        formatCarData(respData.getObj());
                        // Must come after formatCarData, because setAdapter reads the lists it has
                        // just rebuilt.
                        setAdapter();
                    }

                    // On failure nothing is filled and setAdapter is never called, so the grids
                    // stay unbound.
                    @Override
                    public void onError(Throwable e) {
                        e.toString();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Binds each non-empty list to its grid with an identical adapter: mColumnCount columns of
     * pic_cell, each cell drawn by loadItemImage. formatCarData pads every list to at least
     * mMaxItemCount entries, so after it runs every one of the eight grids gets bound. The eight
     * blocks differ only in which grid and list they use.
     */
    private void setAdapter() {

        if (!mCarInfoList.isEmpty()) {
            mEasyGrid.setAdapter(mCarInfoList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    // Chooses between placeholder and image based on whether the item has a URL.
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        // Placeholder cells carry an empty URL, so tapping them opens nothing.
                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarInfoList);
                        // Real photos come before placeholders in each list, so when every server
                        // photo has a URL, the tapped position equals that photo's index in the
                        // URL list. For example, with 2 photos and 2 placeholders, tapping
                        // position 1 opens URL index 1.
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 2 grid. Its click lambda reads mCarWaiguanList, so the pager gets only this
        // grid's URLs.
        if (!mCarWaiguanList.isEmpty()) {
            mEasyGrid2.setAdapter(mCarWaiguanList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarWaiguanList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 3 grid, built the same way on mCarNeishiList.
        if (!mCarNeishiList.isEmpty()) {
            mEasyGrid3.setAdapter(mCarNeishiList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarNeishiList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 4 grid, built the same way on mCarHuahenList.
        if (!mCarHuahenList.isEmpty()) {
            mEasyGrid4.setAdapter(mCarHuahenList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarHuahenList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 5 grid, built the same way on mCarWupinList.
        if (!mCarWupinList.isEmpty()) {
            mEasyGrid5.setAdapter(mCarWupinList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarWupinList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 6 grid, built the same way on mCarQitaWupinList.
        if (!mCarQitaWupinList.isEmpty()) {
            mEasyGrid6.setAdapter(mCarQitaWupinList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarQitaWupinList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 7 grid, built the same way on mCarYouliangList.
        if (!mCarYouliangList.isEmpty()) {
            mEasyGrid7.setAdapter(mCarYouliangList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarYouliangList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }


        // Module 8 grid, built the same way on mCarLuqiaofeiList.
        if (!mCarLuqiaofeiList.isEmpty()) {
            mEasyGrid8.setAdapter(mCarLuqiaofeiList, new EasyGrid.Adapter<CheckCarBean>() {
                @Override
                public int columnCount() {
                    return mColumnCount;
                }

                @Override
                public int cellLayout() {
                    return R.layout.pic_cell;
                }

                @Override
                public void initCellView(View view, CheckCarBean item) {
                    loadItemImage(view, item);
                }

                @Override
                public EasyGrid.CellClickListener<CheckCarBean> cellClickListener() {
                    return (position, rowIndex, columnIndex, item) -> {

                        if (StringUtil.isEmpty(item.getUrl())) {
                            return;
                        }

                        //大图浏览
                        ArrayList<String> imageUrlsList = getImageUrls(mCarLuqiaofeiList);
                        imageBrower(position, imageUrlsList);
                    };
                }
            });
        }

    }


    /**
     * 数据按module分组，不足mMaxItemCount的补空项
     */
    private void formatCarData(CheckCarData data) {
        // Clearing first means a repeated call replaces the previous result rather than appending
        // to it.
        mCarInfoList.clear();
        mCarWaiguanList.clear();
        mCarNeishiList.clear();
        mCarHuahenList.clear();
        mCarWupinList.clear();
        mCarQitaWupinList.clear();
        mCarYouliangList.clear();
        mCarLuqiaofeiList.clear();

        // Null data or a null photo list is replaced with an empty list, so the loop and padding
        // below still run and produce placeholders only.
        if (data == null || data.getPhotos() == null) {
            data = new CheckCarData();
            data.setPhotos(new ArrayList<>());
        }

        for (int i = 0; i < data.getPhotos().size(); i++) {
            CheckCarBean checkCarBean = data.getPhotos().get(i);

            // Sorts each photo into a list by its module number, keeping the server's order within
            // each module.
            if (checkCarBean.getModule() == 1) {
                mCarInfoList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 2) {
                mCarWaiguanList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 3) {
                mCarNeishiList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 4) {
                mCarHuahenList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 5) {  //随车物品
                mCarWupinList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 6) {  //其它物品
                mCarQitaWupinList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 7) {
                mCarYouliangList.add(checkCarBean);
            } else if (checkCarBean.getModule() == 8) {
                mCarLuqiaofeiList.add(checkCarBean);
            } else {
                // Any module outside 1 to 8 falls back to the first list.
                mCarInfoList.add(checkCarBean);
            }
        }


        // Pads to exactly mMaxItemCount. For example, 1 photo gets 4 - 1 = 3 placeholders, while 6
        // photos get none and stay at 6 entries.
        if (mMaxItemCount - mCarInfoList.size() > 0) {
            // The size is read before addAll runs, so the count passed is the gap. Placeholders
            // take this list's module number and are appended after the real photos.
            mCarInfoList.addAll(createEmptyItemData(1, mMaxItemCount - mCarInfoList.size()));
        }

        if (mMaxItemCount - mCarWaiguanList.size() > 0) {
            mCarWaiguanList.addAll(createEmptyItemData(2, mMaxItemCount - mCarWaiguanList.size()));
        }

        if (mMaxItemCount - mCarNeishiList.size() > 0) {
            mCarNeishiList.addAll(createEmptyItemData(3, mMaxItemCount - mCarNeishiList.size()));
        }

        if (mMaxItemCount - mCarHuahenList.size() > 0) {
            mCarHuahenList.addAll(createEmptyItemData(4, mMaxItemCount - mCarHuahenList.size()));
        }

        if (mMaxItemCount - mCarWupinList.size() > 0) {
            mCarWupinList.addAll(createEmptyItemData(5, mMaxItemCount - mCarWupinList.size()));
        }

        if (mMaxItemCount - mCarQitaWupinList.size() > 0) {
            mCarQitaWupinList.addAll(createEmptyItemData(6, mMaxItemCount - mCarQitaWupinList.size()));
        }

        if (mMaxItemCount - mCarYouliangList.size() > 0) {
            mCarYouliangList.addAll(createEmptyItemData(7, mMaxItemCount - mCarYouliangList.size()));
        }

        if (mMaxItemCount - mCarLuqiaofeiList.size() > 0) {
            mCarLuqiaofeiList.addAll(createEmptyItemData(8, mMaxItemCount - mCarLuqiaofeiList.size()));
        }
    }


    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 构造测试数据
     */
    private CheckCarData initTestData() {

        // Builds 30 sample photos with random modules, each sharing one image URL.
        CheckCarData checkCarData = new CheckCarData();

        List<CheckCarBean> photos = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            // nextInt(8) returns 0 to 7, so index + 1 covers modules 1 to 8.
            int index = new Random().nextInt(8);
            CheckCarBean checkCarBean = new CheckCarBean();
            checkCarBean.setModule(index + 1);
            checkCarBean.setScene(0);
            checkCarBean.setUploadTime("2021-05-15");
            checkCarBean.setUrl("https://images.example/static/thum/l405.png");

            photos.add(checkCarBean);
        }

        checkCarData.setPhotos(photos);

        return checkCarData;
    }


    /**
     * Returns num placeholder beans for the given module. If num is zero or less, the loop never
     * runs and the list is empty.
     */
    private List<CheckCarBean> createEmptyItemData(int module, int num) {
        List<CheckCarBean> emptyCarWaiguanList = new ArrayList<>();

        for (int i = 0; i < num; i++) {
            CheckCarBean checkCarBean = new CheckCarBean();
            checkCarBean.setModule(module);
            checkCarBean.setScene(0);
            checkCarBean.setUploadTime("2021-05-15");
            // The empty URL is what marks a placeholder; loadItemImage, the click listeners and
            // getImageUrls all test for it.
            checkCarBean.setUrl("");
            emptyCarWaiguanList.add(checkCarBean);
        }

        return emptyCarWaiguanList;
    }


    /**
     * Each pic_cell holds imv_bg and clyt_placeholder. Both branches set both visibilities, so
     * exactly one of them shows per cell.
     */
    final void loadItemImage(View view, CheckCarBean item) {
        //设置图片
        if (StringUtil.isEmpty(item.getUrl())) {
            //显示占位图
            view.findViewById(R.id.imv_bg).setVisibility(View.GONE);
            view.findViewById(R.id.clyt_placeholder).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.imv_bg).setVisibility(View.VISIBLE);
            view.findViewById(R.id.clyt_placeholder).setVisibility(View.GONE);
            ImageView imageView = view.findViewById(R.id.imv_bg);

            // Glide.with(this) ties the load to this activity's lifecycle.
            String thumbinalUrl = item.getUrl();

            // 加载图片
            Glide.with(this)
                    .load(thumbinalUrl)
                    .into(imageView);
        }
    }


    /**
     * Returns early on an empty list. Otherwise it passes the URL list and start index to
     * ImagePagerActivity under the keys "image_urls" and "image_index".
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        if (urls2.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        // 图片下标，即第几张
        intent.putExtra("image_index", position);
        startActivity(intent);
    }


    /**
     * 取列表中的图片url
     */
    final ArrayList<String> getImageUrls(List<CheckCarBean> list) {
        // Keeps list order and skips empty URLs, so placeholders never reach the pager.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CheckCarBean checkCarBean = list.get(i);

            String thumbinalUrl = checkCarBean.getUrl();

            if (StringUtil.isEmpty(thumbinalUrl)) continue;
            arrayList.add(thumbinalUrl);
        }

        return arrayList;
    }


    /**
     * Only the back view is bound; tapping it closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}

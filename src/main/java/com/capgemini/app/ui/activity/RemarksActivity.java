/*
 * Lets the user build a remark from dictionary labels plus free text, and attach images. On
 * creation it asks the presenter for the label list sent with code "RENDMELAB". loadDataSuccess
 * shows the labels as a four-column grid of check boxes whose ticked texts are kept in listStr,
 * which is restored from and saved to shared preferences under "listStr". Image taps ask for
 * read-storage permission (request code 4) if it is missing, then open the gallery with request
 * code 160, and onActivityResult places the picked bitmap according to imageType. submit joins the
 * labels and the typed text and hands both back to the caller as the activity result.
 */
package com.capgemini.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.RemarksBean;
import com.capgemini.app.presenter.RemarksPresenter;
import com.capgemini.app.ui.adatper.DitdicTypeAdapter;
import com.capgemini.app.ui.adatper.MapAdapter;
import com.capgemini.app.view.RemarksView;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.utils.PhotoUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemarksActivity extends BaseActivity implements RemarksView {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.rl_add_image)
    RelativeLayout rlAddImage;
    @BindView(R.id.iv_image_one)
    ImageView ivImageOne;
    @BindView(R.id.iv_image_three)
    ImageView ivImageThree;
    @BindView(R.id.iv_image_two)
    ImageView ivImageTwo;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;

    RequestBean requestBean;
    RemarksPresenter presenter;
    /**
     * Labels that are currently ticked. The field is null until loadDataSuccess restores it or the
     * first item click creates it, and the adapter is given the same list.
     */
    ArrayList<String> listStr;
    /**
     * Slot for the next gallery pick. "one", "two" and "three" replace that image view's bitmap,
     * while the string "null" appends to imageList. The rl_add_image click does not change it, so
     * that tap reuses whatever value was set last.
     */
    String imageType = "null";
    /**
     * Bitmaps added through the "null" path, in pick order; showImages puts indexes 0 to 2 into
     * the three image views.
     */
    private List<Bitmap> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RemarksPresenter(this);
        // Registering the presenter as an observer lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        // Must run after the presenter is created, because getInfo calls it.
        getInfo();
    }

    @Override
    public void initView() {
        title.setText("备注");
        // Text from the caller's "context" extra, for example the raw text that an earlier submit
        // returned under the same key.
        String context = getIntent().getStringExtra("context");
        if (!TextUtils.isEmpty(context)) {
            etContext.setText(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remarks;
    }

    private void getInfo() {
        requestBean = new RequestBean();
        requestBean.addParams("code", "RENDMELAB");
        // The labels come back through loadDataSuccess, and errors come back through
        // loadDataError.
        presenter.ditdicList(requestBean, true);
    }

    @OnClick({R.id.back, R.id.rl_add_image, R.id.iv_image_one, R.id.iv_image_two, R.id.iv_image_three, R.id.rl_add, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                //提交数据
                submit();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_add_image:
                //点击上传图片
                addImage();
                break;
            case R.id.iv_image_one:
                //第一张图片  编辑
                imageType = "one";
                addImage();
                break;
            case R.id.iv_image_two:
                //第二张图片  编辑
                imageType = "two";
                addImage();
                break;
            case R.id.iv_image_three:
                //第三张图片  编辑
                imageType = "three";
                addImage();
                break;
            case R.id.rl_add:
                //添加图片
                imageType = "null";
                addImage();
                break;
        }
    }

    private void submit() {
        // Each ticked label is followed by a comma, then the typed text is added. Labels ["A","B"]
        // with text "x" give "A,B,x". With no labels the result is just "x", and with labels but
        // empty text it is "A,B,".
        String remarks = "";
        if (listStr != null && listStr.size()!=0){
            for (String str:listStr) {
                remarks += str+",";
            }
        }
        remarks += etContext.getText().toString();
        Log.e("xxx",etContext.getText().toString()+"-----remarks==="+remarks);
        // Saving the ticks lets the next loadDataSuccess read them back and show the same boxes
        // checked.
        SPUtils.setDataList(this, "listStr", listStr);
        Intent intent = new Intent();
        // The caller gets the combined string under "remarks" and the raw text alone under
        // "context".
        intent.putExtra("remarks", remarks);
        intent.putExtra("context",etContext.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 添加图片
     */
    private void addImage() {
        // 1.判断SD卡是否被允许操作
        if (ContextCompat.checkSelfPermission(RemarksActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 不允许，给出提示
            ActivityCompat.requestPermissions(RemarksActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
        } else {
            // 允许，打开本地图库选择图片
            PhotoUtils.openPic(RemarksActivity.this, 160);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled gallery pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160:
                    // 从图库选取图片后返回
                    if (PhotoUtils.hasSdcard()) {
                        // After the first successful pick, the empty add area is hidden and the
                        // row of images is shown.
                        rlAddImage.setVisibility(View.GONE);
                        llAddImage.setVisibility(View.VISIBLE);
                        // The gallery Uri is turned into a file path and parsed again, so
                        // uri.getPath() below yields that path.
                        Uri uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        Bitmap bitmap;
                        Uri newUri;
                        // From API 24 the file is wrapped in a content Uri. The authority, the
                        // package name plus ".fileprovider", must match a FileProvider declared in
                        // the manifest, or getUriForFile throws.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this,
                                    this.getPackageName() + ".fileprovider",
                                    new File(uri.getPath()));
                            bitmap = PhotoUtils.getBitmapFromUri(newUri, this);
                        } else {
                            bitmap = PhotoUtils.getBitmapFromUri(uri, this);
                        }
                        switch (imageType) {
                            case "one":
                                ivImageOne.setImageBitmap(bitmap);
                                break;
                            case "two":
                                ivImageTwo.setImageBitmap(bitmap);
                                break;
                            case "three":
                                ivImageThree.setImageBitmap(bitmap);
                                break;
                            case "null":
                                imageList.add(bitmap);
                                showImages();
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                    break;

            }
        }
    }

    /**
     * rlAdd is hidden only when the list holds exactly three images. For example, after a second
     * pick the size is 2, so views one and two are shown and rlAdd stays visible.
     */
    private void showImages() {
        if (imageList.size()==3) {
            rlAdd.setVisibility(View.GONE);
        }else{
            rlAdd.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < imageList.size(); i++) {
            if (i == 0) {
                ivImageOne.setVisibility(View.VISIBLE);
                ivImageOne.setImageBitmap(imageList.get(i));
            }
            if (i == 1) {
                ivImageTwo.setVisibility(View.VISIBLE);
                ivImageTwo.setImageBitmap(imageList.get(i));
            }
            if (i == 2) {
                ivImageThree.setVisibility(View.VISIBLE);
                ivImageThree.setImageBitmap(imageList.get(i));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 4 matches the request in addImage. When permission is granted, the gallery opens
        // with the same code 160, so onActivityResult handles the pick as usual.
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(RemarksActivity.this, 160);
            } else {
                ToastUtils.showShort(this, "请允许打操作SDCard！！");
            }
        }
    }

    @Override
    public void showProgress() {
        // Called by the presenter around the label request.
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(List<RemarksBean> data) {
        //设置adapter
        final DitdicTypeAdapter adapter = new DitdicTypeAdapter(activity, data);
        // Restores the labels saved by submit. The adapter shares this list, so a box ticked here
        // stays checked when its row is bound again.
        listStr = (ArrayList<String>) SPUtils.getDataList(activity, "listStr", String.class);
        adapter.setListStr(listStr);
        // Four check boxes per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The listener is set only after the adapter is built, so clicks reach it only once the
        // labels have loaded.
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Receives the clicked CheckBox. A checked box adds its text to listStr, and an unchecked box
     * removes its text if present. It creates the list when it is still null, as before any load.
     */
    MapAdapter.OnItemClickListener onItemClickListener = new MapAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            CheckBox type = ((CheckBox) view);
            if (listStr == null) {
                listStr = new ArrayList<>();
            }
            if (type.isChecked()) {
                listStr.add(type.getText().toString());
            } else {
                if (listStr.contains(type.getText().toString()))
                    listStr.remove(type.getText().toString());
            }
        }
    };

    /**
     * Failures leave the label grid empty and show no message.
     */
    @Override
    public void loadDataError(String msg) {

    }
}

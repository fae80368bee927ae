/*
 * Composes and publishes a forum topic that carries either a video or up to nine pictures, plus a
 * title, body text and a chosen club. onCreate asks the presenter for the clubs the user may post
 * to, and getClubCanPostResult fills the club list and preselects the first one. initView reads
 * the post type from the launching intent and then builds either the video thumbnail or the
 * picture grid; every edit, pick or removal reruns checkInput to enable the publish button.
 * Publishing runs through a chain of presenter callbacks: media uploads return through
 * uploadImageResult, or through uploadVideoResult and then uploadVideoImageResult, and each chain
 * ends in topicAdd, after which userPublicTopicResult returns to the home page. The requestBean
 * created in onCreate is reused for the publish request, so that request still carries the user
 * and app parameters.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ClubBean;
import com.capgemini.app.bean.TopicContentBean;
import com.capgemini.app.presenter.TopicAddPresenter;
import com.capgemini.app.ui.adatper.TopicAddImageAdatper;
import com.capgemini.app.ui.adatper.TopicClubSelectAdatper;
import com.capgemini.app.util.ScreenUtil;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.TopicAddView;
import com.capgemini.app.widget.MDGridRvDividerDecoration;
import com.capgemini.app.widget.video.MediaUtils;
import com.google.gson.Gson;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.helpService.onlineHelp.Glide4Engine;
import com.bellatra.lrapp.homeActivity.bean.ActivityEvent;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ViewUtil;
import com.tortavo.base.bean.RequestBean;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicAddActivity extends BaseActivity implements TopicAddView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_imagec_count)
    TextView tvImagecCount;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rv_club)
    RecyclerView rvClub;
    @BindView(R.id.pro)
    LinearLayout v_bg;
    String TAG = "TopicAddActivity";
    /**
     * Upper bound on pictures. list_pic holds up to this many paths, plus one trailing empty
     * string for the add cell while the grid is not full.
     */
    final int max_size = 9;
    final int REQUEST_CODE_CHOOSE = 10;
    /**
     * Column count of the picture grid, also used to size each cell in initFormIntent.
     */
    int num_rank = 4;
    int width_rank = 0;
    /**
     * Picture paths in grid order. An empty string marks the add cell and is kept last, so code
     * checks the last element to tell whether the size includes it.
     */
    List<String> list_pic;
    TopicAddImageAdatper postAddImageAdatper;
    RequestBean requestBean;
    ClubBean clubBean = null;
    String path = "";
    String imgPath = "";
    public final int TYPE_VIDEO = 0;
    public final int TYPE_IMAGE = 1;
    /**
     * initView replaces this with the intent's "type" extra, which defaults to TYPE_IMAGE, so this
     * starting value counts only until initView runs.
     */
    int mType = TYPE_VIDEO;
    CommomDialog commomDialog;
    TopicClubSelectAdatper topicClubSelectAdatper;
    TopicContentBean topicContentBean;
    TopicAddPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TopicAddPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        // These parameters stay in requestBean and go out again with the publish request that
        // topicAdd builds.
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // The reply arrives in getClubCanPostResult or getClubCanPostResultFail, and both hide the
        // v_bg overlay.
        presenter.getClubCanPost(requestBean, true);
    }

    @Override
    public void initView() {
        titleRight.setText("发布");
        // The type must be set before initFormIntent, because that method picks the video or the
        // picture layout from it.
        mType = getIntent().getIntExtra("type", TYPE_IMAGE);
        initFormIntent(getIntent());
        // Both text fields rerun checkInput after each change, so the publish button follows the
        // current input.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        initClub();
    }

    /**
     * Enables publishing when the input is complete. A video post needs only a title. A picture
     * post needs a title plus either body text or at least one picked picture. For example, title
     * "Hi" with an empty body and list_pic [""] stays disabled, because the placeholder does not
     * count as a picture.
     */
    private void checkInput() {
        if (mType == TYPE_VIDEO) {
            if (etTitle.getText().toString().equals("")) {
                titleRight.setEnabled(false);
            } else {
                titleRight.setEnabled(true);
            }
        } else {
            if (etTitle.getText().toString().equals("") || (etContent.getText().toString().equals("") && !checkHasPic())) {
                titleRight.setEnabled(false);
            } else {
                titleRight.setEnabled(true);
            }
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFormIntent(intent);
    }

    private void initFormIntent(Intent intent) {
        imgPath = intent.getStringExtra("imagePath");
        path = intent.getStringExtra("path");
        // Cell width for a four-column grid. With num_rank 4 the dp argument is 20 + 12 + 40 = 72.
        // On a 1080-pixel screen where that converts to 216, each cell is (1080 - 216) / 4 = 216
        // pixels.
        width_rank = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 20 + (num_rank - 1) * 4 + 10 * num_rank)) / num_rank;
        // Only one of the two media areas is set up and shown. checkInput then reflects any media
        // passed in.
        if (mType == TYPE_VIDEO) {
            initVideoView();
        } else {
            initPicView();
        }
        checkInput();
    }

    /**
     * Sizes the thumbnail as one square grid cell and the play icon at half that size, then loads
     * the thumbnail with 2 dp rounded corners.
     */
    private void initVideoView() {
        relVideo.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
        pa.width = width_rank;
        pa.height = width_rank;
        ivVideo.setLayoutParams(pa);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPlay.getLayoutParams();
        layoutParams.width = width_rank / 2;
        layoutParams.height = width_rank / 2;
        ivPlay.setLayoutParams(layoutParams);
        CornerTransform transformation = new CornerTransform(ViewUtil.dp2px(activity, 2.0F));
        // With no thumbnail path given, a frame is taken from the video file and imgPath becomes
        // that file's path. onViewClicked and uploadVideoResult later use this path as the
        // thumbnail.
        if (imgPath.equals("")) {
            MediaUtils.getImageForVideo(path, new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(File file) {
                    imgPath = file.getAbsolutePath();
                    Glide.with(activity).load(
                            imgPath
                    ).transform(
                            transformation
                    ).into(
                            ivVideo
                    );
                }
            });
        } else {
            Glide.with(this).load(
                    imgPath
            ).transform(
                    transformation
            ).into(
                    ivVideo
            );
        }
    }

    /**
     * Starts the grid with only the add cell. setList and notifyDataSetChanged are called again
     * after every change to list_pic.
     */
    private void initPicView() {
        tvImagecCount.setVisibility(View.VISIBLE);
        rvImage.setVisibility(View.VISIBLE);
        list_pic = new ArrayList<>();
        postAddImageAdatper = new TopicAddImageAdatper(activity, width_rank);
        postAddImageAdatper.setCallBack(new TopicAddImageAdatper.CallBack() {
            @Override
            public void click(int position) {
                // Only the add cell opens the picker; a tap on a picture does nothing here.
                if (list_pic.get(position).equals("")) {
                    // Counts the free slots. For ["a", "b", ""] it is 9 - 3 + 1 = 7, because the
                    // placeholder does not take a slot.
                    int maxSize = max_size - list_pic.size();
                    if (list_pic.get(list_pic.size() - 1).equals("")) {//最后一个为""
                        maxSize += 1;
                    }
                    // The chosen paths come back in onActivityResult under REQUEST_CODE_CHOOSE.
                    Matisse.from(TopicAddActivity.this.activity)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .countable(true)
                            .maxSelectable(maxSize)
                            .capture(true)//开启相机
                            .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                            .imageEngine(new Glide4Engine())
                            .theme(R.style.Matisse_my)
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            }

            @Override
            public void del(int position) {
                // After a removal the grid has fewer than nine pictures, so the add cell is
                // appended if the list was full and had none. Deleting one of nine pictures leaves
                // eight pictures plus the add cell.
                list_pic.remove(position);
                if (!list_pic.get(list_pic.size() - 1).equals("")) {
                    list_pic.add("");
                }
                setPicCountText();
                postAddImageAdatper.setList(list_pic);
                postAddImageAdatper.notifyDataSetChanged();
                checkInput();
            }
        });
        rvImage.setNestedScrollingEnabled(false);
        GridLayoutManager grid = new GridLayoutManager(this, num_rank, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(grid);
        rvImage.addItemDecoration(new MDGridRvDividerDecoration(this));
        rvImage.setAdapter(postAddImageAdatper);
        list_pic.add("");
        postAddImageAdatper.setList(list_pic);
        postAddImageAdatper.notifyDataSetChanged();
    }

    /**
     * The club list stays empty until getClubCanPostResult fills it. Picking a club replaces
     * clubBean, whose code topicAdd sends as the post's block.
     */
    private void initClub() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClub.setLayoutManager(manager);
        topicClubSelectAdatper = new TopicClubSelectAdatper();
        topicClubSelectAdatper.setCallBack(new TopicClubSelectAdatper.CallBack() {
            @Override
            public void select(ClubBean bean) {
                clubBean = bean;
            }
        });
        rvClub.setAdapter(topicClubSelectAdatper);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // New paths go in just before the trailing placeholder, so the placeholder stays last.
            list_pic.addAll(list_pic.size() - 1, list);
            // The picker allows only the free slots, so the entry at index 9 can only be the
            // placeholder. For example, eight pictures plus the placeholder and one new pick gives
            // ten entries; dropping the tenth leaves nine pictures and no add cell.
            if (list_pic.size() > 9) {
                list_pic.remove(9);
            }
            setPicCountText();
            postAddImageAdatper.setList(list_pic);
            postAddImageAdatper.notifyDataSetChanged();
            checkInput();
        }
    }

    /**
     * Shows the picture count without the placeholder; for example, ["a", "b", ""] reads 2/9.
     */
    private void setPicCountText() {
        int count = list_pic.size();
        if (list_pic.get(list_pic.size() - 1).equals("")) {
            count = count - 1;
        }
        tvImagecCount.setText("添加图片（" + count + "/" + max_size + "）");
    }

    @OnClick(R.id.iv_video)
    public void iv_video() {
        // Opens the preview screen and passes it both the video path and its thumbnail.
        startActivity(new Intent(activity, TopicVideoPlayActivity.class).putExtra("path", path).putExtra("imgPath", imgPath));
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Asks for confirmation before leaving if anything would be lost: a title, body text, a video
     * path or at least one picture. Otherwise it closes at once.
     */
    @OnClick(R.id.back)
    public void back() {
        if (!etTitle.getText().toString().equals("")) {
            showFinishTip();
        } else if (!etContent.getText().toString().equals("")) {
            showFinishTip();
        } else if (mType == TYPE_VIDEO) {
            if (path == null || path.equals("")) {
                finish();
            } else {
                showFinishTip();
            }
        } else {
            if (checkHasPic()) {
                showFinishTip();
            } else {
                finish();
            }
        }
    }

    private boolean checkHasPic() {
        if (list_pic == null) {
            return false;
        } else if (list_pic.isEmpty()) {
            return false;
        } else {
            boolean hasPic = false;
            for (String item1 : list_pic) {
                if (!item1.equals("")) {
                    hasPic = true;
                    break;
                }
            }
            return hasPic;
        }
    }

    /**
     * Creates the confirmation dialog once and reuses it. Either button dismisses it, and only
     * confirm finishes the activity.
     */
    private void showFinishTip() {
        if (commomDialog == null) {
            commomDialog = new CommomDialog(activity, R.style.dialog, "您有编辑的内容尚未发布\n请确认是否关闭", null, (dialog, confirm) -> {
                dialog.dismiss();
                if (confirm) {
                    finish();
                }
            }).setPositiveButton("确认").setNegativeButton("取消");
        }
        commomDialog.show();
    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        if (topicClubSelectAdatper.getItemCount() == 0) {
            ToastUtil.showToast(activity, "请选择发布区域");
        } else {
            SoftKeyBoardUtil.hideKeyBoard(etContent);
            topicContentBean = new TopicContentBean();
            topicContentBean.setContent(etContent.getText().toString());
            topicContentBean.setUrl_images(null);
            topicContentBean.setUrl_video("");
            topicContentBean.setUrl_video_thumbnail(imgPath);
            if (mType == TYPE_VIDEO) {
                if (path != null && !path.equals("")) {
                    showProgress();
                    // Every dot in the path is replaced; for example, "/sdcard/v.mp4" becomes
                    // "/sdcard/v_new.mp4" as the compressed output file.
                    String newPath = path.replace(".", "_new.");
                    compressVideo(path, newPath);
                }
            } else {
                if (checkHasPic()) {
                    showProgress();
                    presenter.uploadImage(list_pic);
                } else {
                    // A text-only post has nothing to upload, so it is published directly, with
                    // hideProgress true because showProgress was not called on this path.
                    topicAdd(true);
                }
            }
        }

    }

    /**
     * Uploads the low-quality compressed copy if compression succeeds and falls back to the
     * original file if it fails, so a compression error does not stop publishing.
     */
    private void compressVideo(String path, String newPath) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(activity, "未找到视频文件！");
            return;
        }
        VideoCompress.compressVideoLow(path, newPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                presenter.uploadVideo(newPath);
            }

            @Override
            public void onFail() {
                presenter.uploadVideo(path);
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * The content bean must already hold any uploaded URLs. That is why this runs only from the
     * last upload callback, or directly for a text-only post.
     */
    private void topicAdd(boolean hideProgress) {
        requestBean.addParams("title", etTitle.getText().toString());
        requestBean.addParams("activityBlock", clubBean.getClubCode());
        requestBean.addParams("content", new Gson().toJson(topicContentBean, TopicContentBean.class));
        presenter.userPublicTopic(requestBean, hideProgress);
    }


    @Override
    public void userPublicTopicResult(String result) {
        ToastUtil.showToast(activity, "帖子发布成功");
        EventBus.getDefault().post(new ActivityEvent(clubBean.getClubCode()));
        startActivity(new Intent(activity, HomePageActivity.class));
        finish();
    }

    @Override
    public void getClubCanPostResult(List<ClubBean> list) {
        if (list == null || list.isEmpty()) {
            v_bg.setVisibility(View.GONE);
            return;
        } else {
            // The first club is selected by default, so topicAdd always has a clubBean once any
            // club has loaded. If the list is empty, the progress overlay is hidden as well.
            clubBean = list.get(0);
            topicClubSelectAdatper.setIndex(0);
            topicClubSelectAdatper.setList(list);
            topicClubSelectAdatper.notifyDataSetChanged();
        }
        v_bg.setVisibility(View.GONE);
    }

    @Override
    public void getClubCanPostResultFail(String mesg) {
        ToastUtil.showToast(activity, mesg);
        v_bg.setVisibility(View.GONE);
    }

    @Override
    public void uploadImageResult(List<String> list) {
        topicContentBean.setUrl_images(list);
        topicAdd(false);
    }

    @Override
    public void uploadVideoResult(String path) {
        topicContentBean.setUrl_video(path);
        presenter.uploadVideoImage(imgPath);
    }

    @Override
    public void uploadVideoImageResult(String path) {
        topicContentBean.setUrl_video_thumbnail(path);
        topicAdd(false);
    }

    @Override
    public void userPublicTopicTipDialog(String tip) {
        CommomOnebuttonDialog commomDialog = new CommomOnebuttonDialog(activity, R.style.dialog,
                "" + tip,
                "",
                (dialog, confirm) -> {
                    dialog.dismiss();
                });
        commomDialog.setPositiveButton("我知道了").show();
        v_bg.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        v_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void disimissProgress() {

    }

    @Override
    public void loadDataSuccess(String data) {

    }

    @Override
    public void loadDataError(String error) {
        v_bg.setVisibility(View.GONE);
        ToastUtil.showToast(activity, error);
    }

    /**
     * The click listener makes the overlay clickable, so taps on it do not reach the form
     * underneath while it is shown.
     */
    @OnClick(R.id.pro)
    public void pro(View view) {

    }
}

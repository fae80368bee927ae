/*
 * Shows the signed-in user's membership score and level. On create it builds a request from the
 * app type, mobile number and user id and hands it to the presenter, which answers through the
 * MemberScoreView callbacks. On success the screen fills in the score and switches between a
 * no-car prompt and a level step bar, depending on whether a current level is present. For any
 * level other than "1" it also raises an overlay with the conferred picture, then loads the level
 * picture and passes the level list to the step bar. Tapping the prompt opens BindCarActivity for
 * a result, and a successful return repeats the request.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.MemberScoreBean;
import com.capgemini.app.presenter.MemberScorePresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MemberScoreView;
import com.capgemini.app.widget.ResizableImageView;
import com.capgemini.app.widget.StepHorizontalView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.JsonUtils;
import com.tortavo.base.bean.RequestBean;

import java.util.ArrayList;
import java.util.List;

public class MemberScoreActivity extends BaseActivity implements MemberScoreView {
    @BindView(R.id.title)
    TextView title;
    /**
     * Created in onCreate and registered as an observer of this activity's lifecycle.
     */
    MemberScorePresenter presenter;
    /**
     * Rebuilt on every getData call, so a reload never reuses old parameters.
     */
    RequestBean requestBean;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.tv_nocar1)
    TextView tv_nocar1;
    @BindView(R.id.tv_nocar2)
    TextView tv_nocar2;
    @BindView(R.id.sv_step)
    StepHorizontalView sv_step;
    @BindView(R.id.iv_pic)
    ResizableImageView iv_pic;
    @BindView(R.id.tv_score)
    TextView tv_score;
    /**
     * The overlay is made visible only by a load with a level other than "1", and a tap on it
     * hides it again.
     */
    @BindView(R.id.rl_show)
    RelativeLayout rlDialog;

    /**
     * Request code that onActivityResult matches to trigger a reload.
     */
    int REGISTERCAR = 11;

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_nocar2)
    public void tv_nocar2(){
        Intent intent = new Intent(MemberScoreActivity.this, BindCarActivity.class);
        intent.putExtra("flag", "1");
        // Started for a result under REGISTERCAR so that a successful bind reaches
        // onActivityResult.
        AnimationUtil.openActivity(MemberScoreActivity.this, intent, REGISTERCAR);
    }

    @OnClick(R.id.rl_show)
    public void rl_show(){
        rlDialog.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before getData, which calls it directly.
        presenter = new MemberScorePresenter(this);
        getLifecycle().addObserver(presenter);
        getData();
    }

    @Override
    public void initView() {
        title.setText("会员权益");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_score;
    }

    private void getData() {
        requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("mobile", AppUtils.getMobileNo());
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.getUserMember(requestBean, true);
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
    public void loadDataSuccess(MemberScoreBean entity) {
        Log.e("xxx", JsonUtils.parsingEntityToJsonStr(MemberScoreBean.class, entity));

        if (entity != null) {
            // Appending "" turns the point value into text whatever its type.
            tv_score.setText(entity.getMaxPoint() + "");
            // TextUtils.isEmpty treats null and "" alike, so both show the no-car prompt and hide
            // the step bar.
            if (TextUtils.isEmpty(entity.getCurrentLevel())) {
                tv_nocar1.setVisibility(View.VISIBLE);
                tv_nocar2.setVisibility(View.VISIBLE);
                sv_step.setVisibility(View.GONE);
            } else {
                tv_nocar1.setVisibility(View.GONE);
                tv_nocar2.setVisibility(View.GONE);
                sv_step.setVisibility(View.VISIBLE);
                // For example, a level of "2" shows the overlay and "1" does not.
                if (!entity.getCurrentLevel().equals("1")) {
                    rlDialog.setVisibility(View.VISIBLE);

                    // The background colour is set only when the bitmap arrives, so if the load
                    // fails the overlay shows without it.
                    Glide.with(MemberScoreActivity.this)
                            .asBitmap()
                            .load(entity.getConferPic())
                            .into(new BitmapImageViewTarget(iv_first) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    rlDialog.setBackgroundResource(R.color.color_guide);
                                    // The super call is what actually places the bitmap into
                                    // iv_first.
                                    super.onResourceReady(resource, transition);
                                }
                            });
                }

            }
            // Runs for any non-null entity whatever its level, setting the drawable directly on
            // iv_pic.
            Glide.with(MemberScoreActivity.this).load(entity.getLevelPic()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    iv_pic.setImageDrawable(drawable);
                }
            });
        }
        // The step bar is updated only for a non-empty list; otherwise it keeps whatever it showed
        // before.
        if (entity != null && entity.getMemberLevelInfos() != null && !entity.getMemberLevelInfos().isEmpty()) {
            List<MemberScoreBean.MemberLevelInfosBean> titles = new ArrayList<>();
            for (MemberScoreBean.MemberLevelInfosBean info : entity.getMemberLevelInfos()) {
                // The value is called with equals, so it must be non-null. A start value of "-1"
                // is replaced in the bean itself by display text.
                if (info.getLevelStartValue().equals("-1")) {
                    info.setLevelStartValue("即将解锁");
                }
                titles.add(info);
            }

            sv_step.setTitles(titles);
            // Progress is cast to float, and the max point is passed as text, as in tv_score.
            sv_step.setProgress((float) entity.getProgress(), entity.getMaxPoint() + "");
        }
    }

    @Override
    public void loadDataError(String msg) {
        // The concatenation always yields a string, giving "null" when msg is null.
        ToastUtil.showToast(MemberScoreActivity.this, "" + msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed bind leaves the screen as it was.
        if (requestCode == REGISTERCAR && resultCode == RESULT_OK) {// 车辆绑定成功
            getData();
        }
    }
}

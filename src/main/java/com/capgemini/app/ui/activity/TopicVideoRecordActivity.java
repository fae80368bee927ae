/*
 * Runs a portrait camera screen that records a clip of up to maxSec seconds through the old
 * android.hardware.Camera and MediaRecorder APIs, and takes a still photo instead when stopping
 * the recorder throws. The surface callback opens the camera in initCamera. startRecord hands the
 * unlocked camera to MediaRecorder and posts a Handler runnable that ticks 100 times to drive the
 * countdown and ring before it calls stopRecord. stopRecord takes the first frame, or a photo
 * through saveImage, and switches the controls to confirm/back. Confirming, or picking a clip from
 * the gallery, passes path, imgPath and mType to TopicAddActivity. The flags mStartedFlag and
 * isStop and the three release flags decide what stop, onStop and onDestroy still have to stop or
 * release.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.VideoBean;
import com.capgemini.app.util.StatusBarUtil;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.widget.CirclePercentView;
import com.capgemini.app.widget.video.CameraParamUtil;
import com.capgemini.app.widget.video.MediaUtils;
import com.capgemini.app.widget.video.PictureUtils;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.utils.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class TopicVideoRecordActivity extends BaseActivity {


    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Log tag used by most of the Log calls below.
     */
    String TAG = "TopicVideoRecordActivity";
    public final int TYPE_VIDEO = 0;
    /**
     * Becomes the current mode only in stopRecord's fallback, when MediaRecorder.stop throws and a
     * photo is taken instead.
     */
    public final int TYPE_IMAGE = 1;
    /**
     * Read by close, back and ok to decide whether the video or the image file is the one to
     * delete or check; startRecord and onActivityResult put it back to video.
     */
    int mType = TYPE_VIDEO;
    /**
     * Absolute path of the current .mp4, rebuilt by each startRecord from external storage,
     * "VideoRecorder" and getDate(), or set from a video picked in the gallery.
     */
    private String path;
    /**
     * First-frame or photo file; null until a recording has been saved, and set to "" for gallery
     * picks.
     */
    private String imgPath;
    /**
     * Ticks counted by runnable, from 0 up to 100, where recording is stopped.
     */
    private int timer = 0;
    /**
     * One tick lasts maxSec * 10 ms, so 100 ticks take maxSec seconds: 15 gives 150 ms ticks and
     * 15000 ms in all, matching setMaxDuration(maxSec * 1000).
     */
    private int maxSec = 15;
    private long startTime = 0;
    private long stopTime = 0;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sv)
    SurfaceView sv;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.progress)
    CirclePercentView progress;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    /**
     * True while mCamera holds a camera that releaseCamera may close; initCamera sets it after a
     * successful preview and releaseCamera clears it, so a second release call does nothing.
     */
    private boolean cameraReleaseEnable = true;
    /**
     * Set once startRecord has reset the recorder, and cleared when the recorder is released or
     * reset in the photo fallback; onDestroy releases the recorder only while it is true.
     */
    private boolean recorderReleaseEnable = false;
    /**
     * onDestroy releases mMediaPlayer only when this is true.
     */
    private boolean playerReleaseEnable = false;
    Camera mCamera;
    MediaRecorder mRecorder;
    MediaPlayer mMediaPlayer;
    SurfaceHolder mSurfaceHolder;
    /**
     * Preview size picked by getPreviewSize, in the camera's landscape orientation, so width is
     * the long side.
     */
    Camera.Size size;
    /**
     * Passed to TopicVideoSelectActivity as the duration argument of the picker.
     */
    int mDuration = 60;
    @BindView(R.id.iv_pre)
    ImageView ivPre;

    /**
     * Request code that onActivityResult matches for the gallery picker.
     */
    int REQUEST_CODE_CHOOSE = 10;
    /**
     * Value handed to Camera.open; -1 until onCreate sets it to CAMERA_FACING_BACK, and toggled by
     * the switch button.
     */
    int cameraId = -1;
    /**
     * Stays -1 unless findAvailableCameras finds a front camera; it then holds that camera's
     * facing value, which is later passed to Camera.open as the id.
     */
    private int CAMERA_FACING_FRONT = -1;
    ;
    /**
     * Same as the front field, for a back-facing camera.
     */
    private int CAMERA_FACING_BACK = -1;
    ;
    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_video_record;
    }

    @Override
    public void initView() {

    }
    /**
     * Created while the activity is constructed on the main thread, so runnable and its view
     * updates run on the main looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timer++;
            if (timer < 100) {
                // Seconds left shown from the tick count: timer 1 gives 99*15/100+1 = 15, timer 50
                // gives 750/100+1 = 8, and timer 99 gives 0+1 = 1, so the label runs "15" down to
                // "01".
                int finish = (100 - timer) * 15 / 100 + 1;
                tvTime.setText((finish < 10 ? "0" : "") + finish);
                progress.setPercentage(timer);
                // Re-posts itself, so the chain keeps running until removeCallbacks is called or
                // 100 ticks have passed.
                handler.postDelayed(this, (maxSec * 10));
            } else {
                tvTime.setText("");
                Log.d("到最大拍摄时间", "");
                // At the limit the clip is stopped and saved as if the stop button had been
                // pressed.
                stopRecord(true);
                System.currentTimeMillis();
            }
        }
    };
    /**
     * Built on first use in showFinishTip and reused for every later close request.
     */
    CommomDialog commomDialog;
    /**
     * True from startRecord until stopRecord, stop or the close dialog clears it; it keeps a
     * second start from reconfiguring a running recorder and makes a repeated stop do nothing.
     */
    private boolean mStartedFlag = false;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Clears the inherited isCanShowIm flag on every focus change and does not call super.
        isCanShowIm = false;
    }

    /**
     * Set when stop() has released the camera or recording failed to start; onResume reopens the
     * camera only when it is true.
     */
    boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the tip text 2 seconds after the screen is created.
        tvTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTip.setVisibility(View.GONE);
            }
        }, 2000);
        StatusBarUtil.setColorNoTranslucent(activity, getResources().getColor(R.color.black));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mMediaPlayer = new MediaPlayer();
        mSurfaceHolder = sv.getHolder();
        // Facing values have to be found before the back camera can be picked as the first one to
        // open.
        findAvailableCameras();
        cameraId = CAMERA_FACING_BACK;
        // The camera is opened only in surfaceCreated, because setPreviewDisplay needs a live
        // surface; surfaceDestroyed stops the countdown and releases the camera again.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                mSurfaceHolder = holder;
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mSurfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                handler.removeCallbacks(runnable);
                releaseCamera();
            }
        });
        // Makes the progress ring as wide and tall as the close button.
        ConstraintLayout.LayoutParams ls = (ConstraintLayout.LayoutParams) progress.getLayoutParams();
        ls.width = ivClose.getWidth();
        ls.height = ivClose.getWidth();
        progress.setLayoutParams(ls);
        setPreShow();
    }


    /**
     * On an io thread, queries MediaStore for the video with the largest _ID and emits its DATA
     * path; on the main thread Glide loads it into ivPre as the picker button's thumbnail. When
     * there are no videos the stream completes without emitting and ivPre keeps its current image.
     */
    private void setPreShow() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mResolver = getContentResolver();
                String[] projection = new String[]{
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATA
                };

                String orderBy = MediaStore.Video.Media._ID + " DESC";

                Cursor mCursor = mResolver.query(mImageUri, projection,
                        null, null, orderBy);
                // moveToNext on a new cursor moves to the first row, so false means the query
                // returned no rows.
                if (!mCursor.moveToNext()) {
                    e.onComplete();
                    return;
                }
                mCursor.getString(0);
                // Index 3 is DATA in the projection above, the file path of the newest video.
                String path = mCursor.getString(3);
                mCursor.close();
                e.onNext(path);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "data:" + ivStart.getWidth() + "====name:" + ivStart.getHeight());
                        // Rounded-corner transform built from 2 dp converted to pixels.
                        CornerTransform transformation = new CornerTransform(ViewUtil.dp2px(activity, 2.0F));
                        Glide.with(activity)
                                .load(s)
                                .transform(transformation)
                                .into(ivPre);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Only acts when a camera is open and the flag allows it. lock() takes the camera back from
     * MediaRecorder after initCamera unlocked it, before preview is stopped and the camera
     * released; nulling the field and clearing the flag make repeated calls no-ops.
     */
    private void releaseCamera() {
        if (null != mCamera && cameraReleaseEnable) {
            mCamera.setPreviewCallback(null);
            mCamera.lock();
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            cameraReleaseEnable = false;
        }
    }


    /**
     * 初始化相机参数
     */
    private void initCamera() {
        // Closing any previous camera first means switching cameras or reopening after back never
        // holds two open cameras.
        releaseCamera();
        //  1   打开相机
        mCamera = Camera.open(cameraId);
        try {
            // 2  设置预览
            mCamera.setPreviewDisplay(mSurfaceHolder);
            // Turns the sensor's landscape frames upright for the portrait screen.
            mCamera.setDisplayOrientation(90);

            // 3  设置相机参数
            Camera.Parameters params = mCamera.getParameters();
            size = getPreviewSize(params.getSupportedPreviewSizes());
            params.setPreviewSize(size.width, size.height);  //最优尺寸
            // Camera.Size equality compares width and height, so the picture size is set only when
            // exactly the preview size is supported.
            if (params.getSupportedPictureSizes().contains(size)) {
                params.setPictureSize(size.width, size.height);
            }
            if (CameraParamUtil.getInstance().isSupportedFocusMode(params
                    .getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (CameraParamUtil.getInstance().isSupportedPictureFormats(params
                    .getSupportedPictureFormats(), ImageFormat.JPEG)) {
                params.setPictureFormat(ImageFormat.JPEG);
                params.setJpegQuality(100);
            }

            mCamera.setParameters(params);
            // Surface width and height are swapped from the preview size because the display is
            // turned 90 degrees: a 1920x1080 preview gives a 1080-wide, 1920-tall surface.
            ConstraintLayout.LayoutParams ls2 = (ConstraintLayout.LayoutParams) sv.getLayoutParams();
            //预览大小设置
            ls2.width = size.height;
            ls2.height = size.width;
            sv.setLayoutParams(ls2);
            //开启预览
            mCamera.startPreview();
            mCamera.cancelAutoFocus();
            // Unlocking lets MediaRecorder.setCamera use this camera in startRecord; the flag then
            // allows releaseCamera to close it.
            mCamera.unlock();
            cameraReleaseEnable = true;
        }  catch (Exception e) {
            // Any failure after the camera is opened, while setting the preview or the parameters,
            // leaves the screen.
            goHome();
        }
    }

    /**
     * On confirm, deletes the current video file, stops the recorder if recording is still
     * running, releases recorder and camera, and goes home; cancel only dismisses the dialog.
     */
    private void showFinishTip() {
        if (commomDialog == null) {
            commomDialog = new CommomDialog(activity, R.style.dialog, "您有编辑的视频尚未发布\n请确认是否关闭", null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        // 确定删除视频，并退出
                        if (path != null) {
                            File file = new File(path);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                        if (mStartedFlag) {
                            mStartedFlag = false;
                            try {
                                showProgressDialog("关闭中……");
                                handler.removeCallbacks(runnable);
                                mRecorder.stop();
                                // 释放资源
                                if (recorderReleaseEnable) {
                                    mRecorder.release();
                                    recorderReleaseEnable = false;
                                }
                                releaseCamera();
                            } catch (Exception e) {
                            }
                            closeProgressDialog();
                        }
                        goHome();
                    }
                }
            }).setPositiveButton("确认").setNegativeButton("取消");
        }
        commomDialog.show();
    }

    /**
     * While recording, asks for confirmation first; otherwise deletes the current video or image
     * file, depending on mode, and leaves.
     */
    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        if (mType == TYPE_VIDEO) {
            // 视频
            if (mStartedFlag) {
                showFinishTip();
                return;
            } else {
                if (path != null) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            }
        } else {
            File file = new File(imgPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        goHome();
    }

    @OnClick(R.id.iv_start)
    public void onIvStartClicked() {
        startRecord();
    }

    @OnClick(R.id.iv_loading)
    public void onIvLoadingClicked() {
        stopRecord(true);
    }

    @OnClick(R.id.iv_ok)
    public void onIvOkClicked() {
        // toTopicAddActivity does nothing unless the file for the current mode exists and is not
        // empty.
        toTopicAddActivity(path, imgPath, mType);
    }

    @OnClick(R.id.iv_pre)
    public void onIvPreClicked() {
        TopicVideoSelectActivity.startSelectVideo(activity, mDuration, REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picked video with a positive duration is accepted; it switches to video mode with
        // an empty image path and is forwarded at once.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                VideoBean bean = (VideoBean) data.getSerializableExtra("video");
                if (bean != null) {
                    if (bean.getDuration() > 0) {
                        path = bean.get_data();
                        mType = TYPE_VIDEO;
                        imgPath = "";
                        toTopicAddActivity(path, imgPath, mType);
                    }
                }
            }
        }
    }

    /**
     * Discards the recorded file, puts the capture controls back and reopens the camera, which
     * stopRecord or saveImage has released.
     */
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        if (mType == TYPE_VIDEO) {
            // 视频
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } else {
            File file = new File(imgPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        ivClose.setVisibility(View.VISIBLE);
        ivStart.setVisibility(View.VISIBLE);
        ivPre.setVisibility(View.VISIBLE);
        ivSwitch.setVisibility(View.VISIBLE);
        ivOk.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        initCamera();
    }

    @OnClick(R.id.iv_switch)
    public void onIvSwitchClicked() {
        // Toggles between the two stored facing values and reopens through initCamera, which
        // releases the camera in use first.
        if (cameraId == CAMERA_FACING_BACK) {
            cameraId = CAMERA_FACING_FRONT;
        } else {
            cameraId = CAMERA_FACING_BACK;
        }
        initCamera();
    }

    /***
     * 找到所有可用的摄像头
     */
    private void findAvailableCameras() {
        // Visits every camera index; because the stored value is info.facing and not the index,
        // front ends up 1 and back ends up 0 whichever index had them.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                CAMERA_FACING_FRONT = info.facing;
                Log.e(TAG, "前置可用 ==== " + CAMERA_FACING_FRONT);
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                CAMERA_FACING_BACK = info.facing;
                Log.e(TAG, "后置可用 ==== " + CAMERA_FACING_BACK);
            }
        }
    }

    /**
     * Scores each size as |width - screen height| + |height - screen width|, since sizes are
     * landscape and the screen is portrait. On a 1080x2340 screen, 1920x1080 scores 420 and
     * 2340x1080 scores 0. Strict less-than keeps the first of equal scores, and an empty list
     * returns null.
     */
    private Camera.Size getPreviewSize(List<Camera.Size> sizeList) {

        WindowManager wm = (WindowManager) this.activity.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point p = new Point(display.getWidth(), display.getHeight());


        //选取与屏幕尺寸差异最小的预览尺寸
        Camera.Size retSze = null;
        Iterator<Camera.Size> itos = sizeList.iterator();
        int diff = Integer.MAX_VALUE;
        while (itos.hasNext()) {
            Camera.Size sz = itos.next();
            int newdiff = Math.abs(sz.width - p.y) + Math.abs(sz.height - p.x);

            if (newdiff == 0) {
                retSze = sz;
            }
            if (diff > newdiff) {
                retSze = sz;
                diff = newdiff;
            }
        }
        return retSze;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera only after stop() has released it.
        if (isStop) {
            initCamera();
        }
    }


    @Override
    protected void onStop() {
        Log.e("onStop", "====1");
        // If the activity stops mid-recording, the recording is stopped and its resources
        // released.
        if (mStartedFlag) {
            Log.e("onStop", "====2");
            stop();
        }
        super.onStop();
    }

    /**
     * Stops the countdown and resets the controls to the capture state on the calling thread. A
     * background thread then releases the camera, guarded by isStop so it happens once, resets the
     * recorder and clears mStartedFlag; any exception there is swallowed.
     */
    private void stop() {
        handler.removeCallbacks(runnable);
        stopTime = System.currentTimeMillis();

        ivClose.setVisibility(View.VISIBLE);
        ivStart.setVisibility(View.VISIBLE);
        ivPre.setVisibility(View.VISIBLE);
        ivSwitch.setVisibility(View.VISIBLE);
        ivOk.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isStop) {
                        isStop = true;

                        releaseCamera();
                    }
                    mRecorder.reset();   //reset
                    mStartedFlag = false;
                } catch (Exception e) {
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is released only if startRecord set it up and nothing has released or reset
        // it since.
        if (recorderReleaseEnable) {
            mRecorder.release(); //释放资源
        }
        releaseCamera();
        if (playerReleaseEnable) {
            mMediaPlayer.release();
        }
    }

    /**
     * The timer is zeroed even when a recording is already running; everything else is skipped
     * then, so a second tap cannot reconfigure a running recorder.
     */
    private void startRecord() {
        timer = 0;
        if (!mStartedFlag) {
            mStartedFlag = true;
            mType = TYPE_VIDEO;
            ivClose.setVisibility(View.VISIBLE);
            ivStart.setVisibility(View.INVISIBLE);
            ivPre.setVisibility(View.GONE);
            ivOk.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            ivSwitch.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            // The countdown begins before the recorder is prepared, so a failed start is cleaned
            // up by stop(), which removes it.
            handler.postDelayed(runnable, (maxSec * 10));
            if (mRecorder == null) {
                mRecorder = new MediaRecorder();
            }
            // Reset brings a reused recorder back to its initial state. The setters below follow
            // MediaRecorder's required order: camera, sources, output format, encoders, then size,
            // rate and output file.
            mRecorder.reset();
            recorderReleaseEnable = true;
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置声音来源
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);// 设置视频采集源
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);// 设置文件输出格式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);// 设置音频编码
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);// 设置视频编码


            ConstraintLayout.LayoutParams ls2 = (ConstraintLayout.LayoutParams) sv.getLayoutParams();
            // Swaps the surface dimensions back, so the video size equals the landscape preview
            // size, for example 1920x1080.
            mRecorder.setVideoSize(ls2.height, ls2.width);// 设置分辨率
            mRecorder.setVideoFrameRate(30);// 设置帧数
            // 设置当前录制的视频的比特率。比特率越高，视频就越大，而且视频也更清晰。
            mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);// 设置比特率

            // Orientation hint so players rotate the stored frames: 270 for the front camera, 90
            // for the back.
            if (cameraId == CAMERA_FACING_FRONT) {
                mRecorder.setOrientationHint(270);// 设置竖屏录制
            } else {
                mRecorder.setOrientationHint(90);// 设置竖屏录制
            }

            mRecorder.setMaxDuration(maxSec * 1000);// 最大时长，单位是毫秒
            // 设置录像文件输出路径
            path = Environment.getExternalStorageDirectory() + File.separator + "VideoRecorder";
            if (path != null) {
                Log.e(TAG, "=============path" + path);
                File dir = new File(path);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level.
                    dir.mkdir();
                }
                // Kept so saveImage can write the fallback photo next to the videos.
                dirPath = dir.getAbsolutePath();
                // getDate() gives the file name, so two recordings started in the same second
                // share a name.
                path = dir.getAbsolutePath() + "/" + getDate() + ".mp4";
                Log.d("", "=======================path  ： $path");
                mRecorder.setOutputFile(path); // 设置文件录出的路径
                try {
                    mRecorder.prepare();// 准备录制
                    mRecorder.start();// 开始录制
                } catch (Exception e) {
                    ToastUtil.showToast(activity, "录像启动失败！");
                    // After a failed prepare or start, isStop is set so onResume reopens the
                    // camera, and stop() releases it and resets the recorder.
                    isStop = true;
                    stop();
                    Log.e(TAG, "==============" + e.getMessage());
                }
                startTime = System.currentTimeMillis();

            }
        }
    }

    /**
     * Acts only while recording; clearing mStartedFlag first keeps the last tick and the stop
     * button from stopping twice. On success the camera is released and, if isSave, the first
     * frame is extracted and the confirm/back controls shown.
     */
    private void stopRecord(boolean isSave) {
        if (mStartedFlag) {
            mStartedFlag = false;
            showProgressDialog("");
            handler.removeCallbacks(runnable);
            stopTime = System.currentTimeMillis();
            try {
                mRecorder.setOnErrorListener(null);
                mRecorder.setPreviewDisplay(null);
                mRecorder.stop();
                releaseCamera();
                if (isSave) {
                    MediaUtils.getImageForVideo(path, new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(File file) {
                            Log.d("", "获取到了第一帧");
                            imgPath = file.getAbsolutePath();
                            closeProgressDialog();
                            ivClose.setVisibility(View.GONE);
                            ivStart.setVisibility(View.INVISIBLE);
                            ivPre.setVisibility(View.GONE);
                            ivLoading.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            ivSwitch.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            ivOk.setVisibility(View.VISIBLE);
                            ivBack.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } catch (final RuntimeException e) {
                mType = TYPE_IMAGE;
                mRecorder.reset();
                recorderReleaseEnable = false;
                if (isSave) {
                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            saveImage(data);
                        }
                    });
                }
            }

        }
    }
    /**
     * Directory from the last startRecord, used by saveImage.
     */
    private String dirPath;

    /**
     * 保存图片
     */
    private void saveImage(final byte[] data) {
        showProgressDialog("");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String filename = "IMG_" + getDate() + ".jpg";
                    File file = new File(dirPath + File.separator + filename);
                    //后置拍照出来的角度是90度，前置拍照出来的角度270度
                    int degress = cameraId == CAMERA_FACING_FRONT ? 270 : 90;
                    Bitmap b = PictureUtils.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), degress);
                    file.createNewFile();
                    file.createNewFile();
                    BufferedOutputStream bos;
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    imgPath = file.getAbsolutePath();
                    PictureUtils.getBitmapDegree(file.getAbsolutePath());
                    Log.d("图片角度为：", "$degree");
                } catch (Exception e) {
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            ivClose.setVisibility(View.VISIBLE);
                            ivStart.setVisibility(View.INVISIBLE);
                            ivPre.setVisibility(View.GONE);
                            ivLoading.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            ivSwitch.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            ivOk.setVisibility(View.VISIBLE);
                            ivBack.setVisibility(View.VISIBLE);
                        }
                    });
                    releaseCamera();
                }
            }
        }.run();
    }

    /**
     * Joins year, 1-based month, day, 12-hour HOUR, minute and second with no padding or
     * separators, so 9:05:03 adds "953".
     */
    private String getDate() {
        Calendar c = Calendar.getInstance();
        String year = String.valueOf(c.get(Calendar.YEAR));
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        String hour = String.valueOf(c.get(Calendar.HOUR));
        String mins = String.valueOf(c.get(Calendar.MINUTE));
        String second = String.valueOf(c.get(Calendar.SECOND));
        return "" + year + month + day + hour + mins + second;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; goHome then opens the home page.
        super.onBackPressed();
        goHome();
    }

    /**
     * Opens HomePageActivity and finishes this screen.
     */
    private void goHome() {
        Intent intent = new Intent(activity, HomePageActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Nothing happens when the checked path (the image in image mode, otherwise the video) is null,
     * the file is missing or the file is empty.
     */
    private void toTopicAddActivity(String path, String imgPath, int mType) {
        // Image mode checks the photo and otherwise the video, so a photo taken after a failed
        // recording can still be sent.
        String checkPath = mType == TYPE_IMAGE ? imgPath : path;
        if (checkPath == null) {
            return;
        }
        File file = new File(checkPath);
        if (!file.exists() || file.length() == 0) {
            return;
        }
        Intent intent = new Intent(activity, TopicAddActivity.class);
        // Both paths are always sent; the receiver tells them apart by the "type" extra.
        intent.putExtra("path", path);
        intent.putExtra("imagePath", imgPath);
        intent.putExtra("type", mType);
        // 图片模式下删除录像文件
        if (mType == TYPE_IMAGE) {
            File fi = new File(path);
            if (fi.exists() && fi.isFile()) {
                fi.delete();
            }
        }
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Shows a fixed image scaled to fit the screen and reports which lamp on it was tapped. initView
 * reads the image's size without decoding its pixels. It then picks one scale factor that fits
 * both the screen width and the screen height minus 95dp, and sizes the view to match. Each tap is
 * mapped back to image coordinates by dividing by that factor and tested against a hard-coded list
 * of lamp positions; the first match shows its code in a toast. The list is filled at the end of
 * initView, after the listener that reads it has been installed.
 */
package com.capgemini.app.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.LampLocationBean;
import com.capgemini.app.util.ScreenUtil;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.widget.ArImageView;
import com.bellatra.lrapp.R;

import java.util.ArrayList;
import java.util.List;

public class ArDataActivity extends BaseActivity {
    @BindView(R.id.iv)
    ArImageView iv;
    /**
     * Factor from image to screen size. It stays 1 until initView computes it, and tap coordinates
     * are divided by it.
     */
    float scale = 1f;
    List<LampLocationBean> list;
    int width_screen;
    int height_screen;
    int width_image;
    int heigt_image;


    @Override
    public void initView() {
        width_screen = ScreenUtil.getScreenWidth(activity);
        // The usable height leaves out 95dp, converted to pixels for this screen.
        height_screen = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dip2px(activity, 95);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 只读取图片尺寸，不解码像素
        BitmapFactory.decodeResource(getResources(), R.mipmap.ar_data, opts);
        width_image = opts.outWidth;
        heigt_image = opts.outHeight;
        // Taking the smaller ratio keeps the whole image visible and keeps its aspect ratio. For
        // example, a 1080 by 1700 area and a 1200 by 600 image give min(0.9, 2.83) = 0.9, so the
        // view becomes 1080 by 540.
        scale = Math.min(width_screen * 1.0f / width_image, height_screen * 1.0f / heigt_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // The int cast truncates, so each side can be up to one pixel smaller than the exact
        // scaled size.
        layoutParams.height = (int) (heigt_image * scale);
        layoutParams.width = (int) (width_image * scale);
        iv.setLayoutParams(layoutParams);

        iv.setMyOnClickListener(new ArImageView.MyOnClickListener() {
            @Override
            public void onMyClick(float x, float y) {
                // Dividing undoes the scaling. With scale 0.9, a tap at (450, 180) becomes (500,
                // 200) in image coordinates, the same space the lamp positions use.
                float c = x / scale;
                float c1 = y / scale;
                for (LampLocationBean bean : list) {
                    // Only the first matching lamp in list order is reported. If none matches,
                    // nothing is shown.
                    if (LampLocationBean.isClick(c, c1, bean)) {
                        ToastUtil.showToast(activity, bean.getCode());
                        break;
                    }
                }
            }

            @Override
            public void scroll(float x, float y) {

            }
        });

        // The same resource whose bounds were measured above is loaded into the view that was just
        // resized.
        Glide.with(this).load(R.mipmap.ar_data).into(iv);
        list = new ArrayList<>();
        LampLocationBean b5 = new LampLocationBean("light05-red", 124, 204);
        list.add(b5);
        LampLocationBean b1 = new LampLocationBean("light01-red", 216, 128);
        list.add(b1);
        LampLocationBean b7 = new LampLocationBean("light07-red", 304, 204);
        list.add(b7);
        LampLocationBean b19 = new LampLocationBean("light19-orange", 216, 298);
        list.add(b19);

        LampLocationBean b10 = new LampLocationBean("light10-orange", 454, 54);
        list.add(b10);
        // Lamps in this row sit side by side at y 54. Each one starts where the previous one ends:
        // its x plus the width that bean reports.
        int i = 454 + b10.getWidth();
        LampLocationBean b16 = new LampLocationBean("light16-orange", i, 54);
        list.add(b16);
        i += b16.getWidth();
        LampLocationBean b12 = new LampLocationBean("light12-orange", i, 54);
        list.add(b12);
        i += b12.getWidth();
        LampLocationBean b11 = new LampLocationBean("light11-orange", i, 54);
        list.add(b11);
        i += b11.getWidth();
        LampLocationBean b14 = new LampLocationBean("light14-orange", i, 54);
        list.add(b14);
        i += b14.getWidth();
        LampLocationBean b15 = new LampLocationBean("light15-orange", i, 54);
        list.add(b15);

        // The second row starts again at x 488, y 356, and is chained the same way.
        LampLocationBean b17 = new LampLocationBean("light17-orange", 488, 356);
        list.add(b17);
        i = 488 + b17.getWidth();
        LampLocationBean b3 = new LampLocationBean("light03-red", i, 356);
        list.add(b3);
        i += b3.getWidth();
        LampLocationBean b4 = new LampLocationBean("light04-red", i, 356);
        list.add(b4);
        i += b4.getWidth();
        LampLocationBean b9 = new LampLocationBean("light09-red", i, 356);
        list.add(b9);
        i += b9.getWidth();
        LampLocationBean b22 = new LampLocationBean("light22-yellow", i, 356);
        list.add(b22);

        // The last four lamps use fixed positions, like the first group.
        LampLocationBean b8 = new LampLocationBean("light08-red", 964, 204);
        list.add(b8);
        LampLocationBean b13 = new LampLocationBean("light13-orange", 1052, 128);
        list.add(b13);
        LampLocationBean b2 = new LampLocationBean("light02-red", 1134, 204);
        list.add(b2);
        LampLocationBean b6 = new LampLocationBean("light06-red", 1052, 298);
        list.add(b6);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Every focus change, whether gained or lost, sets the inherited isCanShowIm flag to
        // false.
        isCanShowIm = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ar_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}

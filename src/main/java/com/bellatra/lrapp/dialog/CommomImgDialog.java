/*
 * Shows a title, one of three bundled images chosen by imgType, optional extra text, and a single
 * button that only dismisses. The constructors store the values, and onCreate inflates the layout
 * and hands off to initView, which applies the values and loads the image with Glide.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellatra.lrapp.R;

public class CommomImgDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView titleTxt, tvContext;
    private ImageView img;
    private TextView submitTxt;
    private String title, text;
    private int imgType;

    public CommomImgDialog(Context context, int themeResId, int imgType, String title) {
        super(context, themeResId);
        this.title = title;
        this.context = context;
        this.imgType = imgType;
    }

    public CommomImgDialog(Context context, int themeResId, int imgType, String title, String text) {
        super(context, themeResId);
        this.title = title;
        this.context = context;
        this.imgType = imgType;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_img);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.title);
        tvContext = (TextView) findViewById(R.id.tv_context);
        img = (ImageView) findViewById(R.id.iv_car_img);
        titleTxt.setText(title);
        // Only 0, 1 and 2 load an image; any other imgType leaves the image view as the layout
        // defines it.
        if (imgType == 0) {
            Glide.with(context).load(R.mipmap.car_fdj).into(img);
        } else if (imgType == 1) {
            Glide.with(context).load(R.mipmap.car_cjh).into(img);
        } else if (imgType == 2) {
            Glide.with(context).load(R.mipmap.pic_wheel).into(img);
        }
        submitTxt = (TextView) findViewById(R.id.submit);
        // The text view is made visible only for non-empty text, so with the four-argument
        // constructor its visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(text)) {
            tvContext.setVisibility(View.VISIBLE);
            tvContext.setText(text);
        }
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Submit is the only view given a click listener, so this is the only button that closes
        // the dialog.
        if (view.getId() == R.id.submit) {
            this.dismiss();
        }
    }
}

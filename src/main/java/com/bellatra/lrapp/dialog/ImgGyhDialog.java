/*
 * Image dialog built from a theme, a background image URL, a logo URL and a text. onCreate
 * inflates the layout, loads both images through Glide and sets the text. Tapping the delete icon
 * or outside the dialog dismisses it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellatra.lrapp.R;

public class ImgGyhDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView del;
    private ImageView img;
    private ImageView imgLogo;
    private String bgUrl;
    private String logoUrl;
    private String text;
    private TextView tvContext;

    public ImgGyhDialog(Context context, int themeResId, String bgUrl, String logoUrl, String text) {
        super(context, themeResId);
        this.context = context;
        this.text = text;
        this.bgUrl = bgUrl;
        this.logoUrl = logoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gyh_img);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        del = findViewById(R.id.iv_del);
        img = findViewById(R.id.iv_bg);
        imgLogo = findViewById(R.id.iv_car_img);
        tvContext = findViewById(R.id.tv_context);
        // Glide loads asynchronously, so the images can appear after the dialog is already
        // visible.
        Glide.with(context).load(logoUrl).into(imgLogo);
        Glide.with(context).load(bgUrl).into(img);
        tvContext.setText(text);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Dismisses when the view has the delete icon's id; initView gives that icon its own click
     * listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_del) {
            this.dismiss();
        }
    }
}

/*
 * Shows a message dialog with an optional title, a confirm button and an optional cancel button.
 * The constructor overloads only store what they are given; anything left out stays null or false.
 * init, called from onCreate, turns those values into view state: a missing cancel label hides
 * cancel, a missing title hides the title, and the bold flag switches the content between bold 16
 * and normal 14 text. Confirm taps go to the listener without dismissing, cancel taps dismiss, and
 * touches outside do not close it.
 */
package com.capgemini.app.bindcardialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatra.lrapp.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private String content;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    private boolean isBold;
    private String btnInfoConfirm;
    private String btnInfoCancel;
    private TextView tvTitle;
    private String title;
    private RelativeLayout rlTitle;

    private OnConfirmListener listener;

    public ConfirmDialog(Context context, int themeResId, String title , String content, String btnInfoConfirm, String btnInfoCancel,  OnConfirmListener listener) {
        super(context, themeResId);
        this.btnInfoConfirm = btnInfoConfirm;
        this.btnInfoCancel = btnInfoCancel;
        this.content = content;
        this.title = title;
        this.listener = listener;
    }
    public ConfirmDialog(Context context, int themeResId, String title , String content, String btnInfoConfirm, OnConfirmListener listener) {
        super(context, themeResId);
        this.btnInfoConfirm = btnInfoConfirm;
        this.content = content;
        this.title = title;
        this.listener = listener;


    }

    /**
     * With only content set, the dialog shows no title and no cancel button, and confirm keeps the
     * layout's label.
     */
    public ConfirmDialog(Context context, int themeResId, String content, OnConfirmListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public ConfirmDialog(Context context, int themeResId, String content, String btnInfoCancel,  OnConfirmListener listener) {
        super(context, themeResId);
        this.content = content;
        this.btnInfoCancel = btnInfoCancel;
        this.listener = listener;
    }

    /**
     * The flag only makes the content bold and larger; title and cancel stay hidden because their
     * texts stay null.
     */
    public ConfirmDialog(Context context, int themeResId, String content, OnConfirmListener listener, boolean flag) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
        this.isBold = flag;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcar_dialog_layout_upload);
        // Only touches outside are blocked; the back key still follows Dialog's default cancel
        // behaviour.
        setCanceledOnTouchOutside(false);

        rlTitle = findViewById(R.id.rl_bind_upload);
        tvContent = findViewById(R.id.tv_bind_upload_content);
        tvTitle = findViewById(R.id.tv_bind_upload_title);
        tvConfirm = findViewById(R.id.tv_bind_upload_confirm);
        tvCancel = findViewById(R.id.tv_bind_upload_cancel);

        init();

    }

    /**
     * Public, but it reads views found in onCreate, so calling it before the dialog is created
     * fails on null views. Calling it again re-applies the stored fields and listeners.
     */
    public void init(){
        if (!TextUtils.isEmpty(btnInfoConfirm)){
            tvConfirm.setText(btnInfoConfirm);
        }
        if (!TextUtils.isEmpty(btnInfoCancel)){
            tvCancel.setText(btnInfoCancel);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        /**
         * 如果title的信息有填写则显示
         * */
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }



        if (isBold){
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The one-argument setTextSize uses scaled pixels, so 16 and 14 follow the user's font
            // scale.
            tvContent.setTextSize(16);
        } else {
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvContent.setTextSize(14);
        }
        tvContent.setText(content);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (v.getId() == R.id.tv_bind_upload_confirm) {
            if (listener != null) {
                listener.onClick(this);
            }

        } else if(i == R.id.tv_bind_upload_cancel){
            // Cancel is visible only when a cancel label was given, so this branch runs only for
            // dialogs built with btnInfoCancel.
            this.dismiss();
        }

    }
}

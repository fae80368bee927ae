/*
 * Shows a dialog with an optional title, content text, and cancel and confirm buttons. The
 * constructors store the texts and listener. onCreate inflates the layout and finds the views,
 * then init hides the title when it is null or empty and wires both buttons. Cancel dismisses the
 * dialog, while confirm only calls the listener, which must dismiss it if needed; touches outside
 * do not close it.
 */
package com.capgemini.app.bindcardialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellatra.lrapp.R;

public class DoubleBtnDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private int themeID;
    private TextView tvTitle, tvContent;
    private Button btnCancel, btnConfirm;
    private OnConfirmListener listener;

    public DoubleBtnDialog(Context context, int themeResId, String title, String content, OnConfirmListener listener) {
        super(context, themeResId);
        themeID = themeResId;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Leaves title null, so init hides the title view.
     */
    public DoubleBtnDialog(Context context, int themeResId, String content, OnConfirmListener listener) {
        super(context, themeResId);
        themeID = themeResId;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcar_dialog_layout);
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.bind_car_tv_content);
        tvTitle = findViewById(R.id.bind_car_tv_title);
        btnCancel = findViewById(R.id.bind_car_btn_cancel);
        btnConfirm = findViewById(R.id.bind_car_btn_confirm);
        init();
    }

    private void init() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Content is set as given; a null content shows empty text.
        tvContent.setText(content);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bind_car_btn_cancel) {
            this.dismiss();
        } else if (i == R.id.bind_car_btn_confirm) {
            // With a null listener, the confirm button does nothing and the dialog stays open.
            if (listener != null) {
                listener.onClick(this);
            }
        }
    }
}

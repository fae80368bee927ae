/*
 * Shows a success dialog whose submit text and close icon both report back through one listener.
 * Neither click dismisses the dialog itself, so the listener receives the dialog and must close
 * it. With a null listener, both clicks do nothing.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatra.lrapp.R;

public class BindCarSuccessDialog extends Dialog implements View.OnClickListener {
    private ImageView imgDel;
    private TextView submitTxt;
    private OnCloseListener listener;

    public BindCarSuccessDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_car_success);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // The close icon is found by id tv_del, the same id that onClick compares against.
        imgDel=(ImageView) findViewById(R.id.tv_del);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        imgDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (id == R.id.tv_del) {
            // This makes the same call as submit, so the listener cannot tell the two buttons
            // apart.
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

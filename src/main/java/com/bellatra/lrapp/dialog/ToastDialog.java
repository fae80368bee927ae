/*
 * Shows a short message in a dialog that closes itself 1500 ms after onCreate, or earlier on a
 * touch outside it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.bellatra.lrapp.R;

public class ToastDialog extends Dialog {

    private Context mContext;
    private String content;
    private TextView contentTxt;


    public ToastDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast);
        setCanceledOnTouchOutside(true);
        initView();

        // The no-argument Handler posts to the looper of the thread running onCreate, and the
        // delay counts from creation rather than from when the text becomes visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismiss();
            }
        }, 1500);
    }

    private void initView() {

        contentTxt = (TextView) findViewById(R.id.text);
        contentTxt.setText(content);
    }

}

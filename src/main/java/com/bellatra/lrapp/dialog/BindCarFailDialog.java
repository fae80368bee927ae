/*
 * Shows a failure message with an optional phone line and three buttons. The constructor stores
 * the texts, the listener and the type, and onCreate inflates the layout and wires the views
 * through initView. Only the submit button reaches the listener, always with confirm true and
 * without dismissing. The repeat button and the close icon just dismiss the dialog.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatra.lrapp.R;

public class BindCarFailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView telTxt;
    private TextView titleTxt;
    private Button submit;
    private ImageView ivDel;
    private Button repeat;
    private String title;
    private String tel;
    private OnCloseListener listener;
    /**
     * Only the value "1" shows the phone line; any other value, including null, hides it.
     */
    private String type;

    public BindCarFailDialog(Context context, int themeResId, String tel, String title, OnCloseListener listener, String type) {
        super(context, themeResId);
        this.title = title;
        this.tel = tel;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_car_fail);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // The title text goes into the view with id context.
        titleTxt = (TextView) findViewById(R.id.context);
        telTxt = (TextView) findViewById(R.id.tel);
        titleTxt.setText(title);
        telTxt.setText(tel);
        submit = (Button) findViewById(R.id.submit);
        repeat = (Button) findViewById(R.id.repeat);
        ivDel = (ImageView) findViewById(R.id.iv_del);
        submit.setOnClickListener(this);
        repeat.setOnClickListener(this);
        ivDel.setOnClickListener(this);

        if("1".equals(type)){
            telTxt.setVisibility(View.VISIBLE);
        } else {
            telTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            if (listener != null) {
                // The dialog stays open here, so the listener must dismiss it if needed.
                listener.onClick(this, true);
            }
        } else if (id == R.id.repeat) {
            // Repeat and the close icon both close the dialog without telling the listener.
            this.dismiss();
        } else if (id == R.id.iv_del) {
            this.dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

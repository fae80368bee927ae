/*
 * Shows a dialog with a tappable content text and a confirm text, and sends each tap to its own
 * OnConfirmListener along with the dialog. The constructor only stores values. onCreate inflates
 * the layout, finds both views and applies the label, enabled state and content, so setEnable and
 * setTvContent work only after the dialog has been created. Neither tap dismisses the dialog; a
 * listener must do that itself.
 */
package com.capgemini.app.bindcardialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellatra.lrapp.R;

public class ConfirmContentClickDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private String confirmName;
    private OnConfirmListener confirmListener;

    private TextView tvContent;
    private TextView tvConfirm;
    private String content;
    private OnConfirmListener contentListener;
    /**
     * Starting enabled state of the confirm text; setEnable changes it after creation.
     */
    private boolean isEnable;

    public ConfirmContentClickDialog(Context context, int themeResId, boolean isEnable, String confirmName, String content, OnConfirmListener contentListener, OnConfirmListener confirmListener) {
        super(context, themeResId);
        this.context = context;
        this.confirmName = confirmName;
        this.content = content;
        this.contentListener = contentListener;
        this.confirmListener  = confirmListener;
        this.isEnable = isEnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcar_dialog_upload);
        tvContent = findViewById(R.id.tv_bind_upload_dialog_content);
        tvConfirm = findViewById(R.id.tv_bind_upload_dialog_confirm);

        tvContent.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // A null or empty label keeps the text the layout gives the confirm view.
        if (!TextUtils.isEmpty(confirmName)){
            tvConfirm.setText(confirmName);
        }
        setConfirm(isEnable);
        setTvContent(content);
    }

    public void setEnable(boolean flag){
        isEnable = flag;
        setConfirm(flag);
    }

    /**
     * A disabled view performs no click, so a disabled confirm never reaches confirmListener;
     * green or gray text shows which state it is in.
     */
    private void setConfirm(boolean flag){
        tvConfirm.setEnabled(flag);
        if (flag)
            tvConfirm.setTextColor(context.getColor(R.color.green));
        else
            tvConfirm.setTextColor(Color.GRAY);
    }

    public void setTvContent(String content){
        this.tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_bind_upload_dialog_confirm) {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            }


        } else if (i == R.id.tv_bind_upload_dialog_content){
            // With a null contentListener, tapping the content does nothing.
            if (contentListener !=null)
                contentListener.onClick(this);
        }
    }
}

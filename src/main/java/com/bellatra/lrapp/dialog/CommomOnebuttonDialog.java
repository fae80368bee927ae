/*
 * Same flow as the two-button confirm dialog but with its own layout. The setters store content,
 * title and labels, initView copies them into the views during onCreate, and clicks on cancel or
 * submit go to the listener as false or true. Cancel also dismisses, while submit leaves closing
 * to the listener. Both button views are looked up and wired, so the layout must contain views
 * with both the cancel and submit ids.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatra.lrapp.R;

/**
 * @Dialog工具类
 */
public class CommomOnebuttonDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    private RelativeLayout rlDialogTitle;


    protected CommomOnebuttonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CommomOnebuttonDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommomOnebuttonDialog(Context context, int theme, String content, String title, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.title = title;
    }

    // 只保存context，其余参数不使用
    public CommomOnebuttonDialog(Context context, int theme, String title1, Object title2, String title3, OnCloseListener listener) {
        super(context);
        this.mContext = context;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence), so a String argument selects this version,
     * which only stores the text read later in initView.
     */
    public CommomOnebuttonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomOnebuttonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomOnebuttonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commomonebutton);
        // Touches outside are ignored, so the dialog closes through its buttons or the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        rlDialogTitle = (RelativeLayout) findViewById(R.id.rl_dialog_title);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        // A null or empty negative label keeps the layout's default cancel text.
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        // A null or empty title hides the title bar entirely.
        if (!TextUtils.isEmpty(title)) {
            rlDialogTitle.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        } else {
            rlDialogTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                // The listener sees confirm false before the dialog is dismissed.
                listener.onClick(this, false);
            }
            this.dismiss();
        } else if (id == R.id.submit) {
            if (listener != null) {
                // The dialog stays open; the listener receives it and can dismiss it.
                listener.onClick(this, true);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

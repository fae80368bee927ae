/*
 * Message dialog with a content text, an optional title row, and submit and cancel buttons whose
 * labels can be overridden. Constructors and the chained setters only store values. initView
 * copies them into the views during onCreate, so setters take effect only if called before the
 * first show. Button taps report to OnCloseListener with true for submit and false for cancel.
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

public class OnebuttonDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;
    private Context mContext;
    private String title;
    private String content;

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String positiveName;
    private String negativeName;
    private RelativeLayout rlDialogTitle;

    /**
     * Stores the context, content and listener and applies themeResId; confirm and confirm2 are
     * not used.
     */
    public OnebuttonDialog(Context context, int themeResId, String content, Object confirm, String confirm2, OnCloseListener closeListener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.listener = closeListener;

    }

    public OnebuttonDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content=content;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so String arguments land here and fill
     * the custom title row, not the window title. Returns this for chaining.
     */
    public OnebuttonDialog setTitle(String str) {
        title = str;

        return this;
    }

    public OnebuttonDialog(Context context, int theme, String content,
                           String title, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.title = title;
    }

    public OnebuttonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }
    public OnebuttonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_one_button);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Leaves content, title and listener null, so the content view shows no text and the buttons
     * notify no listener.
     */
    protected OnebuttonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;

    }


    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        rlDialogTitle = findViewById(R.id.rl_dialog_title);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // Null or empty labels keep the layout's default button text.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        // Without a title, the whole title row is removed from the layout (GONE), not just
        // blanked.
        if (!TextUtils.isEmpty(title)) {
            rlDialogTitle.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        } else {
            rlDialogTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel notifies with false and always dismisses. Submit notifies with true but leaves
        // the dialog open, so closing it after submit is up to the listener through its dialog
        // argument.
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (id == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

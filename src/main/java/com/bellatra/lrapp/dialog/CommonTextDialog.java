/*
 * Keeps the three strings and the listener passed to the constructor until onCreate binds them to
 * the layout's text views. A submit click calls the listener, if there is one, before dismissing,
 * so the listener runs while the dialog is still showing; a cancel click only dismisses. Touches
 * outside the dialog don't close it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellatra.lrapp.R;

/**
 * Notice with a title, a text and a name line (e.g. the dealer to call). Submit reports to the
 * listener and closes; cancel only closes.
 */
public class CommonTextDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private String name;
    private OnSubmitListener listener;

    /**
     * The strings are only read in onCreate, so they must be set before the dialog is first shown.
     */
    public CommonTextDialog(Context context, int themeResId, String title, String content, String name, OnSubmitListener listener) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.name = name;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_text);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on any other view id falls through both branches and does nothing.
        if (id == R.id.submit) {
            if (listener != null) {
                listener.onSubmit();
            }
            this.dismiss();
        } else if (id == R.id.cancel) {
            this.dismiss();
        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}

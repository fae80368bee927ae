/*
 * Shows a fixed layout that carries no data of its own; a touch outside it, the submit button or
 * the close icon all dismiss it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bellatra.lrapp.R;

/**
 * Explains the mobile car row of a pickup booking; the text is the layout's. Submit and the close
 * icon both close it.
 */
public class MobileCarDialog extends Dialog implements View.OnClickListener {

    public MobileCarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mobile_car);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.iv_del).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both listened views share this handler, so the clicked view's id is never checked.
        this.dismiss();
    }
}

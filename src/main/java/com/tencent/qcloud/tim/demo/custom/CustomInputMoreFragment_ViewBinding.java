/*
 * Binds CustomInputMoreFragment's gv_more field to the required grid view in the inflated layout,
 * and clears it on unbind. unbind drops the target reference before nulling the field, so a second
 * call throws IllegalStateException.
 */
package com.tencent.qcloud.tim.demo.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.capgemini.app.widget.MyGridView;
import com.bellatra.lrapp.R;

public class CustomInputMoreFragment_ViewBinding implements Unbinder {
    private CustomInputMoreFragment target;

    @UiThread
    public CustomInputMoreFragment_ViewBinding(CustomInputMoreFragment target, View source) {
        this.target = target;

        target.gv_more = Utils.findRequiredViewAsType(source, R.id.gv_more, "field 'gv_more'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomInputMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_more = null;
    }
}

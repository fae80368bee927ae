/*
 * ButterKnife binding for WorkshopListChangePopView. The constructor sets rvFixing from the view
 * with id rv_fixing and fails if that view is absent or not a RecyclerView; unbind clears the
 * field.
 */
package com.capgemini.app.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class WorkshopListChangePopView_ViewBinding implements Unbinder {
    private WorkshopListChangePopView target;

    @UiThread
    public WorkshopListChangePopView_ViewBinding(WorkshopListChangePopView target, View source) {
        this.target = target;

        target.rvFixing = Utils.findRequiredViewAsType(source, R.id.rv_fixing, "field 'rvFixing'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkshopListChangePopView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFixing = null;
    }
}

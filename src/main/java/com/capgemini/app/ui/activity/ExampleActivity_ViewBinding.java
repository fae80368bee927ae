/*
 * Wires ExampleActivity's two text fields and two buttons to its layout. The fields are looked up
 * by id, and each button gets a DebouncingOnClickListener that calls btn_get_code or btn_next.
 * unbind may run only once: it clears both fields and detaches both listeners.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class ExampleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind throws.
     */
    private ExampleActivity target;

    /**
     * Buttons kept only so their listeners can be removed; the activity has no fields for them.
     */
    private View view2131493067;
    private View view2131493072;

    @UiThread
    public ExampleActivity_ViewBinding(ExampleActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExampleActivity_ViewBinding(final ExampleActivity target, View source) {
        this.target = target;

        View view;
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "method 'btn_get_code'");
        view2131493067 = view;
        // Debouncing stops a fast double tap from sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_get_code(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'btn_next'");
        view2131493072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_next(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExampleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_tel = null;
        target.et_code = null;

        // Listeners are detached before the references are dropped, so the buttons stop calling
        // into the unbound activity.
        view2131493067.setOnClickListener(null);
        view2131493067 = null;
        view2131493072.setOnClickListener(null);
        view2131493072 = null;
    }
}

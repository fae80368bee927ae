/*
 * ButterKnife binding for ImPersonListAdatper.ViewHolder. The constructor looks up each annotated
 * view by id in the row and assigns it to the matching holder field. unbind clears those fields
 * and the target again, so the binding can be undone only once.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedImageView;

public class ImPersonListAdatper$ViewHolder_ViewBinding implements Unbinder {
    private ImPersonListAdatper.ViewHolder target;

    @UiThread
    public ImPersonListAdatper$ViewHolder_ViewBinding(ImPersonListAdatper.ViewHolder target, View source) {
        // Kept so that unbind knows which holder's fields to clear.
        this.target = target;

        // findRequiredViewAsType fails, naming the field in its message, if the id is absent from
        // the row or the view has another type.
        target.cb_zang = Utils.findRequiredViewAsType(source, R.id.cb_zang, "field 'cb_zang'", CheckBox.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", SynthesizedImageView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
        // The field iv_phone is bound from the id iv_shouji, which matches
        // @BindView(R.id.iv_shouji) on the holder.
        target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_shouji, "field 'iv_phone'", ImageView.class);
        target.iv_at = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'iv_at'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ImPersonListAdatper.ViewHolder target = this.target;
        // The target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_zang = null;
        target.iv_pic = null;
        target.iv_state = null;
        target.tv_name = null;
        target.tv_zhiwei = null;
        target.iv_phone = null;
        target.iv_at = null;

    }
}

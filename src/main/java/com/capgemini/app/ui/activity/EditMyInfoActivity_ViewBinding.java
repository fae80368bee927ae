/*
 * Connects EditMyInfoActivity's profile-form views to its fields and routes each tappable view to
 * its own no-argument handler. Unlike the other bindings here, no handler receives the clicked
 * view, so each listener calls exactly one method. Views that are both fields and click targets
 * are found once, cast to their type and stored for unbind. unbind() must be called once; it nulls
 * every field and detaches all eight listeners.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.jaguarchina.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds EditMyInfoActivity's views and listeners; unbind() clears them.
 */
public class EditMyInfoActivity_ViewBinding implements Unbinder {
  private EditMyInfoActivity target;

  /**
   * Each of these is held only so unbind can remove that view's listener; viewBack is the one with
   * no activity field.
   */
  private View viewTitleRight;

  private View viewIvAvatar;

  private View viewRlSex;

  private View viewRlBrithday;

  private View viewRlWxBinding;

  private View viewRlAddress;

  private View viewRlRela;

  private View viewBack;

  @UiThread
  public EditMyInfoActivity_ViewBinding(EditMyInfoActivity target) {
    // This searches the whole window's decor view, so if an id appears more than once, the first
    // match found is the one bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_right is both a field and the save trigger; its taps go to editAndSave.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'editAndSave'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAndSave();
      }
    });
    // The avatar image is both a field and a click target; taps go to updateHead.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'updateHead'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateHead();
      }
    });
    // Plain fields with no listener; findRequiredViewAsType throws at bind time if the id is
    // missing or has the wrong type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    // The whole row takes the tap rather than tvSex alone, and the tap goes to selectSex.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'selectSex'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSex();
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The row is the click target and goes to selectBri; tvBri, bound next, is a separate plain
    // field.
    view = Utils.findRequiredView(source, R.id.rl_brithday, "field 'rlBrithday' and method 'selectBri'");
    target.rlBrithday = Utils.castView(view, R.id.rl_brithday, "field 'rlBrithday'", RelativeLayout.class);
    viewRlBrithday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBri();
      }
    });
    target.tvBri = Utils.findRequiredViewAsType(source, R.id.tv_bri, "field 'tvBri'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The row's taps go to bindWx; tvWxBind below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.rl_wx_binding, "field 'rlWxBinding' and method 'bindWx'");
    target.rlWxBinding = Utils.castView(view, R.id.rl_wx_binding, "field 'rlWxBinding'", RelativeLayout.class);
    viewRlWxBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWx();
      }
    });
    target.tvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
    // The row's taps go to selectAdd; tvAddress below has no listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'selectAdd'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAdd();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.tvRelTel = Utils.findRequiredViewAsType(source, R.id.tv_rel_tel, "field 'tvRelTel'", TextView.class);
    // This row is stored in mRlRela, and its taps go to startRelationship.
    view = Utils.findRequiredView(source, R.id.rl_rela, "field 'mRlRela' and method 'startRelationship'");
    target.mRlRela = Utils.castView(view, R.id.rl_rela, "field 'mRlRela'", RelativeLayout.class);
    viewRlRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRelationship();
      }
    });
    // mRlRelTel is bound only as a field; no click listener is attached to it.
    target.mRlRelTel = Utils.findRequiredViewAsType(source, R.id.rl_rel_tel, "field 'mRlRelTel'", RelativeLayout.class);
    // Back has no field; its listener calls the activity's back().
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyInfoActivity target = this.target;
    // A second unbind call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity must not use these views after
    // unbind.
    target.title = null;
    target.titleRight = null;
    target.ivAvatar = null;
    target.etName = null;
    target.etNickName = null;
    target.rlSex = null;
    target.tvSex = null;
    target.rlBrithday = null;
    target.tvBri = null;
    target.tvPhone = null;
    target.etId = null;
    target.etEmail = null;
    target.rlWxBinding = null;
    target.tvWxBind = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.etStreet = null;
    target.etSign = null;
    target.tvSize = null;
    target.tvRelationship = null;
    target.tvRelTel = null;
    target.mRlRela = null;
    target.mRlRelTel = null;

    // Removing each listener drops the anonymous classes' hold on the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBrithday.setOnClickListener(null);
    viewRlBrithday = null;
    viewRlWxBinding.setOnClickListener(null);
    viewRlWxBinding = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlRela.setOnClickListener(null);
    viewRlRela = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Centered loading dialog showing an optional tip text. It can be tied to a CusAsyncTask, so that
 * dismissing it with the back key cancels that task and tells the user with a toast.
 */
package com.bellatra.lrapp.personalCenter.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bellatra.lrapp.R;

public class CustomProgressDialog extends Dialog implements DialogInterface.OnCancelListener {

  private String tips;
  private CusAsyncTask task;

  public CustomProgressDialog(Context context, String tips) {
    super(context, R.style.loading_dialog);
    this.tips = tips;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The no-title feature has to be requested before setContentView, or Android throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.custom_progress_dilog_layout);

    if(!TextUtils.isEmpty(tips)) {
      ((TextView) findViewById(R.id.pd_tips)).setText(tips);
    }

    setCancelable(true);// 可以用“返回键”取消
    setCanceledOnTouchOutside(false);// 点击Dialog外部不消失

    // A back-key cancel goes to onCancel below; touches outside the dialog are ignored.
    setOnCancelListener(this);

    Window window = getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();

    window.setGravity(Gravity.CENTER);
    window.setAttributes(wl);

  }

  /**
   * 显示dialog
   */
  public void showDialog() {
    WindowManager.LayoutParams wl = getWindow().getAttributes();
    wl.gravity = Gravity.CENTER;
    getWindow().setAttributes(wl);
    show();

  }

  /**
   * 绑定task
   *
   * @param task
   */
  public void bindTask(CusAsyncTask task) {
    this.task = task;
  }

  @Override public void onCancel(DialogInterface dialog) {
    if(null != task) {
      // Passing true lets the running request thread be interrupted, and the task then reports
      // onCancel instead of a result.
      task.cancel(true);
      Toast.makeText(getContext(), R.string.task_tips_you_have_cancelled, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 解绑task
   */
  public void unbindTask() {
    // Drops the task reference so a later cancel no longer stops it, and shows the same toast as a
    // cancel.
    if (null != task) {
      task = null;
      Toast.makeText(getContext(), R.string.task_tips_you_have_cancelled, Toast.LENGTH_SHORT).show();
    }
  }
}

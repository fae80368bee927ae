/*
 * Bottom-anchored option sheet that fills its text views from a titles array and reports the
 * tapped option as an integer code. The constructor inflates the layout, positions the window at
 * the bottom, and runs initView before setContentView, so labels and listeners are set on the
 * inflated view before it is attached. Every option click dismisses first and then calls the
 * callback, if one was set. The listeners read the callback field at click time, so setCallback
 * may be called after construction.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellatra.lrapp.R;

/**
 * 自定义底部弹出窗口 可点击按钮数量为2-6个
 */
public class BottomDialog_six extends Dialog {
    private Context mContext;
    private View view;//对话框布局
    private BottomDialogCallBack_six callback;
    /**
     * The length picks the branch in initView; see there for which lengths are read.
     */
    private String[] titles = null;

    public BottomDialog_six(Context context, String[] titles) {
        super(context, R.style.bottomdialog);
        //dialog布局
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottm_six, null);
        this.titles = titles;
        //设置横向全屏
        view.setMinimumWidth(10000);

        //获取当前Activity所在的窗体
        Window dialogWindow = BottomDialog_six.this.getWindow();

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;//设置Dialog距离底部的距离
        lp.gravity= Gravity.BOTTOM;//设置Dialog从窗体底部弹出
        //将属性设置给窗体
        this.onWindowAttributesChanged(lp);
        //设置点击外围可取消
        setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        //初始化视图
        initView();

        //将布局设置给Dialog
        setContentView(view);
    }

    private void initView() {
        TextView ibtn_dialog1 = (TextView) view.findViewById(R.id.ibtn_dialog1);
        TextView ibtn_dialog2 = (TextView) view.findViewById(R.id.ibtn_dialog2);
        TextView ibtn_dialog3 = (TextView) view.findViewById(R.id.ibtn_dialog3);
        TextView ibtn_dialog21 = (TextView) view.findViewById(R.id.ibtn_dialog21);
        TextView ibtn_dialog22 = (TextView) view.findViewById(R.id.ibtn_dialog22);
        TextView ibtn_dialog23 = (TextView) view.findViewById(R.id.ibtn_dialog23);
        View line_dialog21 = view.findViewById(R.id.line_dialog21);
        View line_dialog22 = view.findViewById(R.id.line_dialog22);
        View line_dialog23 = view.findViewById(R.id.line_dialog23);


        // Lengths 2, 4 and 6 have their own branches. Any other length falls to the else branch,
        // which reads titles[0] to titles[2], so it needs at least three entries. For example,
        // with five titles the last two are never shown.
        if (titles.length == 2) {
            ibtn_dialog1.setText(titles[0]);
            ibtn_dialog2.setText(titles[1]);

            // With two titles the third row is hidden, and rows 21 to 23 are not touched here, so
            // their visibility comes from the layout.
            ibtn_dialog3.setVisibility(View.GONE);

        } else if (titles.length == 4) {
            ibtn_dialog1.setText(titles[0]);
            ibtn_dialog2.setText(titles[1]);
            ibtn_dialog21.setText(titles[2]);
            // The last title always goes to ibtn_dialog3, which reports code 2, while the middle
            // titles fill rows 21 to 23.
            ibtn_dialog3.setText(titles[3]);

            ibtn_dialog21.setVisibility(View.VISIBLE);
            line_dialog21.setVisibility(View.VISIBLE);
            ibtn_dialog3.setVisibility(View.VISIBLE);

        } else if (titles.length == 6) {
            ibtn_dialog1.setText(titles[0]);
            ibtn_dialog2.setText(titles[1]);
            ibtn_dialog21.setText(titles[2]);
            ibtn_dialog22.setText(titles[3]);
            ibtn_dialog23.setText(titles[4]);
            ibtn_dialog3.setText(titles[5]);

            ibtn_dialog21.setVisibility(View.VISIBLE);
            ibtn_dialog22.setVisibility(View.VISIBLE);
            ibtn_dialog23.setVisibility(View.VISIBLE);

            line_dialog21.setVisibility(View.VISIBLE);
            line_dialog22.setVisibility(View.VISIBLE);
            line_dialog23.setVisibility(View.VISIBLE);

            ibtn_dialog3.setVisibility(View.VISIBLE);

        } else {
            ibtn_dialog1.setText(titles[0]);
            ibtn_dialog2.setText(titles[1]);
            ibtn_dialog3.setText(titles[2]);

            ibtn_dialog3.setVisibility(View.VISIBLE);

        }

        //事件监听
        ibtn_dialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog_six.this.dismiss();
                if (callback != null) callback.BtnClick_six(0);
            }
        });

        ibtn_dialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog_six.this.dismiss();
                if (callback != null) callback.BtnClick_six(1);
            }
        });

        ibtn_dialog21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog_six.this.dismiss();
                if (callback != null) callback.BtnClick_six(21);
            }
        });

        ibtn_dialog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog_six.this.dismiss();
                if (callback != null) callback.BtnClick_six(2);
            }
        });

        ibtn_dialog22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog_six.this.dismiss();
                if (callback != null) callback.BtnClick_six(22);
            }
        });

        ibtn_dialog23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog_six.this.dismiss();
                if (callback != null) callback.BtnClick_six(23);
            }
        });


    }

    public BottomDialogCallBack_six getCallback() {
        return callback;
    }

    /**
     * With a null callback, a click only dismisses the sheet.
     */
    public void setCallback(BottomDialogCallBack_six callback) {
        this.callback = callback;
    }

    //回调接口
    public interface BottomDialogCallBack_six {
        /**
         * Receives 0, 1 or 2 for the fixed rows and 21, 22 or 23 for the extra rows.
         */
        void BtnClick_six(int id);
    }
}

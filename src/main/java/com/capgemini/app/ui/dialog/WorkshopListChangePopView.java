/*
 * A full-width popup anchored to the bottom of the screen that lists CarBean rows and reports the
 * index of the tapped row. The constructor inflates the layout and lets ButterKnife fill rvFixing.
 * It then wires the adapter, whose selection calls the caller's OnSelectCallback first and
 * dismisses second. setList gives the adapter its data. showPopupWindow toggles the popup and
 * darkens the Activity, and the dismiss listener undoes the darkening on every close.
 */
package com.capgemini.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.bean.CarBean;
import com.capgemini.app.ui.adatper.WorkshopSelectAdatper;
import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

public class WorkshopListChangePopView extends PopupWindow {
    Activity activity;
    @BindView(R.id.rv_fixing)
    RecyclerView rvFixing;

    List<CarBean> list;
    WorkshopSelectAdatper adatper;
    OnSelectCallback onSelectCallback;
    private View conentView;
    public interface OnSelectCallback{
        public void select(int index);
    }
    public WorkshopListChangePopView(final Activity activity, OnSelectCallback onSelectCallback) {
        this.activity = activity;
        this.onSelectCallback = onSelectCallback;
        conentView = activity.getLayoutInflater().inflate(R.layout.popwindow_workshop_select, null);
        setContentView(conentView);
        // Must run before rvFixing is used below, since this is what sets the field from the
        // inflated view.
        ButterKnife.bind(this, conentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves every touch to PopupWindow's own handling, including
                // dismissal on outside touches.
                return false;
            }
        });
        adatper=new WorkshopSelectAdatper();
        adatper.setCallBack(new WorkshopSelectAdatper.CallBack() {
            @Override
            public void select(int index) {
                // The caller is notified while the popup is still showing, and only then is it
                // closed.
                onSelectCallback.select(index);
                if (isShowing()) {
                    WorkshopListChangePopView.this.dismiss();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFixing.addItemDecoration(new DefaultItemDecoration(activity.getResources().getColor(R.color.divider_color), 2, 2));
        rvFixing.setLayoutManager(manager);
        rvFixing.setAdapter(adatper);

        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(activity, 1f);

            }
        });
    }
    public void setList(List<CarBean> list){
        this.list=list;
        adatper.setList(list);
        adatper.notifyDataSetChanged();
    }
    /**
     * Same as setList(list), but also hands index to the adapter's setIndex before the redraw.
     */
    public void setList(List<CarBean> list,int index){
        this.list=list;
        adatper.setList(list);
        adatper.setIndex(index);
        adatper.notifyDataSetChanged();
    }
    /**
     * Acts as a toggle: a call while showing dismisses instead of showing again.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            darkenBackgroud(activity, 0.4f);
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Only exactly 1f counts as undimmed and clears FLAG_DIM_BEHIND; any other value sets that
     * flag along with the alpha. The Float is unboxed for the comparison, so null would throw.
     */
    protected void darkenBackgroud(Activity activity, Float bgcolor) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;

        if (bgcolor == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activity.getWindow().setAttributes(lp);
    }
}

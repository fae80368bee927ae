/*
 * Base activity that wires screens into shared app behaviour. On create it registers itself with
 * ActivityCollector, and it unregisters on destroy. processWindow applies the saved font scale,
 * clears the window background and styles the status bar. The loading-indicator callbacks show or
 * hide one reused progress dialog. Whenever the window gains focus, a floating icon popup is shown
 * or hidden from a stored flag. Tapping the icon looks for the most recently registered
 * HomePageActivity and calls its clickIm. Subclasses supply getLayoutId and initView.
 */
package com.capgemini.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.util.SPUtils;
import com.capgemini.app.util.ScreenUtil;
import com.capgemini.app.util.StatusBarUtil;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.mvp.base.BaseMvpMembers;
import com.bellatra.lrapp.mvp.base.view.activity.BaseMvpActivity;

import java.util.List;

public abstract class BaseActivity<P extends BaseMvpMembers.Presenter> extends BaseMvpActivity<P> {
    /**
     * One dialog per activity, created on the first showProgressDialog call and reused afterwards;
     * it is dismissed in hideLoadingIndicator, onStop and onDestroy.
     */
    private AlertDialog alertDialog;
    /**
     * Holds getClass().toString() of the runtime subclass, so the value is the word "class"
     * followed by the fully qualified name, not the simple name.
     */
    public String Tag = this.getClass().toString();
    /**
     * Assigned to this before super.onCreate so it is already non-null for anything that super
     * call triggers.
     */
    public AppCompatActivity activity;
    PopupWindow popWindow;
    /**
     * Subclasses can set this false to keep the icon hidden whatever the stored flag says.
     */
    protected boolean isCanShowIm = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The assignment and registration run before super.onCreate, so the activity is in the
        // shared list before its own creation work starts.
        activity = this;
        ActivityCollector.addActivity(activity);
        super.onCreate(savedInstanceState);
    }


    /**
     * Returned through provideContentLayout, so the base class inflates this layout.
     */
    public abstract int getLayoutId();

    @Override
    public abstract void initView();

    @Override
    protected int provideContentLayout() {
        return getLayoutId();
    }

    @Override
    public void showLoadingIndicator(String indicator) {
        super.showLoadingIndicator(indicator);
        // Runs after the base handling; the indicator text is passed on but the dialog shows only
        // its fixed layout.
        showProgressDialog(indicator);

    }

    @Override
    public void hideLoadingIndicator() {
        super.hideLoadingIndicator();
        closeProgressDialog();
    }

    @Override
    protected void processWindow() {
        super.processWindow();
        // Font scaling runs before the other window steps.
        setSize();
        getWindow().setBackgroundDrawable(null);
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Removed before super.onDestroy so the shared list no longer offers this activity, for
        // example to the icon's click search.
        ActivityCollector.removeActivity(activity);
        // Dismisses the popup so it does not outlive the window it was shown over.
        disImView();
        super.onDestroy();
    }

    /**
     * Reads the float under "size", which defaults to 1.0, and writes it into the configuration's
     * fontScale. scaledDensity becomes fontScale times density; with density 3.0 and a stored 1.2
     * it becomes 3.6, so 10sp text is drawn 36px high. The cast requires the stored value to be a
     * Float.
     */
    private void setSize() {
        Configuration configuration = activity.getResources().getConfiguration();
        float size = (float) SPUtils.get(activity, "size", 1.0f);
        configuration.fontScale = size;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        activity.getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setStatusBar() {
        // Sets the status bar to the title_bg colour and requests dark status-bar icons through
        // the light status bar flag.
        StatusBarUtil.setColorNoTranslucent(activity, getResources().getColor(R.color.title_bg));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Creates the dialog only once; later calls reuse it, so the style and cancel settings are
     * applied a single time.
     */
    public void showProgressDialog(String toastMsg) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity,R.style.AlertDialog).create();
            // A ColorDrawable with no colour set is transparent, so only the custom layout is
            // visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // Together with setCanceledOnTouchOutside(false) below, the back key can close the
            // dialog but touches outside it cannot.
            alertDialog.setCancelable(true);
        }
        alertDialog.show();
        // Called after show() because an AlertDialog installs its own layout when first shown,
        // which would replace a view set earlier.
        alertDialog.setContentView(R.layout.custom_progress_dilog_layout);
        alertDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Does nothing when the dialog was never created or is not showing.
     */
    public void closeProgressDialog() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-evaluated on every focus gain, so a change to the stored flag takes effect when the
        // user returns to this screen.
        if(hasFocus){
            imViewChange();
        }
    }
    public void imViewChange() {
        // Both conditions must hold. The flag "isShowIm" is read through the application instance
        // with false as the default, and the cast requires a stored Boolean.
        if(isCanShowIm &&(boolean)com.bellatra.lrapp.utils.SPUtils.get(JLRApplication.getInstance(), "isShowIm", false)){
            showImView();
        }else {
            disImView();
        }
    }

    /**
     * Builds the popup and its icon once, then only shows it when it is not already showing.
     */
    private void showImView(){
        if(popWindow == null){
            popWindow = new PopupWindow();
            ImageView iconView = new ImageView(getApplicationContext());
            iconView.setImageResource(R.mipmap.im_icon_serivelive);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared list is walked from its end, so the most recently added
                    // HomePageActivity wins; with none present the click does nothing.
                    List<Activity> activityList = ActivityCollector.getList();
                    if(activityList==null||activityList.isEmpty()){
                        return;
                    }
                    for (int i = activityList.size() - 1; i >= 0; i--) {
                        Activity activity = activityList.get(i);
                        if(activity instanceof HomePageActivity){
                            // The progress dialog opens on this activity before control passes to
                            // the home page's clickIm.
                            showProgressDialog("");
                            ((HomePageActivity)activity).clickIm();
                            break;
                        }
                    }
                }
            });
            popWindow.setContentView(iconView);
            popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Guards against a second showAtLocation call on an already visible popup.
        if(!popWindow.isShowing()) {
            popWindow.setAnimationStyle(R.style.pop_animation);
            // Anchored to the top-right corner with no horizontal offset and 340dp down, converted
            // to pixels for the current screen.
            popWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, ScreenUtil.dip2px(activity, 340));
        }
    }

    /**
     * Dismisses but keeps the instance, so showImView can reuse it later.
     */
    private void disImView(){
        if(popWindow!=null){
            popWindow.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // Closes the dialog before the activity leaves the screen, so it does not stay open over
        // the next one.
        closeProgressDialog();
        super.onStop();
    }
}

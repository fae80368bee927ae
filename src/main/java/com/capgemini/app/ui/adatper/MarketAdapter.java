/*
 * Shows marketing cards, each with a background image, a title, a description and a button whose
 * action depends on the item's activity code. Code "01" opens the map after GPS and permission
 * checks. "02" and "05" stop early when AppUtils.isLogin is false. "03" opens the redirect URL
 * through a system view intent. "04" opens the product center. "06" opens a web page with an extra
 * flag. "07" opens the redirect URL in the in-app web view. Any other code does nothing. The list
 * is set by reference through setmDataList, which requests no refresh.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.MarketBean;
import com.capgemini.app.ui.activity.MapActivity;
import com.capgemini.app.ui.activity.MyActivityActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.capgemini.app.ui.activity.ProductCenterActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MarketAdapter extends BaseAdapter<MarketAdapter.ViewHolder> {
    private List<MarketBean> mDataList;
    private Activity activity;
    public MarketAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    public void setmDataList(List<MarketBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_market, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBg;
        TextView tvTitle;
        TextView tvContext;
        Button btn;
        public ViewHolder(View view) {
            super(view);
            ivBg = (ImageView) view.findViewById(R.id.item_bg);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContext = (TextView) view.findViewById(R.id.tv_make_text);
            btn = (Button) view.findViewById(R.id.btn_distributor);


        }

        public void setData(MarketBean item) {
            Glide.with((Activity)activity).load(item.getActivityPic()).into(ivBg);
            tvTitle.setText(item.getActivityTitle());
            tvContext.setText(item.getActivityDesc());
            btn.setText(item.getActivityButton());
            // A new listener replaces the old one on every bind, so a click always acts on the
            // item bound last.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("xxx","item.getActivityCode()=="+item.getActivityCode());
                    // Codes are compared as exact strings, so "1" matches no branch.
                    if(item.getActivityCode().equals("01")){

                        startMap(activity);

                    }else if(item.getActivityCode().equals("02")){


                        // When isLogin returns false the click ends here and nothing is opened.
                        if (!AppUtils.isLogin(activity)) {
                            return;
                        }
                        startTrial();


                    }else if(item.getActivityCode().equals("03")){
                        // Records an analytics event with the application's shared attribute map
                        // before the external view is launched.
                        MobclickAgent.onEventObject(activity, "Android_Online_Shopping",JLRApplication.getMap_Umeng());
                        Intent intent = new Intent();
                        // A VIEW intent with only a URI lets the system choose an app that handles
                        // that URL, such as a browser.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(item.getRedirectUrl());
                        intent.setData(content_url);
                        activity.startActivity(intent);

                    }else if(item.getActivityCode().equals("04")){
                        ProductCenterActivity.toProductCenter(activity);

                    }else if(item.getActivityCode().equals("05")){
                        if (!AppUtils.isLogin(activity)) {
                            return;
                        }

                        AnimationUtil.openActivity(activity, MyActivityActivity.class);

                    }else if(item.getActivityCode().equals("06")){

                        startTravel(item.getRedirectUrl());

                    }else if(item.getActivityCode().equals("07")){

                        // The analytics event name depends on whether the user is a car owner, so
                        // owners and non-owners are counted separately.
                        if (AppUtils.isCarUser(activity)) {
                            MobclickAgent.onEventObject(activity, "Android_Original_Accessories_Owner",JLRApplication.getMap_Umeng());
                        } else {
                            MobclickAgent.onEventObject(activity, "Android_Original_Accessories_N_Owner",JLRApplication.getMap_Umeng());
                        }
                        Intent intent = new Intent(activity, WebViewShowActivity.class);
                        intent.putExtra("url",item.getRedirectUrl());
                        AnimationUtil.openActivity(activity, intent);
                    }
                }
            });
        }

        /**
         * 打开地图列表
         */
        public void startMap(Activity activity) {
            // Location services are checked before permissions. When they are off, the user gets a
            // toast and nothing else happens.
            if (!PhoneUtils.isLocServiceEnable(activity)) {
                ToastUtils.showShort(activity, "请手动打开GPS定位，获取精准定位！");
                return;
            }
            //检查权限
            if (PermissionUtils.lacksPermissions(activity, Config.needPermissions)) {
                PermissionUtils.checkPermissions(activity, 0, Config.needPermissions);
                return;
            }
            AnimationUtil.openActivity(activity, MapActivity.class);
        }


        /**
         * 试驾预约界面
         */
        private void startTrial() {
            Intent intent = new Intent(activity, WebViewShowActivity.class);
            // Without the new-style login the query string stays empty and the page opens without
            // driver details. With it, the phone number and real name are appended as two query
            // parameters.
            String postParam = "";
            if (AppUtils.isNewLogin()) {
                String realName = AppUtils.getRealName();
                postParam = "testDriverPhoneNo=" + AppUtils.getMobileNo() + "&testDriverUserName=" + realName;
            }
            // postParam is appended straight after the page URL's query separator, so an empty
            // postParam leaves that separator with nothing after it.
            intent.putExtra("url","https://marketing.app.example/#/marketing/test-driver?" + postParam);
            AnimationUtil.openActivity(activity, intent);
        }

        /**
         * 跳转出行页面
         */
        private void startTravel(String url) {
            Intent intent = new Intent(activity, NewWebViewActivity.class);
            // A boolean extra goes along with the URL. Both are read by NewWebViewActivity.
            intent.putExtra("isLre", true);
            intent.putExtra("url", url);
            AnimationUtil.openActivity(activity, intent);
        }
    }
}

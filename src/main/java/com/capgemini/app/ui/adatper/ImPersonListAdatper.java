/*
 * Shows IM contacts in a RecyclerView in two row styles chosen by user type. "D" rows show the
 * dealer's name, position, avatar, like box and @ button, plus a phone icon under set conditions.
 * Other rows show the general user's name with optional sex text, the fixed position "顾客", and no
 * like box, phone icon or @ button. Every row also shows the online state and whether the person
 * is already liked. Each holder stores its bound position, and its click listeners use that
 * position to look up the person in list. The person is then passed to the CallBack, or used to
 * start a phone call after a permission check.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.ImPersonBean;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedImageView;

import java.util.List;

public class ImPersonListAdatper extends RecyclerView.Adapter<ImPersonListAdatper.ViewHolder> {
    /**
     * The activity is used for Glide loads and for the permission check and call dialog.
     */
    Activity activity;
    List<ImPersonBean> list;
    /**
     * May be null, in which case the like click reports nothing.
     */
    CallBack callBack;

    public List<ImPersonBean> getList() {
        return list;
    }

    public void setList(List<ImPersonBean> list) {
        this.list = list;
    }

    public ImPersonListAdatper(Activity activity) {
        this.activity = activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception thrown while binding is caught and logged. The row then keeps whatever its
        // views already held for the steps not reached.
        try {
            // The position is stored first, so the click handlers point at this row even if a
            // later step throws.
            holder.setPostion(position);
            ImPersonBean imPersonBean = list.get(position);
            // User type "D" selects the dealer layout, and any other value selects the
            // general-user layout.
            if (imPersonBean.getUserType().equals("D")) {
                holder.tv_name.setText(imPersonBean.getDealerSaVo().getDealerSaName());
                holder.tv_zhiwei.setText(imPersonBean.getDealerSaVo().getDealerSaPosition() + "");
                // The phone icon shows only when isOriginalUser is 0 and sA is "1". Otherwise it
                // is INVISIBLE and keeps its space, while general rows use GONE.
                if (imPersonBean.getIsOriginalUser() == 0&&imPersonBean.getDealerSaVo().getsA().equals("1")) {
                    holder.iv_phone.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_phone.setVisibility(View.INVISIBLE);
                }
                holder.cb_zang.setVisibility(View.VISIBLE);
                holder.iv_at.setVisibility(View.VISIBLE);
                Glide.with(activity).load(imPersonBean.getDealerSaVo().getDealerSaAvatarUrl()).error(R.drawable.default_user_icon).placeholder(R.drawable.default_user_icon).into(holder.iv_pic);
            } else {
                // The real name is used when present and the nickname when it is empty. Sex text
                // is appended in full-width parentheses, so name "A" with sex text "B" shows
                // "A（B）".
                if (TextUtils.isEmpty(imPersonBean.getGeneralUserVo().getRealName())) {
                    holder.tv_name.setText(imPersonBean.getGeneralUserVo().getNikeName());
                } else {
                    holder.tv_name.setText(imPersonBean.getGeneralUserVo().getRealName());
                }
                if (!TextUtils.isEmpty(imPersonBean.getGeneralUserVo().getSexText())) {
                    holder.tv_name.append("（" + imPersonBean.getGeneralUserVo().getSexText() + "）");
                }

                holder.tv_zhiwei.setText("顾客");
                Glide.with(activity).load(imPersonBean.getGeneralUserVo().getAvatarUrl()).error(R.drawable.default_user_icon).placeholder(R.drawable.default_user_icon).into(holder.iv_pic);
                holder.iv_phone.setVisibility(View.GONE);
                holder.cb_zang.setVisibility(View.GONE);
                holder.iv_at.setVisibility(View.GONE);
            }
            // A null status shows the leave icon, and only the exact string "Online" shows the
            // online icon.
            if (imPersonBean.getOnlineStatus() != null && imPersonBean.getOnlineStatus().equals("Online")) {
                holder.iv_state.setImageResource(R.mipmap.im_icon_lit_online);
            } else {
                holder.iv_state.setImageResource(R.mipmap.im_icon_lit_leave);
            }
            // A person already liked ("1") gets a checked, disabled box so they cannot be liked
            // again. Anyone else gets an unchecked, enabled box. Both states are set on every bind
            // because holders are recycled.
            if (imPersonBean.getIsPraise().equals("1")) {
                holder.cb_zang.setChecked(true);
                holder.cb_zang.setEnabled(false);
            } else {
                holder.cb_zang.setChecked(false);
                holder.cb_zang.setEnabled(true);
            }
        } catch (Exception e) {
            Log.e("", "后台在挖坑" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_zang)
        CheckBox cb_zang;
        @BindView(R.id.iv_pic)
        SynthesizedImageView iv_pic;

        @BindView(R.id.iv_state)
        ImageView iv_state;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_zhiwei)
        TextView tv_zhiwei;
        @BindView(R.id.iv_shouji)
        ImageView iv_phone;
        @BindView(R.id.iv_at)
        ImageView iv_at;
        /**
         * Row index set on each bind and read by the three click listeners below.
         */
        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            iv_pic.setRadius(90);
            // A like is reported and the box disabled only when a callBack is set. Without one,
            // nothing is reported and the box stays enabled.
            cb_zang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.select(list.get(postion));
                        cb_zang.setEnabled(false);
                    }
                }
            });
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the dealer's mobile number from the bound person. The icon is visible
                    // only on "D" rows.
                    startPermissionCall(list.get(postion).getDealerSaVo().getDealerSaMobileNo());
                }
            });
            iv_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the bound person to the callback's at method.
                    callBack.at(list.get(postion));
                }
            });
        }
    }

    /**
     * When lacksPermissions reports missing call permissions, only checkPermissions is called with
     * 4 and Config.callPermissions, and no dialog is shown. The call dialog for the number opens
     * only once the permissions are held, so the user taps again after granting.
     */
    private void startPermissionCall(String phone) {

        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            PermissionUtils.checkPermissions(activity, 4, Config.callPermissions);
        } else {
            PhoneUtils.showCallPhoneDialog(activity, phone);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(ImPersonBean imPersonBean);

        void at(ImPersonBean imPersonBean);
    }
}

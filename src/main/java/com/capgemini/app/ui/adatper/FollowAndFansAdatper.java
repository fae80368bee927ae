/*
 * Renders a follow/fans list in which each row shows the avatar, level badge, nickname, signature,
 * a verified mark and a follow button whose image reflects the follow state. The owner supplies
 * rows with setList and follow actions with setCallBack. onBindViewHolder records the row's
 * position in the holder, and the click listeners, created once in the ViewHolder constructor,
 * read the list at that stored position. Tapping the avatar opens OtherCenterActivity for that
 * user. Tapping the follow button while logged in calls toFollow or toUnFollow depending on the
 * focus code.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.ui.activity.OtherCenterActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowAndFansAdatper extends RecyclerView.Adapter<FollowAndFansAdatper.ViewHolder> {
    /**
     * Replaced through setList, which does not notify; the caller must refresh the adapter after
     * setting it.
     */
    List<FollowAndFansBean> list;
    CallBack callBack;
    Activity activity;

    public List<FollowAndFansBean> getList() {
        return list;
    }

    public void setList(List<FollowAndFansBean> list) {
        this.list = list;
    }

    public FollowAndFansAdatper(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_and_fans, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The listeners are built once per holder, so this stored index is what links a reused
        // holder to its current row. It keeps the bind-time value until the holder is bound again.
        holder.setPostion(position);
        final FollowAndFansBean bean = list.get(position);
        Glide.with(activity).load(bean.getAvatarUrl()).placeholder(R.mipmap.avatar).into(holder.ivAvatar);
        // The level badge is loaded at a fixed 186 by 60 pixel size.
        Glide.with(activity).load(bean.getLevelIcon()).override(186,60).into(holder.ivLevel);
        holder.tvNikeName.setText(bean.getNickName());
        // Concatenating with "" hands setText a String; a null signature appears as the text
        // "null".
        holder.tvSign.setText(bean.getPersonalizedSignature()+"");

        // Only kolType "1" shows the verified mark; null or any other value hides it. Both
        // branches set the visibility, so a reused row is reset.
        if(bean.getKolType()!=null&&bean.getKolType().equals("1")){
            holder.ivSocial_v.setVisibility(View.VISIBLE);
        }else {
            holder.ivSocial_v.setVisibility(View.GONE);
        }
        // The follow button is hidden on the viewer's own entry, found by comparing against
        // AppUtils.getUserId(); a null focusedUserId throws here.
        if(bean.getFocusedUserId().equals(AppUtils.getUserId())){
            holder.ivFollow.setVisibility(View.GONE);
        }else{
            holder.ivFollow.setVisibility(View.VISIBLE);
        }
        // 0 shows the follow image, 1 the followed image and 2 the mutual image. Any other code
        // leaves whatever image the reused view already had.
        switch (bean.getFocusCode()) {
            case 0:
                holder.ivFollow.setImageResource(R.mipmap.social_follow);
                break;
            case 1:
                holder.ivFollow.setImageResource(R.mipmap.social_followed);
                break;
            case 2:
                holder.ivFollow.setImageResource(R.mipmap.social_follow_and_fans);
                break;
        }




    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_nike_name)
        TextView tvNikeName;
        @BindView(R.id.iv_follow)
        ImageView ivFollow;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.iv_social_v)
        ImageView ivSocial_v;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowAndFansBean followAndFansBean = list.get(postion);
                    Intent intent = new Intent(activity, OtherCenterActivity.class);
                    intent.putExtra("focusedUserId", followAndFansBean.getFocusedUserId() + "");
                    AnimationUtil.openActivity(activity, intent);
                }
            });
            ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When AppUtils.isLogin returns false, the tap is dropped without calling the
                    // callback.
                    if (!AppUtils.isLogin(activity)) {
                        return;
                    }
                    FollowAndFansBean followAndFansBean = list.get(postion);
                    if (callBack != null) {
                        // Only code 0 leads to toFollow; codes 1 and 2 both lead to toUnFollow.
                        // This adapter never changes focusCode itself, so the callback owner must
                        // update the bean and refresh the list for the button image to change.
                        if (followAndFansBean.getFocusCode() == 0) {
                            callBack.toFollow(followAndFansBean);
                        } else {
                            callBack.toUnFollow(followAndFansBean);
                        }

                    }
                }
            });
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        public void toFollow(FollowAndFansBean followAndFansBean);

        public void toUnFollow(FollowAndFansBean followAndFansBean);
    }
}

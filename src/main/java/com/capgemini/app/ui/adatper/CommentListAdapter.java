/*
 * Adapter for a comment thread in a RecyclerView, where position 0 is the main comment and every
 * later position is a reply. The caller supplies the list with setmDataList and the viewing user's
 * id with setUserId. setData reads the position to pick the layout: header, footer and image grid
 * for position 0, and separator lines for replies. The delete and like icons share one click
 * handler. It reads the adapter position stored in the view's tag and passes it to the registered
 * OnItemClickListener. setUserId must be called before any reply row is bound, because setData
 * calls userId.equals for replies.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.bean.CommentBean;
import com.capgemini.app.bean.CommentListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.callback.OnItemPicClickListener;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.StringUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter<CommentListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is held by reference. Index 0 is treated as the main comment and the rest
     * as replies, and changes reach the screen only when the caller notifies the adapter.
     */
    private List<CommentListBean.DataBean> mDataList;
    Activity activity;
    /**
     * Compared with the string form of each reply's creator id to decide whether that reply's
     * delete icon is shown.
     */
    private String userId;

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so the list can be shown before data
        // arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Only stores the reference and never calls a notify method, so the caller must refresh the
     * adapter after setting the list.
     */
    public void setmDataList(List<CommentListBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position written in onBindViewHolder. The delete and like icons both
        // come here, so the listener must tell them apart by the view it receives.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Receives clicks on either the delete icon or the like icon, together with the adapter
     * position of the row.
     */
    public interface OnItemClickListener {
        // 点击子项
        void onItemClick(View view, int position);

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The activity is kept for Glide loads, resources and image preview in the view holders.
     */
    public CommentListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The position doubles as the sort argument, so where a row sits decides whether it is
        // drawn as the main comment or as a reply.
        viewHolder.setData(mDataList.get(i), i);
        // Tags are rewritten on every bind because recycled holders move between positions, and a
        // stale tag would report the wrong row to the click listener.
        viewHolder.mIvDel.setTag(i);
        viewHolder.mIvCommentLike.setTag(i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvAvatar;
        ImageView iv_social_v;
        ImageView mIvDel;
        ImageView mIvCommentLike;
        TextView mTvUserName;
        TextView mTvTopic, mTvDate, mTvComment, mTvCommentNum;
        View viewHead, viewFoot, viewLine;
        TextView mTvCommentReply;
        SwipeRecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvAvatar = itemView.findViewById(R.id.iv_activity_comment_avatar);
            iv_social_v = itemView.findViewById(R.id.iv_social_v);
            mIvDel = itemView.findViewById(R.id.iv_activity_comment_del);
            mIvCommentLike = itemView.findViewById(R.id.rb_activity_comment_like);
            mTvUserName = itemView.findViewById(R.id.tv_activity_comment_ussname);
            mTvTopic = itemView.findViewById(R.id.tv_topic_from);
            mTvDate = itemView.findViewById(R.id.tv_activity_comment_date);
            mTvComment = itemView.findViewById(R.id.tv_activity_comment_content);
            mTvCommentNum = itemView.findViewById(R.id.tv_activity_comment_num);
            viewHead = itemView.findViewById(R.id.view_head);
            viewFoot = itemView.findViewById(R.id.view_foot);
            viewLine = itemView.findViewById(R.id.view_line);
            mTvCommentReply = itemView.findViewById(R.id.tv_activity_comment_Reply);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            // Listeners are attached once per holder, not per bind; the row is identified later
            // from the view tag.
            mIvDel.setOnClickListener(CommentListAdapter.this);
            mIvCommentLike.setOnClickListener(CommentListAdapter.this);
        }

        /**
         * Sort is the adapter position. A null item leaves the recycled views exactly as the
         * previous binding set them.
         */
        public void setData(CommentListBean.DataBean itemBean, int sort) {
            if (itemBean != null) {
                if (sort == 0) {
                    viewHead.setVisibility(View.VISIBLE);
                    viewFoot.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.GONE);
                    // The image grid is only filled for position 0. Reply positions hide it.
                    if (itemBean.getCommentUrl() != null && itemBean.getCommentUrl().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        initRecycler(recyclerView, itemBean.getCommentUrl());
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    viewHead.setVisibility(View.GONE);
                    viewFoot.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    // For a four-item list, replies at positions 1 and 2 show a separator and the
                    // last reply, at 3, hides it.
                    if (sort != mDataList.size() - 1) {
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        viewLine.setVisibility(View.GONE);
                    }
                }
                // The default avatar is used both while loading and when the load fails, and the
                // image is center-cropped into the avatar view.
                RequestOptions options = new RequestOptions();
                options.centerCrop()
                        .placeholder(activity.getResources().getDrawable(R.mipmap.default_avatar))
                        .error(activity.getResources().getDrawable(R.mipmap.default_avatar));
                Glide.with(activity)
                        .load(itemBean.getUserAvatarUrl())
                        .apply(options)
                        .into(mIvAvatar);

                // Only a kolType of exactly "1" shows the badge; null or any other value hides it.
                if (itemBean.getKolType()!=null&&itemBean.getKolType().equals("1")){
                    iv_social_v.setVisibility(View.VISIBLE);
                }   else{
                    iv_social_v.setVisibility(View.GONE);
                }

                mTvUserName.setText(TextUtils.isEmpty(itemBean.getNickName()) ? "" : itemBean.getNickName());
                // The official label takes precedence, so an item that is both official and top
                // shows the official label.
                if ("1".equals(itemBean.getIsOfficial())) {
                    mTvTopic.setBackgroundResource(R.mipmap.icon_guangfang_bg);
                    mTvTopic.setVisibility(View.VISIBLE);
                    mTvTopic.setText("官方");
                } else if (itemBean.getIsTop() == 1) {
                    mTvTopic.setBackgroundResource(R.mipmap.icon_sticky_bg);
                    mTvTopic.setVisibility(View.VISIBLE);
                    mTvTopic.setText("精选");
                } else {
                    mTvTopic.setVisibility(View.GONE);
                }
                mTvDate.setText(TextUtils.isEmpty(itemBean.getCreateTime()) ? "" : itemBean.getCreateTime());
                mTvComment.setText(TextUtils.isEmpty(itemBean.getUserComment()) ? "" : itemBean.getUserComment());

                // The main comment never offers delete here.
                if (sort == 0) {
                    mIvDel.setVisibility(View.GONE);
                } else {
                    // A reply is deletable when its reply target is its own creator, or when the
                    // viewer created it. For example, userId "42" matches createUser 42 through
                    // the string form "42".
                    if (itemBean.getReplyUserId() == itemBean.getCreateUser() || userId.equals("" + itemBean.getCreateUser())) {
                        mIvDel.setVisibility(View.VISIBLE);
                    } else {
                        mIvDel.setVisibility(View.GONE);
                    }
                }

                mTvCommentNum.setText(itemBean.getPraiseCount() + "");

                // A praise status of "1" selects the highlighted like icon; any other value, null
                // included, shows the plain icon.
                if ("1".equals(itemBean.getIsPraiseStatus())) {
                    mIvCommentLike.setImageResource(R.mipmap.icon_bottom_bar_like_feedback);
                } else {
                    mIvCommentLike.setImageResource(R.mipmap.icon_bottom_bar_like);
                }

                // The reply label appears only when a reply nickname exists and the reply targets
                // someone other than its author.
                if (StringUtil.isNotEmpty(itemBean.getReplyNickName())) {
                    if (itemBean.getReplyUserId() == itemBean.getCreateUser()) {
                        mTvCommentReply.setVisibility(View.GONE);
                    } else {
                        mTvCommentReply.setVisibility(View.VISIBLE);
                        mTvCommentReply.setText("回复" + StringUtil.checkVal(itemBean.getReplyNickName()));
                    }
                } else {
                    mTvCommentReply.setVisibility(View.GONE);
                }
            }
        }

        /**
         * This runs on every bind of position 0. addItemDecoration is cumulative, so a decoration
         * is only added when the grid has none yet.
         */
        private void initRecycler(SwipeRecyclerView recyclerView, List<CommentBean.DataBean.CommentUrlBean> imgUrls) {
            // A new image adapter is built on each bind and laid out in three columns.
            CommentImgAdapter commentImgAdapter = new CommentImgAdapter(activity, imgUrls);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.transparent)));
            }
            recyclerView.setAdapter(commentImgAdapter);
            commentImgAdapter.setOnItemonClickListener(new OnItemPicClickListener() {

                @Override
                public void onPicClick(ArrayList<ImageInfo> imgUrls, int index) {
                    // Preview opens at the tapped index over the list built by the image adapter,
                    // with the download button hidden.
                    ImagePreview
                            .getInstance()
                            .setContext(activity)
                            .setIndex(index)
                            .setImageInfoList(imgUrls)
                            .setShowDownButton(false)
                            .setErrorPlaceHolder(R.drawable.load_failed)
                            .start();
                }
            });
        }
    }
}

/*
 * Backs an ExpandableListView of comments: each group is one top-level comment, and its children
 * are that comment's featured replies. A group row shows the avatar, name, time, text, badges,
 * like count and like state, plus a three-column picture grid filled by CommentImgAdapter whose
 * taps open ImagePreview. The adapter is itself the click listener for each group's delete and
 * like buttons; it reads the group position from the view tag and forwards it to
 * OnItemClickListener. setCommentBeanList and setUserId have to be called before the list is
 * drawn, and addTheReplyData appends a reply to a group and refreshes the list.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CommentBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.callback.OnItemPicClickListener;
import com.bellatra.lrapp.utils.StringUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private static final String TAG = "CommentExpandAdapter";
    /**
     * Receives both delete taps and like taps; the listener can tell them apart by the view passed
     * in.
     */
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;
    /**
     * Starts as an empty list, so the group count is zero before data is set.
     */
    private List<CommentBean.DataBean> commentBeanList = new ArrayList<>();
    private int pageIndex = 1;
    private String userId;
    boolean isLike = false;

    public CommentExpandAdapter(Activity context) {
        activity = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the group position written in getGroupView on every bind, so a recycled
        // row reports the position it currently shows.
        int groupPosition = (int) view.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, groupPosition);
        }
    }

    /**
     * Replaces the reference without notifying; the caller has to refresh the list after setting
     * new data.
     */
    public void setCommentBeanList(List<CommentBean.DataBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }

    /**
     * Each comment's creator is compared against this value to decide whether to show the delete
     * button, so it must be set before groups are drawn.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groudPostion) {
        // A null reply list and an empty reply list both give zero children.
        if (commentBeanList.get(groudPostion).getGreatReplies() == null) {
            return 0;
        }
        if (commentBeanList.get(groudPostion).getGreatReplies().size() > 0) {
            return commentBeanList.get(groudPostion).getGreatReplies().size();
        }
        return 0;

    }

    @Override
    public Object getGroup(int groudPostion) {
        return commentBeanList.get(groudPostion);
    }

    @Override
    public Object getChild(int groupPostion,int childPostion) {
        // Expects the group to have a reply list that holds childPostion; getChildrenCount keeps
        // the list view within that range.
        return commentBeanList.get(groupPostion).getGreatReplies().get(childPostion);
    }

    @Override
    public long getGroupId(int groupPostion) {
        // The id is the position, which hasStableIds declares stable; ids therefore shift if
        // comments are inserted or removed ahead of this one.
        return groupPostion;
    }

    @Override
    public long getChildId(int groupPostion, int childPosition) {
        return getCombinedChildId(groupPostion, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPostion, boolean isExpand, View convertView, ViewGroup parent) {
        CommentExpandAdapter.GroupHolder holder = null;
        View view = null;
        // A new row is inflated only when there is none to reuse; otherwise the GroupHolder stored
        // in the view's tag saves repeated findViewById lookups.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.comment_item_layout, parent, false);
            holder = new GroupHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupHolder) view.getTag();
        }
        // The tags are refreshed on every bind because rows get reused for other groups; onClick
        // reads them back.
        holder.mIvCommentDel.setTag(groupPostion);
        holder.mRbLike.setTag(groupPostion);
        Log.i(TAG, "getGroupView: " + groupPostion);
        // Falls back to the default avatar when the image fails to load.
        Glide.with(activity).load(commentBeanList.get(groupPostion).getUserAvatarUrl()).error(R.mipmap.default_avatar).centerCrop().into(holder.avatar);
        // The badge beside the avatar shows only when kolType is exactly "1"; null or any other
        // value hides it.
        if (commentBeanList.get(groupPostion).getKolType() != null && commentBeanList.get(groupPostion).getKolType().equals("1")) {
            holder.iv_social_v.setVisibility(View.VISIBLE);
        } else {
            holder.iv_social_v.setVisibility(View.GONE);
        }
        holder.tv_name.setText(commentBeanList.get(groupPostion).getNickName());
        holder.tv_time.setText(StringUtil.checkVal(commentBeanList.get(groupPostion).getCreateTime()));
        holder.tv_content.setText(commentBeanList.get(groupPostion).getUserComment());
        /** 如果是第一条评论，不显示分割线*/
        if (groupPostion == 0) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        /** 如果是自己的评论，显示评论删除按钮*/
        if (userId.equals(commentBeanList.get(groupPostion).getCreateUser()) == true) {
            holder.mIvCommentDel.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCommentDel.setVisibility(View.GONE);
        }
        /** 官方回复（1=是）显示官方标签，否则置顶评论显示精选标签 */
        if ("1".equals(commentBeanList.get(groupPostion).getIsOfficial())) {
            holder.mTvFlag.setBackgroundResource(R.mipmap.icon_guangfang_bg);
            holder.mTvFlag.setVisibility(View.VISIBLE);
            holder.mTvFlag.setText("官方");
        } else {
            // Every branch here sets the flag's visibility, so a reused row never keeps a badge
            // left from another comment.
            if ((commentBeanList.get(groupPostion).getIsTop()) == 1) {
                holder.mTvFlag.setBackgroundResource(R.mipmap.icon_sticky_bg);
                holder.mTvFlag.setVisibility(View.VISIBLE);
                holder.mTvFlag.setText("精选");
            } else {
                holder.mTvFlag.setVisibility(View.GONE);
            }
        }

        // The level icon is loaded only when a URL is present; otherwise the view is hidden so a
        // reused row does not show another user's level.
        if (!TextUtils.isEmpty(commentBeanList.get(groupPostion).getLevelIcon())) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            Log.e("xxx", commentBeanList.get(groupPostion).getLevelIcon());

            Glide.with(activity).load(commentBeanList.get(groupPostion).getLevelIcon()).into(holder.ivLevel);
        } else {
            holder.ivLevel.setVisibility(View.GONE);
        }

        /** 设置点赞的数量*/
        holder.mTvCommentNum.setText("" + commentBeanList.get(groupPostion).getPraiseCount());
        /** 判断是否点赞，设置相应的图片*/
        if (commentBeanList.get(groupPostion).getIsPraiseStatus() == 0) {
            holder.mRbLike.setImageResource(R.mipmap.icon_bottom_bar_like);
        } else {
            holder.mRbLike.setImageResource(R.mipmap.icon_bottom_bar_like_feedback);
        }

        /** 图片列表*/
        holder.recyclerView.setClickable(false);
        // The grid itself is marked unclickable, not pressed and disabled on each bind, while taps
        // on single pictures go through CommentImgAdapter's own listener.
        holder.recyclerView.setPressed(false);
        holder.recyclerView.setEnabled(false);
        List<CommentBean.DataBean.CommentUrlBean> commentUrl = commentBeanList.get(groupPostion).getCommentUrl();
        // A null or empty picture list hides the grid, so a reused row does not keep a previous
        // comment's pictures.
        if (commentUrl == null || commentUrl.size() <= 0) {
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A recycled view gets a new adapter and layout manager on each bind; the item
            // decoration is added only once.
            initRecycler(holder.recyclerView, commentBeanList.get(groupPostion).getCommentUrl());

        }

        // The adapter serves as the single listener for both buttons in every row, instead of a
        // new listener object being created on each bind.
        holder.mIvCommentDel.setOnClickListener(this);
        holder.mRbLike.setOnClickListener(this);
        return view;
    }

    /**
     * Fills one comment's picture grid in three columns; a tap opens ImagePreview over all of that
     * comment's pictures.
     */
    private void initRecycler(SwipeRecyclerView recyclerView, List<CommentBean.DataBean.CommentUrlBean> picUrlList) {
        CommentImgAdapter commentImgAdapter = new CommentImgAdapter(activity, picUrlList);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));//按列展示
        // Checking the count stops a reused grid from stacking another transparent divider each
        // time it is bound.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.transparent)));
        }
        recyclerView.setAdapter(commentImgAdapter);
        //item 子项Click事件
        commentImgAdapter.setOnItemonClickListener(new OnItemPicClickListener() {
            @Override
            public void onPicClick(ArrayList<ImageInfo> imageInfoList, int position) {
                // The preview opens at the tapped index, hides the download button, and shows the
                // load_failed drawable for pictures that cannot be loaded.
                ImagePreview.getInstance()
                        .setContext(activity)
                        .setIndex(position)
                        .setImageInfoList(imageInfoList)
                        .setShowDownButton(false)
                        .setErrorPlaceHolder(R.drawable.load_failed)
                        .start();
            }
        });
    }

    @Override
    public View getChildView(int groudPostion, int childPostion, boolean isLastChild, View converView, ViewGroup parent) {
        CommentExpandAdapter.ChildHolder holder = null;
        // Uses the same reuse pattern as the group rows, with a ChildHolder kept in the view's
        // tag.
        if (converView == null) {
            converView = LayoutInflater.from(activity).inflate(R.layout.comment_reply_item_layout, parent, false);
            holder = new ChildHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (ChildHolder) converView.getTag();
        }
        String tempName = commentBeanList.get(groudPostion).getGreatReplies().get(childPostion).getReplyUserNickName();
        // Only the first two replies (positions 0 and 1) show text; later child rows stay in the
        // list but their text is hidden.
        if (childPostion < 2) {
            //回复显示取前两条
            if (TextUtils.isEmpty(tempName)) {
                // A missing nickname becomes an empty string, so the concatenation and the span
                // length below still work.
                tempName = "";
            }
            SpannableString spannableString = new SpannableString(tempName + "：" + commentBeanList.get(groudPostion).getGreatReplies().get(childPostion).getUserComment());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The bold span runs from 0 to the name length plus one, covering the name and the
            // full-width colon. For example, the name "Li" bolds the first three characters "Li："
            // and leaves the comment plain; with an empty name only the colon is bold.
            spannableString.setSpan(styleSpan, 0, tempName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_name.setText(spannableString);
            holder.tv_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setVisibility(View.GONE);
        }
        /** 如果当前的回复大于2条 在第二条的底下显示*/
        if (commentBeanList.get(groudPostion).getTotalReplyCount() > 2) {
            if (childPostion == 1) {
                holder.mTvReplyNum.setVisibility(View.VISIBLE);
                holder.mTvReplyNum.setText("共" + commentBeanList.get(groudPostion).getTotalReplyCount() + "条回复");
            } else {
                holder.mTvReplyNum.setVisibility(View.GONE);
            }

        } else {
            // Every path sets the visibility of the count line, so reused rows do not carry it
            // over.
            holder.mTvReplyNum.setVisibility(View.GONE);
        }
        return converView;
    }

    @Override
    public boolean isChildSelectable(int groupPostion, int childPosition) {
        return true;
    }

    /**
     * Adds a freshly posted reply to group grouPosition and redraws the list; a null reply is
     * rejected with IllegalArgumentException.
     */
    public void addTheReplyData(CommentBean.DataBean.GreatRepliesBean replyData, int grouPosition) {
        if (replyData == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e("CommentExpandAdapter", "addTheReplyData: >>>>该刷新回复列表了:" + replyData.toString());
        // If the group already has a reply list, its total reply count goes up by one and the
        // reply is appended; otherwise a new one-element list is attached and the stored total is
        // not changed.
        if (commentBeanList.get(grouPosition).getGreatReplies() != null) {
            commentBeanList.get(grouPosition).setTotalReplyCount(commentBeanList.get(grouPosition).getTotalReplyCount() + 1);
            commentBeanList.get(grouPosition).getGreatReplies().add(replyData);
        } else {
            List<CommentBean.DataBean.GreatRepliesBean> greatRepliess = new ArrayList<>();
            greatRepliess.add(replyData);
            commentBeanList.get(grouPosition).setGreatReplies(greatRepliess);
        }

        // Needed so the list re-reads the child counts and shows the new reply.
        notifyDataSetChanged();
    }

    /**
     * Caches the reply row's views; getChildView writes the whole reply, name and text, into
     * tv_name.
     */
    private class ChildHolder {

        private TextView tv_name;
        private TextView tv_content;
        private TextView mTvReplyNum;

        public ChildHolder(View view) {
            tv_name = view.findViewById(R.id.reply_item_uss);
            tv_content = view.findViewById(R.id.reply_item_content);
            mTvReplyNum = view.findViewById(R.id.tv_reply_num);
        }
    }

    private class GroupHolder {

        private ImageView avatar;
        private ImageView iv_social_v;
        private TextView tv_name, tv_time, tv_content, mTvFlag;
        private ImageView ivLevel;
        private TextView mTvCommentNum;
        private View mViewLine;
        private ImageView mIvCommentDel, mRbLike;
        private SwipeRecyclerView recyclerView;

        public GroupHolder(View view) {
            avatar = view.findViewById(R.id.comment_item_avatar);
            iv_social_v = view.findViewById(R.id.iv_social_v);
            tv_content = view.findViewById(R.id.comment_item_content);
            tv_name = view.findViewById(R.id.comment_item_ussName);
            tv_time = view.findViewById(R.id.comment_item_time);
            mTvFlag = view.findViewById(R.id.tv_topic_from);
            mViewLine = view.findViewById(R.id.view_line);
            mIvCommentDel = view.findViewById(R.id.iv_comment_del);
            mTvCommentNum = view.findViewById(R.id.tv_comment_num);
            mRbLike = view.findViewById(R.id.rb_comment_like);
            recyclerView = view.findViewById(R.id.recycler_view);
            ivLevel = view.findViewById(R.id.iv_level);
        }
    }

    /**
     * 评论列表删除、点赞按钮的点击回调
     */
    public interface OnItemClickListener {
        /**
         * groupPostion is the comment's position, taken from the tapped button's tag.
         */
        void onItemClick(View view, int groupPostion);
    }


}

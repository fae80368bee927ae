/*
 * Binds a one-group list of ContextActivityBean posts into a grouped RecyclerView with no headers
 * or footers, showing one item_activity_list card per bean. onBindChildViewHolder sets the badges,
 * title, author and counts, then picks a media block. When topicFrom is "1" it parses the content
 * JSON and shows a video, an image grid or a single image; otherwise bannerType "0" gives images
 * and "1" gives a video. click then wires the like, comment, avatar, follow and card taps, sending
 * like, follow and video events to the OnItemClickListener and opening other screens through
 * AnimationUtil. The media helpers read view fields that are set at the start of each bind, so
 * they only work inside that bind.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.bean.TopicContentBean;
import com.capgemini.app.ui.activity.ActivityCommentActivity;
import com.capgemini.app.ui.activity.ActivityDetailsActivity;
import com.capgemini.app.ui.activity.CornerTransform;
import com.capgemini.app.ui.activity.OtherCenterActivity;
import com.capgemini.app.util.ScreenUtil;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.callback.OnVideoPlayListener;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.homeActivity.bean.Video;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ViewUtil;
import com.bellatra.lrapp.weight.JNiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity：博客列表Adapter
 */
public class BbsListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Replaced by reference in bindData, not copied, so the caller's list and this adapter share
     * the same instance.
     */
    private ArrayList<ContextActivityBean> data = new ArrayList<ContextActivityBean>();
    private OnItemClickListener mOnItemClickListener;
    private Activity mHomePageActivity;
    /**
     * These fields point at the views of the card currently being bound; each
     * onBindChildViewHolder overwrites them before itemIsImage, itemIsImageList, itemIsVideo and
     * setVideo read them.
     */
    private NiceVideoPlayer mNv_player_activity;
    private RelativeLayout mRlTitle;
    private ImageView mIv_activity_img;
    private RelativeLayout mLl_activity_img_list;
    /**
     * A new controller is created for each video card in itemIsVideo; setVideo loads the cover
     * into its image view.
     */
    private JNiceVideoPlayerController mController;
    /**
     * When true, click hides the like and comment views and wires only the card tap.
     */
    boolean isSearchView = false;
    /**
     * Forwarded to the comment screen as an int and to the details screen as a String.
     */
    int publishComment = 1;
    String clubId = "";
    /**
     * The value "1" shows the title row and lets itemIsImageList show the image count; it must be
     * set before the first bind, because onBindChildViewHolder calls flag.equals.
     */
    private String flag;

    /**
     * Constructor for non-search lists: isSearchView stays false, so all tap targets are wired and
     * publishComment and clubId travel to the comment and details screens.
     */
    public BbsListAdapter(Activity mHomePageActivity, int publishComment, String clubId) {
        super(mHomePageActivity);
        this.clubId = clubId;
        this.publishComment = publishComment;
        this.mHomePageActivity = mHomePageActivity;
        initData();
    }

    /**
     * Constructor for search results; publishComment keeps its default of 1 and clubId stays
     * empty.
     */
    public BbsListAdapter(Activity mHomePageActivity, boolean isSearchView) {
        super(mHomePageActivity);
        this.mHomePageActivity = mHomePageActivity;
        this.isSearchView = isSearchView;
        transformation = new CornerTransform(ViewUtil.dp2px(mHomePageActivity, 2));
        initData();
    }
    /**
     * Runs after super() has set mContext. For example, with a 1080 px wide screen where 62dp is
     * 186 px, imgWid is (1080-186)/3 = 298 px per grid cell; if 52dp is 156 px, oneImgWid is 924
     * px.
     */
    public void initData(){
        imgWid= (ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dip2px(mContext,62))/3;
        oneImgWid= (ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dip2px(mContext,52));
    }
    /**
     * Any value other than "1" hides the title row and the image count.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * All posts sit in a single group, so childPosition indexes data directly.
     */
    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when data is null; bindData never assigns null.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * The adapter reports no headers or footers, so this layout id and the footer one are
     * placeholders.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_activity_list;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
    /**
     * Rebound on every card; itemIsImageList reads tvImgCount instead of taking it as a parameter.
     */
    CornerTransform transformation;
    TextView tvImgCount;
    /**
     * The square side length for grid cells and the width for a single image or video, both in
     * pixels and both set by initData.
     */
    int imgWid;
    int oneImgWid;
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        mNv_player_activity = holder.get(R.id.nv_player_activity);
        mIv_activity_img = holder.get(R.id.iv_activity_img);
        mLl_activity_img_list = holder.get(R.id.rl_activity_img_list);
        mRlTitle = holder.get(R.id.rl_title);
        ImageView iv_social_v = holder.get(R.id.iv_social_v);
        ImageView iv_social_follow = holder.get(R.id.iv_social_follow);
        ImageView iv_social_pro = holder.get(R.id.iv_social_pro);
        ImageView iv_social_sign = holder.get(R.id.iv_social_sign);
        TextView tv_activity_view = holder.get(R.id.tv_activity_view);
        TextView tv_topic_from = holder.get(R.id.tv_topic_from);
        TextView tv_topic_owner = holder.get(R.id.tv_topic_owner);
        TextView item_title = holder.get(R.id.item_title);
        TextView tvJh = holder.get(R.id.tv_jh);
        ImageView iv_item_head = holder.get(R.id.iv_item_head);
        tvImgCount = holder.get(R.id.tv_img_count);
        // Holders are recycled, so every media view is hidden first; the chosen helper then makes
        // at most one visible again.
        mNv_player_activity.setVisibility(View.GONE);
        mIv_activity_img.setVisibility(View.GONE);
        mLl_activity_img_list.setVisibility(View.GONE);
        tvImgCount.setVisibility(View.GONE);
        if (flag.equals("1")){
            mRlTitle.setVisibility(View.VISIBLE);
        }else {
            mRlTitle.setVisibility(View.GONE);
        }
        if (data != null && data.size() > 0) {
            ContextActivityBean activityBean = data.get(childPosition);
            // On another user's profile screen the follow button is always hidden.
            if (isOtherCenter()){
                iv_social_follow.setVisibility(View.GONE);
            }else {
                // focusCode 0, 1 and 2 each select their own follow icon; any other value hides
                // it.
                switch (activityBean.getFocusCode()) {
                    case 0:
                        iv_social_follow.setVisibility(View.VISIBLE);
                        iv_social_follow.setImageResource(R.mipmap.social_follow);
                        break;
                    case 1:
                        iv_social_follow.setVisibility(View.VISIBLE);
                        iv_social_follow.setImageResource(R.mipmap.social_followed);

                        break;
                    case 2:
                        iv_social_follow.setVisibility(View.VISIBLE);
                        iv_social_follow.setImageResource(R.mipmap.social_follow_and_fans);
                        break;
                    default:
                        iv_social_follow.setVisibility(View.GONE);
                        break;

                }
                // This runs after the switch and overrides its visibility: the button is hidden on
                // the user's own post and shown on anyone else's, even when the default branch hid
                // it.
                if (AppUtils.getUserId().equals(activityBean.getCreateUser())) {
                    iv_social_follow.setVisibility(View.GONE);
                } else {
                    iv_social_follow.setVisibility(View.VISIBLE);
                }
            }
            String activityStatus;
            // A null value is mapped to "" because a switch on a null String throws
            // NullPointerException; "" falls through to the default case and hides the badge.
            if (activityBean.getActivityHasSignUp() == null) {
                activityStatus = "";
            } else {
                activityStatus = activityBean.getActivityHasSignUp();
            }
            // "0" and "1" select the two sign-up badges; any other value hides the badge.
            switch (activityStatus) {
                case "0":
                    iv_social_sign.setImageResource(R.mipmap.social_sign);
                    iv_social_sign.setVisibility(View.VISIBLE);

                    break;
                case "1":
                    iv_social_sign.setImageResource(R.mipmap.social_signed);
                    iv_social_sign.setVisibility(View.VISIBLE);
                    break;
                default:
                    iv_social_sign.setVisibility(View.GONE);
                    break;
            }

            String state;
            // The same null guard as above, this time before switching on the activity status.
            if (activityBean.getActivityStatus() == null) {
                state = "";
            } else {
                state = activityBean.getActivityStatus();
            }
            // Each of the three known status codes selects its own badge drawable; anything else
            // hides the badge.
            switch (state) {
                case "ACTSTATUS01":
                    iv_social_pro.setImageResource(R.mipmap.social_un_start);
                    iv_social_pro.setVisibility(View.VISIBLE);
                    break;
                case "ACTSTATUS02":
                    iv_social_pro.setImageResource(R.mipmap.social_starting);
                    iv_social_pro.setVisibility(View.VISIBLE);
                    break;
                case "ACTSTATUS03":
                    iv_social_pro.setImageResource(R.mipmap.social_finished);
                    iv_social_pro.setVisibility(View.VISIBLE);
                    break;
                default:
                    iv_social_pro.setVisibility(View.GONE);
                    break;
            }

            // Only kolType "1" shows the iv_social_v badge; null or any other value hides it.
            if (activityBean.getKolType() != null && activityBean.getKolType()
                    .equals("1")) {
                iv_social_v.setVisibility(View.VISIBLE);
            } else {
                iv_social_v.setVisibility(View.GONE);
            }

            // Any exception from parsing the content or reading banner entries is swallowed, so
            // that card is left without media and the rest of the bind still runs.
            try {
                if ("1".equals(data.get(childPosition)
                        .getTopicFrom())) {
                    // For topicFrom "1", the content field holds JSON that Gson maps to
                    // TopicContentBean.
                    TopicContentBean topicContentBean = new Gson().fromJson(
                            data.get(childPosition)
                                    .getContent(), TopicContentBean.class);
                    if (topicContentBean != null) {
                        // A video URL takes priority over images. With two or more image URLs the
                        // grid is used; with exactly one, the single-image view is used.
                        if (!TextUtils.isEmpty(topicContentBean.getUrl_video())) {
                            itemIsVideo(childPosition,tv_activity_view, topicContentBean.getUrl_video(), topicContentBean
                                    .getUrl_video_thumbnail());

                        } else {
                            if (topicContentBean.getUrl_images() != null && topicContentBean.getUrl_images()
                                    .size() > 0) {
                                if (topicContentBean.getUrl_images()
                                        .size() > 1) {
                                    itemIsImageList(holder, topicContentBean.getUrl_images());
                                } else {
                                    itemIsImage(topicContentBean.getUrl_images()
                                            .get(0));
                                }
                            }
                        }
                    }
                } else {
                    // The grid is chosen by banneraccount, not by the bannerUrl list size. For
                    // example, banneraccount 3 gathers every bannerUrl entry into the grid, while
                    // banneraccount 1 or 0 shows only the first entry.
                    if ("0".equalsIgnoreCase(data.get(childPosition).getBannerType())){
                        if (data.get(childPosition).getBanneraccount() > 1) {
                            List<String> imgs = new ArrayList<>();
                            for (ContextActivityBean.BannerUrlBean bannerUrlBean : data.get(childPosition).getBannerUrl()) {
                                imgs.add(bannerUrlBean.getBannerUrl());
                            }
                            itemIsImageList(holder, imgs);
                        } else {
                            /**显示图片*/
                            itemIsImage(data.get(childPosition).getBannerUrl().get(0).getBannerUrl());
                        }
                    }else  if ("1".equalsIgnoreCase(data.get(childPosition).getBannerType())){
                        // A video banner uses the first entry's URL as the stream and its
                        // videoCoverImage as the cover.
                        itemIsVideo(childPosition,tv_activity_view,
                                data.get(childPosition).getBannerUrl().get(0).getBannerUrl() ,
                                data.get(childPosition).getBannerUrl().get(0).getVideoCoverImage());
                    }
                }
            } catch (Exception e) {
            }

            // When isTopicBest is 1, tv_jh is shown and the title gets leading spaces; otherwise
            // the title is shown plain.
            if (data.get(childPosition)
                    .getIsTopicBest() == 1) {
                tvJh.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_activity_title, "          " + StringUtil.checkVal(data.get(childPosition)
                        .getTitle()));
            } else {
                tvJh.setVisibility(View.GONE);
                holder.setText(R.id.tv_activity_title, StringUtil.checkVal(data.get(childPosition)
                        .getTitle()));

            }
            // isClubGroupOwnner 1 shows the owner label on this card.
            if (data.get(childPosition)
                    .getIsClubGroupOwnner() == 1) {
                tv_topic_owner.setVisibility(View.VISIBLE);
                tv_topic_owner.setText("群主");
            } else {
                tv_topic_owner.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_activity_date, StringUtil.checkVal(data.get(childPosition)
                    .getCreateTime()));
            // Concatenating with "" turns the numeric view count into text.
            tv_activity_view.setText(StringUtil.checkVal("" + data.get(childPosition)
                    .getViewCount()));

            // Only topicFrom "0" shows the official-source label.
            if ("0".equals(data.get(childPosition)
                    .getTopicFrom())) {
                tv_topic_from.setVisibility(View.VISIBLE);
                tv_topic_from.setText("官方");
            } else {
                tv_topic_from.setVisibility(View.GONE);
            }
            item_title.setText(data.get(childPosition)
                    .getNickName());
            // The avatar shows the default avatar drawable until the image has loaded.
            Glide.with(mContext)
                    .load(data.get(childPosition)
                            .getUserAvatarUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.avatar))
                    .into(iv_item_head);
            // Listeners are bound last, after all the content has been set.
            click(holder,tv_activity_view, childPosition);
        }
    }
    /**
     * Listeners are set again on every bind and call data.get(childPosition) when tapped, so they
     * read whatever list is current then, using the position from bind time.
     */
    private void click(BaseViewHolder holder,TextView tv_activity_view, int childPosition) {
        // In search mode the like and comment views are hidden, and the avatar and follow taps are
        // not wired here.
        if (isSearchView) {
            holder.get(R.id.rb_activity_bar_like)
                    .setVisibility(View.GONE);
            holder.get(R.id.tv_activity_comment)
                    .setVisibility(View.GONE);
        } else {
            holder.setText(R.id.rb_activity_bar_like, StringUtil.checkVal("" + data.get(childPosition)
                    .getPraiseCount()));
            holder.setText(R.id.tv_activity_comment, StringUtil.checkVal("" + data.get(childPosition)
                    .getCommentCount()));
            final RadioButton radioButton = holder.get(R.id.rb_activity_bar_like);

            holder.get(R.id.tv_activity_comment)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The comment screen opens only when
                            // AppUtils.isLogin(mHomePageActivity) returns true.
                            if (AppUtils.isLogin(mHomePageActivity)) {
                                Intent intent = new Intent(mHomePageActivity, ActivityCommentActivity.class);
                                // The topic id is sent as a String; the forward title, content and
                                // picture URL go along with it.
                                intent.putExtra("topicId", "" + data.get(childPosition)
                                        .getId());
                                // Passed here as an int, as the comment screen reads it; the card
                                // click passes it to the details screen as a String.
                                intent.putExtra("publishComment", publishComment);
                                intent.putExtra("clubId", clubId);
                                intent.putExtra("forwardTitle", data.get(childPosition)
                                        .getTopicForwardTitle());
                                intent.putExtra("forwardContent", data.get(childPosition)
                                        .getTopicForwardContent());
                                intent.putExtra("forwardUrl", data.get(childPosition)
                                        .getTopicForwardPicUrl());
                                AnimationUtil.openActivity(mHomePageActivity, intent);
                            }
                        }
                    });

            // The like state is shown through setSelected, not setChecked: "1" selects the button
            // and any other value, including null, clears it.
            if ("1".equalsIgnoreCase(data.get(childPosition)
                    .getIsTopicPraiseStatus())) {
                LogUtils.error("getIsTopicPraiseStatus==1");

                radioButton.setSelected(true);
            } else {
                LogUtils.error("getIsTopicPraiseStatus==0");
                radioButton.setSelected(false);
            }
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the button so it can update the like state itself;
                    // setOnItemClickListener must have been called before a tap.
                    mOnItemClickListener.onItemClick(data.get(childPosition).getId(), radioButton, childPosition);
                }
            });
            holder.get(R.id.iv_item_head)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (AppUtils.isLogin(mHomePageActivity)) {
                                // On OtherCenterActivity an avatar tap does nothing, so a profile
                                // is not opened from inside another profile.
                                if (isOtherCenter()){
                                    return;
                                }
                                Intent intent = new Intent(mHomePageActivity, OtherCenterActivity.class);
                                intent.putExtra("focusedUserId", "" + data.get(childPosition)
                                        .getCreateUser());
                                AnimationUtil.openActivity(mHomePageActivity, intent);
                            }
                        }
                    });
            holder.get(R.id.iv_social_follow)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isLogin(mHomePageActivity)) {
                                ContextActivityBean contextActivityBean = data.get(childPosition);

                                // focusCode 0 asks to follow; any other value, such as 1 or 2,
                                // asks to unfollow. The image view argument is always null here.
                                if (contextActivityBean.getFocusCode() == 0) {
                                    mOnItemClickListener.onSocialFollow(childPosition, contextActivityBean.getCreateUser(), null);
                                } else {
                                    mOnItemClickListener.onSocialUnFollow(childPosition, contextActivityBean.getCreateUser(), null);
                                }

                            }
                        }
                    });
        }

        // The card tap is wired in every mode, including search.
        holder.get(R.id.cv_home_activity_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Video banners ignore card taps; the player on the card handles them.
                if ("1".equalsIgnoreCase(data.get(childPosition).getBannerType())){
                    return;
                }
                // When isOut is 1, the content string is parsed as a URI and opened with
                // ACTION_VIEW, then onVideoClick is reported for the post.
                if (data.get(childPosition).getIsOut() == 1) {
                    Uri uri = Uri.parse(data.get(childPosition).getContent());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    AnimationUtil.openActivity(mHomePageActivity, intent);
                    mOnItemClickListener.onVideoClick(data.get(childPosition).getId(),tv_activity_view,childPosition);
                } else {
                    // In-app posts open the details screen, with publishComment sent as a String.
                    Intent intent = new Intent(mHomePageActivity, ActivityDetailsActivity.class);
                    intent.putExtra("topicId", "" + data.get(childPosition).getId());
                    intent.putExtra("publishComment", "" + publishComment);
                    intent.putExtra("clubId", clubId);
                    AnimationUtil.openActivity(mHomePageActivity, intent);
                }
            }
        });
    }

    /**
     * Returns true when the hosting activity is OtherCenterActivity.
     */
    private boolean isOtherCenter() {
        if (mHomePageActivity instanceof OtherCenterActivity){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Must be set before the user likes a post, follows someone, plays a video or opens an
     * external post, because those paths call the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 显示图标列表
     */
    private void itemIsImageList(BaseViewHolder holder, List<String> list) {
        // Needs at least two URLs because it reads index 0 and 1. Up to three square cells are
        // filled; the third is cleared when there are only two, so a recycled card keeps no old
        // picture. For example, 5 URLs fill three cells and, when flag is "1", show the count text
        // 5 with the picture label.
        mLl_activity_img_list.setVisibility(View.VISIBLE);
        ImageView iv_activity_img_list1 = holder.get(R.id.iv_activity_img_list1);
        ImageView iv_activity_img_list2 = holder.get(R.id.iv_activity_img_list2);
        ImageView iv_activity_img_list3 = holder.get(R.id.iv_activity_img_list3);
        setImg(list.get(0),iv_activity_img_list1);
        setImg(list.get(1),iv_activity_img_list2);
        setImg1b1(iv_activity_img_list1);
        setImg1b1(iv_activity_img_list2);
        if (list.size() > 2) {
            setImg(list.get(2),iv_activity_img_list3);
            setImg1b1(iv_activity_img_list3);
        } else {
            Glide.with(mContext).clear(iv_activity_img_list3);
        }
        if (list.size() > 3){
            if (flag.equals("1")){
                tvImgCount.setVisibility(View.VISIBLE);
                tvImgCount.setText(list.size() + "图");
            }
        }
    }

    /**
     * Makes the view a square with side imgWid, whatever size the layout gave it.
     */
    private void setImg1b1(View imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imgWid;
        layoutParams.height = layoutParams.width;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 显示单图
     */
    private void itemIsImage(String url_images) {
        // The view is sized by ViewUtil.setView16b9 from oneImgWid, and the same preload drawable
        // serves as both placeholder and error image.
        mIv_activity_img.setVisibility(View.VISIBLE);

        RequestOptions options = new RequestOptions();
        options.placeholder(mContext.getResources()
                        .getDrawable(R.mipmap.icon_preload_big_pic))
                .error(mContext.getResources()
                        .getDrawable(R.mipmap.icon_preload_big_pic));
        ViewUtil.setView16b9(mIv_activity_img,oneImgWid);
        Glide.with(mContext).load(url_images).apply(options).into(mIv_activity_img);
        Log.i("xxx","url==="+url_images);
    }


    /**
     * 显示视频
     */
    private void itemIsVideo(int childPosition,TextView tv_activity_view, String url_video, String url_video_thumbnail) {
        // If this player is the one NiceVideoPlayerManager holds as current, it is released before
        // being set up again, so a recycled card stops its old video.
        mNv_player_activity.setVisibility(View.VISIBLE);

        if (mNv_player_activity == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }

        ViewUtil.setView16b9(mNv_player_activity,oneImgWid);
        mController = new JNiceVideoPlayerController(mContext);
        mNv_player_activity.setController(mController);

        mController.setOnVideoPlayListener(new OnVideoPlayListener() {
            @Override
            public void onPlayStart(String time) {
                // onVideoClick is reported only when the start time is "00:00", passing the
                // view-count TextView so the listener can update it.
                if ("00:00".equals(time)){
                    mOnItemClickListener.onVideoClick(data.get(childPosition).getId(),tv_activity_view,childPosition);
                }
            }
            @Override
            public void onPlayEnd(String url) {
            }
            @Override
            public void onPlayPause(String url) {
            }
        });

        // Title and length are blank in this Video; setVideo uses only its video URL and the
        // thumbnail passed alongside.
        setVideo(new Video("", 0L, url_video_thumbnail, url_video), url_video_thumbnail);

    }

    /**
     * 绑定数据到Adapter上
     *
     * @param list
     */
    public void bindData(ArrayList<ContextActivityBean> list) {
        // A null list is ignored and the previous data stays; otherwise the whole list is replaced
        // and refreshed.
        if (list != null) {
            this.data = list;
            LogUtils.verbose("data.size" + data.size());
            notifyDataChanged();
        }
    }


    /**
     * Returns the live list itself, so edits to it change what the adapter shows after the next
     * notify.
     */
    public ArrayList<ContextActivityBean> getData() {
        return data;
    }

    /**
     * 设置封面
     */
    private void setVideo(Video video, String url_video_thumbnail) {
        mNv_player_activity.setUp(video.getVideoUrl(), null);
        // The cover is loaded into the controller's image view only when a thumbnail URL is
        // present.
        if (!TextUtils.isEmpty(url_video_thumbnail)) {
            Glide.with(mContext)
                    .load(url_video_thumbnail)
                    .into(mController.imageView());
        }
    }
    /**
     * Only an error drawable is set, so the cell stays empty while the image loads.
     */
    private void setImg(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(mContext.getResources()
                .getDrawable(R.mipmap.icon_preload_video));
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * The position is ignored; the whole list is refreshed.
     */
    public void Update(int position) {
        notifyDataSetChanged();
    }

    /**
     * The follow and unfollow calls receive the author's user id from createUser; onVideoClick and
     * onItemClick receive the post id.
     */
    public interface OnItemClickListener {
        void onSocialFollow(int position, String receiverId, ImageView ivSocial);

        void onSocialUnFollow(int position, String receiverId, ImageView ivSocial);

        void onVideoClick(int id, TextView tv_activity_view, int childPosition);

        void onItemClick(int id, RadioButton radioButton, int childPosition);
    }
}

/*
 * Grouped RecyclerView adapter that shows a set of comment images as the children of a single
 * group, with no headers or footers. bindData swaps in a list of image paths and a mode string.
 * Entries containing "http" are loaded as URLs and the rest as local files. In "list" mode the
 * per-image delete buttons are hidden. Taps on an image or its delete button are passed to
 * listeners set by the caller, with the child position.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.util.ScreenUtil;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.callback.OnItemPicClickListener;
import com.bellatra.lrapp.homeActivity.homeInterface.OnItemClickListener;
import com.bellatra.lrapp.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class CommentPicAdapter extends GroupedRecyclerViewAdapter {
    /**
     * After bindData this is the caller's own list, so clear() also empties the caller's list.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    private Context mContext;
    /**
     * Only LIST is checked in the shown code; a from value equal to it, ignoring case, hides the
     * delete buttons.
     */
    public static final String COMMENT = "comment", LIST = "list", COMMENT_URL_KEY = "commentUrl";
    private String from = "";
    private OnItemPicClickListener mListener;
    private OnItemClickListener mDelListener;

    public CommentPicAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        // All images live in the one group, so childPosition is the index into imgUrls.
        return 1;
    }

    @Override
    public int getChildrenCount(int i) {
        return imgUrls == null ? 0 : imgUrls.size();
    }

    @Override
    public boolean hasHeader(int i) {
        return false;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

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
        return R.layout.item_comment_image;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The height is a sixth of the screen width minus 40 dp. If the screen is 1080 px and 40
        // dp maps to 120 px, each image row is (1080 - 120) / 6 = 160 px tall.
        int childWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 6;
        LinearLayout mLlCommentItem = (LinearLayout) holder.get(R.id.ll_comment_item);
        // The width fills the cell and only the height is fixed, with 5 dp side margins and a 15
        // dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childWidth);
        layoutParams.leftMargin = layoutParams.rightMargin = ScreenUtil.dip2px(mContext, 5);
        layoutParams.topMargin = ScreenUtil.dip2px(mContext, 15);
        mLlCommentItem.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) holder.get(R.id.iv_comment_pic);
        RequestOptions options = new RequestOptions();
        options.placeholder(mContext.getResources().getDrawable(R.mipmap.icon_preload_big_pic))
                .error(mContext.getResources().getDrawable(R.mipmap.icon_preload_big_pic));
        // Any path containing "http", https included, goes to Glide as a URL; everything else is
        // treated as a file path.
        if (imgUrls.get(childPosition).contains("http")) {
            Glide.with(mContext)
                    .load(imgUrls.get(childPosition))
                    .apply(options)
                    .into(imageView);
        } else {
            File file = new File(imgUrls.get(childPosition));
            Glide.with(mContext)
                    .load(file)
                    .apply(options)
                    .into(imageView);
        }

        // In every other mode the delete button keeps its visibility from the layout.
        if (StringUtil.isNotEmpty(from) && from.equalsIgnoreCase(LIST)) {
            holder.setVisible(R.id.iv_comment_pic_del, View.GONE);
        }

        holder.get(R.id.iv_comment_pic_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelListener != null) {
                    // The position is captured at bind time, and the third argument is always
                    // null.
                    mDelListener.onItemClick(v, childPosition, null);
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Each tap rebuilds the whole list, using the same path as both origin and
                    // thumbnail, so the preview can page through every image starting at the
                    // tapped one.
                    ArrayList<ImageInfo> imgUrls1 = new ArrayList<>();
                    for (String url : imgUrls) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(url);
                        imageInfo.setThumbnailUrl(url);
                        imgUrls1.add(imageInfo);
                    }
                    mListener.onPicClick(imgUrls1, childPosition);
                }
            }
        });
    }

    /**
     * Replaces the list and the mode together, then refreshes the grouped adapter.
     */
    public void bindData(ArrayList<String> pics, String from) {
        imgUrls = pics;
        this.from = from;
        notifyDataChanged();
    }

    public void setOnItemonDelClickListener(OnItemClickListener listener) {
        this.mDelListener = listener;
    }

    public void setOnItemonClickListener(OnItemPicClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Empties the list in place, then refreshes.
     */
    public void clear() {
        if (imgUrls != null) {
            imgUrls.clear();
        }
        notifyDataChanged();
    }
}

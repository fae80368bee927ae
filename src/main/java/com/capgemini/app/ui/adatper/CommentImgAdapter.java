/*
 * Shows one comment's pictures as square cards in a grid and reports taps on them. Each bind sizes
 * the card from the screen width and loads the picture with Glide. A tap builds an ImageInfo list
 * from every picture in the adapter and passes it, with the tapped position, to
 * OnItemPicClickListener; CommentExpandAdapter uses that call to open the preview.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CommentBean;
import com.capgemini.app.util.ScreenUtil;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.callback.OnItemPicClickListener;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentImgAdapter extends BaseAdapter<CommentImgAdapter.ViewHolder> {
    Activity activity;
    private List<CommentBean.DataBean.CommentUrlBean> mDataList;
    /**
     * Optional; without it, taps on a picture do nothing.
     */
    private OnItemPicClickListener mListener;

    public void setOnItemonClickListener(OnItemPicClickListener onItemonClickListener) {
        this.mListener = onItemonClickListener;
    }

    public CommentImgAdapter(Activity context, List<CommentBean.DataBean.CommentUrlBean> list) {
        super(context);
        activity = context;
        this.mDataList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // A null picture list gives an empty grid.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_comment_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
        // A new listener is set on each bind so that it captures this row's position.
        holder.mIvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                    // The same URL serves as both original and thumbnail for each picture, and the
                    // list covers all pictures so the preview can page through them.
                    for (CommentBean.DataBean.CommentUrlBean commentUrlBean : mDataList) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(commentUrlBean.getPicUrl());
                        imageInfo.setThumbnailUrl(commentUrlBean.getPicUrl());
                        imageInfoList.add(imageInfo);
                    }

                    mListener.onPicClick(imageInfoList, position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvBg;
        CardView mCv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvBg = itemView.findViewById(R.id.iv_comment_img);
            mCv = itemView.findViewById(R.id.cv);
        }

        public void setData(CommentBean.DataBean.CommentUrlBean pic) {
            // A null entry or an empty URL skips both sizing and loading, leaving the card as it
            // was.
            if (pic != null && !TextUtils.isEmpty(pic.getPicUrl())) {
                setImg1b1(mCv);
                Glide.with(activity).load(pic.getPicUrl()).into(mIvBg);
            }
        }
    }

    private void setImg1b1(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Square side = (screen width minus ScreenUtil.dip2px(activity, 110)) / 3, with integer
        // division. For example, if those calls give 1080 and 330, each card is 250 by 250.
        int screenWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 110);
        layoutParams.width = layoutParams.height = screenWidth / 3;
        // Setting the params back makes the view apply the new size.
        v.setLayoutParams(layoutParams);
    }
}

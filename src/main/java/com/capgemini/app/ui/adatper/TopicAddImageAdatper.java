/*
 * Shows picked image URLs as square tiles with a delete button, and uses an empty-string entry as
 * the add-photo tile. onBindViewHolder stores the row position in the holder. It then either draws
 * the add-photo resource and hides delete, or loads the URL with Glide through a corner transform.
 * Taps on the picture or the delete icon report that stored position to the CallBack, if one is
 * set. setList only swaps the reference, so callers must notify the adapter after changing the
 * data.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.capgemini.app.ui.activity.CornerTransform;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.ViewUtil;

import java.util.List;

public class TopicAddImageAdatper extends RecyclerView.Adapter<TopicAddImageAdatper.ViewHolder> {

    List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    Activity activity;

    CornerTransform transformation;

    public TopicAddImageAdatper(Activity con, int width) {
        super();

        this.activity = con;
        this.width = width;

        // One transform with a 2dp corner radius is built here and reused for every Glide load.
        transformation = new CornerTransform(ViewUtil.dp2px(con, 2.0F));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams l = iv_pic.getLayoutParams();
            // The cast needs iv_pic to sit in a RelativeLayout in item_topic_add_image; any other
            // parent type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) l;
            // Both sides take width, so a width of 200 gives a 200 by 200 pixel tile.
            layoutParams.width = width;
            layoutParams.height = width;
            iv_pic.setLayoutParams(layoutParams);
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.del(postion);
                    }
                }
            });
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.click(postion);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_add_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPostion(position);
        String url = list.get(position);
        // Entries must not be null, as equals is called on them; only the exact empty string
        // selects the add-photo tile.
        if (url.equals("")) {
            holder.iv_pic.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.iv_pic.setImageResource(R.mipmap.topic_addphoto);

            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.iv_del.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(url).transform(transformation).into(holder.iv_pic);
            holder.iv_del.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    CallBack callBack;
    /**
     * The 0 here is assigned before the constructor body runs, so the width passed to the
     * constructor always replaces it.
     */
    int width = 0;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void del(int postion);

        void click(int postion);
    }
}

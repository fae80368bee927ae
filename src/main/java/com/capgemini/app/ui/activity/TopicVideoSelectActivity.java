/*
 * Lets the user pick one local video no longer than a given number of seconds and returns it to
 * the caller as an activity result. startSelectVideo launches the activity for a result and passes
 * the limit as an extra. initView reads the limit and fills list from the media store on the UI
 * thread. It then attaches a four-column grid whose adapter reads that same list. Tapping a cell
 * finishes with RESULT_OK and the chosen VideoBean under "video". The back button finishes without
 * setting a result, so the caller gets the default cancelled result.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.VideoBean;
import com.bellatra.lrapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择本地视频：列出不超过 maxDuration 秒的视频，选中后以 "video"（VideoBean）返回
 */
public class TopicVideoSelectActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Limit in seconds; 60 when the caller passes no extra.
     */
    int maxDuration;
    /**
     * Filled once by loadVideos and read by VideoAdapter; nothing clears or reloads it.
     */
    List<VideoBean> list = new ArrayList<>();

    public static void startSelectVideo(Activity activity, int maxDuration, int requestCode) {
        Intent intent = new Intent(activity, TopicVideoSelectActivity.class);
        intent.putExtra("maxDuration", maxDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_video_select;
    }

    @Override
    public void initView() {
        title.setText("选择视频");
        // Must be read before loadVideos, which builds its query argument from it.
        maxDuration = getIntent().getIntExtra("maxDuration", 60);
        // Finishes before the adapter is set, so the grid and the empty-text check below both see
        // the full list.
        loadVideos();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(new VideoAdapter());
        // Decided once because the list never changes afterwards; a null cursor also leaves the
        // list empty and shows this text.
        tvNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 按时间倒序查询媒体库中的视频，时长（毫秒）在 (0, maxDuration 秒] 内
     */
    private void loadVideos() {
        // Order matters: the loop below reads the columns by index 0 to 3 in exactly this order.
        String[] projection = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA};
        // The 1000L multiplier makes the millisecond bound a long, so large limits do not overflow
        // int; with the default 60 the argument is "60000". Rows whose duration is zero are
        // excluded.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.DURATION + ">0 AND " + MediaStore.Video.Media.DURATION + "<=?",
                new String[]{String.valueOf(maxDuration * 1000L)}, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            list.add(new VideoBean(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3)));
        }
        cursor.close();
    }

    private void selectVideo(VideoBean bean) {
        Intent intent = new Intent();
        // VideoBean is passed through putExtra, so it must be Parcelable or Serializable for this
        // to compile.
        intent.putExtra("video", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_video_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final VideoBean bean = list.get(position);
            Glide.with(activity).load(bean.get_data()).into(holder.ivVideo);
            long seconds = bean.getDuration() / 1000;
            // Whole seconds, truncated: 75400 ms gives 75 s, shown as "01:15"; minutes are not
            // wrapped at 60, so 3725 s shows "62:05".
            holder.tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectVideo(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivVideo;
            TextView tvDuration;

            ViewHolder(View itemView) {
                super(itemView);
                ivVideo = itemView.findViewById(R.id.iv_video);
                tvDuration = itemView.findViewById(R.id.tv_duration);
            }
        }
    }
}

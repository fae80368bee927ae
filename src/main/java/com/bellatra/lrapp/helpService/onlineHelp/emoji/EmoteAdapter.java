/*
 * Fills one grid page of the emoji panel from a list of codes, using two view types so recycled
 * cells never mix: codes starting with a backslash are image codes shown as an ImageView of the
 * mipmap FaceTextUtils finds for them, all others are shown as 24sp text. Every cell is 40dp tall
 * and as wide as its column.
 */
package com.bellatra.lrapp.helpService.onlineHelp.emoji;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 表情面板一页的格子：Unicode表情显示为文字，图片表情码（如删除键 \emoji_del）显示为同名mipmap
 */
public class EmoteAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<String> mDatas;

    public EmoteAdapter(Activity activity, List<String> datas) {
        this.mActivity = activity;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public String getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for image codes, 0 for text; the type count of 2 above must match.
        return getItem(position).startsWith("\\") ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String code = getItem(position);
        // 40dp in pixels, e.g. 80 at a density of 2.
        int size = (int) (40 * mActivity.getResources().getDisplayMetrics().density);
        if (getItemViewType(position) == 1) {
            // The grid only passes a convertView of the same view type, so the cast matches.
            ImageView imageView = convertView == null ? new ImageView(mActivity) : (ImageView) convertView;
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(FaceTextUtils.getImageRes(mActivity, code));
            return imageView;
        }
        TextView textView = convertView == null ? new TextView(mActivity) : (TextView) convertView;
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setText(code);
        return textView;
    }
}

/*
 * Callback that passes on an image list and the tapped position.
 */
package com.bellatra.lrapp.callback;

import cc.shinichi.library.bean.ImageInfo;

import java.util.ArrayList;

public interface OnItemPicClickListener {
    void onPicClick(ArrayList<ImageInfo> imageInfoList, int position);// 查看大图callback
}

// Stand-in for BigImageViewPager's ImagePreview (not served here): opens the image at the chosen index of a list in the system's viewer (ACTION_VIEW).
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cc.shinichi.library.bean.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setImage(String image) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(image);
        imageInfo.setThumbnailUrl(image);
        imageInfoList = new ArrayList<>();
        imageInfoList.add(imageInfo);
        return this;
    }

    /**
     * This flag and the error placeholder below are ignored in this stub; BigImageViewPager uses
     * them in its own preview screen, for the download button and for the image shown when loading
     * fails.
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        return this;
    }

    public void start() {
        Uri uri = Uri.parse(imageInfoList.get(index).getOriginUrl());
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(uri.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }
}

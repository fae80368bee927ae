/*
 * Plain holder for one share: callers set the link, title, description, thumbnail and target
 * platform, and the share code reads them back through the getters. Nothing is checked or
 * defaulted here.
 */
package cn.com.obnoro.personal_center;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信分享内容：链接、标题、描述、缩略图及分享平台。
 */
public class WeChatShareSetting {

    /**
     * All fields start unset: the strings and the platform are null, and the thumbnail id is 0,
     * until a setter runs.
     */
    private String mUrl;
    private String mTitle;
    private String mDescription;
    /**
     * Drawable resource id of the thumbnail.
     */
    private int mThumb;
    private SHARE_MEDIA mShareMedia;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public int getThumb() {
        return mThumb;
    }

    public void setThumb(int thumb) {
        this.mThumb = thumb;
    }

    public SHARE_MEDIA getShareMedia() {
        return mShareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.mShareMedia = shareMedia;
    }
}

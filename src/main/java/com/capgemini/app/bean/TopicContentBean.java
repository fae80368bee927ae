/*
 * Carries content text, a video URL with its thumbnail URL, and a list of image URLs through plain
 * accessors on top of BaseBean.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 圈子 内容
 */

public class TopicContentBean extends BaseBean {

    private String         content;
    private String         url_video;
    private String         url_video_thumbnail;
    private List<String>   url_images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl_video(){
        return url_video;
    }

    public void setUrl_video(String url_video){
        this.url_video=url_video;
    }

    public String getUrl_video_thumbnail()
    {
        return url_video_thumbnail;
    }

    public void setUrl_video_thumbnail(String url_video_thumbnail)
    {
        this.url_video_thumbnail=url_video_thumbnail;
    }

    /**
     * Returns the list it holds, not a copy, so changes made through the returned list show up in
     * this bean; it is null until setUrl_images runs.
     */
    public List<String> getUrl_images() {
        return url_images;
    }

    public void setUrl_images(List<String> url_images) {
        this.url_images = url_images;
    }
}

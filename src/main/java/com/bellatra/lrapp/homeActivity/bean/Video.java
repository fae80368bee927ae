/*
 * Holds one video's title, length, image address and stream address, all set once by the
 * constructor; only the stream address can be read back.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * 帖子里的一段视频。
 */
public class Video {
    private String title;
    private long length;
    private String imageUrl;
    private String videoUrl;

    public Video(String title, long length, String imageUrl, String videoUrl) {
        this.title = title;
        this.length = length;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}

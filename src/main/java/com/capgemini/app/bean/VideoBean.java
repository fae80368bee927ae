/*
 * Describes one video file by name, duration, size and path, plus an image URL that is set
 * separately after construction.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class VideoBean extends BaseBean{
    /**
     * Field names start with an underscore and the accessors keep it, as in get_display_name, so
     * code that looks up a property by name must use that exact spelling.
     */
    private String _display_name;//文件名
    private long duration;//时间
    private long _size;//文件大小
    private String _data;//文件路径

    private String video_image_url; //视频图片地址

    /**
     * The only constructor, so the class has no no-arg constructor. video_image_url is not a
     * parameter and stays null until setVideo_image_url is called.
     */
    public VideoBean(String _display_name, long duration, long _size, String _data){
        this._display_name=_display_name;
        this.duration=duration;
        this._size=_size;
        this._data=_data;
    }

    public String get_display_name() {
        return _display_name;
    }

    public void set_display_name(String _display_name) {
        this._display_name = _display_name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long get_size() {
        return _size;
    }

    public void set_size(long _size) {
        this._size = _size;
    }

    public String get_data() {
        return _data;
    }

    public void set_data(String _data) {
        this._data = _data;
    }

    public String getVideo_image_url() {
        return video_image_url;
    }

    public void setVideo_image_url(String video_image_url) {
        this.video_image_url = video_image_url;
    }
}

/*
 * Contract for uploading one or several images or videos to a URL, with each call reporting
 * through a request callback, plus an onUnsubscribe hook.
 */
package com.tortavo.base.model;

import java.util.List;

public interface UploadFileModel {

    void uploadImage(String url, String image, IBaseRequestCallBack callBack);

    /**
     * Overload that also takes a key alongside the file path.
     */
    void uploadImage(String url, String key, String filePath, IBaseRequestCallBack callBack);

    void uploadImages(String url, List<String> images, IBaseRequestCallBack callBack);

    void uploadVideo(String url, String video, IBaseRequestCallBack callBack);

    void uploadVideos(String url, List<String> videos, IBaseRequestCallBack callBack);

    void onUnsubscribe();

}

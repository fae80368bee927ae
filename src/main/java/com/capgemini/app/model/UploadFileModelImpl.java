/*
 * Uploads local image and video files through RetrofitManager's upload service, one request at a
 * time, and returns remote paths starting with "http" without uploading them. Every public entry
 * point first calls init to reset the shared index, file list, result list, callback and token,
 * then sets type. It then either answers at once or hands a File to uploadFile. For list uploads,
 * uploadFiles and the onNext handler form a loop: each successful response stores a URL, advances
 * index_file and calls uploadFiles again until the last file is reported. Because this state lives
 * in fields, calls on one instance must not overlap, and onUnsubscribe may be called only once.
 */
package com.capgemini.app.model;

import com.capgemini.app.api.RetrofitManager;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.tortavo.base.model.UploadFileModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UploadFileModelImpl implements UploadFileModel {
    /**
     * Index into files of the next file to send in a list upload.
     */
    private int index_file=0;
    IBaseRequestCallBack iBaseRequestCallBack;
    List<File> files = new ArrayList<>();
    /**
     * Output URLs in delivery order; uploadImages puts null placeholders where local paths stood,
     * and successful uploads fill them in.
     */
    List<String> result = new ArrayList<>();
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    /**
     * type chooses the form's fileType and decides whether onNext continues a list loop or
     * finishes a single upload.
     */
    private String type,token;

    /**
     * Last successful response of a list upload, reused by uploadFiles as the container for the
     * final list.
     */
    ResponseData mResponseData;

    /**
     * Must run before anything else in each entry point, because it discards the state of any
     * earlier call.
     */
    private void init(String token, IBaseRequestCallBack iBaseRequestCallBack){
        index_file=0;
        files.clear();
        result.clear();
        this.iBaseRequestCallBack = iBaseRequestCallBack;
        this.token = token;
    }

    @Override
    public void uploadImages(String token, List<String> images, IBaseRequestCallBack iBaseRequestCallBack) {
        init(token, iBaseRequestCallBack);
        type="images";
        // A null or empty list returns without invoking any callback.
        if(images == null || images.isEmpty()) return;

        for(int i = images.size()-1; i >= 0; i--){
            if(images.get(i).startsWith("http")){
                result.add(0, images.get(i));
                images.remove(i);
            }else if(images.get(i).equals("")){
                images.remove(i);
            }else{
                result.add(0, null);
            }
        }

        // If every entry was remote or empty, the list is reported at once without any network
        // call.
        if(images.isEmpty()){
            ResponseData responseData = new ResponseData();
            responseData.setObj(result);
            iBaseRequestCallBack.requestSuccess(responseData, type);
            return;
        }
        try{
            // Luban's get() compresses synchronously on the calling thread and returns one File
            // per loaded path; uploadFiles then sends them in that order.
            files= Luban.with(JLRApplication.getInstance())
                    .setTargetDir("")
                    .ignoreBy(500)
                    .load(images)
                    .get();
            uploadFiles();
        }catch (Exception e){
            iBaseRequestCallBack.requestError(e, type);
        }
    }


    @Override
    public void uploadImage(String token, String image, IBaseRequestCallBack iBaseRequestCallBack) {
        init(token, iBaseRequestCallBack);
        type="image";
        // A null path returns without invoking any callback.
        if(image == null) return;

        if(image.startsWith("http")){
            ResponseData responseData = new ResponseData();
            responseData.setObj(image);
            iBaseRequestCallBack.requestSuccess(responseData, type);
        }else{
            try{
                File file= Luban.with(JLRApplication.getInstance())
                        .setTargetDir("")
                        .ignoreBy(500)
                        .load(image)
                        .get(image);
                // The single-file overload sends type "image", so onNext takes its single-upload
                // branch and returns the server's msg as obj.
                uploadFile(file);
            }catch (Exception e){
                iBaseRequestCallBack.requestError(e, type);
            }
        }
    }

    @Override
    public void uploadImage(String token, String type, String image, IBaseRequestCallBack iBaseRequestCallBack) {
        init(token, iBaseRequestCallBack);
        this.type="image";
        if(image == null) return;

        if(image.startsWith("http")){
            ResponseData responseData = new ResponseData();
            responseData.setObj(image);
            iBaseRequestCallBack.requestSuccess(responseData, type);
        }else{
            try{
                File file= Luban.with(JLRApplication.getInstance())
                        .setTargetDir("")
                        .ignoreBy(500)
                        .load(image)
                        .get(image);
                uploadFile(file, type);
            }catch (Exception e){
                iBaseRequestCallBack.requestError(e, type);
            }
        }
    }

    @Override
    public void uploadVideos(String token, List<String> videos, IBaseRequestCallBack iBaseRequestCallBack) {
        init(token, iBaseRequestCallBack);
        type="videos";
        if(videos == null || videos.isEmpty()) return;

        for(int i = videos.size()-1; i >= 0; i--){
            if(videos.get(i).startsWith("http")){
                result.add(videos.get(i));
                videos.remove(i);
            }else if(videos.get(i).equals("")){
                videos.remove(i);
            }
        }

        if(videos.isEmpty()){
            ResponseData responseData = new ResponseData();
            responseData.setObj(result);
            iBaseRequestCallBack.requestSuccess(responseData, type);
            return;
        }
        try{
            // Paths whose file does not exist are skipped silently.
            for(String path : videos) {
                File file = new File(path);
                if(file.exists()){
                    files.add(file);
                }
            }

            uploadFiles();
        }catch (Exception e){
            iBaseRequestCallBack.requestError(e, type);
        }
    }


    @Override
    public void uploadVideo(String token, String video, IBaseRequestCallBack iBaseRequestCallBack) {
        init(token, iBaseRequestCallBack);
        type="video";
        if(video == null) return;

        if(video.startsWith("http")){
            ResponseData responseData = new ResponseData();
            responseData.setObj(video);
            iBaseRequestCallBack.requestSuccess(responseData, type);
        }else{
            try{
                // Videos are sent as they are, without compression.
                File file = new File(video);
                uploadFile(file);
            }catch (Exception e){
                iBaseRequestCallBack.requestError(e, type);
            }
        }
    }

    /**
     * One step of the sequential loop: it sends files[index_file], or, once every file has
     * succeeded, reports result through the last response object.
     */
    public void uploadFiles(){
        if(index_file<files.size()){
            uploadFile(files.get(index_file));
        }else{
            mResponseData.setObj(result);
            iBaseRequestCallBack.requestSuccess(mResponseData, type);
        }
    }


    /**
     * Builds a two-part multipart map: a text part "fileType" and the file itself. The response is
     * handled according to the current type.
     */
    private void uploadFile(final File file){
        Map<String, RequestBody> params = new HashMap<>();
        String fileType;

        if(type.equals("image") || type.equals("images")){
            fileType="image";
        }else {
            fileType="video";
        }

        // A null media type sends fileType as a plain text part with no Content-Type.
        RequestBody value = RequestBody.create(null, fileType);
        params.put("fileType", value);

        String fileName = file.getName();
        // The suffix is everything after the last dot, or the whole name if there is none;
        // "clip.mp4" with type "videos" gives "video/mp4".
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
        MediaType mediaType=MediaType.parse(fileType+"/"+suffix);
        RequestBody imgBody = RequestBody.create(mediaType, file);
        // The key's embedded quotes close the part name and add a filename attribute, giving
        // file"; filename="clip.mp4 once the key is wrapped in quotes.
        params.put("file\"; filename=\""+fileName, imgBody);
        RetrofitManager.getUploadService().uploadFile(token,params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only tracks the request for onUnsubscribe; upload calls never trigger
                        // beforeRequest or requestComplete.
                        mCompositeSubscription.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends a list upload: later files are not sent and nothing is
                        // reported for them.
                        iBaseRequestCallBack.requestError(throwable, type);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseData mResponseData) {
                     // Only code 1 counts as success. Any other code is passed to requestSuccess
                     // unchanged, which also stops a list loop.
                     if(mResponseData.getCode() == 1){
                         if(type.equals("videos") || type.equals("images")){
                             int slot = result.indexOf(null);
                             if(slot >= 0) result.set(slot, mResponseData.getMsg()); else result.add(mResponseData.getMsg());
                             index_file++;
                             UploadFileModelImpl.this.mResponseData = mResponseData;
                             uploadFiles();
                         }else {
                             // For a single upload the caller receives the server's msg as obj.
                             mResponseData.setObj(mResponseData.getMsg());
                             iBaseRequestCallBack.requestSuccess(mResponseData, type);
                         }
                     }else {
                         iBaseRequestCallBack.requestSuccess(mResponseData, type);
                     }
                    }
                });
    }

    /**
     * Single-image variant whose fileType part comes from the caller's type. The media type prefix
     * still comes from the field, which its only caller sets to "image".
     */
    private void uploadFile(final File file,String type){
        Map<String, RequestBody> params = new HashMap<>();
        String fileType = type;
        RequestBody value = RequestBody.create(null, fileType);
        params.put("fileType", value);
        String fileName = file.getName();
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
        MediaType mediaType=MediaType.parse(this.type+"/"+suffix);
        RequestBody imgBody = RequestBody.create(mediaType, file);
        params.put("file\"; filename=\""+fileName, imgBody);
        RetrofitManager.getUploadService().uploadFile(token,params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeSubscription.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iBaseRequestCallBack.requestError(throwable, type);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseData mResponseData) {
                        if(mResponseData.getCode() == 1){
                            // Reads the field, not the parameter; its caller has set the field to
                            // "image", so responses take the single-upload branch.
                            if(UploadFileModelImpl.this.type.equals("videos") || UploadFileModelImpl.this.type.equals("images")){
                                result.add(mResponseData.getMsg());
                                index_file++;
                                UploadFileModelImpl.this.mResponseData = mResponseData;
                                uploadFiles();
                            }else {
                                mResponseData.setObj(mResponseData.getMsg());
                                iBaseRequestCallBack.requestSuccess(mResponseData, type);
                            }
                        }else {
                            iBaseRequestCallBack.requestSuccess(mResponseData, type);
                        }
                    }
                });
    }

    @Override
    public void onUnsubscribe() {
        // A second call, or a call after the field was nulled, throws instead of returning
        // quietly.
        if (this.mCompositeSubscription == null) {
            throw new IllegalStateException("onStop called multiple times or onStart not called");
        }
        mCompositeSubscription.dispose();
        mCompositeSubscription=null;
    }
}

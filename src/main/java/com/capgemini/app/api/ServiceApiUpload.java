/*
 * Declares the Retrofit multipart upload endpoint, returning an RxJava Observable of the server's
 * wrapped string result.
 */
package com.capgemini.app.api;

import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The token is sent unchanged as the Authorization header; each map key names one multipart part.
 */
public interface ServiceApiUpload {

    /**
     * 通用文件上传
     */
    @Multipart
    @POST("api/core/file/uploadFile")
    Observable<ResponseData<String>> uploadFile(@Header("Authorization") String token,
                                                @PartMap Map<String, RequestBody> map);

}

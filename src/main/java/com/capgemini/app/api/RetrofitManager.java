/*
 * Keeps one Retrofit setup that serves both service interfaces and rebuilds it lazily: each getter
 * first calls build, which compares the current server URL with the one the services were made
 * with. Both getters are synchronized on the class, so the check and the rebuild never run at
 * once, and both services always come from the same Retrofit instance.
 */
package com.capgemini.app.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.bellatra.lrapp.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit services of the app's server. The base URL is Config.serverUrl(); the
 * services are rebuilt when that setting has changed since they were made.
 */
public class RetrofitManager {

    /**
     * URL the current services were built with; null until the first build.
     */
    private static String baseUrl;
    private static ServiceApi serviceApi;
    private static ServiceApiUpload uploadService;

    public static synchronized ServiceApi getService() {
        build();
        return serviceApi;
    }

    public static synchronized ServiceApiUpload getUploadService() {
        build();
        return uploadService;
    }

    private static void build() {
        String url = Config.serverUrl();
        // The same URL reuses both services; any change rebuilds both, while service objects
        // handed out earlier keep the old URL.
        if (serviceApi != null && url.equals(baseUrl)) {
            return;
        }
        // The interceptor puts the request parameters into each JSON reply (ResponseData.requestParams).
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ReqestParamsInterceptor())
                .build();
        // Retrofit rejects a base URL that does not end in '/' by throwing
        // IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        serviceApi = retrofit.create(ServiceApi.class);
        uploadService = retrofit.create(ServiceApiUpload.class);
        // Recorded last, so a build that throws leaves the old URL in place and the next call
        // tries again.
        baseUrl = url;
    }
}

/*
 * Caches one Retrofit service with Gson parsing and RxJava2 calls, and rebuilds it whenever a
 * different base URL is asked for.
 */
package com.tormerex;

import com.bellatra.lrapp.personalCenter.RequestInterface;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the chat service (RequestInterface) at the base URL a caller names, e.g. the chat
 * instance URL the server returned. The last one made is kept while the URL stays the same.
 */
public class ChatLogRetrofitManager {

    private static String lastBaseUrl;
    private static RequestInterface lastService;

    public static synchronized RequestInterface getService(String baseUrl) {
        // Only the latest URL is remembered, so asking for A, then B, then A builds three
        // services. baseUrl must not be null, because equals is called on it.
        if (lastService == null || !baseUrl.equals(lastBaseUrl)) {
            // Retrofit throws if the base URL does not end in a slash.
            lastService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RequestInterface.class);
            lastBaseUrl = baseUrl;
        }
        return lastService;
    }
}

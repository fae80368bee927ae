/*
 * Wraps OkHttpUtils so the payment code can send GET, JSON POST and form POST requests and get
 * plain strings back through BaseCallBack. The singleton's constructor builds one OkHttpClient
 * with 10-second connect and read timeouts and passes it to OkHttpUtils.initClient. Each method
 * builds its request from a params map, skipping null values, adds every entry of the static
 * header map, then runs asynchronously. A body goes unparsed to isSuccess, while a failure goes to
 * isFail with the exception message and also shows a toast on GalnoVexPay's stored context.
 */
package com.galnovex.pay.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class HttpUtils {
    private static final String TAG = "HttpUtils";

    public HttpUtils() {
        // 10000 ms is 10 seconds for each timeout; the connection specs allow modern and
        // compatible TLS and also cleartext, so plain http URLs are accepted as well as https.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
                .build();
        OkHttpUtils.initClient(okHttpClient);

    }

    private static HttpUtils instance;            //单例
    /**
     * Public, static and mutable: entries any caller puts here are added to every later request
     * from all three methods.
     */
    public static HashMap<String, String> header = new HashMap<>();
    private static boolean isConnected;

    /**
     * The second null check under the class lock keeps two threads that both saw null from each
     * building an instance.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    public static HashMap<String, String> getHeader() {
        return header;
    }

    public void getRequest(final String url, Map<String, Object> params, final BaseCallBack callBack) {

        // A null params is treated as no parameters.
        if (params == null) {
            params = new HashMap<>();
        }
        Log.i(TAG, "request method--->GET");
        Log.i(TAG, "request url--->" + url);
        Log.i(TAG, "request param--->" + params.toString());
        GetBuilder builder = OkHttpUtils.get().url(url);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey();
            // Null values are skipped and others are sent through toString, so 12.5 becomes the
            // query value "12.5".
            if (e.getValue() != null)
                builder.addParams(key, e.getValue().toString());
        }
        // addHeader returns the base builder type, which still offers build() for execution.
        addHeader(builder).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.isFail(e.getMessage());
                CommonUtils.showToast(GalnoVexPay.getContext(), e.getMessage());
                Log.e(TAG, "response url--->" + url);
                Log.e(TAG, "response errMsg--->" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.isSuccess(response);
                Log.i(TAG, "response url--->" + url);
                Log.i(TAG, "response--->" + response);
            }
        });
    }

    /**
     * Reads the shared static map, so headers set through getHeader().put apply to every request
     * type; it returns the same builder for chaining.
     */
    public OkHttpRequestBuilder addHeader(OkHttpRequestBuilder builder) {
        for (Map.Entry<String, String> entry : getHeader().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public void postJson(final String url, Map<String, Object> params, final BaseCallBack callBack) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Null entries are removed from the caller's own map, not a copy, before it is logged and
        // serialised to JSON.
        Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            if (value == null) {
                it.remove();
            }
        }
        Log.i(TAG, "request method--->POST application/json");
        Log.i(TAG, "request url--->" + url);
        Log.i(TAG, "request param--->" + params.toString());
        // The cast back to PostStringBuilder is needed because addHeader returns the base type,
        // which lacks content and mediaType.
        PostStringBuilder builder = OkHttpUtils.postString().url(url);
        ((PostStringBuilder) addHeader(builder))
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.isFail(e.getMessage());
                        CommonUtils.showToast(GalnoVexPay.getContext(), e.getMessage());
                        Log.e(TAG, "response url--->" + url);
                        Log.e(TAG, "response errMsg--->" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.isSuccess(response);
                        Log.i(TAG, "response url--->" + url);
                        Log.i(TAG, "response--->" + response);
                    }
                });
    }

    //--------------post Form表单提交----------------------------------------------------

    public void postForm(final String url, Map<String, Object> params, final BaseCallBack callBack) {
        if (params == null) {
            params = new HashMap<>();
        }
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
        // Each non-null value is posted as its string form, while null entries are removed from
        // the caller's map, so the logged params show only what was sent.
        while (iter.hasNext()) {
            Map.Entry<String, Object> e = iter.next();
            String key = e.getKey();
            if (e.getValue() != null) {
                builder.addParams(key, "" + e.getValue());
            } else {
                iter.remove();
            }
        }
        Log.i(TAG, "request method--->POST form-data");
        Log.i(TAG, "request url--->" + url);
        Log.i(TAG, "request param--->" + params.toString());
        // Execution is asynchronous; postForm returns before any result reaches callBack.
        addHeader(builder).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // callBack.isFail runs before the toast, which uses the context last stored by a
                // GalnoVexPay init method.
                callBack.isFail(e.getMessage());
                CommonUtils.showToast(GalnoVexPay.getContext(), e.getMessage());
                Log.e(TAG, "response url--->" + url);
                Log.e(TAG, "response errMsg--->" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is passed on unparsed; judging success from its content, as GalnoVexPay
                // does with the code check, is left to the callback.
                callBack.isSuccess(response);
                Log.i(TAG, "response url--->" + url);
                Log.i(TAG, "response--->" + response);
            }
        });
    }


}

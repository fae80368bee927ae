/*
 * Rewrites successful JSON responses so their body also carries the JSON the request sent.
 * intercept first lets the call proceed, then returns the response untouched for the version-check
 * URL, for request bodies whose type is not exactly "application/json; charset=UTF-8", for non-200
 * codes, and for bodies that fail isPlaintext or are empty. Otherwise it buffers the whole
 * response, parses it as a JSON object, adds the request body under "requestParams", and returns a
 * copy of the response with the re-serialized JSON as its body.
 */
package com.capgemini.app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 把请求参数整合到返回当中
 */

public class ReqestParamsInterceptor implements Interceptor {
    Gson gson = new Gson();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        if (request.url().toString().contains("api/general/version/newVersion")) {
            return response;
        }
        MediaType mediaType = hasRequestBody ? requestBody.contentType() : null;
        // An exact string comparison: a type written as "application/json;charset=UTF-8" or with
        // lower-case "utf-8" skips the merge.
        if (mediaType == null || !mediaType.toString().equals("application/json; charset=UTF-8")) {
            return response;
        }

        if (200 == response.code() && hasRequestBody) {
            /************* 获取请求参数 ***************/
            Buffer buffer = new Buffer();
            // Writes the request body a second time, into a local buffer, after proceed has
            // already sent it.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;


            if (mediaType != null) {
                charset = mediaType.charset(UTF8);
            }
            //不可读取
            if(!isPlaintext(buffer)){
                return response;
            }
            String requestParams = buffer.readString(charset);
            // An empty body passes isPlaintext, because the probe loop stops at once, so it is
            // caught here instead.
            if (TextUtils.isEmpty(requestParams)) {
                return response;
            }
            /************* 获取返回参数 ***************/
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buff = source.buffer();
            MediaType type = responseBody.contentType();
            // With no response content type, charset keeps the value taken from the request body's
            // type.
            if (type != null) {
                try {
                    charset = type.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }

            if(!isPlaintext(buff)){
                return response;
            }
            // Cloning leaves the buffered bytes in place for any later reader; a body that is a
            // JSON array or primitive makes getAsJsonObject throw out of intercept.
            String bodyString = buff.clone().readString(charset);
            // Parsed as JSON trees, numbers keep their written digits: an id stays 123, not 123.0.
            JsonObject map = JsonParser.parseString(bodyString).getAsJsonObject();
            JsonElement requestMap = JsonParser.parseString(requestParams);
            map.add("requestParams", requestMap);
            String json = gson.toJson(map);
            ResponseBody body = ResponseBody.create(type, json);
            return response.newBuilder().body(body).build();

        }
        return response;
    }

    /**
     * 判断消息是否是可读取的
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied and 16 code points checked; 16 code points of up to four
            // bytes each fit within those 64 bytes.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

}

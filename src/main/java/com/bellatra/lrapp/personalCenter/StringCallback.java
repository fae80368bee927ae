/*
 * Callback whose parsed result is the whole response body read into a single String.
 */
package com.bellatra.lrapp.personalCenter;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}

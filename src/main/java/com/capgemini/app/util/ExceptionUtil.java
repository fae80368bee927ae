/*
 * Maps the throwable from a failed network call to a Chinese message by its type, checking
 * timeout, then connection failure, then HTTP status, then JSON parsing, with a generic message
 * for anything else.
 */
package com.capgemini.app.util;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request's exception into a message for the user.
 */
public class ExceptionUtil {

    public static String getExceptionMsg(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // Puts the HTTP status code, for example 500, in brackets inside the message.
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后再试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后再试";
    }
}

/*
 * Generic holder for one server reply, typed by its payload T, with plain setters and getters and
 * no checks.
 */
package com.tortavo.base.bean;

import java.util.Map;

/**
 * The server's reply envelope: code 1 is success, msg the message, obj the payload;
 * requestParams is the request body that ReqestParamsInterceptor puts back into the reply.
 */
public class ResponseData<T> {

    private int code;
    private String msg;
    private T obj;
    /**
     * It has no setter, so only parsing that writes fields directly can fill it; in a reply built
     * by hand it stays null.
     */
    private Map<String, Object> requestParams;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public Map<String, Object> getRequestParams() {
        return requestParams;
    }
}

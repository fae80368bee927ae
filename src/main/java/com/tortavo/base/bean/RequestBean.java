/*
 * Carries request parameters in a string-keyed map that the constructor creates and seeds with an
 * appVersion entry, so every new instance starts with that entry.
 */
package com.tortavo.base.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestBean implements Serializable {

    private Map<String, Object> params;

    public Map<String, Object> getParam() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public RequestBean() {
        if (params == null) {
            params = new HashMap<>();
            params.put("appVersion", "4.0.7");
        }
    }


    /**
     * Writes into the same map that getParam returns; a repeated key replaces the earlier value.
     */
    public void addParams(String key, Object value) {
        params.put(key, value);
    }

}

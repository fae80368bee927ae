/*
 * Wraps one shared Gson instance to parse JSON into generic types described by a TypeToken.
 */
package com.capgemini.app.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers for the network layer.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Parses JSON into the type the token describes, e.g. a Map&lt;String, Object&gt;.
     */
    public static <T> T fromJsons(String json, TypeToken<T> typeToken) {
        // Null input gives null; malformed JSON throws JsonSyntaxException.
        return gson.fromJson(json, typeToken.getType());
    }
}

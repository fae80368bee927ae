/*
 * Gson helpers that turn strings or objects into JsonObject trees, write maps as JSON text,
 * convert between JSON and entity classes, and read values one to three keys deep. A typical flow
 * is init to get a JsonObject, then the getJsonElement, getJsonArray, bool and double readers on
 * it. The readers catch every exception, log it through LogUtils and return a sentinel: the
 * four-letter string "null", -1, false or Java null. So a caller cannot tell a missing or mistyped
 * key from a stored value equal to the sentinel. getJobjString, parsingJsonStrToEntity and
 * parsingEntityToJsonStr do not catch.
 */
package com.bellatra.lrapp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Description: json解析公共类
 */
public class JsonUtils {

    /**
     * 转换json类,并容错处理
     */
    public static JsonObject init(String value) {
        JsonObject jsonObject = null;
        try {
            // Null, empty, malformed text and valid JSON whose root is not an object, such as
            // "[1]", all end as null.
            if (value != null && !"".equals(value)) {
                jsonObject = new JsonParser().parse((String) value)
                        .getAsJsonObject();
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "init Exception0 ：" + e.getMessage());
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * 转换实体类,并容错处理
     */
    public static JsonObject init(Object value) {
        JsonObject jsonObject = null;
        try {
            if (value != null) {
                // An object that serializes to something other than a JSON object, such as a
                // String or a List, makes getAsJsonObject throw and yields null.
                jsonObject = new Gson().toJsonTree((Object) value).getAsJsonObject();
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "init Exception1 ：" + e.getMessage());
            jsonObject = null;
        }
        return jsonObject;
    }


    /**
     * For a call with exactly two strings Java picks this fixed-arity overload over the varargs
     * one. A missing key returns null from getAsJsonObject, and a non-object value throws and is
     * caught; both give null.
     */
    public static JsonObject init(String value, String key) {
        JsonObject jsonObject = null;
        try {
            if (value != null && !"".equals(value)) {
                jsonObject = new JsonParser().parse((String) value)
                        .getAsJsonObject().getAsJsonObject(key);
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "init Exception2 ：" + e.getMessage());
            return null;
        }
        return jsonObject;
    }

    /**
     * 字符串转json并返回对应的键值对象
     */
    public static JsonObject init(String data,String... keys) {
        JsonObject jsonObject;
        try {
            if (!StringUtil.isNotEmpty(data)) {
                return null;
            }
            jsonObject = new JsonParser().parse((String) data)
                    .getAsJsonObject();
        } catch (Exception e) {
            LogUtils.error("jsonutils", "init Exception2 ：" + e.getMessage());
            return null;
        }
        try {
            // Walks one level per key. For {"a":{"b":{}}} and keys "a","b" the result is the inner
            // {}. A missing intermediate key leaves null, the next step throws, and null is
            // returned; a missing last key returns null directly.
            for (int i=0;i < keys.length; i++){
                jsonObject = jsonObject.getAsJsonObject(keys[i]);
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 传入MAP对象
     */
    public static String getJobjString(Map<String, Object> params) {
        // Only String, Number, Boolean and Character values are written. Nested maps and null
        // values are silently dropped. A null params throws.
        JsonObject job = new JsonObject();

        for (String key : params.keySet()) {
            Object value = params.get(key);

            if (value instanceof String) {
                job.addProperty(key, (String) value);
            }
            if (value instanceof Number) {
                job.addProperty(key, (Number) value);
            }
            if (value instanceof Boolean) {
                job.addProperty(key, (Boolean) value);
            }
            if (value instanceof Character) {
                job.addProperty(key, (Character) value);
            }
        }

        return job.toString();
    }

    /**
     * 传入ArrayList<Map<String, Object>>对象
     */
    public static String getJobjString(ArrayList<Map<String, Object>> params) {
        JsonArray array = new JsonArray();
        // Each map becomes one object in list order, with the same type filter as the single-map
        // overload. A null list or a null map inside it throws.
        for (Map<String, Object> map : params) {
            JsonObject job = new JsonObject();
            for (String key : map.keySet()) {
                Object value = map.get(key);

                if (value instanceof String) {
                    job.addProperty(key, (String) value);
                }
                if (value instanceof Number) {
                    job.addProperty(key, (Number) value);
                }
                if (value instanceof Boolean) {
                    job.addProperty(key, (Boolean) value);
                }
                if (value instanceof Character) {
                    job.addProperty(key, (Character) value);
                }
            }
            array.add(job);
        }
        return array.toString();
    }

    /**
     * 将json字符串转为Object对象
     *
     * @param json json字符串
     * @param c    json字符串中对应的实体类
     * @param <T>  泛型
     * @return 返回json字符串中对应的java 实体类
     */
    public static <T> T parsingJsonStrToEntity(String json, Class<T> c) {
        // Null or empty text returns null, but malformed JSON is not caught and the Gson exception
        // reaches the caller.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, c);
        }
    }

    /**
     * 将实体类转为json字符串
     *
     * @param objClass java实体类
     * @param object   java实体类对象
     * @return json字符串
     */
    public static String parsingEntityToJsonStr(Class<?> objClass, Object object) {
        // objClass is passed as the declared type, so Gson serializes the object according to that
        // class.
        String json = new Gson().toJson(object, objClass);
        return json;
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static String getJsonElement(JsonObject obj, String obj_in) {
        try {
            if (obj.has(obj_in)) {
                // A number comes back as its text. Values with no string form, such as a JSON null
                // or an object, throw, and the catch returns "null". A null obj also ends there.
                return obj.get(obj_in).getAsString().trim();
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElement Exception1 ：" + e.getMessage());
        }
        return "null";
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static String getJsonElement(JsonElement obj, String obj_in) {
        try {
            // A non-object element such as an array or primitive throws here and gives "null".
            JsonObject objin = obj.getAsJsonObject();

            if (objin.has(obj_in)) {
                return objin.get(obj_in).getAsString().trim();
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElement Exception2 ：" + e.getMessage());
        }
        return "null";
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static int getJsonElementInt(JsonObject obj, String obj_in) {
        try {
            if (obj.has(obj_in)) {
                // A numeric string such as "12" is parsed to 12. A non-numeric string throws
                // NumberFormatException, which is caught and gives -1.
                return obj.get(obj_in).getAsInt();
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementInt Exception3 ：" + e.getMessage());
        }
        return -1;
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static String getJsonElement(JsonObject obj, String obj_in, String list_in) {
        try {
            // A JSON null stored under obj_in is not a JsonObject, so this cast throws and the
            // catch returns "null". When obj_in is absent the next lookup sees a null inner object
            // and throws, giving "null" too.
            if (obj.has(obj_in) && obj.getAsJsonObject(obj_in).isJsonNull()) {
                return "null";
            }
            if (obj.getAsJsonObject(obj_in).has(list_in)) {
                return obj.getAsJsonObject(obj_in).get(list_in).getAsString().trim();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElement Exception4 ：" + e.getMessage());
        }
        return "null";
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static int getJsonElementInt(JsonObject obj, String obj_in, String list_in) {
        try {

            // Each level is checked with has before it is read, so a missing key returns -1
            // without an exception.
            if (obj.has(obj_in) && obj.getAsJsonObject(obj_in).has(list_in)) {
                return obj.getAsJsonObject(obj_in).get(list_in).getAsInt();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementInt Exception5 ：" + e.getMessage());
        }
        return -1;
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static int getJsonElementInt(JsonObject obj, String obj_in, String list_in, String elinlist) {
        try {

            // Three levels are checked in order, and the && short-circuit stops at the first
            // missing key.
            if (obj.has(obj_in) && obj.getAsJsonObject(obj_in).has(list_in) && obj.getAsJsonObject(obj_in).getAsJsonObject(list_in).has(elinlist)) {
                return obj.getAsJsonObject(obj_in).getAsJsonObject(list_in).get(elinlist).getAsInt();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementInt Exception6 ：" + e.getMessage());
        }
        return -1;
    }

    /**
     * 将数据取出，防止空指针错误
     */
    public static String getJsonElement(JsonObject obj, String obj_in, String list_in, String elinlist) {
        try {
            if (obj.has(obj_in) && obj.getAsJsonObject(obj_in).has(list_in)) {
                if (obj.getAsJsonObject(obj_in).getAsJsonObject(list_in).has(elinlist)) {
                    // Unlike the one- and two-level string readers, this value is not trimmed.
                    return obj.getAsJsonObject(obj_in).getAsJsonObject(list_in).get(elinlist).getAsString();
                }
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonArray Exception7 ：" + e.getMessage());
        }
        return "null";
    }

    /**
     * 取出jsonArray，防止空指针错误
     */
    public static JsonArray getJsonArray(JsonObject obj, String a) {
        try {
            if (obj.has(a)) {
                // A value under a that is not an array throws when cast, and the catch returns
                // null.
                return obj.getAsJsonArray(a);
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonArray Exception8 ：" + e.getMessage());
        }
        return null;
    }

    /**
     * 取出jsonArray，防止空指针错误
     */
    public static JsonArray getJsonArray(JsonObject obj, String a, String a1) {
        try {
            if (obj.has(a) && obj.getAsJsonObject(a).has(a1)) {
                return obj.getAsJsonObject(a).getAsJsonArray(a1);
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonArray Exception9 ：" + e.getMessage());
        }
        return null;
    }

    /**
     * 取出jsonArray，防止空指针错误
     */
    public static JsonObject getJsonArrayObj(JsonObject obj, String a) {
        try {
            // Returns the nested object, or null when the key is missing or holds a non-object.
            if (obj.has(a)) {
                return obj.getAsJsonObject(a);
            }
        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonArrayObj Exception10 ：" + e.getMessage());
        }
        return null;
    }

    /**
     * 取出json中的boolean，防止空指针
     */
    public static boolean getJsonElementbool(JsonObject obj, String a) {
        try {
            if (obj.has(a)) {
                // A string value is parsed, so "true" in any letter case gives true and any other
                // text gives false. A missing key also gives false.
                return obj.get(a).getAsBoolean();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementbool Exception11 ：" + e.getMessage());
        }
        return false;
    }

    /**
     * 取出json中的boolean，防止空指针
     */
    public static boolean getJsonElementbool(JsonObject obj, String a, String a1) {
        try {
            if (obj.has(a) && obj.getAsJsonObject(a).has(a1)) {
                return obj.getAsJsonObject(a).get(a1).getAsBoolean();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementbool Exception12 ：" + e.getMessage());
        }
        return false;
    }

    /**
     * 取出json中的double值，防止空指针
     */
    public static double getJsonElementDouble(JsonObject obj, String a) {
        try {
            if (obj.has(a)) {
                // -1 is both the failure result and a possible stored value.
                return obj.get(a).getAsDouble();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementDouble Exception13 ：" + e.getMessage());
        }
        return -1;
    }

    /**
     * 取出json中的double值，防止空指针
     */
    public static double getJsonElementDouble(JsonObject obj, String a, String a1) {
        try {
            // Both levels are checked with has first. A non-numeric value throws and is caught,
            // giving -1.
            if (obj.has(a) && obj.getAsJsonObject(a).has(a1)) {
                return obj.getAsJsonObject(a).get(a1).getAsDouble();
            }

        } catch (Exception e) {
            LogUtils.error("jsonutils", "getJsonElementDouble Exception14 ：" + e.getMessage());
        }
        return -1;
    }

}

/*
 * Static helpers for the payment flow: lenient JSON readers, reflection-based bean flattening,
 * dp-to-pixel conversion and a toast that always shows on the main thread. Each JSON reader parses
 * the string it is given and falls back to false, an empty string, a default message or null when
 * parsing fails or the key is absent. Callers chain the readers by passing a returned value back
 * in, for example reading "data" and then a key inside it, so every call parses its input again.
 */
package com.galnovex.pay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * 判断response中 键 状态是否是 成功 的值
     *
     * @param response
     * @param key      键
     * @param sucCode  对应键的值
     * @return
     */
    public static boolean isSuccess(String response, String key, String sucCode) {
        // Stays false for malformed JSON, a missing key or a different value; a parse error is
        // only printed.
        boolean is_success = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(key)) {
                // getString coerces numbers and booleans to text, so a numeric code of 200 in the
                // JSON still equals a sucCode of "200".
                is_success = sucCode.equals(jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is_success;
    }

    /**
     * 判断返回json中是否包含 键
     *
     * @param response
     * @param key      判断键 是否在 json对象中
     * @return true:有 false:没有
     */
    public static boolean isHasKey(String response, String key) {
        // Returns false both for a missing key and for input that is not a JSON object, so callers
        // cannot tell these apart.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(key)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取json 根据key获取 value
     *
     * @param response
     * @param key      要查询 的键
     * @return 对应的值，没有时为 ""
     */
    public static String getJsonStr(String response, String key) {
        // Empty string is the default for a missing key or unparsable input; a nested object comes
        // back as its JSON text, which is what lets callers pass the result into another lookup.
        String values = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(key))
                values = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return values;
    }

    public static JSONObject getJsonObject(String response, String key) {
        try {
            // optJSONObject yields null when the key is absent or its value is not an object; only
            // a malformed response reaches the catch, which also returns null.
            return new JSONObject(response).optJSONObject(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取 错误信息
     *
     * @param response 完整的json
     * @return json中 errMsg
     */
    public static String getErrMsg(String response) {
        // Lookup order is errMsg first, then message; the fixed default text is kept when neither
        // exists or the response is not JSON.
        String message = "未知错误";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("errMsg"))
                message = jsonObject.getString("errMsg");
            else if (jsonObject.has("message"))
                message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * bean转集合 方法
     *
     * @param classEntryObj
     * @return
     */
    public static Map<String, Object> bean2Map(Object classEntryObj) {
        // Null input returns null rather than an empty map; only fields declared on the object's
        // own class are read, not inherited ones, though static fields are included.
        if (classEntryObj == null) return null;
        Map<String, Object> params = new HashMap<>();
        Field[] fields = classEntryObj.getClass().getDeclaredFields();
        for (Field field : fields) {
            // setAccessible lets private fields be read; a field that still cannot be read is
            // skipped instead of aborting the whole map.
            field.setAccessible(true);
            String fieldName = field.getName();
            Object value;
            try {
                value = field.get(classEntryObj);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                continue;
            }
            params.put(fieldName, value);
        }
        return params;
    }

    /**
     * dp转px
     *
     * @param dip
     * @return
     */
    public static int dp2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.0, so 28px rather than the truncated 27.
        return (int) (dip * density + 0.5f);
    }

    public static void showToast(final Context context, final String str) {
        // A Toast needs a looper thread; off the main thread the call is posted to the main
        // looper, so this returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

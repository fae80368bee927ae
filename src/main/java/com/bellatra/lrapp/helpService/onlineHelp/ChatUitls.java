/*
 * Creates random UUIDs and keeps the latest in the app's SPUtils store under one key; getUUID
 * overwrites it on every call, and getLocalUUID returns the stored value, or an empty string when
 * none exists.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.utils.SPUtils;

import java.util.UUID;

public class ChatUitls {
    private static final String UUID_SP_KEY="uuid_key";
    /**
     * 生成新的uuid并保存
     */
    public static String getUUID() {
        String uniqueID=UUID.randomUUID().toString();
        saveUUIDToLocal(uniqueID);
        return  uniqueID;
    }

    /**
     * 持久化uuid
     */
    private static void saveUUIDToLocal(String uniqueID) {
        SPUtils.put(JLRApplication.getInstance(),UUID_SP_KEY,uniqueID);
    }

    /**
     * 获取之前存储的uuid
     */
    public static String getLocalUUID() {
        return (String ) SPUtils.get(JLRApplication.getInstance(),UUID_SP_KEY,"");
    }



}

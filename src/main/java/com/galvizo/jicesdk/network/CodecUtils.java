/*
 * Static helpers that turn strings into transport-safe text: a URL-encode-then-Base64 pair that
 * round-trips a string, and an MD5 digest rendered as lowercase hex. Failures are swallowed,
 * giving null from the Base64 pair and an empty string from md5.
 */
package com.galvizo.jicesdk.network;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;

public class CodecUtils {

    public static String encodeUrlBase64(String source) {
        try {
            // URL-encoding first limits the Base64 input to ASCII. getBytes here and new String in
            // decodeUrlBase64 both use the platform default charset.
            source = URLEncoder.encode(source, "utf-8");
            return Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodeUrlBase64(String source) {
        try {
            byte[] result = Base64.decode(source, Base64.NO_WRAP);
            String str = new String(result);
            return URLDecoder.decode(str, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHexString(byte[] keyData) {
        StringBuilder sb = new StringBuilder();
        try {
            for (byte aKeyData : keyData) {
                // Masking turns a signed byte into 0..255, so -1 becomes 255 and prints as "ff"
                // rather than a sign-extended "ffffffff".
                int k = aKeyData & 0xFF;
                String temp = Integer.toHexString(k);
                // Single-digit values are left-padded so each byte yields exactly two characters,
                // e.g. 10 gives "0a" and a 16-byte digest gives 32 characters.
                if (temp.length() == 1) {
                    sb.append("0");
                    sb.append(temp);
                } else {
                    sb.append(temp);
                }
            }
        } catch (Exception e) {
            // do nothing.
        }
        return sb.toString();
    }

    public static String md5(String src) {
        // Null or empty input returns an empty string instead of a digest of zero bytes.
        if (src == null || src.length() == 0) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            byte[] keyData = src.getBytes("UTF-8");
            keyData = md5.digest(keyData);
            return toHexString(keyData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

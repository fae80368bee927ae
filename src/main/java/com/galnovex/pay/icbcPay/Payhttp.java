/*
 * Builds the sign for a payment request from its parameters and the merchant key. generateSign
 * depends only on its inputs, so the same map and key always give the same 32-character upper-case
 * hex string.
 */
package com.galnovex.pay.icbcPay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of the payment requests.
 */
public class Payhttp {

    /**
     * The parameters sorted by name and joined as name=value&amp;... (empty values left out), then
     * "&amp;key=" and the merchant key appended; the sign is the upper-case MD5 hex of that text.
     */
    public static String generateSign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap orders the names by String natural order and leaves the caller's
        // map untouched; e.g. {b=2, a=1, c=} with key k gives the text a=1&b=2&key=k.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            if (value == null || "".equals(value.toString())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(value).append('&');
        }
        sb.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte in 0–255, so %02X writes exactly two digits
                // per byte and pads values below 16 with a zero.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

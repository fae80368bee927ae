/*
 * Two independent helpers for web page URLs: encode percent-escapes the characters a URL cannot
 * carry raw, and parse splits the query string into a name-to-value map.
 */
package com.capgemini.app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL helpers for the H5 pages.
 */
public class UrlUtil {

    public static class UrlEntity {
        /**
         * The query parameters, name to value; null when the URL has no query.
         */
        public Map<String, String> params;
    }

    /**
     * Percent-encodes (UTF-8) every character outside printable ASCII, such as Chinese names, and
     * spaces; the URL's own signs (?, &, =, /, #) stay as they are.
     */
    public static String encode(String url) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // Printable ASCII from '!' to '~' is kept, so '%' passes through and an already
            // encoded URL is not encoded twice; "a 中" becomes "a%20%E4%B8%AD", the space swapped
            // from URLEncoder's "+".
            if (c > ' ' && c < 127) {
                sb.append(c);
            } else {
                try {
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Splits the query of a URL into its parameters.
     */
    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        int index = url.indexOf('?');
        // No query, or a '?' at the very end, leaves params null rather than an empty map.
        if (index < 0 || index == url.length() - 1) {
            return entity;
        }
        entity.params = new HashMap<>();
        for (String pair : url.substring(index + 1).split("&")) {
            // Limit 2 keeps '=' inside values, and values are not decoded: "?a=1&b=x=y&c" gives a
            // to 1, b to x=y and c to an empty value; a repeated name keeps its last value.
            String[] keyValue = pair.split("=", 2);
            entity.params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return entity;
    }
}

/*
 * Blocking HTTP helpers built on HttpURLConnection: a connectivity check, two JSON POSTs (one
 * reporting only success, one returning the response body), and a GET that follows one redirect by
 * hand. Each request applies the optional SSL socket factory only to HTTPS connections and uses
 * 30-second connect and read timeouts. Each one also catches every Throwable, so callers get false
 * or null instead of an exception. The static userAgent and gzipEnabled settings are shared across
 * calls. gzipCompress builds compressed request bodies, and readAllBytes drains response streams
 * after gzip-encoded responses are unwrapped.
 */
package com.galvizo.jicesdk.network;

import android.content.Context;
import android.text.TextUtils;

import com.galvizo.jicesdk.device.NetworkInfo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * inner network utils
 *
 */
public class HttpUtils2 {

    /**
     * Optional User-Agent value; the header is skipped while this is null or empty.
     */
    private static String userAgent;
    /**
     * When true, postJson gzips its body and sends a matching Content-Encoding header;
     * postForBytes does not read this flag and always sends plain bytes.
     */
    private static boolean gzipEnabled = true;

    /**
     * Treats the types "no" and "2g" as unavailable, and so is any exception from the lookup. A
     * null type throws in equals and is caught, also giving false; any other string counts as
     * available.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            final String priorStr = NetworkInfo.getNetworkType(context);
            if (priorStr.equals("no") || priorStr.equals("2g")) {
                return false;
            }
        } catch (Exception e) {
            Logger2.log("jiceSDK", "post data failed:natework is not available.");
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the server answers 200; the response body is never read, and any
     * other status or thrown error gives false.
     */
    public static boolean postJson(String url, String json, SSLSocketFactory sslSocketFactory) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        BufferedOutputStream oos = null;
        boolean usePost = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // setup ssl factory
            if (sslSocketFactory != null) {
                if (conn instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                }
            }
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("AcceptEncoding", "gzip, deflate");
            if (!TextUtils.isEmpty(userAgent)) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            // The Content-Encoding header must agree with the branch below that decides whether
            // the written body is compressed.
            if (gzipEnabled) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }

            os = conn.getOutputStream();
            // send data
            if (gzipEnabled) {
                // If gzipCompress fails it returns null, so write throws and the catch turns the
                // call into a false result.
                os.write(gzipCompress(json.getBytes("UTF-8")));
                os.flush();
            } else {
                oos = new BufferedOutputStream(os);
                oos.write(json.getBytes("UTF-8"));
                oos.flush();
            }
            // getResponseCode completes the request and blocks until the status line arrives or
            // the read timeout expires.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                usePost = true;
            }
        } catch (Throwable e) {
            Logger2.log("jiceSDK", "post data failed:" + e.getMessage());
        } finally {
            // Each close swallows its own IOException so the remaining cleanup steps still run.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }

            if (conn != null) {
                try {
                    // For error statuses such as 404, getInputStream throws, and that exception is
                    // ignored before disconnect.
                    conn.getInputStream().close();
                } catch (Exception e) {
                }
                conn.disconnect();
            }
        }
        return usePost;
    }

    /**
     * Same POST setup as postJson, but the body always goes out uncompressed and the full response
     * body is returned on 200. Any other status or failure returns null.
     */
    public static byte[] postForBytes(String url, String json, SSLSocketFactory sslSocketFactory) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        BufferedOutputStream oos = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // setup ssl factory
            if (sslSocketFactory != null) {
                if (conn instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                }
            }
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            if (!TextUtils.isEmpty(userAgent)) {
                conn.setRequestProperty("User-Agent", userAgent);
            }

            os = conn.getOutputStream();
            // send data
            oos = new BufferedOutputStream(os);
            oos.write(json.getBytes("UTF-8"));
            oos.flush();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String contentEncoding = conn.getContentEncoding();
                // Only a Content-Encoding containing "gzip" is unwrapped; other encodings, such as
                // deflate, are returned as raw bytes.
                if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                    is = new GZIPInputStream(conn.getInputStream());
                } else {
                    is = conn.getInputStream();
                }
                // The body is fully read before the finally block closes the streams and
                // disconnects.
                return readAllBytes(is);
            }
        } catch (Throwable e) {
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            // When is wraps the connection stream in a GZIPInputStream, closing it also closes the
            // inner stream.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            if (conn != null) {
                try {
                    conn.getInputStream().close();
                } catch (IOException e) {
                }
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns the complete gzip output for the given bytes, or null if compression fails.
     */
    private static byte[] gzipCompress(byte[] unCompressData) {
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;
        try {
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            gos.write(unCompressData);
            // finish writes the gzip trailer before toByteArray reads the buffer; reading earlier
            // would yield incomplete output.
            gos.finish();
            gos.close();
            byte[] b = bos.toByteArray();
            return b;
        } catch (Exception ex) {
            return null;
        } finally {
            // Repeating close is harmless after a successful run and releases the compressor when
            // write or finish threw before the first close.
            if (gos != null) {
                try {
                    gos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads at most 8 KB per call until read returns -1, so a 20 KB body needs at least three data
     * reads before the end marker. A null stream returns null.
     */
    private static byte[] readAllBytes(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] temp = new byte[8 * 1024];
        while (true) {
            int len = is.read(temp, 0, temp.length);
            if (len == -1) {
                break;
            }
            bos.write(temp, 0, len);
        }
        bos.flush();
        return bos.toByteArray();
    }

    /**
     * Fetches a URL with GET and returns the body on 200, following one 301 or 302 redirect
     * manually; any other final status or any error returns null.
     */
    public static byte[] getBytes(String url, SSLSocketFactory sslSocketFactory) throws IOException {
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (sslSocketFactory != null) {
                if (conn instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                }
            }

            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("AcceptEncoding", "gzip,deflate");
            // The first request sends no User-Agent or Content-Encoding header; only the
            // redirected request below adds them.
            int responseCode = conn.getResponseCode();
            //处理重定向
            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                // A missing Location header makes new URL throw, and the catch turns that into a
                // null result.
                String newUrl = conn.getHeaderField("Location");
                URL resolvedURL = new URL(newUrl);
                conn = (HttpURLConnection) resolvedURL .openConnection();
                // setup ssl factory
                if (sslSocketFactory != null) {
                    if (conn instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                    }
                }
                conn.setConnectTimeout(30 * 1000);
                conn.setReadTimeout(30 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("AcceptEncoding", "gzip,deflate");
                if (!TextUtils.isEmpty(userAgent)) {
                    conn.setRequestProperty("User-Agent", userAgent);
                }
                if (gzipEnabled) {
                    conn.setRequestProperty("Content-Encoding", "gzip");
                }
                // The redirected status replaces the first one, so a second redirect status here
                // falls through to null.
                responseCode = conn.getResponseCode();
            }
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String contentEncoding = conn.getContentEncoding();
                if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                    is = new GZIPInputStream(conn.getInputStream());
                } else {
                    is = conn.getInputStream();
                }
                return readAllBytes(is);
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            if (conn != null) {
                try {
                    conn.getInputStream().close();
                } catch (IOException ignored) {
                }
                conn.disconnect();
            }
        }
        return null;
    }
}

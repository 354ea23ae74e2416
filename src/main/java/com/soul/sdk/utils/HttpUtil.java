package com.soul.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls for the SDK's worker threads. Each answers null or false on any failure.
 */
public class HttpUtil {
    private static final int TIMEOUT = 10000;

    /** The body of a GET, or null. */
    public static String get(String url) {
        return request(url, null);
    }

    /** Posts a form-encoded body and answers the reply, or null. */
    public static String post(String url, String form) {
        return request(url, form);
    }

    /** Saves the body of a GET to file; a failed download leaves no file. */
    public static boolean download(String url, File file) {
        boolean saved;
        try (OutputStream out = new FileOutputStream(file)) {
            saved = transfer(url, null, out);
        } catch (IOException e) {
            saved = false;
        }
        if (!saved) {
            file.delete();
        }
        return saved;
    }

    private static String request(String url, String form) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            return transfer(url, form, body) ? body.toString("UTF-8") : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Sends the request (a POST when form is given) and copies a 200 reply's body to out. */
    private static boolean transfer(String url, String form, OutputStream out) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            if (form != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream request = conn.getOutputStream()) {
                    request.write(form.getBytes("UTF-8"));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = conn.getInputStream()) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            SGDebug.print_w("request " + url + " failed: " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}

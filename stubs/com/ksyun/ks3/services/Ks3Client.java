// Stand-in for the KS3 Android SDK 1.x (not served here; the storage server is the local stand-in): only the members this app calls.
// A put sends the file's bytes with HTTP PUT to {endpoint}/{bucket}/{key}; callbacks run on the main looper.
package com.ksyun.ks3.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.acl.CannedAccessControlList;
import com.ksyun.ks3.services.handler.PutObjectACLResponseHandler;
import com.ksyun.ks3.services.handler.PutObjectResponseHandler;
import cz.msebera.android.httpclient.Header;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Ks3Client {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String endpoint;

    /**
     * The access key, secret key and context are dropped, so every request this stub sends is
     * unsigned; the KS3 SDK uses the key pair to sign each request.
     */
    public Ks3Client(String accessKey, String secretKey, Context context) {}

    public String getEndpoint() { return endpoint; }

    public void setEndpoint(String endpoint) { this.endpoint = endpoint; }

    /**
     * This stub has no way to cancel an upload, so onTaskCancel is never called; after
     * onTaskStart, exactly one of onTaskSuccess or onTaskFailure is posted, then onTaskFinish.
     */
    public void putObject(String bucket, String key, File file, PutObjectResponseHandler handler) {
        main.post(handler::onTaskStart);
        new Thread(() -> {
            HttpURLConnection c = null;
            try {
                c = open(bucket, key, "");
                String type = URLConnection.guessContentTypeFromName(key);
                c.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
                long total = file.length(), sent = 0;
                c.setFixedLengthStreamingMode(total);
                byte[] buf = new byte[8192];
                try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        sent += n;
                        double percent = total == 0 ? 100 : sent * 100.0 / total;
                        main.post(() -> handler.onTaskProgress(percent));
                    }
                }
                int status = c.getResponseCode();
                if (status / 100 == 2) {
                    read(c.getInputStream());
                    main.post(() -> handler.onTaskSuccess(status, new Header[0]));
                } else {
                    String body = read(c.getErrorStream());
                    main.post(() -> handler.onTaskFailure(status, new Ks3Error(status, body), new Header[0], body,
                            new IOException("HTTP " + status)));
                }
            } catch (IOException e) {
                main.post(() -> handler.onTaskFailure(0, null, new Header[0], null, e));
            } finally {
                if (c != null) c.disconnect();
                main.post(handler::onTaskFinish);
            }
        }).start();
    }

    public void putObjectACL(String bucket, String key, CannedAccessControlList acl, PutObjectACLResponseHandler handler) {
        new Thread(() -> {
            try {
                HttpURLConnection c = open(bucket, key, "?acl");
                c.setRequestProperty("x-kss-acl", acl.value);
                c.setFixedLengthStreamingMode(0);
                c.getOutputStream().close();
                int status = c.getResponseCode();
                String body = read(status / 100 == 2 ? c.getInputStream() : c.getErrorStream());
                c.disconnect();
                if (status / 100 == 2) main.post(() -> handler.onSuccess(status, new Header[0]));
                else main.post(() -> handler.onFailure(status, new Ks3Error(status, body), new Header[0], body,
                        new IOException("HTTP " + status)));
            } catch (IOException e) {
                main.post(() -> handler.onFailure(0, null, new Header[0], null, e));
            }
        }).start();
    }

    private HttpURLConnection open(String bucket, String key, String query) throws IOException {
        String base = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/" + bucket + "/" + key + query).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        return c;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}

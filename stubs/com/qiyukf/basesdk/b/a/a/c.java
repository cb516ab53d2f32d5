/*
 * Downloads an HTTP resource into a file, resuming from an offset by sending a Range header and
 * appending to the file only when the server answers 206. b and d share a volatile stop flag and
 * the open connection, so a call to d from another thread ends the copy loop and disconnects.
 * After a stop, neither done nor error is reported to the listener.
 */
package com.qiyukf.basesdk.b.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.download.DownloadEvents;

/**
 * Stands in for the Qiyu/NIM base SDK's HTTP file downloader (obfuscated com.qiyukf.basesdk.b.a.a.c),
 * as net.download.DownloadManager calls it: a() gives a client, b(request) downloads the request's url
 * into its file on the calling thread and reports to the request's listener, d() stops it.
 */
public class c {
    private volatile boolean stopped;
    private volatile HttpURLConnection connection;

    public static c a() {
        return new c();
    }

    /** A download request: url, target file, start offset and the listener that hears of it. */
    public static class a {
        final String url;
        final String path;
        final long offset;
        final DownloadEvents listener;

        a(a_2 builder) {
            this.url = builder.url;
            this.path = builder.path;
            this.offset = builder.offset;
            this.listener = builder.listener;
        }

        public static class a_2 {
            private final String url;
            private final String path;
            private long offset;
            private DownloadEvents listener;

            public a_2(String url, String path) {
                this.url = url;
                this.path = path;
            }

            public a_2 b(DownloadEvents listener) {
                this.listener = listener;
                return this;
            }

            public a_2 a(long offset) {
                this.offset = offset;
                return this;
            }

            public a c() {
                return new a(this);
            }
        }
    }

    public void b(a request) {
        DownloadEvents listener = request.listener;
        if (listener != null) {
            listener.notifyStart(request.url);
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            connection = conn;
            if (request.offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + request.offset + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("http status " + code);
            }
            // a server that ignores the range sends the whole file again
            long done = code == HttpURLConnection.HTTP_PARTIAL ? request.offset : 0;
            long length = conn.getContentLengthLong();
            if (listener != null) {
                listener.notifyAdded(request.url, length < 0 ? -1 : done + length);
            }
            File file = new File(request.path);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        listener.notifyProgress(request.url, done);
                    }
                }
            }
            if (stopped) {
                return;
            }
            if (listener != null) {
                listener.notifyDone(request.url);
            }
        } catch (Exception e) {
            if (!stopped && listener != null) {
                listener.notifyError(request.url, String.valueOf(e.getMessage()));
            }
        } finally {
            connection = null;
        }
    }

    public void d() {
        stopped = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}

/*
 * Downloads one URL to a file on whatever thread calls run(). Subclasses supply the URL and cache
 * directory, may override the file name, and get results through onLoadSuccess or onLoadError. The
 * body is written to a .tmp sibling and renamed onto the target only after it has been read in
 * full, so a partial download never sits at the final path. Any exception, from creating the
 * directory to the rename, deletes the temp file and goes to onLoadError, and the connection is
 * released in every case.
 */
package res;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A resource download: run() fetches getUrl() into getCacheDir()/getFileName() through a
 * temporary file, then reports onLoadSuccess(path) or onLoadError(e).
 */
public abstract class ResTask implements Runnable {

    public abstract String getUrl();

    public abstract String getCacheDir();

    /**
     * The last path segment of the url, without its query.
     */
    public String getFileName() {
        String url = getUrl();
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        if (q >= 0) {
            url = url.substring(0, q);
        }
        // lastIndexOf returns -1 when there is no slash, so +1 keeps the whole string.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public void onLoadError(Exception e) {
    }

    public void onLoadSuccess(String filePath) {
    }

    @Override
    public void run() {
        // getFileName is called twice here, so it must give the same name both times for the temp
        // file and the target to pair up.
        File dir = new File(getCacheDir());
        File target = new File(dir, getFileName());
        File temp = new File(dir, getFileName() + ".tmp");
        HttpURLConnection connection = null;
        try {
            // A directory that is still absent after mkdirs returns false counts as a failure.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            // The timeouts are in milliseconds: 15 s to connect and 30 s for each blocking read,
            // not for the whole download.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Integer division keeps only 200 to 299: 204/100 is 2 and passes, while 304/100 is 3
            // and fails.
            if (code / 100 != 2) {
                throw new java.io.IOException("http " + code + " for " + getUrl());
            }
            // try-with-resources closes both streams before the rename, so the temp file is
            // complete when it is moved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The old target is removed first because File.renameTo's behavior over an existing
            // file depends on the platform.
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot move " + temp + " to " + target);
            }
            // An exception thrown inside onLoadSuccess also reaches the catch below, which then
            // calls onLoadError after a success has already been reported.
            onLoadSuccess(target.getAbsolutePath());
        } catch (Exception e) {
            // The temp file may not exist yet, in which case delete just returns false.
            temp.delete();
            onLoadError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

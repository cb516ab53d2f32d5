package loader;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * One file to fetch through {@link ResourceLoader}: its url, the folder it is kept in and its file
 * name there (the url's MD5 unless a subclass names it). The loader calls back on the main thread.
 */
public abstract class LoadCallback {

    public abstract String getUrl();

    public abstract String getCacheDir();

    public String getFileName() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(getUrl().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(getUrl().hashCode());
        }
    }

    public void onLoadSuccess(String path) {
    }

    public void onLoadError(Exception e) {
    }
}

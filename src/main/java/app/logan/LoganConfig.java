/*
 * Holds the settings for the Logan writer: internal and external directories, AES key and IV, size
 * and age limits, and a flush interval. Builder collects values over its own defaults, and build
 * copies each one into a new config through the static apply helpers. isValid then reports whether
 * both directories and both crypto arrays are present; build itself checks nothing.
 */
package app.logan;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

public class LoganConfig {
    /**
     * The key and IV keep the array references passed in, not copies, so later changes to the
     * caller's arrays show here.
     */
    public byte[] aesIv;
    public byte[] aesKey;
    public String externalDir;
    /**
     * Set to 500 by the constructor; neither Builder nor any setter here changes it.
     */
    public long flushIntervalMs;
    public String internalDir;
    public long maxAge;
    public long maxDirSize;
    public long maxFileSize;

    /**
     * Only the directories, file size, key and IV have setters, so maxAge and maxDirSize always
     * keep the defaults below in a built config.
     */
    public static final class Builder {
        public String internalDir;
        public String externalDir;
        public long maxFileSize;
        public byte[] key;
        public byte[] iv;
        public long maxAge;
        public long maxDirSize;

        public Builder() {
            // 10485760 is 10 MiB, 604800000 is seven days if read as milliseconds and 52428800 is
            // 50 MiB. All three equal the LoganConfig constructor defaults.
            this.maxFileSize = 10485760;
            this.maxAge = 604800000;
            this.maxDirSize = 52428800;
        }

        public Builder setInternalDir(String internalDir) {
            this.internalDir = internalDir;
            return this;
        }

        public Builder setExternalDir(String externalDir) {
            this.externalDir = externalDir;
            return this;
        }

        public Builder setMaxFileSizeMb(long maxFileSizeInMb) {
            // Converts megabytes to bytes: 5 becomes 5 * 1048576 = 5242880.
            this.maxFileSize = maxFileSizeInMb * 1048576;
            return this;
        }

        public Builder setKey(byte[] key) {
            this.key = key;
            return this;
        }

        public Builder setIv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        /**
         * Each value is copied as is, so an unset directory, key or IV stays null and isValid
         * returns false.
         */
        public LoganConfig build() {
            AppMethodBeat.i(16220);
            LoganConfig loganConfig = new LoganConfig();
            LoganConfig.applyInternalDir(loganConfig, this.internalDir);
            LoganConfig.applyExternalDir(loganConfig, this.externalDir);
            LoganConfig.applyMaxFileSize(loganConfig, this.maxFileSize);
            LoganConfig.applyMaxDirSize(loganConfig, this.maxDirSize);
            LoganConfig.applyMaxAge(loganConfig, this.maxAge);
            LoganConfig.applyKey(loganConfig, this.key);
            LoganConfig.applyIv(loganConfig, this.iv);
            AppMethodBeat.o(16220);
            return loganConfig;
        }
    }

    public LoganConfig() {
        this.maxFileSize = 10485760;
        this.maxAge = 604800000;
        this.flushIntervalMs = 500;
        this.maxDirSize = 52428800;
    }

    public boolean isValid() {
        AppMethodBeat.i(16224);
        // Empty strings count as missing directories. The key and IV are only checked for null,
        // not for length.
        if (TextUtils.isEmpty(this.internalDir) || TextUtils.isEmpty(this.externalDir) || this.aesKey == null || this.aesIv == null) {
            AppMethodBeat.o(16224);
            return false;
        }
        AppMethodBeat.o(16224);
        return true;
    }

    public final void setExternalDir(String externalDir) {
        this.externalDir = externalDir;
    }

    public final void setInternalDir(String internalDir) {
        this.internalDir = internalDir;
    }

    public final void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public final void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public final void setKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }

    public final void setIv(byte[] aesIv) {
        this.aesIv = aesIv;
    }

    public final void setMaxDirSize(long maxDirSize) {
        this.maxDirSize = maxDirSize;
    }

    /**
     * The apply helpers are static pass-throughs to the setters, called by Builder.build in a
     * fixed order.
     */
    public static void applyInternalDir(LoganConfig loganConfig, String internalDir) {
        AppMethodBeat.i(16229);
        loganConfig.setInternalDir(internalDir);
        AppMethodBeat.o(16229);
    }

    public static void applyExternalDir(LoganConfig loganConfig, String externalDir) {
        AppMethodBeat.i(16230);
        loganConfig.setExternalDir(externalDir);
        AppMethodBeat.o(16230);
    }

    public static void applyMaxFileSize(LoganConfig loganConfig, long maxFileSize) {
        AppMethodBeat.i(16231);
        loganConfig.setMaxFileSize(maxFileSize);
        AppMethodBeat.o(16231);
    }

    public static void applyMaxAge(LoganConfig loganConfig, long maxAge) {
        AppMethodBeat.i(16234);
        loganConfig.setMaxAge(maxAge);
        AppMethodBeat.o(16234);
    }

    public static void applyKey(LoganConfig loganConfig, byte[] key) {
        AppMethodBeat.i(16235);
        loganConfig.setKey(key);
        AppMethodBeat.o(16235);
    }

    public static void applyIv(LoganConfig loganConfig, byte[] iv) {
        AppMethodBeat.i(16236);
        loganConfig.setIv(iv);
        AppMethodBeat.o(16236);
    }

    public static void applyMaxDirSize(LoganConfig loganConfig, long maxDirSize) {
        AppMethodBeat.i(16232);
        loganConfig.setMaxDirSize(maxDirSize);
        AppMethodBeat.o(16232);
    }
}

// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): its entry point. Every licensed operation first asks the
// SDK's LicenceChecker; no licence verifies here (the licence server stand-in refuses), so each one
// ends on the SDK's refusal path: preloads complete with -8, tracks fail to prepare with -8, and song
// scores report "License fail." from their prepare.
package com.tencent.txcopyrightedmedia;

import android.content.Context;

import com.tencent.txcopyrightedmedia.impl.utils.LicenceChecker;
import com.tencent.txcopyrightedmedia.impl.utils.MidiSongScoreImpl;

import java.util.HashSet;
import java.util.Set;

public class TXCopyrightedMedia {
    public static final int ERR_LICENCE = -8;
    private static TXCopyrightedMedia instance;

    private Context context;
    private String licenceKey;
    private boolean initialized;
    private final Set<String> preloaded = new HashSet<>();

    public static synchronized TXCopyrightedMedia instance() {
        if (instance == null) instance = new TXCopyrightedMedia();
        return instance;
    }

    /** licenceUrl: where the SDK downloads its licence file from; key: the licence key. */
    public void setLicense(Context context, String licenceUrl, String key) {
        this.context = context == null ? null : context.getApplicationContext();
        this.licenceKey = key;
        LicenceChecker checker = LicenceChecker.getInstance();
        checker.context = this.context;
        checker.licence.downloadUrl = licenceUrl;
        checker.licence.licenceKey = key;
    }

    public void init() {
        initialized = true;
    }

    public void destroy() {
        initialized = false;
        preloaded.clear();
    }

    public Context getApplicationContext() {
        return context;
    }

    /** 0 when the licence verifies, else the checker's code. */
    int checkLicence() {
        if (context == null) return -1;
        return LicenceChecker.getInstance().checkLicence(context);
    }

    public boolean isMusicPreloaded(String musicId, String bitrateDefinition) {
        return preloaded.contains(musicId + "/" + bitrateDefinition);
    }

    /** The SDK preloads on a thread of its own and calls back from there (the callers post to the main thread). */
    public void preloadMusic(String musicId, String bitrateDefinition, String token, ITXMusicPreloadCallback callback) {
        Thread worker = new Thread(() -> preload(musicId, bitrateDefinition, callback), "TXCM-preload");
        worker.setDaemon(true);
        worker.start();
    }

    private void preload(String musicId, String bitrateDefinition, ITXMusicPreloadCallback callback) {
        if (callback != null) callback.onPreloadStart(musicId, bitrateDefinition);
        int licence = checkLicence();
        if (licence != 0) {
            if (callback != null) callback.onPreloadComplete(musicId, bitrateDefinition, ERR_LICENCE, "License fail. " + licence);
            return;
        }
        if (!initialized) {
            if (callback != null) callback.onPreloadComplete(musicId, bitrateDefinition, -1, "not init");
            return;
        }
        preloaded.add(musicId + "/" + bitrateDefinition);
        if (callback != null) {
            callback.onPreloadProgress(musicId, bitrateDefinition, 1f);
            callback.onPreloadComplete(musicId, bitrateDefinition, 0, null);
        }
    }

    public void cancelPreloadMusic(String musicId, String bitrateDefinition) {
        preloaded.remove(musicId + "/" + bitrateDefinition);
    }

    public ITXCMMusicTrack createMusicTrack(TXCMMusicInfo info) {
        return new LicensedTrack(this, info);
    }

    public ITXSongScore createSongScore(TXSongScoreConfig config) {
        return new MidiSongScoreImpl(config);
    }

    public static String genMusicURI(String musicId, int type, String bitrateDefinition) {
        return "CopyRightMusic://audiotype=" + type + "&musicid=" + musicId + "&bitrateDefinition=" + bitrateDefinition;
    }

    /** A track plays only a preloaded song under a verified licence; otherwise prepare reports the error. */
    static final class LicensedTrack implements ITXCMMusicTrack {
        private final TXCopyrightedMedia media;
        private final TXCMMusicInfo info;
        private OnPreparedListener preparedListener;
        private OnErrorListener errorListener;
        private boolean prepared;

        LicensedTrack(TXCopyrightedMedia media, TXCMMusicInfo info) {
            this.media = media;
            this.info = info;
        }

        @Override public void setOnPreparedListener(OnPreparedListener listener) { preparedListener = listener; }
        @Override public void setOnErrorListener(OnErrorListener listener) { errorListener = listener; }

        @Override
        public void prepare() {
            int licence = media.checkLicence();
            if (licence != 0) {
                if (errorListener != null) errorListener.onError(ERR_LICENCE, "License fail. " + licence);
                return;
            }
            if (!media.isMusicPreloaded(info.musicId, info.bitrateDefinition)) {
                if (errorListener != null) errorListener.onError(-2, "music not preloaded");
                return;
            }
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared();
        }

        @Override public void start() { }
        @Override public void pause() { }
        @Override public void stop() { prepared = false; }
        @Override public void destroy() { prepared = false; }
        @Override public void seek(int positionMs) { }
        @Override public long getDuration() { return 0; }
        @Override public int readAudioFrame(TXCMAudioFrameInfo frameInfo) { return -1; }
        @Override public Object getProxy(Object engineObject) { return null; }
    }
}

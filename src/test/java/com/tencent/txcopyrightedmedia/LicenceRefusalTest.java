package com.tencent.txcopyrightedmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

/** The copyrighted-music licence check stays in force: no licence verifies, and the refusal path runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LicenceRefusalTest {

    /**
     * Records each of those callbacks as a string in call order, so a test can assert which error
     * came first and which came second.
     */
    static class Errors implements ITXSongScoreCallback {
        final List<String> seen = new ArrayList<>();
        @Override public void onMIDISCoreUpdate(int currentScore, int totalScore, int streakTimes) { seen.add("update"); }
        // The scorer answers the grove query once on registration; that is no error.
        @Override public void onMIDIGroveAndHint(boolean isStart, float[][] notes, int hitNote) { }
        @Override public void onMIDIScoreFinish(int[] scoreArray, int totalScore) { seen.add("finish"); }
        @Override public void onMIDIScorePrepared() { seen.add("prepared"); }
        @Override public void onMIDIScoreError(int errCode, String errMsg) { seen.add(errCode + " " + errMsg); }
    }

    /**
     * Builds a 16 kHz mono scorer and attaches the recorder before any prepare call, so the first
     * refusal is captured.
     */
    private static ITXSongScore songScore(Errors errors) {
        TXSongScoreConfig cfg = new TXSongScoreConfig();
        cfg.sampleRate = 16000;
        cfg.channel = 1;
        ITXSongScore score = TXCopyrightedMedia.instance().createSongScore(cfg);
        score.setSongScoreCallback(errors);
        return score;
    }

    @Test
    public void withoutALicenceTheSongScoreAndPreloadAreRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TXCopyrightedMedia.instance().setLicense(context, "http://127.0.0.1:1/licence", "key");
        TXCopyrightedMedia.instance().init();

        Errors errors = new Errors();
        ITXSongScore score = songScore(errors);
        score.prepare();
        // -7: no licence file; the download the checker then starts is refused too.
        assertEquals("-8 License fail. -7", errors.seen.get(0));
        // Calling finish after a failed prepare reports -9, showing that the scorer never reached
        // its prepared state.
        score.finish();
        assertEquals("-9 SongScore not prepared.", errors.seen.get(1));

        // the preload answers from the SDK's own thread
        java.util.concurrent.atomic.AtomicInteger code = new java.util.concurrent.atomic.AtomicInteger(1);
        // code starts at 1, and the wait below ends once onPreloadComplete stores any other value;
        // the expected -8 is the same licence-failure code the scorer reported.
        TXCopyrightedMedia.instance().preloadMusic("m1", "audio/hi", "token", new ITXMusicPreloadCallback() {
            @Override public void onPreloadStart(String musicId, String bitrate) { }
            @Override public void onPreloadProgress(String musicId, String bitrate, float progress) { }
            @Override public void onPreloadComplete(String musicId, String bitrate, int errorCode, String errorMsg) { code.set(errorCode); }
        });
        TestBackend.await(() -> code.get() != 1);
        assertEquals(-8, code.get());
        // A refused preload leaves nothing recorded as preloaded for that id and bitrate.
        assertFalse(TXCopyrightedMedia.instance().isMusicPreloaded("m1", "audio/hi"));
    }

    @Test
    public void aLicenceSignedWithAnotherKeyIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TXCopyrightedMedia.instance().setLicense(context, "http://127.0.0.1:1/licence", "key");
        // A new 2048-bit RSA key is made on each run, so the signature comes from a key the SDK
        // does not hold.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        // The licence body is stored Base64-encoded as it is, with the signature taken over those
        // same bytes, so the file is well formed and only the signing key is wrong.
        byte[] body = "{\"appData\":[]}".getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("SHA256WithRSA");
        signer.initSign(pair.getPrivate());
        signer.update(body);
        JSONObject licence = new JSONObject();
        licence.put("appId", 1);
        licence.put("encryptedLicense", Base64.encodeToString(body, Base64.NO_WRAP));
        licence.put("signature", Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        // The file goes under the app's files directory at liteav/licence, so prepare finds a file
        // and reaches the signature check rather than failing with -7.
        File dir = new File(context.getFilesDir(), "liteav/licence");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "TXCopyrightedMedia.licence"))) {
            out.write(licence.toString().getBytes(StandardCharsets.UTF_8));
        }

        Errors errors = new Errors();
        songScore(errors).prepare();
        // -2: the signature does not verify against the SDK's key.
        assertEquals("-8 License fail. -2", errors.seen.get(0));
    }
}

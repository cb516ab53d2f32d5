package com.tencent.karaoke.audiobasesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.karaoke.audiobasesdk.scorer.MIDIScoreConfig;
import com.tencent.karaoke.audiobasesdk.scorer.MIDIScoreFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A sung pitch track scored against a MIDI through the scorer the song score uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MIDIScoreTest {
    private static final int RATE = 16000;

    /** 40 ms of a sine at hz, 16-bit mono little-endian. */
    private static byte[] tone(double hz) {
        int n = RATE * 40 / 1000;
        byte[] out = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            short v = (short) (hz <= 0 ? 0 : 8000 * Math.sin(2 * Math.PI * hz * i / RATE));
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    private static double hzOf(int midi) {
        return 440 * Math.pow(2, (midi - 69) / 12.0);
    }

    private static IMIDIScore prepared(List<int[]> updates, int[][] finished) {
        MIDIScoreConfig.Builder builder = new MIDIScoreConfig.Builder();
        builder.setSample(RATE);
        builder.setChannel(1);
        builder.setBitDepth(2);
        IMIDIScore score = MIDIScoreFacade.Companion.createMIDIScore(builder.build());
        // Two sentences: A4 for 0-1000 ms, C5 for 1000-2000 ms (the text MidiSongScoreImpl writes).
        byte[] notes = "0\t1000\t69\n1000\t1000\t72\n".getBytes(StandardCharsets.UTF_8);
        assertEquals(0, score.init(notes, new int[]{0, 1000, 1000, 2000}));
        score.setUpdateScoreCallback((current, total, index) -> updates.add(new int[]{current, total, index}));
        score.setFinishScoreCallback((scores, total) -> {
            finished[0] = scores;
            finished[1] = new int[]{total};
        });
        return score;
    }

    @Test
    public void onPitchSentenceScoresFullAndOffPitchScoresNothing() {
        List<int[]> updates = new ArrayList<>();
        int[][] finished = new int[2][];
        IMIDIScore score = prepared(updates, finished);
        for (int t = 0; t < 2000; t += 40) {
            // Sung on the note in the first sentence, a tritone off in the second.
            byte[] pcm = tone(t < 1000 ? hzOf(69) : hzOf(72 + 6));
            score.process(pcm, pcm.length, t);
        }
        score.finish();

        // One update as each sentence ends: its score, the running total, its index.
        assertEquals(2, updates.size());
        assertArrayEquals(new int[]{100, 100, 0}, updates.get(0));
        assertArrayEquals(new int[]{0, 100, 1}, updates.get(1));
        assertArrayEquals(new int[]{100, 0}, finished[0]);
        assertEquals(100, finished[1][0]);
        score.unInit();
    }

    @Test
    public void keyShiftMovesTheTargetAndSilenceMisses() {
        List<int[]> updates = new ArrayList<>();
        int[][] finished = new int[2][];
        IMIDIScore score = prepared(updates, finished);
        score.setKeyShift(2);
        for (int t = 0; t < 2000; t += 40) {
            // Two semitones up in the first sentence; nothing sung in the second.
            byte[] pcm = tone(t < 1000 ? hzOf(71) : 0);
            score.process(pcm, pcm.length, t);
        }
        score.finish();
        assertArrayEquals(new int[]{100, 0}, finished[0]);
        assertTrue(updates.size() >= 1);
        score.unInit();
    }
}

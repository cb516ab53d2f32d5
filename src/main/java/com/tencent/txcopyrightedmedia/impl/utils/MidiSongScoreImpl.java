/*
 * Wraps a MIDI scoring engine behind the song-score interface. The constructor builds the engine
 * from the config's sample rate and channel. setSongScoreCallback forwards the engine's update,
 * groove-hint and finish events to one listener. prepare checks the licence, then loads the note
 * and lyric files on a pool thread and initialises the engine. Note JSON becomes tab-separated
 * start, duration and pitch lines in milliseconds, and lyric "-->" lines become a flat array of
 * millisecond times. Every scoring call first passes checkReady, so it only reports an error until
 * the background load sets the prepared flag.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.karaoke.audiobasesdk.IMIDIGroveAndHitCallback;
import com.tencent.karaoke.audiobasesdk.IMIDIScore;
import com.tencent.karaoke.audiobasesdk.IMIDIScoreFinishCallback;
import com.tencent.karaoke.audiobasesdk.IMIDIScoreUpdateCallback;
import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.tencent.karaoke.audiobasesdk.scorer.MIDIScoreConfig;
import com.tencent.karaoke.audiobasesdk.scorer.MIDIScoreFacade;
import com.tencent.txcopyrightedmedia.ErrorCode;
import com.tencent.txcopyrightedmedia.ITXSongScore;
import com.tencent.txcopyrightedmedia.ITXSongScoreCallback;
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia;
import com.tencent.txcopyrightedmedia.TXSongScoreConfig;
import com.tencent.txcopyrightedmedia.TXSongScoreNoteItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MidiSongScoreImpl implements ITXSongScore {

    /**
     * Stays null when the constructor got a null config, and every later entry point then reports
     * error -1, "init fail".
     */
    private IMIDIScore midiScore;
    private TXSongScoreConfig config;
    /**
     * Volatile because the pool thread in prepare writes it and caller threads read it in
     * checkReady.
     */
    private volatile boolean prepared;

    /**
     * May be null, in which case every error and prepared notice is dropped; it is read from the
     * pool thread without synchronization.
     */
    private ITXSongScoreCallback callback;

    public MidiSongScoreImpl(TXSongScoreConfig config) {
        super();
        // With a null config, both config and midiScore stay null.
        if (config == null) return;

        this.config = config;

        MIDIScoreConfig.Builder builder = new MIDIScoreConfig.Builder();
        builder.setSample(config.sampleRate);
        builder.setChannel(config.channel);
        builder.setBitDepth(2);

        MIDIScoreConfig scoreConfig = builder.build();
        midiScore = MIDIScoreFacade.Companion.createMIDIScore(scoreConfig);
    }

    @Override
    public void setSongScoreCallback(ITXSongScoreCallback callback) {
        // The engine listeners below capture this parameter, not the field, so a later call with
        // null stops only the errors reported through the field.
        this.callback = callback;
        if (callback == null) return;

        if (midiScore == null) {
            callback.onMIDIScoreError(-1, "SongScore init fail.");
            return;
        }

        midiScore.setUpdateScoreCallback(new IMIDIScoreUpdateCallback() {
            @Override
            public void onScoreUpdate(int currentScore, int totalScore, int streakTimes) {
                callback.onMIDISCoreUpdate(currentScore, totalScore, streakTimes);
            }
        });

        midiScore.setMIDIGroveAndHintCallback(new IMIDIGroveAndHitCallback() {
            @Override
            public void onGroveAndHint(boolean isStart, float[][] notes, int hitNote) {
                callback.onMIDIGroveAndHint(isStart, notes, hitNote);
            }
        });

        midiScore.setFinishScoreCallback(new IMIDIScoreFinishCallback() {
            @Override
            public void onScoreFinish(int[] scoreArr, int totalScore) {
                callback.onMIDIScoreFinish(scoreArr, totalScore);
            }
        });
    }

    @Override
    public void prepare() {
        // If context is null, licenceResult is never assigned, so the message ends in 0.
        Context context = TXCopyrightedMedia.instance().getApplicationContext();
        int licenceResult = 0;
        if (context == null
                || (licenceResult = LicenceChecker.getInstance().checkLicence(context)) != 0) {
            if (callback != null) {
                callback.onMIDIScoreError(-8, "License fail. " + licenceResult);
            }
            return;
        }

        if (midiScore == null) {
            if (callback != null) {
                callback.onMIDIScoreError(-1, "SongScore init fail.");
            }
            return;
        }

        ThreadPoolManager poolManager = (ThreadPoolManager) ServiceLocator.getInstance().get(ServiceLocator.SCHEDULER);
        // Index 1 selects the cached pool in ThreadPoolManager.execute. prepare returns at once,
        // and the outcome arrives only through the callback. If execute returns false, the task
        // never runs.
        poolManager.execute(new Runnable() {
            @Override
            public void run() {
                // Both loaders share one ErrorCode. parseLyricFile returns early when the note
                // loader has already set a code, so the first failure is the one reported.
                ErrorCode error = new ErrorCode(0, null);
                byte[] midiData = MidiSongScoreImpl.loadMidiData(config.noteFilePath, error);
                int[] lyricTimes = MidiSongScoreImpl.loadLyricTimes(config.lyricFilePath, error);

                if (error.code != 0) {
                    if (callback != null) {
                        callback.onMIDIScoreError(error.code, error.msg);
                    }
                    return;
                }

                // An empty midi_notes array yields zero bytes and is rejected here, before the
                // engine sees it.
                if (midiData == null || midiData.length == 0) {
                    if (callback != null) {
                        callback.onMIDIScoreError(-1, "No MIDI note valid data");
                    }
                    return;
                }

                if (lyricTimes == null || lyricTimes.length == 0) {
                    if (callback != null) {
                        callback.onMIDIScoreError(-1, "No lyric valid data");
                    }
                    return;
                }

                // The engine's -1024 result is reported as licence error -8; any other non-zero
                // result becomes -1 with the raw code in the message.
                int  error2 = midiScore.init(midiData, lyricTimes);
                if (error2 != 0) {
                    if (callback != null) {
                        if (error2 == -1024) {
                            callback.onMIDIScoreError(-8, "SongScore License fail.");
                        } else {
                            callback.onMIDIScoreError(-1, "SongScore init fail. err: " + error2);
                        }
                    }
                    return;
                }

                // Set only after init succeeds, so checkReady passes from here on.
                prepared = true;
                if (callback != null) {
                    callback.onMIDIScorePrepared();
                }
            }
        }, 1);
    }

    @Override
    public void process(byte[] data, int channel, float currentTimeMs) {
        if (!checkReady()) return;

        midiScore.process(data, channel, currentTimeMs);
    }

    @Override
    public void seek(float currentTimeMs) {
        if (!checkReady()) return;

        midiScore.seek(currentTimeMs);
    }

    @Override
    public void setKeyShift(int keyShift) {
        if (!checkReady()) return;

        midiScore.setKeyShift(keyShift);
    }

    @Override
    public void finish() {
        if (!checkReady()) return;

        midiScore.finish();
    }

    @Override
    public void destroy() {
        // After destroy, prepared is false, so every other call reports -9 until prepare succeeds
        // again.
        if (!checkReady()) return;

        prepared = false;
        midiScore.unInit();
    }

    @Override
    public TXSongScoreNoteItem[] getAllGrove() {
        // Returns null when the engine is missing or not prepared.
        if (!checkReady()) return null;

        // A one-element array lets the lambda hand back its result, since captured locals must be
        // effectively final.
        final TXSongScoreNoteItem[][] noteItems = {null};
        final CountDownLatch latch = new CountDownLatch(1);
        // The calling thread blocks on the latch until the engine invokes this lambda, which
        // copies each engine note into the public note type.
        midiScore.getAllGrove((NoteItem[] notes) -> {
            noteItems[0] = new TXSongScoreNoteItem[notes.length];
            for (int i = 0; i < notes.length; i++) {
                noteItems[0][i] = new TXSongScoreNoteItem();
                noteItems[0][i].startTime = notes[i].startTime;
                noteItems[0][i].duration = notes[i].duration;
                noteItems[0][i].endTime = notes[i].endTime;
                noteItems[0][i].noteHeight = notes[i].height;
            }
            latch.countDown();
            return null;
        });
        try {
            // On interruption, the interrupt flag is restored and the array slot may still be
            // null, which is then returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return noteItems[0];
    }

    /**
     * The missing-engine case (-1) is checked before the not-prepared case (-9), so a failed
     * construction never reports -9.
     */
    private boolean checkReady() {
        if (midiScore == null) {
            if (callback != null) {
                callback.onMIDIScoreError(-1, "SongScore init fail.");
            }
            return false;
        }

        if (!prepared) {
            if (callback != null) {
                callback.onMIDIScoreError(-9, "SongScore not prepared.");
            }
            return false;
        }

        return true;
    }

    private static byte[] loadMidiData(String noteFilePath, ErrorCode error) {
        return parseMidiJson(noteFilePath, error);
    }

    /**
     * The whole file is read into memory before JSON parsing. For example, an entry
     * {"start":1.5,"end":2.25,"pitch":60} becomes the line "1500\t750\t60\n".
     */
    private static byte[] parseMidiJson(String noteFilePath, ErrorCode error) {
        // A null or empty path sets code -1 and returns null.
        if (TextUtils.isEmpty(noteFilePath)) {
            error.code = -1;
            error.msg = "MIDI file path is empty.";
            return null;
        }

        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            br = new BufferedReader(new FileReader(noteFilePath));

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException error1) {
            error1.printStackTrace();
            error.code = -6;
            error.msg = error1.toString();
            return null;
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        StringBuilder midiNotes = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject(sb.toString());
            JSONArray midiNoteList = jsonObject.getJSONArray("midi_notes");
            for (int i = 0; i < midiNoteList.length(); ++i) {
                JSONObject oneEntry = midiNoteList.getJSONObject(i);
                // Seconds are scaled to milliseconds, and the cast truncates toward zero.
                long startTime = (long) (oneEntry.getDouble("start") * 1000);
                long endTime = (long) (oneEntry.getDouble("end") * 1000);
                long duration = endTime - startTime;
                int pitch = oneEntry.getInt("pitch");

                midiNotes.append(startTime).append("\t").append(duration).append("\t").append(pitch).append("\n");
            }
        } catch (JSONException error2) {
            error2.printStackTrace();
            error.code = -6;
            error.msg = error2.toString();
            return null;
        }

        return midiNotes.toString().getBytes();
    }

    private static int[] loadLyricTimes(String lyricFilePath, ErrorCode error) {
        return parseLyricFile(lyricFilePath, error);
    }

    /**
     * The result alternates start and end times for each timing line after the first, so its
     * length is twice the number of kept lines.
     */
    private static int[] parseLyricFile(String lyricFilePath, ErrorCode error) {
        // Returns without touching error, so an earlier loader's code and message survive.
        if (error == null || error.code != 0) {
            return null;
        }

        if (TextUtils.isEmpty(lyricFilePath)) {
            error.code = -1;
            error.msg = "Lyric file path is empty.";
            return null;
        }

        List<Integer> lyricTimeMs = new ArrayList<>();

        BufferedReader br = null;

        int lineIndex = 0;
        try {
            br = new BufferedReader(new FileReader(lyricFilePath));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines without "-->", such as indices, lyric text and blank lines, are ignored.
                int pos = line.indexOf("-->");
                if (pos == -1) continue;

                lineIndex++;
                // lineIndex counts only timing lines, so a file with a single timing line yields
                // an empty array, which prepare reports as "No lyric valid data".
                if (lineIndex == 1) {
                    // the first timing line is skipped
                    continue;
                }

                // For "00:01:02.250 --> 00:01:04.000", this adds 62250 and then 64000.
                String start = line.substring(0, pos).trim();
                String end = line.substring(pos + 3).trim();
                lyricTimeMs.add(parseTimeMs(start));
                lyricTimeMs.add(parseTimeMs(end));
            }
        } catch (IOException e) {
            e.printStackTrace();
            error.code = -6;
            error.msg = e.toString();
            return null;
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int[] times = new int[lyricTimeMs.size()];
        for (int i = 0; i < lyricTimeMs.size(); i++) {
            times[i] = lyricTimeMs.get(i);
        }

        return times;
    }

    /**
     * The digits after the last dot are taken as milliseconds, and the colon fields as hours,
     * minutes and seconds. For "00:01:02.250": ms is 250, then 2 + 1*60 + 0*3600 = 62 seconds,
     * giving 62250.
     */
    private static int parseTimeMs(String timeStr) {
        if (timeStr == null) {
            return 0;
        }

        int ms = 0;
        int pos = timeStr.lastIndexOf(".");
        // Without a dot, ms stays 0 and the whole string is treated as colon fields.
        if (pos != -1) {
            try {
                ms = Integer.parseInt(timeStr.substring(pos + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            timeStr = timeStr.substring(0, pos);
        }

        String[] tempArr = timeStr.split(":");
        int s = 0;
        // i walks fields from the right while j is the power of 60, so the last field is seconds,
        // then minutes, then hours.
        for (int i = tempArr.length - 1, j = 0; i >= 0; i--, j++) {
            int temp = 0;
            try {
                temp = Integer.parseInt(tempArr[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            s += temp * Math.round(Math.pow(60, j));
        }

        return s * 1000 + ms;
    }

}

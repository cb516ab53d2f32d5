// Stand-in for the Zego LiveRoom SDK's media player (com.zego.zegoavkit2.ZegoMediaPlayer, not
// served). Plays a local PCM WAV file (a path or file:// uri) in real time on its own thread: each
// 10 ms frame goes to the audio-play callback (where the app may rewrite it) and out through an
// android.media.AudioTrack at the player's volume. Other sources fail to load (onPlayError).
// Events are delivered on the main thread.
package com.zego.zegoavkit2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ZegoMediaPlayer {
    /** Heard only on this device. */
    public static final int PlayerTypePlayer = 0;
    /** Also mixed into the published stream. */
    public static final int PlayerTypeAux = 1;

    public static final int ERROR_FILE = -1;
    public static final int ERROR_FORMAT = -2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The type is only stored and returned in this stub, and every player is heard only on the
     * device. In the Zego SDK, the audio of an aux-type player is also mixed into the published
     * stream.
     */
    private int playerType = PlayerTypePlayer;
    private int index;
    private int volume = 100;
    private int loopCount;
    private long processInterval = 1000;
    private IZegoMediaPlayerWithIndexCallback eventCallback;
    private IZegoMediaPlayerAudioPlayCallback audioPlayCallback;

    private Playback playback;

    public void init(int type, int playerIndex) {
        playerType = type;
        index = playerIndex;
    }

    public void uninit() {
        stopPlayback(false);
        eventCallback = null;
        audioPlayCallback = null;
    }

    public void setPlayerType(int type) { playerType = type; }
    public int getPlayerType() { return playerType; }
    public void setVolume(int volume) { this.volume = Math.max(0, Math.min(200, volume)); }
    /** -1 plays forever. */
    public void setLoopCount(int count) { loopCount = count; }
    public void setProcessInterval(long intervalMs) { processInterval = Math.max(100, intervalMs); }
    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) { eventCallback = callback; }
    public void setAudioPlayCallback(IZegoMediaPlayerAudioPlayCallback callback) { audioPlayCallback = callback; }

    public void start(String path, boolean repeat) {
        stopPlayback(false);
        Wav wav;
        try {
            wav = Wav.open(path);
        } catch (IOException e) {
            final int code = e instanceof FormatException ? ERROR_FORMAT : ERROR_FILE;
            post(cb -> cb.onPlayError(index, code));
            return;
        }
        // In this stub, any nonzero loop count repeats the file forever, and so does a positive
        // count. The Zego SDK stops after the count it was given.
        playback = new Playback(wav, repeat || loopCount != 0);
        post(cb -> cb.onLoadComplete(index));
        playback.start();
        post(cb -> cb.onPlayStart(index));
    }

    public void stop() {
        stopPlayback(true);
    }

    public void pause() {
        Playback p = playback;
        if (p != null && !p.paused) {
            p.paused = true;
            post(cb -> cb.onPlayPause(index));
        }
    }

    public void resume() {
        Playback p = playback;
        if (p != null && p.paused) {
            p.paused = false;
            post(cb -> cb.onPlayResume(index));
        }
    }

    public void seekTo(final long millis) {
        Playback p = playback;
        if (p == null) return;
        p.seek(millis);
        post(cb -> cb.onSeekComplete(index, millis, 0));
    }

    public long getDuration() {
        Playback p = playback;
        return p == null ? 0 : p.wav.durationMs();
    }

    public long getCurrentDuration() {
        Playback p = playback;
        return p == null ? 0 : p.positionMs();
    }

    private void stopPlayback(boolean notify) {
        Playback p = playback;
        playback = null;
        if (p != null) {
            p.finish();
            if (notify) post(cb -> cb.onPlayStop(index));
        }
    }

    private interface Event {
        void on(IZegoMediaPlayerWithIndexCallback cb);
    }

    private void post(final Event event) {
        MAIN.post(() -> {
            IZegoMediaPlayerWithIndexCallback cb = eventCallback;
            if (cb != null) event.on(cb);
        });
    }

    private final class Playback extends Thread {
        final Wav wav;
        final boolean repeat;
        volatile boolean paused;
        volatile boolean finished;
        private long offset;
        private AudioTrack track;

        Playback(Wav wav, boolean repeat) {
            super("zego-media-player");
            this.wav = wav;
            this.repeat = repeat;
        }

        synchronized void seek(long millis) {
            long frame = Math.max(0, Math.min(wav.frames(), millis * wav.sampleRate / 1000));
            offset = frame * wav.frameBytes();
        }

        synchronized long positionMs() {
            return offset / wav.frameBytes() * 1000 / wav.sampleRate;
        }

        void finish() {
            finished = true;
            interrupt();
        }

        @Override
        public void run() {
            int channelMask = wav.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int chunk = wav.sampleRate / 100 * wav.frameBytes();
            try {
                int min = AudioTrack.getMinBufferSize(wav.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
                int size = (Math.max(chunk * 4, min) + wav.frameBytes() - 1) / wav.frameBytes() * wav.frameBytes();
                track = new AudioTrack(AudioManager.STREAM_MUSIC, wav.sampleRate, channelMask,
                        AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
                track.play();
            } catch (RuntimeException e) {
                track = null;
            }
            long lastProgress = 0;
            byte[] frame = new byte[chunk];
            try {
                while (!finished) {
                    if (paused) {
                        Thread.sleep(10);
                        continue;
                    }
                    int read;
                    synchronized (this) {
                        read = wav.read(offset, frame);
                        offset += read;
                    }
                    if (read <= 0) {
                        if (repeat) {
                            synchronized (this) {
                                offset = 0;
                            }
                            continue;
                        }
                        finished = true;
                        post(cb -> cb.onPlayEnd(index));
                        break;
                    }
                    scale(frame, read);
                    IZegoMediaPlayerAudioPlayCallback audio = audioPlayCallback;
                    if (audio != null) {
                        ByteBuffer buffer = ByteBuffer.allocateDirect(read);
                        buffer.put(frame, 0, read);
                        buffer.rewind();
                        audio.onPlayAudioData(buffer, read, wav.sampleRate, wav.channels, 16);
                        buffer.rewind();
                        buffer.get(frame, 0, Math.min(read, buffer.remaining()));
                    }
                    if (track != null) track.write(frame, 0, read);
                    final long position = positionMs();
                    if (position - lastProgress >= processInterval) {
                        lastProgress = position;
                        post(cb -> cb.onProcessInterval(position, index));
                    }
                    Thread.sleep(10);
                }
            } catch (InterruptedException ignored) {
            } finally {
                if (track != null) {
                    try {
                        track.stop();
                    } catch (RuntimeException ignored) {
                    }
                    track.release();
                }
                wav.close();
            }
        }

        private void scale(byte[] pcm, int length) {
            if (volume == 100) return;
            ByteBuffer b = ByteBuffer.wrap(pcm, 0, length).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i + 1 < length; i += 2) {
                int s = b.getShort(i) * volume / 100;
                b.putShort(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s)));
            }
        }
    }

    private static final class FormatException extends IOException {
        FormatException(String message) {
            super(message);
        }
    }

    /** A 16-bit PCM RIFF/WAVE file. */
    private static final class Wav {
        final RandomAccessFile file;
        final int sampleRate;
        final int channels;
        final long dataStart;
        final long dataLength;

        private Wav(RandomAccessFile file, int sampleRate, int channels, long dataStart, long dataLength) {
            this.file = file;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.dataStart = dataStart;
            this.dataLength = dataLength;
        }

        static Wav open(String path) throws IOException {
            if (path == null) throw new IOException("no source");
            if (path.startsWith("file:")) path = Uri.parse(path).getPath();
            File f = new File(path);
            if (!f.isFile()) throw new IOException("no file " + path);
            RandomAccessFile raf = new RandomAccessFile(f, "r");
            try {
                byte[] head = new byte[12];
                raf.readFully(head);
                if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                    throw new FormatException("not a wav file");
                }
                int rate = 0, channels = 0, bits = 0;
                while (raf.getFilePointer() + 8 <= raf.length()) {
                    byte[] ch = new byte[8];
                    raf.readFully(ch);
                    String id = new String(ch, 0, 4, "US-ASCII");
                    long size = ByteBuffer.wrap(ch, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                    if ("fmt ".equals(id)) {
                        byte[] fmt = new byte[(int) size];
                        raf.readFully(fmt);
                        ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                        int format = b.getShort(0);
                        channels = b.getShort(2);
                        rate = b.getInt(4);
                        bits = b.getShort(14);
                        if (format != 1 || bits != 16 || channels < 1 || channels > 2) {
                            throw new FormatException("unsupported wav format");
                        }
                    } else if ("data".equals(id)) {
                        if (rate == 0) throw new FormatException("no fmt chunk");
                        long length = Math.min(size, raf.length() - raf.getFilePointer());
                        return new Wav(raf, rate, channels, raf.getFilePointer(), length);
                    } else {
                        raf.seek(raf.getFilePointer() + size + (size & 1));
                    }
                }
                throw new FormatException("no data chunk");
            } catch (IOException e) {
                raf.close();
                throw e;
            }
        }

        int frameBytes() {
            return channels * 2;
        }

        long frames() {
            return dataLength / frameBytes();
        }

        long durationMs() {
            return frames() * 1000 / sampleRate;
        }

        int read(long offset, byte[] into) {
            long left = dataLength - offset;
            if (left <= 0) return 0;
            int n = (int) Math.min(into.length, left);
            try {
                file.seek(dataStart + offset);
                file.readFully(into, 0, n);
            } catch (IOException e) {
                return 0;
            }
            return n;
        }

        void close() {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }
}

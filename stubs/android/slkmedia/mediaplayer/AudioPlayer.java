// Stand-in for the SLK media player SDK (android.slkmedia.mediaplayer.AudioPlayer, not served):
// plays a local 16-bit PCM WAV file (a path or file:// uri) in real time on its own thread, out
// through an android.media.AudioTrack at the player's volume. prepareAsyncToPlay opens the file
// off the caller's thread, reports onPrepared and plays; the end of the file reports onCompletion
// (or starts again when looping); a missing or unreadable file reports onError. Listener calls are
// made on the main thread.
package android.slkmedia.mediaplayer;

import android.content.Context;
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

public class AudioPlayer {
    /** onError what: the source could not be opened; extra: the reason below. */
    public static final int ERROR_SOURCE = 1;
    public static final int ERROR_NO_FILE = -1;
    public static final int ERROR_FORMAT = -2;
    /** onInfo what: the play position, extra: milliseconds (when progress updates are on). */
    public static final int INFO_AUDIO_PROGRESS = 801;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String source;
    private boolean looping;
    private float volume = 1f;
    private boolean progressUpdates;
    private AudioPlayerListener listener;
    private volatile Playback playback;

    public AudioPlayer() {
    }

    public AudioPlayer(Context context, String externalLibraryDirectory) {
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** 0..1 */
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public void setIsAudioProgressUpdate(boolean update) {
        progressUpdates = update;
    }

    public void setDataSource(String url) {
        setDataSource(url, 0);
    }

    public void setDataSource(String url, int type) {
        stopPlayback();
        source = url;
    }

    public void resetDataSource() {
        stopPlayback();
        source = null;
    }

    public void prepareAsyncToPlay() {
        stopPlayback();
        final String path = source;
        new Thread(() -> {
            final Wav wav;
            try {
                wav = Wav.open(path);
            } catch (IOException e) {
                final int reason = e instanceof FormatException ? ERROR_FORMAT : ERROR_NO_FILE;
                MAIN.post(() -> {
                    AudioPlayerListener l = listener;
                    if (l != null) l.onError(ERROR_SOURCE, reason);
                });
                return;
            }
            MAIN.post(() -> {
                if (!path.equals(source)) {
                    wav.close();
                    return;
                }
                Playback p = new Playback(wav);
                playback = p;
                AudioPlayerListener l = listener;
                if (l != null) l.onPrepared();
                p.start();
            });
        }, "slk-audio-prepare").start();
    }

    /** Plays a prepared source (resuming a paused one); an unprepared one is prepared first. */
    public void play() {
        Playback p = playback;
        if (p == null) {
            prepareAsyncToPlay();
        } else {
            p.paused = false;
        }
    }

    public void pause() {
        Playback p = playback;
        if (p != null) p.paused = true;
    }

    public void stop() {
        stopPlayback();
    }

    public void release() {
        stopPlayback();
        listener = null;
        source = null;
    }

    public void seekTo(int positionMs) {
        Playback p = playback;
        if (p == null) return;
        p.seek(positionMs);
        MAIN.post(() -> {
            AudioPlayerListener l = listener;
            if (l != null) l.OnSeekComplete();
        });
    }

    public boolean isPlaying() {
        Playback p = playback;
        return p != null && !p.paused && !p.finished;
    }

    public int getCurrentPositionMs() {
        Playback p = playback;
        return p == null ? 0 : (int) p.positionMs();
    }

    public int getDurationMs() {
        Playback p = playback;
        return p == null ? 0 : (int) p.wav.durationMs();
    }

    private void stopPlayback() {
        Playback p = playback;
        playback = null;
        if (p != null) p.finish();
    }

    private final class Playback extends Thread {
        final Wav wav;
        volatile boolean paused;
        volatile boolean finished;
        private long offset;

        Playback(Wav wav) {
            super("slk-audio-player");
            this.wav = wav;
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
            AudioTrack track;
            try {
                int min = AudioTrack.getMinBufferSize(wav.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
                int size = (Math.max(chunk * 4, min) + wav.frameBytes() - 1) / wav.frameBytes() * wav.frameBytes();
                track = new AudioTrack(AudioManager.STREAM_MUSIC, wav.sampleRate, channelMask,
                        AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
                track.play();
            } catch (RuntimeException e) {
                track = null;
            }
            byte[] frame = new byte[chunk];
            long lastProgress = -1000;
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
                        if (looping) {
                            synchronized (this) {
                                offset = 0;
                            }
                            continue;
                        }
                        finished = true;
                        MAIN.post(() -> {
                            AudioPlayerListener l = listener;
                            if (playback == this) playback = null;
                            if (l != null) l.onCompletion();
                        });
                        break;
                    }
                    if (volume < 1f) {
                        ByteBuffer b = ByteBuffer.wrap(frame, 0, read).order(ByteOrder.LITTLE_ENDIAN);
                        for (int i = 0; i + 1 < read; i += 2) b.putShort(i, (short) (b.getShort(i) * volume));
                    }
                    if (track != null) track.write(frame, 0, read);
                    final long position = positionMs();
                    if (progressUpdates && position - lastProgress >= 1000) {
                        lastProgress = position;
                        MAIN.post(() -> {
                            AudioPlayerListener l = listener;
                            if (l != null && playback == this) l.onInfo(INFO_AUDIO_PROGRESS, (int) position);
                        });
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
                int rate = 0, channels = 0;
                while (raf.getFilePointer() + 8 <= raf.length()) {
                    byte[] ch = new byte[8];
                    raf.readFully(ch);
                    String id = new String(ch, 0, 4, "US-ASCII");
                    long size = ByteBuffer.wrap(ch, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                    if ("fmt ".equals(id)) {
                        byte[] fmt = new byte[(int) size];
                        raf.readFully(fmt);
                        ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                        channels = b.getShort(2);
                        rate = b.getInt(4);
                        if (b.getShort(0) != 1 || b.getShort(14) != 16 || channels < 1 || channels > 2) {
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

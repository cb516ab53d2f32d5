// Stand-in for the Zego LiveRoom SDK (not served): reports, every cycle, the sound level of each
// stream the clients play (the level their publisher's microphone captured, times the play
// volume) and of the stream each client publishes. Runs on the main thread.
package com.zego.zegoavkit2.soundlevel;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoSoundLevelCallback callback;
    private int cycle = 200;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            report();
            handler.postDelayed(this, cycle);
        }
    };

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    /** cycle: 100..3000 ms. */
    public boolean setCycle(int ms) {
        if (ms < 100 || ms > 3000) return false;
        cycle = ms;
        return true;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        if (running) return true;
        running = true;
        handler.postDelayed(tick, cycle);
        return true;
    }

    public boolean stop() {
        running = false;
        handler.removeCallbacks(tick);
        return true;
    }

    private void report() {
        IZegoSoundLevelCallback cb = callback;
        if (cb == null) return;
        // The SDK measures captured and played audio continuously on its own, but this stub reads
        // the microphone only here and in getCaptureSoundLevel, so each tick first pulls one frame
        // per live client before any level is read.
        for (ZegoLiveRoom client : ZegoLiveRoom.live()) {
            client.captureFrame();
        }
        List<ZegoSoundLevelInfo> played = new ArrayList<>();
        for (ZegoLiveRoom client : ZegoLiveRoom.live()) {
            for (Map.Entry<String, Integer> e : client.playingStreams().entrySet()) {
                ZegoSoundLevelInfo info = new ZegoSoundLevelInfo();
                info.streamID = e.getKey();
                info.soundLevel = client.soundLevelOf(e.getKey());
                played.add(info);
            }
            String own = client.publishingStream();
            if (own != null) {
                ZegoSoundLevelInfo info = new ZegoSoundLevelInfo();
                info.streamID = own;
                info.soundLevel = client.getCaptureSoundLevel();
                cb.onCaptureSoundLevelUpdate(info);
            }
        }
        cb.onSoundLevelUpdate(played.toArray(new ZegoSoundLevelInfo[0]));
    }
}

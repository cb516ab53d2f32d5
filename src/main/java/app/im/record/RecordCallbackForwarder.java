/*
 * Receives the SDK recorder's IAudioRecordCallback events and passes each one to the app's
 * RecordListener, so listeners never see the SDK RecordType. Each callback first asks
 * PatchDispatcher and returns early when the result reports isSupported. Otherwise it forwards to
 * the listener if one was given. Where the event carries a record type,
 * ImTypeConverter.toRecordType converts it first. Events arriving while the listener is null are
 * dropped without notice.
 */
package app.im.record;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.velvatra.avenger.base.PatchDispatcher;

import app.im.convert.ImTypeConverter;

import recording.RecordListener;

import java.io.File;

/**
 * 录音状态监听分发器
 */
public class RecordCallbackForwarder implements IAudioRecordCallback {
    /**
     * May be null; every callback checks it, so a forwarder built without a listener simply
     * swallows all events.
     */
    public final RecordListener listener;

    public RecordCallbackForwarder(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRecordReady() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5883, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20270);
        if (listener != null) {
            listener.onRecordReady();
        }
        AppMethodBeat.o(20270);
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        if (PatchDispatcher.dispatch(new Object[]{audioFile, recordType}, this, false, 5883, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20271);
        if (listener != null) {
            // The File is handed over as the same reference; only the record type is converted
            // back to the app's RecordType.
            listener.onRecordStart(audioFile, ImTypeConverter.toRecordType(recordType));
        }
        AppMethodBeat.o(20271);
    }

    @Override
    public void onRecordSuccess(File audioFile, long duration, RecordType recordType) {
        // The duration is boxed as a Long only for the PatchDispatcher argument array; the
        // listener still gets the primitive long.
        if (PatchDispatcher.dispatch(new Object[]{audioFile, new Long(duration), recordType}, this, false, 5883, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(20272);
        if (listener != null) {
            listener.onRecordSuccess(audioFile, duration, ImTypeConverter.toRecordType(recordType));
        }
        AppMethodBeat.o(20272);
    }

    @Override
    public void onRecordFail() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5883, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(20273);
        if (listener != null) {
            listener.onRecordFail();
        }
        AppMethodBeat.o(20273);
    }

    @Override
    public void onRecordCancel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5883, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(20275);
        if (listener != null) {
            listener.onRecordCancel();
        }
        AppMethodBeat.o(20275);
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(maxTime)}, this, false, 5883, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(20277);
        if (listener != null) {
            // maxTime is forwarded as given, with no conversion or check.
            listener.onRecordReachedMaxTime(maxTime);
        }
        AppMethodBeat.o(20277);
    }
}

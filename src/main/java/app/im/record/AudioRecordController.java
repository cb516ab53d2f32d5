/*
 * Adapts the app's RecordController interface onto an SDK AudioRecorder. The constructor converts
 * the app RecordType with ImTypeConverter and wraps the listener in a RecordCallbackForwarder, so
 * recorder events come back in the app's own types. Start, complete and end calls each go straight
 * to the recorder when it is non-null.
 */
package app.im.record;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.media.RecordType;

import app.im.convert.ImTypeConverter;

import recording.RecordController;
import recording.RecordListener;

public class AudioRecordController implements RecordController {
    /**
     * Public and not final, so outside code can replace it or set it to null; each method checks
     * it before use.
     */
    public AudioRecorder recorder;

    public AudioRecordController(Context context, RecordType recordType, int time, RecordListener listener) {
        AppMethodBeat.i(20278);
        // The time value is passed through unchanged, and the listener is reached only through the
        // forwarder, never called directly.
        recorder = new AudioRecorder(context, ImTypeConverter.toNimRecordType(recordType), time, new RecordCallbackForwarder(listener));
        AppMethodBeat.o(20278);
    }

    @Override
    public void startRecord() {
        // A PatchDispatcher result that reports isSupported makes the method return before any
        // AppMethodBeat or recorder call.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5884, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20279);
        if (recorder != null) {
            recorder.startRecord();
        }
        AppMethodBeat.o(20279);
    }

    @Override
    public void completeRecord(boolean b) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(b)}, this, false, 5884, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20280);
        if (recorder != null) {
            recorder.completeRecord(b);
        }
        AppMethodBeat.o(20280);
    }

    @Override
    public void endRecord(boolean b, int i) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(b), new Integer(i)}, this, false, 5884, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(20283);
        if (recorder != null) {
            // endRecord maps onto the recorder's handleEndRecord and passes both arguments through
            // unchanged.
            recorder.handleEndRecord(b, i);
        }
        AppMethodBeat.o(20283);
    }
}

/*
 * Static access point to the IVolcEngineTrackReporter that ARouter resolves when this class loads,
 * with a no-op reporter as the fallback when that lookup gives null. Callers get the shared
 * reporter from getInstance(). report on this class hands the event to the same shared instance.
 */
package com.velvatra.analytic.volcengine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.Map;

public class VolcEngineTrackReporter implements IVolcEngineTrackReporter {

    public static volatile IVolcEngineTrackReporter instance;

    static {
        AppMethodBeat.i(142516);
        // Resolved once when the class loads and may be null here; getInstance replaces a null
        // with the no-op reporter.
        instance = ARouter.getInstance().navigation(IVolcEngineTrackReporter.class);
        AppMethodBeat.o(142516);
    }

    private VolcEngineTrackReporter() {
    }

    public static IVolcEngineTrackReporter getInstance() {
        // Lazily swaps a null lookup result for the shared no-op reporter, so a failed lookup
        // still yields a usable reporter.
        if (instance == null) {
            instance = EmptyVolcEngineTrackReporter.INSTANCE;
        }
        return instance;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void report(@Nullable Map<String, String> event) {
        // If a patch reports that it handled the call, the event is not forwarded.
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 8296, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(142515);
        // Delegates to the shared instance, which is the router lookup result or the fallback set
        // by getInstance.
        instance.report(event);
        AppMethodBeat.o(142515);
    }

    /**
     * Null-object reporter whose methods do nothing, used as the fallback for a null lookup.
     */
    public static class EmptyVolcEngineTrackReporter implements IVolcEngineTrackReporter {
        public static final EmptyVolcEngineTrackReporter INSTANCE;

        static {
            AppMethodBeat.i(142507);
            INSTANCE = new EmptyVolcEngineTrackReporter();
            AppMethodBeat.o(142507);
        }

        private EmptyVolcEngineTrackReporter() {
        }

        @Override
        public void init(Context context) {
        }

        @Override
        public void report(@Nullable Map<String, String> event) {
        }
    }
}

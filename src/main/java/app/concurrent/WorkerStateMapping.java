/*
 * Builds a lookup table from Kotlin coroutine worker states to small case numbers. The table is
 * filled once, when the class loads. PARKING to TERMINATED get 1 to 5, and any other state keeps
 * 0.
 */
package app.concurrent;

import com.bx.soraka.trace.core.AppMethodBeat;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Mapping to worker thread states
 */
public final class WorkerStateMapping {
    /**
     * Indexed by a WorkerState ordinal. The stored value is the case number for that state, or 0
     * for a state that is not listed.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState;

    static {
        AppMethodBeat.i(84778);
        // Sizing by values().length keeps every ordinal in range. Java zero-fills the array, so
        // any unlisted state reads as 0.
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = new int[CoroutineScheduler.WorkerState.values().length];
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
        AppMethodBeat.o(84778);
    }
}

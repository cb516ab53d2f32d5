/*
 * Clickable span that updateQueueTip appends to the queue line. Tapping it calls
 * sendEndSessionRequest(false), so on success SendResultCallback saves an evaluation message and
 * the lifecycle listener is not told to end.
 */
package app.voice2;

import android.text.style.ClickableSpan;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class RetrySpan extends ClickableSpan {

    private final ConsultSessionFragment fragment;

    public RetrySpan(ConsultSessionFragment consultSessionFragment) {
        this.fragment = consultSessionFragment;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(126707);
        this.fragment.sendEndSessionRequest(false);
        AppMethodBeat.o(126707);
    }
}

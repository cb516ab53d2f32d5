/*
 * Clickable text span that updateSessionView puts in the tip bar in state -1 when the network is
 * available. Tapping it calls tryConnect(4), so 4 becomes the value passed to connect unless a
 * staff member is selected.
 */
package app.voice2;

import android.text.style.ClickableSpan;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ConnectSpan extends ClickableSpan {

    private final ConsultSessionFragment fragment;

    public ConnectSpan(ConsultSessionFragment consultSessionFragment) {
        this.fragment = consultSessionFragment;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(126701);
        this.fragment.tryConnect(4);
        AppMethodBeat.o(126701);
    }
}

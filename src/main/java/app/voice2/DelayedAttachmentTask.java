/*
 * Runnable that handleCustomNotification posts with a 1000 ms delay for a consult result whose
 * code is not 200. When it runs, it passes the same attachment to handleConsultAttachment, which
 * maps the code to a session state.
 */
package app.voice2;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class DelayedAttachmentTask implements Runnable {

    private final ConsultSessionFragment fragment;
    private final com.qiyukf.unicorn.f.a.d.a attachment;

    public DelayedAttachmentTask(ConsultSessionFragment consultSessionFragment, com.qiyukf.unicorn.f.a.d.a consultAttachment) {
        this.fragment = consultSessionFragment;
        this.attachment = consultAttachment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(126692);
        this.fragment.handleConsultAttachment(this.attachment);
        AppMethodBeat.o(126692);
    }
}

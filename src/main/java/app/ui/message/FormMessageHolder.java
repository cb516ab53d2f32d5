/*
 * Shows a form message as a tip-style item without an avatar, using the form layout and the
 * attachment's a() as title. Both bubble resource methods return 0, and bindContent hides the
 * sending progress view before binding.
 */
package app.ui.message;

import android.view.View;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.attachment.g_2;

import app.chat.audio.MsgViewHolder;
import app.res4.IdRes2;
import app.res4.LayoutRes2;

public class FormMessageHolder extends MsgViewHolder {
    public TextView titleView;
    /**
     * Set on every bindContent, so it holds the attachment of the message last bound to this
     * holder.
     */
    public g_2 attachment;

    @Override
    public boolean isTips() {
        return true;
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(126519);
        titleView = (TextView) findChild(IdRes2.idTitle);
        AppMethodBeat.o(126519);
    }

    @Override
    public void bindContent() {
        AppMethodBeat.i(126521);
        // Hidden on each bind, whatever state the progress view had from a previous message.
        sendingProgress.setVisibility(View.GONE);
        attachment = (g_2) message.getAttachment();
        titleView.setText(attachment.a());
        AppMethodBeat.o(126521);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.layoutForm;
    }

    @Override
    public int getIncomingBubbleRes() {
        return 0;
    }

    @Override
    public int getOutgoingBubbleRes() {
        return 0;
    }
}

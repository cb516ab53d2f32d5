/*
 * Shows a tip-style item with no avatar, using the text layout. bindContent fills the content view
 * only when the attachment is a com.qiyukf.unicorn.f.a.e.a, asking it for its content with the
 * holder's context; findViews must run first so contentView is set.
 */
package app.ui.message;

import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import app.chat.audio.MsgViewHolder;
import app.res4.IdRes2;
import app.res4.LayoutRes2;

public class CustomMessageHolder extends MsgViewHolder {
    public TextView contentView;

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
        AppMethodBeat.i(126493);
        contentView = (TextView) findChild(IdRes2.idContent);
        AppMethodBeat.o(126493);
    }

    @Override
    public void bindContent() {
        AppMethodBeat.i(126494);
        MsgAttachment attachment = message.getAttachment();
        // Any other attachment type leaves the text view as it was.
        if (attachment instanceof com.qiyukf.unicorn.f.a.e.a) {
            contentView.setText(((com.qiyukf.unicorn.f.a.e.a) attachment).getContent(context));
        }
        AppMethodBeat.o(126494);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.layoutText;
    }
}

/*
 * Shows a title over a list of tappable text links. Tapping a link builds a reply object and an
 * action from that link's fields, then sends them as a new message in the same session. findViews
 * must run first, because bindData uses the views it looks up.
 */
package app.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.template.b_2;
import com.qiyukf.unicorn.template.attachment.element.h_2;

import app.im.MessageFactory;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

public class LinkListHolder extends BotMessageViewHolder {

    public TextView titleView;

    public LinearLayout container;

    @Override
    public final void bindData() {
        AppMethodBeat.i(126173);
        h_2 linkListTemplate = (h_2) this.message.getAttachment();
        this.titleView.setText(linkListTemplate.c());
        // Cleared before adding, so a rebound holder shows only the links of the current
        // attachment.
        this.container.removeAllViews();
        for (final h_2.a linkItem : linkListTemplate.d()) {
            TextView textView = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.linkItemLayout, this.container, false);
            textView.setText(linkItem.a());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(126165);
                    com.qiyukf.unicorn.f.a.a.b.b mixReplyTemplate = new com.qiyukf.unicorn.f.a.a.b.b();
                    mixReplyTemplate.a(linkItem.a());
                    mixReplyTemplate.b(linkItem.b());
                    b_2 templateAction = new b_2();
                    // A null c() or d() becomes an empty string. a() and b() are passed on as they
                    // are, once into the reply object and again into the action.
                    templateAction.a(linkItem.c() == null ? "" : linkItem.c());
                    templateAction.b(linkItem.d() != null ? linkItem.d() : "");
                    templateAction.c(linkItem.a());
                    templateAction.d(linkItem.b());
                    // The action takes the reply object's d(), and is then attached to that same
                    // object. Both are fully filled before the message is built.
                    templateAction.a(mixReplyTemplate.d());
                    mixReplyTemplate.a(templateAction);
                    // The message uses this holder's session id and the Ysf session type, and is
                    // sent through the session ops.
                    IMMessage createMessage = MessageFactory.createMessage(LinkListHolder.this.message.getSessionId(), SessionTypeEnum.Ysf, mixReplyTemplate);
                    LinkListHolder.this.getSessionHelper().getSessionOps().sendMessage(createMessage);
                    AppMethodBeat.o(126165);
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // dp2px(0) gives a top margin of zero, so the links sit directly against each other.
            layoutParams.topMargin = DensityUtils.dp2px(0.0f);
            this.container.addView(textView, layoutParams);
        }
        AppMethodBeat.o(126173);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.linkListLayout;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(126168);
        this.titleView = (TextView) findChild(IdRes2.linkTitleId);
        this.container = (LinearLayout) findChild(IdRes2.linkContainerId);
        AppMethodBeat.o(126168);
    }
}

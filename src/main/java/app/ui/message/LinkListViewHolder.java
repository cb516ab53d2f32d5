/*
 * Binds a bot card with a title and a vertical list of link rows. A tapped row either passes its
 * URL to onBotEvent or sends a block message back into the session, depending on the row's type
 * string. findViews must run first, because bindData fills the cached title view and link
 * container.
 */
package app.ui.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

public class LinkListViewHolder extends BotMessageViewHolder {

    public TextView titleView;
    public LinearLayout linksLayout;

    @Override
    public int getLayoutRes() {
        return LayoutRes2.linkListMessage;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(125886);
        titleView = (TextView) findViewById(IdRes2.linkListTitle);
        linksLayout = (LinearLayout) findViewById(IdRes2.linkListLayout);
        AppMethodBeat.o(125886);
    }

    @Override
    public final void bindData() {
        AppMethodBeat.i(125889);
        final com.qiyukf.unicorn.f.a.a.a.a attachment
                = (com.qiyukf.unicorn.f.a.a.a.a) message.getAttachment();
        titleView.setText(attachment.c());

        // Clearing first stops a recycled holder from keeping the previous message's links above
        // the new ones.
        linksLayout.removeAllViews();
        for (final com.qiyukf.unicorn.f.a.a.a.a.a_2 link : attachment.d()) {
            // Passing linksLayout as the parent without attaching gives the item
            // LinearLayout.LayoutParams, and the cast below depends on that.
            TextView linkView = (TextView) LayoutInflater.from(context)
                    .inflate(LayoutRes2.linkListItem, linksLayout, false);
            linkView.setText(link.a());
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(125874);
                    // Only the exact type "url" opens a link. Any other value, null included,
                    // sends a block message with c() as the id, d() as the text and a() as the
                    // problem id.
                    if (TextUtils.equals("url", link.b())) {
                        onBotEvent(link.c());
                    } else {
                        sendBlockMessage(link.c(), link.d(), link.a());
                    }
                    AppMethodBeat.o(125874);
                }
            });
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linkView.getLayoutParams();
            // Every row gets a 15dp top margin, the first one included.
            lp.topMargin = DensityUtils.dp2px(15.0F);
            linksLayout.addView(linkView, lp);
        }
        AppMethodBeat.o(125889);
    }
}

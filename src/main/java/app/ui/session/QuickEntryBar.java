/*
 * Builds a row of quick-entry buttons at the top of the given parent layout and routes their
 * clicks. showQuickEntries inflates the row once, then on each call clears and refills it from the
 * list, or hides it when the list is null or empty. Depending on the entry's type, a click goes to
 * the session's message sender, a bot event listener or a quick-entry listener from the app
 * options.
 */
package app.ui.session;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.QuickEntry;

import java.util.List;

import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;
import callback.BotEventListener;
import callback.QuickEntryListener;
import image.ImageLoader2;
import messages.MessageFactory;
import session.SessionHelper;

public final class QuickEntryBar {
    public LinearLayout quickEntryRow;
    public LinearLayout parent;
    public SessionHelper host;

    public QuickEntryBar(SessionHelper sessionHelper, LinearLayout linearLayout) {
        host = sessionHelper;
        parent = linearLayout;
    }

    public final void showQuickEntries(List<? extends com.qiyukf.unicorn.e.c> entries) {
        AppMethodBeat.i(92809);
        if (entries != null && !entries.isEmpty()) {
            if (quickEntryRow == null) {
                // The row is inflated once and inserted at index 0, above the parent's existing
                // children; later calls reuse it.
                quickEntryRow = (LinearLayout) LayoutInflater.from(host.context).inflate(LayoutRes2.quickEntryBar, parent, false);
                parent.addView(quickEntryRow, 0);
            }
            quickEntryRow.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = quickEntryRow.findViewById(IdRes2.quickEntryContainer);
            // Old buttons are removed before refilling, so a new list replaces the previous one
            // instead of being appended.
            linearLayout.removeAllViews();
            int index = 0;
            while (index < entries.size()) {
                final com.qiyukf.unicorn.e.c entry = entries.get(index);
                View view = LayoutInflater.from(host.context).inflate(LayoutRes2.quickEntryItem, linearLayout, false);
                ImageView icon = view.findViewById(IdRes2.quickEntryIcon);
                TextView nameView = view.findViewById(IdRes2.quickEntryName);
                // The icon is made visible only when an icon URL is present; otherwise it keeps
                // the visibility set by the item layout.
                if (!TextUtils.isEmpty(entry.getIconUrl())) {
                    icon.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(entry.getIconUrl(), icon);
                }
                nameView.setText(entry.getName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        AppMethodBeat.i(92796);
                        com.qiyukf.unicorn.e.c entryRef = entry;
                        // These entries are dispatched by the value a() returns. A value of 1
                        // builds a text message from the entry and sends it if the sender allows.
                        // A value of 2 forwards a value from the entry to the bot event listener,
                        // if one is set. Any other value does nothing, and these entries never
                        // reach the QuickEntry branch.
                        if (entryRef instanceof com.qiyukf.unicorn.f.a.c.a) {
                            int type = ((com.qiyukf.unicorn.f.a.c.a) entryRef).a();
                            if (type == 1) {
                                if (getHost(QuickEntryBar.this).messageSender.isAllowSendMessage(true)) {
                                    IMMessage message = MessageFactory.createTextMessage(getHost(QuickEntryBar.this).account, getHost(QuickEntryBar.this).sessionType, ((com.qiyukf.unicorn.f.a.c.a) entry).b());
                                    getHost(QuickEntryBar.this).messageSender.sendMessage(message, false);
                                    AppMethodBeat.o(92796);
                                    return;
                                }
                            } else if (type == 2) {
                                BotEventListener botEventListener = AppUtils2.getOptions().onBotEventListener;
                                if (botEventListener != null) {
                                    botEventListener.onBotEvent(getHost(QuickEntryBar.this).context, ((com.qiyukf.unicorn.f.a.c.a) entry).c());
                                }
                            }
                            AppMethodBeat.o(92796);
                            return;
                        }
                        // Any other entry reaches the QuickEntryListener only if it is a
                        // QuickEntry and a listener is configured.
                        if (entryRef instanceof QuickEntry) {
                            QuickEntryListener listener = AppUtils2.getOptions().quickEntryListener;
                            if (listener != null) {
                                listener.onClick(getHost(QuickEntryBar.this).context, getHost(QuickEntryBar.this).account, (QuickEntry) entry);
                            }
                        }
                        AppMethodBeat.o(92796);
                    }
                });
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // With three entries, the left margins are 10, 5 and 5 dp and the right margins
                // are 0, 0 and 10 dp.
                params.leftMargin = DensityUtils.dp2px(index == 0 ? 10.0f : 5.0f);
                params.rightMargin = DensityUtils.dp2px(index != entries.size() - 1 ? 0.0f : 10.0f);
                view.setLayoutParams(params);
                linearLayout.addView(view);
                index++;
            }
        } else if (quickEntryRow != null && quickEntryRow.getVisibility() != View.GONE) {
            quickEntryRow.setVisibility(View.GONE);
            AppMethodBeat.o(92809);
            return;
        }
        AppMethodBeat.o(92809);
    }

    /**
     * The click listener uses this static accessor to reach the session helper.
     */
    public static SessionHelper getHost(QuickEntryBar quickEntryBar) {
        return quickEntryBar.host;
    }
}

/*
 * Shows a shared game as a chat bubble and opens its link when tapped. The adapter gets a holder
 * from create(), which returns a dispatcher-supplied holder when offered one and otherwise
 * constructs a new one. bindContent casts the message to IMMessageGame and fills the icon, title,
 * type and navi views of the layout named by getContentLayoutId from its GameAttachment.
 * onBubbleClicked reads the same attachment to open gameUrl and then records a click event.
 */
package app.chat.item;

import android.os.Build;
import android.widget.TextView;

import com.bx.baseim.extension.session.GameAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageGame;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import meta.ResourceIds;
import app.text2.DensityUtils;
import common.PageRouter;
import common.StringHelper;
import track.Tracker;

public class GameMessageViewHolder extends MsgViewHolderBase {
    public GameMessageViewHolder(ChatMessageAdapter adapter) {
        super(adapter);
        fixedBubbleWidth = true;
    }

    public static GameMessageViewHolder create(ChatMessageAdapter adapter) {
        // If the dispatcher marks the call as supported, its result is cast and returned in place
        // of the holder built below.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 455, 0);
        if (dispatch.isSupported) {
            return (GameMessageViewHolder) dispatch.result;
        }
        // AppMethodBeat.i and AppMethodBeat.o bracket the body with the same id, and each exit
        // path calls o before returning.
        AppMethodBeat.i(129443);
        GameMessageViewHolder gameMessageViewHolder = new GameMessageViewHolder(adapter);
        AppMethodBeat.o(129443);
        return gameMessageViewHolder;
    }

    @Override // app.chat.item.MsgViewHolderBase
    public void onBubbleClicked(IMMessageBase message) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{message}, this, false, 455, 2);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129447);
        // The cast has no type check, so only IMMessageGame messages may reach this holder.
        GameAttachment gameAttachment = ((IMMessageGame) message).getGameAttachment();
        // An empty url skips navigation, but the tracking event below is sent either way.
        if (StringHelper.isNotEmpty(gameAttachment.gameUrl)) {
            PageRouter.openUrl(this.context, gameAttachment.gameUrl, 0, false, "page_MessageChat");
        }
        Tracker.trackEvent("page_MessageChat", "event_checkGameChat", "ElementId-325C4FH4");
        AppMethodBeat.o(129447);
    }

    @Override // app.chat.item.MsgViewHolderBase
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 455, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129446);
        GameAttachment gameAttachment = ((IMMessageGame) message).getGameAttachment();
        YppImageView yppImageView = (YppImageView) findView(holder, ViewIds.gameIcon);
        // The same drawable serves as placeholder and error image, so an icon that fails to load
        // looks the same as one still loading.
        yppImageView.placeholder(DrawableRes2.imagePlaceholder).error(DrawableRes2.imagePlaceholder).load(gameAttachment.gameIcon);
        JRichTextView jRichTextView = (JRichTextView) findView(holder, ViewIds.gameTitle);
        // API 28 (Android P) and newer get 2dp of extra line spacing and older versions get 4dp,
        // and the view's current multiplier is kept in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            jRichTextView.setLineSpacing(DensityUtils.dp2px(2.0f), jRichTextView.getLineSpacingMultiplier());
        } else {
            jRichTextView.setLineSpacing(DensityUtils.dp2px(4.0f), jRichTextView.getLineSpacingMultiplier());
        }
        jRichTextView.setText(gameAttachment.gameTitle);
        TextView textView = (TextView) findView(holder, ViewIds.gameType);
        TextView textView2 = (TextView) findView(holder, ViewIds.gameNavi);
        // An empty gameNavi falls back to a default string resource, so a reused holder never
        // keeps the previous message's navi text.
        if (!StringHelper.isNotEmpty(gameAttachment.gameNavi)) {
            textView2.setText(ResourceIds.getString(StringIds.defaultGameNavi));
        } else {
            textView2.setText(gameAttachment.gameNavi);
        }
        textView.setText(gameAttachment.gameType);
        AppMethodBeat.o(129446);
    }

    @Override // app.chat.item.MsgViewHolderBase
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.gameMessageContent;
    }
}

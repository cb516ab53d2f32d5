/*
 * Renders a card with an optional title and a content body from a Pattern6Model, and on tap opens
 * the model's linkUrl through ARouter. Unlike the share and live cards, a tap here records no
 * tracking event. Both methods return without effect when the attachment, pattern or patternData
 * is null, and both defer to PatchDispatcher first.
 */
package chat.card;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.model.Pattern6Model;
import com.bx.baseim.model.UIPattern6Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import logging.Logger2;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

/**
 * 标题和文本卡片
 */
public class MsgViewHolderPattern6 extends MsgViewHolderBase {


    public MsgViewHolderPattern6(ChatMessageAdapter adapter) {
        super(adapter);
        // Sets the inherited adminMode flag for every holder of this type.
        adminMode = true;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 488, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(130123);
        UIPattern6Model attachment = (UIPattern6Model) message.getMsgAttachment();
        // AppMethodBeat.o is called before each early return so every i() in this method is
        // paired.
        if (attachment == null || attachment.pattern == null || attachment.pattern.patternData == null) {
            AppMethodBeat.o(130123);
            return;
        }
        Pattern6Model pattern6Model = (Pattern6Model) attachment.pattern.patternData;
        // A null or empty link makes the tap do nothing.
        if (android.text.TextUtils.isEmpty(pattern6Model.linkUrl)) {
            AppMethodBeat.o(130123);
            return;
        }
        // A failed navigation is caught and logged so the exception does not propagate out of the
        // click handler.
        try {
            ARouter.getInstance().build(pattern6Model.linkUrl).navigation();
        } catch (Exception e) {
            Logger2.log("MsgViewHolderPattern3 onContentClicked error scheme = " + pattern6Model.linkUrl
                    + " , e = " + e.getMessage());
        }
        AppMethodBeat.o(130123);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 488, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130117);
        UIPattern6Model attachment = (UIPattern6Model) message.getMsgAttachment();
        // With no pattern data, title and content keep whatever they showed before this bind.
        if (attachment == null || attachment.pattern == null || attachment.pattern.patternData == null) {
            AppMethodBeat.o(130117);
            return;
        }
        Pattern6Model pattern6Model = (Pattern6Model) attachment.pattern.patternData;
        // The title is made visible explicitly, so a title hidden for an earlier message reappears
        // when this message has one.
        if (!android.text.TextUtils.isEmpty(pattern6Model.title)) {
            JRichTextView title = findView(holder, ViewIds.titleText);
            title.setVisibility(View.VISIBLE);
            title.setRichText(pattern6Model.title);
        } else {
            findView(holder, ViewIds.titleText).setVisibility(View.GONE);
        }
        // Content is set with no emptiness check, so this method never hides it.
        JRichTextView content = findView(holder, ViewIds.contentText);
        content.setRichText(pattern6Model.content);

        AppMethodBeat.o(130117);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.pattern6Content;
    }
}

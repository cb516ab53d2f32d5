/*
 * Shows a generic card message built from the message's CommonCardAttachment: thumbnail, title,
 * message text, type label and an enter label. Tapping the bubble opens the card's scheme through
 * ARouter. bindContent hides the title group when the title is empty, and outgoing cards that
 * carry fromContent show it in place of the title. onBubbleClicked navigates, logs any routing
 * exception instead of propagating it, and then records a click event carrying the scheme. Each
 * method runs its own body only when PatchDispatcher does not report isSupported.
 */
package app.chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.extension.session.CommonCardAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageCommonCard;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;

import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

/**
 * 通用卡片
 */
public class MsgViewHolderCommonCard extends MsgViewHolderBase {

    public MsgViewHolderCommonCard(ChatMessageAdapter adapter) {
        super(adapter);
    }

    public static MsgViewHolderCommonCard create(ChatMessageAdapter adapter) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 453, 0);
        if (dispatch.isSupported) {
            return (MsgViewHolderCommonCard) dispatch.result;
        }
        AppMethodBeat.i(129411);
        MsgViewHolderCommonCard card = new MsgViewHolderCommonCard(adapter);
        AppMethodBeat.o(129411);
        return card;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{message}, this, false, 453, 2);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129429);
        final IMMessageCommonCard commonCard = (IMMessageCommonCard) message;
        CommonCardAttachment cardAttachment = commonCard.getAttachment();
        // A card with no attachment or an empty scheme ignores the tap entirely, so no navigation
        // happens and no tracking event is sent.
        if (cardAttachment == null || TextUtils.isEmpty(cardAttachment.scheme)) {
            AppMethodBeat.o(129429);
            return;
        }
        // Routing failures are caught and logged so the tracking call after this block still runs
        // with the scheme.
        try {
            ARouter.getInstance().build(cardAttachment.scheme).navigation();
        } catch (Exception e) {
            Logger2.error("MsgViewHolderCommonCard onContentClicked error scheme = " + cardAttachment.scheme + " , e = " + e.getMessage());
        }
        Map<String, String> params = new HashMap();
        params.put("scheme", cardAttachment.scheme);
        Tracker.track("page_MessageChat", "event_clickCardInMessageChat", "ElementId-A8GABDB5", params);
        AppMethodBeat.o(129429);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 453, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129420);
        final IMMessageCommonCard imMessageCommonCard = (IMMessageCommonCard) message;
        CommonCardAttachment attachment = imMessageCommonCard.getAttachment();
        if (attachment == null) {
            AppMethodBeat.o(129420);
            return;
        }
        YppImageView item_thumbnail = (YppImageView) findView(holder, ViewIds.cardThumbnail);
        TextView item_title = (TextView) findView(holder, ViewIds.cardTitle);
        TextView item_message = (TextView) findView(holder, ViewIds.cardMessage);
        TextView item_type = (TextView) findView(holder, ViewIds.cardType);
        TextView item_enter = (TextView) findView(holder, ViewIds.cardEnter);
        Group item_gone = (Group) findView(holder, ViewIds.cardTitleGroup);
        // The Group's member views are shown only for a non-empty title; item_title is still
        // assigned below either way.
        if (TextUtils.isEmpty(attachment.title)) {
            item_gone.setVisibility(View.GONE);
        } else {
            item_gone.setVisibility(View.VISIBLE);
        }
        // fromContent replaces the title only on sent cards. For example, an incoming card always
        // shows title; an outgoing card with fromContent "A" shows "A"; an outgoing card with
        // empty fromContent falls back to title.
        if (TextUtils.isEmpty(attachment.fromContent) || isReceivedMsg(imMessageCommonCard)) {
            item_title.setText(attachment.title);
        } else {
            item_title.setText(attachment.fromContent);
        }
        item_message.setText(attachment.messageContent);
        item_type.setText(attachment.cardType);
        item_enter.setText(attachment.enter);

        // The trailing arrow appears only when a scheme exists, matching onBubbleClicked, which
        // ignores taps without one; passing all zeros clears an arrow left by a previous bind.
        if (!TextUtils.isEmpty(attachment.scheme)) {
            item_enter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes2.enterArrow, 0);
        } else {
            item_enter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Only a placeholder is configured, so the thumbnail's look on a failed load depends on
        // YppImageView's defaults.
        item_thumbnail.placeholder(DrawableRes2.defaultImage).load(attachment.thumbnail);
        AppMethodBeat.o(129420);
    }

    @Override
    public int getContentLayoutId(IMMessageBase imMessageCommonCard) {
        return LayoutResIds.commonCard;
    }

}

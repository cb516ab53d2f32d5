/*
 * Renders a share card and routes taps on it. bindContent reads a Pattern4Model from the message
 * attachment and fills the business header, image, title, gender/age badge, content, two labels,
 * source and link title. Optional views whose values are empty are hidden. onBubbleClicked reads
 * the same model, navigates to its linkUrl through ARouter and records a click event carrying that
 * URL. Both methods stop silently if the attachment, its pattern or its patternData is null, and
 * both defer to PatchDispatcher first.
 */
package chat.card;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.model.Pattern4Model;
import com.bx.baseim.model.UIPattern4Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.bxui.biz.GenderAgeView;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;

import logging.Logger2;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

/**
 * 分享卡片：图片、标题、性别年龄、文本、标签、来源、链接
 */
public class MsgViewHolderPattern4 extends MsgViewHolderBase {

    public MsgViewHolderPattern4(ChatMessageAdapter adapter) {
        super(adapter);
        // Turns on the inherited fixedBubbleWidth flag for every holder of this type.
        fixedBubbleWidth = true;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 486, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(130081);
        UIPattern4Model attachment = (UIPattern4Model) message.getMsgAttachment();
        // A missing attachment or pattern data makes the tap a no-op; AppMethodBeat.o is still
        // called on this path so the i() above stays paired.
        if (attachment == null || attachment.pattern == null || attachment.pattern.patternData == null) {
            AppMethodBeat.o(130081);
            return;
        }
        Pattern4Model pattern4Model = (Pattern4Model) attachment.pattern.patternData;
        // With no link there is nothing to open, and no click event is tracked either.
        if (android.text.TextUtils.isEmpty(pattern4Model.linkUrl)) {
            AppMethodBeat.o(130081);
            return;
        }
        // A navigation failure is only logged, so the exception does not leave the click handler.
        // The event below is still tracked, which means a click counts even when the route could
        // not be opened.
        try {
            ARouter.getInstance().build(pattern4Model.linkUrl).navigation();
        } catch (Exception e) {
            Logger2.log("MsgViewHolderPattern3 onContentClicked error scheme = " + pattern4Model.linkUrl
                    + " , e = " + e.getMessage());
        }

        // The map holds the single "scheme" entry carrying the tapped URL.
        Map<String, String> map = new HashMap<>(2);
        map.put("scheme", pattern4Model.linkUrl);
        Tracker.trackEvent("page_MessageChat", "event_clickUsuallyShareInMessage", "ElementId-5247672C", map);
        AppMethodBeat.o(130081);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 486, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130079);
        UIPattern4Model attachment = (UIPattern4Model) message.getMsgAttachment();
        // Returning here leaves every view of the card untouched for this message.
        if (attachment == null || attachment.pattern == null || attachment.pattern.patternData == null) {
            AppMethodBeat.o(130079);
            return;
        }
        Pattern4Model pattern4Model = (Pattern4Model) attachment.pattern.patternData;

        //面板标题处理
        if (!android.text.TextUtils.isEmpty(pattern4Model.businessName)) {
            // Setting both VISIBLE and GONE on every bind keeps a view's state from depending on
            // an earlier message bound to the same holder.
            findView(holder, ViewIds.businessLayout).setVisibility(View.VISIBLE);
            ((TextView) findView(holder, ViewIds.businessNameText)).setText(pattern4Model.businessName);
        } else {
            findView(holder, ViewIds.businessLayout).setVisibility(View.GONE);
        }

        //图片
        YppImageView rightImg = findView(holder, ViewIds.shareImage);
        // The default share drawable shows while the image loads and also replaces it if loading
        // fails.
        rightImg
                .placeholder(DrawableRes2.defaultShareImage)
                .error(DrawableRes2.defaultShareImage)
                .load(pattern4Model.image);

        //标题
        if (!android.text.TextUtils.isEmpty(pattern4Model.title)) {
            JRichTextView title = findView(holder, ViewIds.titleText);
            title.setVisibility(View.VISIBLE);
            title.setRichText(pattern4Model.title);
        } else {
            findView(holder, ViewIds.titleText).setVisibility(View.GONE);
        }
        //年龄
        if (pattern4Model.age != 0) {
            GenderAgeView ageView = findView(holder, ViewIds.genderAgeView);
            ageView.setVisibility(View.VISIBLE);
            ageView.setGenderAge(pattern4Model.gender, pattern4Model.age);
        } else {
            findView(holder, ViewIds.genderAgeView).setVisibility(View.GONE);
        }

        ((JRichTextView) findView(holder, ViewIds.contentText)).setRichText(pattern4Model.content);

        //标签
        if (!android.text.TextUtils.isEmpty(pattern4Model.catLevel)) {
            JRichTextView labelLeft = findView(holder, ViewIds.catLevelText);
            labelLeft.setVisibility(View.VISIBLE);
            labelLeft.setRichText(pattern4Model.catLevel);
        } else {
            findView(holder, ViewIds.catLevelText).setVisibility(View.GONE);
        }

        // catPrice is checked apart from catLevel, so either label can show alone, both, or
        // neither.
        if (!android.text.TextUtils.isEmpty(pattern4Model.catPrice)) {
            JRichTextView labelRight = findView(holder, ViewIds.catPriceText);
            labelRight.setVisibility(View.VISIBLE);
            labelRight.setRichText(pattern4Model.catPrice);
        } else {
            findView(holder, ViewIds.catPriceText).setVisibility(View.GONE);
        }

        //来源
        ((TextView) findView(holder, ViewIds.sourceText)).setText(pattern4Model.source);

        //链接
        ((TextView) findView(holder, ViewIds.linkTitleText)).setText(pattern4Model.linkTitle);
        // Content, source and link title are set with no emptiness check, so this method never
        // hides their views even when the values are empty.
        AppMethodBeat.o(130079);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.pattern4Content;
    }

}

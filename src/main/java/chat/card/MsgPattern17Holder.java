/*
 * Renders a centered game-card chat message and handles its edit and send buttons. bindContent
 * reads the Pattern17Model inside the message's UIPattern17Model attachment. It fills the texts,
 * image, up to three info rows and both buttons, then applies a theme and schedules an exposure
 * event. Each button carries the message as its view tag: send either asks the MessageViewModel to
 * send the card or, when there is no card id, opens the edit page, while edit always opens that
 * page through a router URL built from the message and attachment. Most methods first let
 * PatchDispatcher take over the call and return early if it does, then bracket their body with
 * AppMethodBeat.i/o using a per-method id.
 */
package chat.card;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.user2.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.model.Pattern17Model;
import com.bx.baseim.model.PatternModel;
import com.bx.baseim.model.UIPattern17Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debugservice.DebugService;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.button.LuxButton;

import logging.Logger2;

import app.adapter.ViewHolder;

import app.chat.item.MsgViewHolderBase;

import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import keyboard.TextViewUtils;
import app.im.status.MessageViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import track.Tracker;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * 游戏卡片（Pattern17）消息
 */
public class MsgPattern17Holder extends MsgViewHolderBase {

    /**
     * Action handler taken from the adapter; supplies the uid used as toUid and sender argument,
     * the session id used as the tracking token, and performs sendGameCard.
     */
    public MessageViewModel presenter;

    public MsgPattern17Holder(ChatMessageAdapter adapter) {
        super(adapter);
        AppMethodBeat.i(129928);
        presenter = adapter.getActionHandler();
        AppMethodBeat.o(129928);
    }

    @Override
    public void bindContent(ViewHolder helper, final IMMessageBase message, final int position) {
        // When the dispatcher reports the call as handled, none of the binding below runs, not
        // even the AppMethodBeat bracket.
        if (PatchDispatcher.dispatch(new Object[]{helper, message, new Integer(position)}, this, false, 482, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(129939);
        UIPattern17Model uiPattern17Model = (UIPattern17Model) message.getMsgAttachment();
        // If the attachment, its pattern or patternData is null, no view is touched and the card
        // keeps whatever it showed before.
        if (uiPattern17Model != null && uiPattern17Model.pattern != null && uiPattern17Model.pattern.patternData != null) {
            Pattern17Model pattern17Model = (Pattern17Model) uiPattern17Model.pattern.patternData;
            //业务title
            TextView businessTitle = findView(helper, ViewIds.business_title);
            businessTitle.setText(pattern17Model.businessTitle);
            TextViewUtils.boldText(businessTitle);
            //title
            JRichTextView titleTv = findView(helper, ViewIds.title);
            titleTv.setRichText(pattern17Model.title);
            YppImageView imageView = findView(helper, ViewIds.image);
            imageView.load(pattern17Model.image);
            //昵称
            JRichTextView nickName = findView(helper, ViewIds.nickname);
            nickName.setRichText(pattern17Model.nickName);
            //编辑按钮
            LuxButton btnEdit = findView(helper, ViewIds.edit_button);
            TextViewUtils.boldText(btnEdit);
            // The edit button is shown only when a card id exists and the card is neither disabled
            // nor edit-disabled; for example disabled=true hides it even with a card id.
            if (!TextUtils.isEmpty(uiPattern17Model.getGameCardId()) && !pattern17Model.disabled && !pattern17Model.disableEdit) {
                LuxButton btnSend = findView(helper, ViewIds.edit_button);
                btnSend.setVisibility(View.VISIBLE);
                btnSend.setText(pattern17Model.actionTitle);
                // The message is stored as the tag so the click handler can recover it from the
                // view alone.
                btnSend.setTag(message);
                btnSend.setOnClickListener(v -> onEditClicked(v));
            } else {
                btnEdit.setVisibility(View.GONE);
            }
            //提示消息
            TextView descMsg = findView(helper, ViewIds.description);
            descMsg.setText(pattern17Model.descriptionMsg);
            //发送按钮
            LuxButton btnSend = findView(helper, ViewIds.send_button);
            // A disabled card gets a non-clickable send button labelled with the fixed sent text
            // instead of linkTitle.
            btnSend.setEnabled(!pattern17Model.disabled);
            TextViewUtils.boldText(btnSend);
            btnSend.setText(pattern17Model.disabled ? "已发送" : pattern17Model.linkTitle);
            btnSend.setTag(message);
            btnSend.setOnClickListener(v -> onSendClicked(v));
            // Info rows map by list index: 0 to first, 1 to second, 2 to third, and each slot
            // without an entry is cleared.
            bindSecondInfo(helper, pattern17Model.infoList);
            bindFirstInfo(helper, pattern17Model.infoList);
            bindThirdInfo(helper, pattern17Model.infoList);
            //套用主题
            applyTheme(helper, pattern17Model);
            // Fires an exposure event every time a valid card is bound, so rebinding the same
            // message reports it again.
            scheduleExpose(uiPattern17Model.getCatId());
        }
        AppMethodBeat.o(129939);
    }

    private void onSendClicked(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 482, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(129974);
        // Reads the message set as the tag in bindContent; a view without a tag does nothing.
        IMMessageBase message = (IMMessageBase) v.getTag();
        if (null != message) {
            onSendCardClicked(message);
        }
        AppMethodBeat.o(129974);
    }

    private void onEditClicked(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 482, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(129975);
        // Same tag lookup as the send handler, but always opens the edit page rather than sending.
        IMMessageBase message = (IMMessageBase) v.getTag();
        if (null != message) {
            openCardPage(message);
        }
        AppMethodBeat.o(129975);
    }

    @Override
    public int getContentLayoutId(IMMessageBase messageBase) {
        return LayoutResIds.msg_pattern17;
    }

    @Override
    public boolean isCenterMessage(IMMessageBase message) {
        return true;
    }

    /**
     * Bubble taps are ignored; the card reacts only through its two buttons.
     */
    @Override
    public void onBubbleClicked(IMMessageBase message) {

    }

    /**
     * Opens the card edit page for a message whose attachment is a UIPattern17Model; any other
     * message, or null, is only logged. The URL uses the presenter uid as toUid and the message's
     * same key as msgId.
     */
    public final void openCardPage(IMMessageBase messageBase) {
        if (PatchDispatcher.dispatch(new Object[]{messageBase}, this, false, 482, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(129952);
        if (messageBase != null && messageBase.getMsgAttachment() instanceof UIPattern17Model) {
            UIPattern17Model attachment = (UIPattern17Model) messageBase.getMsgAttachment();
            String url = buildCardUrl(presenter.getUid(), attachment.getGameCardId(), messageBase.getSameKey(), attachment.getCatId(), attachment.getCatName());
            try {
                // A routing failure is caught and logged with the URL, and the click below is
                // still tracked.
                ARouter.getInstance().build(url).navigation();
            } catch (Exception e) {
                Logger2.d("MsgVHPattern17 Url Error:" + url);
            }
            trackCardClick(attachment.getCatId());
        } else {
            Logger2.d("MsgVHPattern17:" + (messageBase == null ? "messageBase is null" : messageBase.getSameKey()));
        }
        AppMethodBeat.o(129952);
    }

    /**
     * Builds the router URL for the edit page; the host depends on DebugService state and every
     * query key is always present.
     */
    public final String buildCardUrl(String toUid, String gameCardId, String msgId, String catId, String catName) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{toUid, gameCardId, msgId, catId, catName}, this, false, 482, 6);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(129957);
        StringBuilder sb = new StringBuilder();
        sb.append("bixin://webpage/push?yppHideNavBar=1&url=https://");
        // The checks run in order, so an open debug panel wins over debugging mode, and production
        // is used only when both are off.
        if (DebugService.getInstance().isPanelOpen()) {
            sb.append("test-h5.cardapp.example/web/game-card/index#/edit");
        } else if (DebugService.getInstance().isDebugging()) {
            sb.append("uat-h5.cardapp.example/web/game-card/index#/edit");
        } else {
            sb.append("h5.cardapp.example/web/game-card/index#/edit");
        }
        sb.append("?toUid=");
        // A null or empty argument yields an empty value, e.g. toUid "42" and gameCardId null give
        // "?toUid=42&gameCardId=&msgId=...".
        sb.append(TextUtils.isEmpty(toUid) ? "" : toUid);
        sb.append("&gameCardId=");
        sb.append(TextUtils.isEmpty(gameCardId) ? "" : gameCardId);
        sb.append("&msgId=");
        sb.append(TextUtils.isEmpty(msgId) ? "" : msgId);
        sb.append("&catId=");
        sb.append(TextUtils.isEmpty(catId) ? "" : catId);
        sb.append("&catName=");
        sb.append(TextUtils.isEmpty(catName) ? "" : catName);

        String str = sb.toString();
        AppMethodBeat.o(129957);
        return str;
    }

    /**
     * Reports an edit-page click with the session id as token and catId, null mapped to an empty
     * string, as category_id.
     */
    public final void trackCardClick(String catId) {
        if (PatchDispatcher.dispatch(new Object[]{catId}, this, false, 482, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(129960);
        Map<String, String> submitMap = new HashMap<>(2);
        submitMap.put("token", presenter.getSessionId());
        submitMap.put("category_id", catId == null ? "" : catId);
        Tracker.track(
                "page_MessageChat",
                "ElementId-B5BFBA3F",
                submitMap
        );
        AppMethodBeat.o(129960);
    }

    /**
     * Posts the exposure event through trackExpose on an RxJava io thread so tracking stays off
     * the binding thread.
     */
    @SuppressLint("CheckResult")
    public final void scheduleExpose(String catId) {
        if (PatchDispatcher.dispatch(new Object[]{catId}, this, false, 482, 8).isSupported) {
            return;
        }
        // catId is mapped to an empty string first because Flowable.just rejects null; the
        // Disposable from subscribe is not kept, which is why CheckResult is suppressed.
        AppMethodBeat.i(129964);
        //埋点
        Flowable.just(catId == null ? "" : catId)
                .subscribeOn(Schedulers.io())
                .subscribe(this::trackExpose);
        AppMethodBeat.o(129964);
    }

    /**
     * Exposure counterpart of trackCardClick with a different element id; reached through
     * scheduleExpose, so it runs on an io thread.
     */
    private void trackExpose(String catId) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{catId}, this, false, 482, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(129973);
        //埋点
        Map<String, String> submitMap = new HashMap<>(2);
        submitMap.put("token", presenter.getSessionId());
        submitMap.put("category_id", catId == null ? "" : catId);
        Tracker.track(
                "page_MessageChat",
                "ElementId-598655A4",
                submitMap
        );
        AppMethodBeat.o(129973);
    }

    /**
     * Handles the send button: with a card id it asks the presenter to send that card and records
     * the send event, and without one it routes to the edit page instead.
     */
    public final void onSendCardClicked(IMMessageBase messageBase) {
        if (PatchDispatcher.dispatch(new Object[]{messageBase}, this, false, 482, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(129953);
        // A null message, IM message or attachment ends the call here, and the trace exit is
        // called before returning to keep the i/o calls paired.
        if (messageBase == null || (messageBase.getIMMessage() == null) || (messageBase.getMsgAttachment() == null)) {
            AppMethodBeat.o(129953);
            return;
        }
        // Other attachment types fall through without any action.
        if (messageBase.getMsgAttachment() instanceof UIPattern17Model) {
            UIPattern17Model attachment = (UIPattern17Model) messageBase.getMsgAttachment();
            //没有游戏卡片时跳转到编辑页
            if (TextUtils.isEmpty(attachment.getGameCardId())) {
                // An empty gameCardId means no card exists yet, so the user is sent to the edit
                // page to create one.
                openCardPage(messageBase);
            } else {
                // The send is skipped when presenter is null, but the event below is still
                // recorded.
                if (presenter != null) {
                    // Arguments are the message's same key, the card id, the presenter uid and the
                    // logged-in user's uid.
                    presenter.sendGameCard(messageBase.getSameKey(), attachment.getGameCardId(), presenter.getUid(), UserManager.getInstance().getUid());
                }
                Map<String, String> submitMap = new HashMap<>(4);
                // Unlike the other events, the token here is the message sender's account rather
                // than the session id.
                submitMap.put("token", messageBase.getIMMessage().getFromAccount());
                submitMap.put("category_id", attachment.getCatId());
                Tracker.trackEvent(
                        "page_MessageChat",
                        "event_clickSendGameCard",
                        "ElementId-BF4556B2",
                        submitMap
                );
            }
        }
        AppMethodBeat.o(129953);
    }

    /**
     * Fills the second info row from index 1; a null list or one with fewer than two entries
     * clears both its texts.
     */
    public final void bindSecondInfo(ViewHolder helper, List<Pattern17Model.Info> infoList) {
        if (PatchDispatcher.dispatch(new Object[]{helper, infoList}, this, false, 482, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129944);
        if (infoList == null || infoList.size() < 2) {
            ((JRichTextView) findView(helper, ViewIds.second_info_title)).setRichText("");
            ((JRichTextView) findView(helper, ViewIds.second_info_content)).setRichText("");
        } else {
            Pattern17Model.Info info = infoList.get(1);
            ((JRichTextView) findView(helper, ViewIds.second_info_title)).setRichText(info.title);
            ((JRichTextView) findView(helper, ViewIds.second_info_content)).setRichText(info.content);
        }
        AppMethodBeat.o(129944);
    }

    /**
     * Fills the first info row from index 0; a null or empty list clears both its texts.
     */
    public final void bindFirstInfo(ViewHolder helper, List<Pattern17Model.Info> infoList) {
        if (PatchDispatcher.dispatch(new Object[]{helper, infoList}, this, false, 482, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129946);
        if (infoList == null || infoList.isEmpty()) {
            ((JRichTextView) findView(helper, ViewIds.first_info_title)).setRichText("");
            ((JRichTextView) findView(helper, ViewIds.first_info_content)).setRichText("");
        } else {
            Pattern17Model.Info info = infoList.get(0);
            ((JRichTextView) findView(helper, ViewIds.first_info_title)).setRichText(info.title);
            ((JRichTextView) findView(helper, ViewIds.first_info_content)).setRichText(info.content);
        }
        AppMethodBeat.o(129946);
    }

    /**
     * Fills the third info row from index 2; a null list or one with fewer than three entries
     * clears both its texts.
     */
    public final void bindThirdInfo(ViewHolder helper, List<Pattern17Model.Info> infoList) {
        if (PatchDispatcher.dispatch(new Object[]{helper, infoList}, this, false, 482, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(129947);
        if (infoList == null || infoList.size() < 3) {
            ((JRichTextView) findView(helper, ViewIds.third_info_title)).setRichText("");
            ((JRichTextView) findView(helper, ViewIds.third_info_content)).setRichText("");
        } else {
            Pattern17Model.Info info = infoList.get(2);
            ((JRichTextView) findView(helper, ViewIds.third_info_title)).setRichText(info.title);
            ((JRichTextView) findView(helper, ViewIds.third_info_content)).setRichText(info.content);
        }
        AppMethodBeat.o(129947);
    }

    /**
     * Switches the card between a themed look driven by bgImage, bgColor and contentBgColor and
     * the default look. Both branches set the same properties on the same views, so a holder
     * reused for a different card carries no colors over.
     */
    public final void applyTheme(ViewHolder helper, Pattern17Model entity) {
        if (PatchDispatcher.dispatch(new Object[]{helper, entity}, this, false, 482, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(129970);
        String themeBgUrl = entity.bgImage;
        String themeColorString = entity.bgColor;
        String contentBgColorString = entity.contentBgColor;
        //========主题
        YppImageView backgroundImageView = findView(helper, ViewIds.background_image);
        LinearLayout infoContainer = findView(helper, ViewIds.info_container);
        TextView titleLabelTextView = findView(helper, ViewIds.business_title);
        JRichTextView titleTextView = findView(helper, ViewIds.title);
        JRichTextView nicknameTextView = findView(helper, ViewIds.nickname);
        JRichTextView firstInfoTitleTextView = findView(helper, ViewIds.first_info_title);
        JRichTextView secondInfoTitleTextView = findView(helper, ViewIds.second_info_title);
        JRichTextView thirdInfoTitleTextView = findView(helper, ViewIds.third_info_title);
        JRichTextView firstInfoContentTextView = findView(helper, ViewIds.first_info_content);
        JRichTextView secondInfoContentTextView = findView(helper, ViewIds.second_info_content);
        JRichTextView thirdInfoContentTextView = findView(helper, ViewIds.third_info_content);
        TextView promptTextView = findView(helper, ViewIds.description);
        LuxButton editButton = findView(helper, ViewIds.edit_button);
        LuxButton mSendBtn = findView(helper, ViewIds.send_button);

        // The theme is applied only when bgImage and bgColor are non-empty; bgColor is then split
        // on "_" and each part parsed, so "#FFFFFF_#000000" gives two colors.
        int[] colors = null;
        if (!TextUtils.isEmpty(themeBgUrl) && !TextUtils.isEmpty(themeColorString)) {
            String[] colorStrings = themeColorString.split("_");
            colors = new int[colorStrings.length];
            // If a part fails to parse, the failure is logged and that part and all later ones
            // keep the int default 0, yet the array is still used below.
            try {
                for (int i = 0; i < colorStrings.length; i++) {
                    colors[i] = Color.parseColor(colorStrings[i]);
                }
            } catch (IllegalArgumentException e) {
                Logger2.d(e.getMessage());
            }
        }

        // The themed look needs a background image and at least one color; an empty bgColor leaves
        // colors null and falls to the default look.
        if (!TextUtils.isEmpty(themeBgUrl) && colors != null && colors.length != 0) {
            Drawable bgDrawable;
            // One color gives a flat fill, two or more give a left-to-right gradient, e.g.
            // "#FFFFFF_#000000" fades white to black.
            if (colors.length == 1) {
                bgDrawable = new ColorDrawable(colors[0]);
            } else {
                bgDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                ((GradientDrawable) bgDrawable).setShape(GradientDrawable.RECTANGLE);
            }
            // The color drawable sits behind the loaded image, so it shows where the image is
            // transparent or before it loads.
            backgroundImageView.setBackground(bgDrawable);
            backgroundImageView.load(themeBgUrl);
            int contentBgColor;
            try {
                // A null or unparseable contentBgColor becomes 0, a fully transparent tint for the
                // label and info container.
                contentBgColor = contentBgColorString == null ? 0 : Color.parseColor(contentBgColorString);
            } catch (IllegalArgumentException e) {
                contentBgColor = 0;
                Logger2.d(e.getMessage());
            }
            titleLabelTextView.setTextColor(LuxResourcesKt.getColor(ColorRes2.themed_text));
            titleLabelTextView.getBackground().setTint(contentBgColor);
            infoContainer.getBackground().setTint(contentBgColor);
            // All three info titles share one color and all content texts share another, via
            // setTextColors.
            setTextColors(LuxResourcesKt.getColor(ColorRes2.themed_info_title), secondInfoTitleTextView, firstInfoTitleTextView, thirdInfoTitleTextView);
            setTextColors(LuxResourcesKt.getColor(ColorRes2.themed_text), titleTextView, nicknameTextView, secondInfoContentTextView, firstInfoContentTextView, thirdInfoContentTextView);
            promptTextView.setTextColor(LuxResourcesKt.getColor(ColorRes2.themed_info_title));
            editButton.setTextColor(LuxResourcesKt.getColor(ColorRes2.themed_text));
            editButton.setStroke(1, ColorStateList.valueOf(LuxResourcesKt.getColor(ColorRes2.themed_text)));
            // The send button gets a fixed two-color pair in the themed look regardless of the
            // card's own colors.
            mSendBtn.setColors(new int[]{0xFFFFE9CE, 0xFFFAC189});
            mSendBtn.setTextColor(LuxResourcesKt.getColor(ColorRes2.default_text));
        } else {
            // Clears any themed image first so the default background resource is not covered by
            // the previous card's image.
            backgroundImageView.setImageDrawable(null);
            backgroundImageView.setBackgroundResource(DrawableRes2.default_card_background);
            titleLabelTextView.setTextColor(LuxResourcesKt.getColor(ColorRes2.default_text));
            titleLabelTextView.getBackground().setTint(0xFFFAFAFA);
            infoContainer.getBackground().setTint(0xFFFAFAFA);
            setTextColors(LuxResourcesKt.getColor(ColorRes2.default_info_title), secondInfoTitleTextView, firstInfoTitleTextView, thirdInfoTitleTextView);
            setTextColors(LuxResourcesKt.getColor(ColorRes2.default_text), titleTextView, nicknameTextView, secondInfoContentTextView, firstInfoContentTextView, thirdInfoContentTextView);
            promptTextView.setTextColor(LuxResourcesKt.getColor(ColorRes2.default_info_title));
            editButton.setTextColor(LuxResourcesKt.getColor(ColorRes2.default_edit_button));
            editButton.setStroke(1, ColorStateList.valueOf(LuxResourcesKt.getColor(ColorRes2.default_edit_button)));
            // Resets the send button to background style 0, undoing the fixed colors set by the
            // themed branch.
            mSendBtn.setBackgroundStyle(0);
            mSendBtn.setTextColor(LuxResourcesKt.getColor(ColorRes2.themed_text));
        }
        AppMethodBeat.o(129970);
    }

    /**
     * Applies one color to each given view in argument order; an empty varargs array changes
     * nothing.
     */
    public final void setTextColors(@ColorInt int color, TextView... textViews) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(color), textViews}, this, false, 482, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(129972);
        for (TextView textView : textViews) {
            textView.setTextColor(color);
        }
        AppMethodBeat.o(129972);
    }
}

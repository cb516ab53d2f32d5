/*
 * Renders a link-sharing card with an optional business header, an image, a title and rich-text
 * content whose line limits depend on each other, a source label and a link title. Tapping the
 * bubble opens the card's link. When the attachment carries an analytic parameter, both binding
 * and tapping send it through uploadAnalyticEvent, which flattens the JSON string into a string
 * map. A tap without that parameter falls back to a fixed tracking event that records the link as
 * "scheme". Each method returns at once when PatchDispatcher reports the call supported.
 */
package chat.card;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.text2.DensityUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.model.Pattern2Model;
import com.bx.baseim.model.UIPattern2Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;

import logging.Logger2;

import report.ExceptionReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import track.Tracker;

public class MsgViewHolderPattern2 extends MsgViewHolderBase {

    /**
     * Holds the simple class name, used as the log tag and in the exception report inside
     * uploadAnalyticEvent.
     */
    public final String className;

    public MsgViewHolderPattern2(ChatMessageAdapter adapter) {
        super(adapter);
        AppMethodBeat.i(130027);
        className = MsgViewHolderPattern2.class.getSimpleName();
        fixedBubbleWidth = true;
        AppMethodBeat.o(130027);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.msgPattern2;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, position}, this, false, 484, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130037);
        UIPattern2Model client = (UIPattern2Model) message.getMsgAttachment();
        if (client == null || client.pattern == null || client.pattern.patternData == null) {
            AppMethodBeat.o(130037);
            return;
        }
        Pattern2Model patternModel = (Pattern2Model) client.pattern.patternData;

        //设置老板牌名称
        String bossName;
        // A sent message with a non-empty fromBusinessName shows that name. Received messages, or
        // an empty fromBusinessName, fall back to businessName. If the chosen name is empty, the
        // whole header layout is hidden.
        if (!isReceivedMsg(message) && !TextUtils.isEmpty(patternModel.fromBusinessName)) {
            bossName = patternModel.fromBusinessName;
        } else {
            bossName = patternModel.businessName;
        }
        if (!TextUtils.isEmpty(bossName)) {
            findView(holder, ViewIds.businessLayout).setVisibility(View.VISIBLE);
            TextView businessName = findView(holder, ViewIds.headerTitle);
            businessName.setText(bossName);
            businessName.getPaint().setFakeBoldText(true);
        } else {
            findView(holder, ViewIds.businessLayout).setVisibility(View.GONE);
        }

        // Counts how many of title and content are non-empty, from 0 to 2. The gap view between
        // them is shown only when both are present.
        int topNum = 0;
        YppImageView imageView = findView(holder, ViewIds.patternImage);
        imageView.placeholder(DrawableRes2.imagePlaceholder)
                .error(DrawableRes2.imagePlaceholder)
                .load(patternModel.image);

        if (!TextUtils.isEmpty(patternModel.title)) {
            topNum++;
            TextView title = findView(holder, ViewIds.title);
            // The title gets two lines when it stands alone and one when content follows, so the
            // pair never takes more than two lines together.
            if (TextUtils.isEmpty(patternModel.content)) {
                title.setMaxLines(2);
            } else {
                title.setMaxLines(1);
            }
            title.setVisibility(View.VISIBLE);
            title.setText(patternModel.title);
        } else {
            findView(holder, ViewIds.title).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(patternModel.content)) {
            topNum++;
            JRichTextView sub = (JRichTextView) findView(holder, ViewIds.content);
            sub.setVisibility(View.VISIBLE);
            // This mirrors the title rule: two lines when there is no title, one line otherwise.
            if (TextUtils.isEmpty(patternModel.title)) {
                sub.setMaxLines(2);
            } else {
                sub.setMaxLines(1);
            }

            // Extra line spacing is 2dp on API 28 and later and 4dp below it, and the view's
            // current spacing multiplier is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                sub.setLineSpacing(DensityUtils.dp2px(2f), sub.getLineSpacingMultiplier());
            } else {
                sub.setLineSpacing(DensityUtils.dp2px(4f), sub.getLineSpacingMultiplier());
            }
            sub.setRichText(patternModel.content);
        } else {
            findView(holder, ViewIds.content).setVisibility(View.GONE);
        }

        findView(holder, ViewIds.titleContentGap).setVisibility(topNum == 2 ? View.VISIBLE : View.GONE);
        TextView subTitle = findView(holder, ViewIds.source);
        subTitle.setText(patternModel.source);
        String fromTitle;
        // The link title follows the same sent-versus-received rule as the header name.
        if (!isReceivedMsg(message) && !TextUtils.isEmpty(patternModel.fromLinkTitle)) {
            fromTitle = patternModel.fromLinkTitle;
        } else {
            fromTitle = patternModel.linkTitle;
        }
        ((TextView) findView(holder, ViewIds.linkTitle)).setText(fromTitle);
        //埋点
        if (client.getAnalyticParam() != null) {
            // Exposure tracking runs on every call to bindContent, so binding the same message
            // again reports it again.
            uploadAnalyticEvent(client.getPageId(), client.getExposureEventId(), client.getAnalyticParam());
        }
        AppMethodBeat.o(130037);
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 484, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(130041);
        UIPattern2Model client = (UIPattern2Model) message.getMsgAttachment();
        if (client == null || client.pattern == null || client.pattern.patternData == null) {
            AppMethodBeat.o(130041);
            return;
        }
        Pattern2Model patternModel = (Pattern2Model) client.pattern.patternData;
        // With an empty link the tap does nothing, and no tracking is sent.
        if (TextUtils.isEmpty(patternModel.linkUrl)) {
            AppMethodBeat.o(130041);
            return;
        }
        try {
            // A routing exception is caught and logged so the tracking below still runs.
            ARouter.getInstance().build(patternModel.linkUrl).navigation();
        } catch (Exception e) {
            Logger2.error("MsgViewHolderPattern2 onContentClicked error scheme = " + patternModel.linkUrl + " , e = " + e.getMessage());
        }

        //埋点
        if (client.getAnalyticParam() == null) {
            // This is the fallback event used when the attachment has no analytic parameter; its
            // map holds only the link.
            Map<String, String> map = new HashMap<>(2);
            map.put("scheme", patternModel.linkUrl);
            Tracker.trackEvent("page_MessageChat", "event_clickUsuallyShareInMessage", "ElementId-5247672C", map);
        } else {
            uploadAnalyticEvent(client.getPageId(), client.getExposureEventId(), client.getAnalyticParam());
        }
        AppMethodBeat.o(130041);
    }

    /**
     * 新版埋点统计
     */
    public final void uploadAnalyticEvent(String pageId, String eventId, String analyJsonStr) {
        if (PatchDispatcher.dispatch(new Object[]{pageId, eventId, analyJsonStr}, this, false, 484, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(130049);
        // All three values must be non-empty. Otherwise the arguments are logged and nothing is
        // sent.
        if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(eventId) || TextUtils.isEmpty(analyJsonStr)) {
            Logger2.error(className, String.format("uploadAnalyticEvent pageId:%s, elementId:%s, analyJsonStr:%s", pageId, eventId, analyJsonStr));
            AppMethodBeat.o(130049);
            return;
        }
        try {
            Map<String, String> data = new HashMap<>();
            // Each top-level key becomes one string entry. For example, {"id":7,"tag":"a"} gives
            // id="7" and tag="a", and a nested object is kept as its JSON text.
            JSONObject jsonObject = new JSONObject(analyJsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                data.put(name, jsonObject.optString(name,""));
            }
            //上报数据
            Tracker.uploadEvent(pageId, eventId, data);
        } catch (Throwable t) {
            // Any Throwable, such as from malformed JSON or the upload call, is logged and
            // reported here instead of reaching the caller.
            Logger2.error(className, "uploadAnalyticEventNew" + t.getMessage());
            ExceptionReporter.INSTANCE.warn("BX-IM", "AliyunAnalyticLog", String.format("TAG:%s, uploadAnalyticEvent", className), t.getMessage());
        }
        AppMethodBeat.o(130049);
    }
}

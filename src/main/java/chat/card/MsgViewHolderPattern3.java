/*
 * Renders a person card showing an avatar, name, gender and age, a source label and a link title
 * from a message's pattern data. A bubble tap routes to the card's link and records a fixed click
 * event. bindContent and onBubbleClicked each read the attachment on their own and stop early when
 * it, its pattern or its pattern data is missing. Both return at once when PatchDispatcher reports
 * the call supported.
 */
package chat.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.model.Pattern3Model;
import com.bx.baseim.model.UIPattern3Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.bxui.biz.GenderAgeView;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;

import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

public class MsgViewHolderPattern3 extends MsgViewHolderBase {

    public MsgViewHolderPattern3(ChatMessageAdapter adapter) {
        super(adapter);
        fixedBubbleWidth = true;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.msgPattern3;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, position}, this, false, 485, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130060);
        UIPattern3Model client = (UIPattern3Model) message.getMsgAttachment();
        if (client == null || client.pattern == null || client.pattern.patternData == null) {
            AppMethodBeat.o(130060);
            return;
        }
        Pattern3Model patternModel = (Pattern3Model) client.pattern.patternData;

        YppImageView imageView = findView(holder, ViewIds.patternImage);
        // The same placeholder drawable is shown while the avatar loads and when loading fails.
        imageView.placeholder(DrawableRes2.imagePlaceholder)
                .error(DrawableRes2.imagePlaceholder)
                .load(patternModel.avatar);

        TextView title = findView(holder, ViewIds.title);
        title.setText(patternModel.name);

        GenderAgeView genderAgeView = findView(holder, ViewIds.genderAge);
        genderAgeView.setGenderAge(patternModel.gender, patternModel.age);

        // The extra-info view is hidden on every bind, whatever the model holds.
        findView(holder, ViewIds.extraInfo).setVisibility(View.GONE);

        TextView subTitle = findView(holder, ViewIds.source);
        subTitle.setText(patternModel.source);

        TextView subTitleInfo = findView(holder, ViewIds.linkTitle);
        subTitleInfo.setText(patternModel.linkTitle);
        AppMethodBeat.o(130060);
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 485, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(130064);
        UIPattern3Model client = (UIPattern3Model) message.getMsgAttachment();
        if (client == null || client.pattern == null || client.pattern.patternData == null) {
            AppMethodBeat.o(130064);
            return;
        }
        Pattern3Model patternModel = (Pattern3Model) client.pattern.patternData;
        // An empty link ends the tap with no navigation and no tracking.
        if (TextUtils.isEmpty(patternModel.linkUrl)) {
            AppMethodBeat.o(130064);
            return;
        }

        try {
            // Routing errors are logged and not rethrown, so the click event below is recorded
            // even when navigation fails.
            ARouter.getInstance().build(patternModel.linkUrl).navigation();
        } catch (Exception e) {
            Logger2.error("MsgViewHolderPattern3 onContentClicked error scheme = " + patternModel.linkUrl + " , e = " + e.getMessage());
        }

        // The event map carries only the link, under the key "scheme".
        Map<String, String> map = new HashMap<>(2);
        map.put("scheme", patternModel.linkUrl);
        Tracker.trackEvent("page_MessageChat", "event_clickUsuallyShareInMessage", "ElementId-5247672C", map);
        AppMethodBeat.o(130064);
    }
}

/*
 * Renders a live-stream card whose cover area is sized once per holder in the constructor and
 * applied on each bind. The constructor takes the screen width minus 128dp, caps it at
 * maxCoverWidth and derives a 16:9 height. bindContent writes those sizes into the cover
 * container's layout params and fills the cover image, optional category, title and content from a
 * Pattern5Model. onBubbleClicked navigates to the model's linkUrl through ARouter and tracks the
 * click. Both methods do nothing when the attachment chain is null, after first deferring to
 * PatchDispatcher.
 */
package chat.card;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.model.Pattern5Model;
import com.bx.baseim.model.UIPattern5Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.lux.utils.LuxResourcesKt;

import logging.Logger2;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.DimenRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.text2.DensityUtils;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

/**
 * 直播小卡片
 */
public class MsgViewHolderPattern5 extends MsgViewHolderBase {
    /**
     * Cover width in pixels, computed once at construction and reused for every bind; height
     * always follows it at 16:9.
     */
    public int width;
    public int height;

    public MsgViewHolderPattern5(ChatMessageAdapter adapter) {
        super(adapter);
        AppMethodBeat.i(130089);
        // Example: on a 1080px-wide screen at density 3, 128dp is 384px, giving 696px before the
        // cap is applied.
        width = DensityUtils.getScreenWidth(EnvironmentService.getInstance().getContext()) - DensityUtils.dp2px(128.0F);
        int maxSize = LuxResourcesKt.getDimensionPixelSize(DimenRes2.maxCoverWidth);
        if (width > maxSize) {
            width = maxSize;
        }
        // Integer arithmetic multiplies before dividing, so a width of 696 gives 6264 / 16 = 391
        // after truncation.
        height = width * 9 / 16;
        fixedBubbleWidth = true;
        AppMethodBeat.o(130089);
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 487, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(130104);
        UIPattern5Model attachment = (UIPattern5Model) message.getMsgAttachment();
        if (attachment == null || attachment.pattern == null || attachment.pattern.patternData == null) {
            AppMethodBeat.o(130104);
            return;
        }
        Pattern5Model pattern5Model = (Pattern5Model) attachment.pattern.patternData;
        // An empty link means no navigation and no tracking.
        if (android.text.TextUtils.isEmpty(pattern5Model.linkUrl)) {
            AppMethodBeat.o(130104);
            return;
        }
        // A failed navigation is caught and logged, so the tap still reaches the tracking call
        // below.
        try {
            ARouter.getInstance().build(pattern5Model.linkUrl).navigation();
        } catch (Exception e) {
            Logger2.log("MsgViewHolderPattern3 onContentClicked error scheme = " + pattern5Model.linkUrl
                    + " , e = " + e.getMessage());
        }

        Map<String, String> map = new HashMap<>(2);
        map.put("scheme", pattern5Model.linkUrl);
        // The tapped URL is sent under the key "scheme" with this live-share click event.
        Tracker.trackEvent("page_MessageChat", "event_clickLiveShareUrl", "ElementId-F4E99C7B", map);
        AppMethodBeat.o(130104);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 487, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130095);
        UIPattern5Model attachment = (UIPattern5Model) message.getMsgAttachment();
        if (attachment == null || attachment.pattern == null || attachment.pattern.patternData == null) {
            AppMethodBeat.o(130095);
            return;
        }
        Pattern5Model pattern5Model = (Pattern5Model) attachment.pattern.patternData;

        //调整图片大小
        ViewGroup.LayoutParams params = findView(holder, ViewIds.coverContainer).getLayoutParams();
        // Without layout params the container keeps its layout-defined size. Setting params again
        // makes the view request a new layout with the fixed cover size.
        if (params != null) {
            params.width = width;
            params.height = height;
            findView(holder, ViewIds.coverContainer).setLayoutParams(params);
        }

        //图片
        YppImageView rightImg = findView(holder, ViewIds.liveCoverImage);
        // The default live-cover drawable is used both as placeholder and on load failure.
        rightImg
                .placeholder(DrawableRes2.defaultLiveCover)
                .error(DrawableRes2.defaultLiveCover)
                .load(pattern5Model.image);

        // Only the category is optional here. Title and content are set every time, even when
        // empty.
        if (android.text.TextUtils.isEmpty(pattern5Model.liveCategory)) {
            findView(holder, ViewIds.liveCategoryText).setVisibility(View.GONE);
        } else {
            JRichTextView category = findView(holder, ViewIds.liveCategoryText);
            category.setVisibility(View.VISIBLE);
            category.setRichText(pattern5Model.liveCategory);
        }

        JRichTextView title = findView(holder, ViewIds.titleText);
        title.setRichText(pattern5Model.title);

        ((JRichTextView) findView(holder, ViewIds.contentText)).setRichText(pattern5Model.content);
        AppMethodBeat.o(130095);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.pattern5Content;
    }

}

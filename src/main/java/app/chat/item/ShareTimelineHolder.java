/*
 * Shows a shared timeline post in chat as a title, a description and an icon, and opens the post
 * when the bubble is tapped. bindContent fills the views from the message's
 * ShareTimelineAttachment. onBubbleClicked reads the same attachment and routes through ARouter to
 * a video detail page or a general detail page, depending on the attachment's list type.
 */
package app.chat.item;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.extension.session.ShareTimelineAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageShareTimeline;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

import app.adapter.ViewHolder;

import app.media4.ImageLoader2;

public class ShareTimelineHolder extends MsgViewHolderBase {

    /**
     * Returns the holder carried by a supported dispatcher result if there is one, otherwise a new
     * holder for the adapter.
     */
    public static ShareTimelineHolder create(ChatMessageAdapter messageAdapter) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messageAdapter}, null, true, 465, 0);
        if (result.isSupported) {
            return (ShareTimelineHolder) result.result;
        }
        AppMethodBeat.i(129656);
        ShareTimelineHolder imageHolder = new ShareTimelineHolder(messageAdapter);
        AppMethodBeat.o(129656);
        return imageHolder;
    }

    public ShareTimelineHolder(ChatMessageAdapter messageAdapter) {
        super(messageAdapter);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.shareTimeline;
    }

    @Override
    public void onBubbleClicked(IMMessageBase msg) {
        if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 465, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129668);
        // The cast assumes only share-timeline messages reach this holder; another type throws
        // ClassCastException.
        IMMessageShareTimeline msgBean = (IMMessageShareTimeline) msg;
        ShareTimelineAttachment shareTimelineAttachment = msgBean.getShareTimelineAttachment();
        // Without a post id there is nothing to open, so the tap is ignored; AppMethodBeat.o is
        // called before returning to keep the i/o pair matched.
        if (TextUtils.isEmpty(shareTimelineAttachment.dongtaiId)) {
            AppMethodBeat.o(129668);
            return;
        }

        // A list type equal to "7" chooses the video detail route; any other value, including
        // empty, takes the general detail route. The extra keys must match what each destination
        // reads: this route uses "timelineId", the other uses "timeLineId".
        if (!TextUtils.isEmpty(shareTimelineAttachment.fromListType) && "7".equals(shareTimelineAttachment.fromListType)) {
            ARouter.getInstance().build("/timeline/videoDetail")
                    .withString("timelineId", shareTimelineAttachment.dongtaiId)
                    .withString("source", "page_MessageChat")
                    .navigation();
        } else {
            // The general detail route navigates with the holder's context and passes fixed extras
            // along with the post id.
            ARouter router = ARouter.getInstance();
            router.build("/timeline/detail")
                    .withString("timeLineId", shareTimelineAttachment.dongtaiId)
                    .withString("pageFrom", "PageId-A64HGF75")
                    .withInt("tabIndex", 1)
                    .withBoolean("autoPopUp", false)
                    .withInt("currentPosition", -1)
                    .navigation(context);
        }
        AppMethodBeat.o(129668);
    }

    @Override
    public void bindContent(ViewHolder holder, final IMMessageBase imMessageBase, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, imMessageBase, new Integer(position)}, this, false, 465, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129663);
        IMMessageShareTimeline msgBean = (IMMessageShareTimeline) imMessageBase;
        ShareTimelineAttachment shareTimelineAttachment = msgBean.getShareTimelineAttachment();
        TextView tv_title = findView(holder, ViewIds.timelineTitle);
        ImageView iv_icon = findView(holder, ViewIds.timelineIcon);
        TextView tv_desc = findView(holder, ViewIds.timelineDesc);
        // Title and description come straight from the attachment fields; a null field leaves the
        // TextView empty.
        tv_title.setText(shareTimelineAttachment.dongtaiTitle);
        tv_desc.setText(shareTimelineAttachment.dongtaiDes);
        // The icon field is handed to ImageLoader2's circular loader with the view first and the
        // source second.
        ImageLoader2.getInstance().loadCircular(iv_icon, shareTimelineAttachment.dongtaiIcon);
        AppMethodBeat.o(129663);
    }
}

/*
 * Shows a card message in the chat list and opens its link when the bubble is tapped. The
 * constructor fixes the bubble width for this holder, bindContent fills the title, icon, label and
 * description from the HuoDongAttachment, and onBubbleClicked routes to the attachment's URL
 * through ARouter. Each method with a dispatch call first offers the call to PatchDispatcher and
 * returns early when the call is reported as supported. Otherwise the body runs between
 * AppMethodBeat.i and AppMethodBeat.o, with one id per method and the o call repeated on every
 * exit path.
 */
package app.chat.item;

import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.extension.session.HuoDongAttachment;
import com.bx.baseim.msg.IMMessageBase;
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

public class HuoDongHolder extends MsgViewHolderBase {

    public static HuoDongHolder create(ChatMessageAdapter adapter) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 444, 0);
        if (patchResult.isSupported) {
            return (HuoDongHolder) patchResult.result;
        }
        AppMethodBeat.i(124351);
        HuoDongHolder huoDongHolder = new HuoDongHolder(adapter);
        AppMethodBeat.o(124351);
        return huoDongHolder;
    }

    public HuoDongHolder(ChatMessageAdapter adapter) {
        super(adapter);
        // Set in the constructor, so the flag holds for every message this holder binds.
        this.fixedBubbleWidth = true;
    }

    @Override
    public void onBubbleClicked(IMMessageBase msg) {
        if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 444, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(124359);
        // The cast throws ClassCastException if the attachment is of another type; a null
        // attachment or an empty URL makes the tap do nothing.
        HuoDongAttachment attachment = (HuoDongAttachment) msg.getMsgAttachment();
        if (attachment != null && !TextUtils.isEmpty(attachment.huodongUrl)) {
            // The URL string is passed to ARouter as the route path, and navigation() starts the
            // route.
            ARouter.getInstance().build(attachment.huodongUrl).navigation();
        }
        AppMethodBeat.o(124359);
    }

    @Override
    public int getContentLayoutId(IMMessageBase imMessage) {
        return LayoutResIds.msgItemHuoDong;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase data, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, data, new Integer(position)}, this, false, 444, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(124358);
        // The views are looked up before the attachment check, so they are fetched even when the
        // method returns without binding.
        JRichTextView huodongTitleTv = (JRichTextView) findView(holder, ViewIds.tvHuodongTitle);
        TextView labelTv = (TextView) findView(holder, ViewIds.tvLabel);
        TextView desTv = (TextView) findView(holder, ViewIds.tvDes);
        HuoDongAttachment attachment = (HuoDongAttachment) data.getMsgAttachment();
        if (attachment == null) {
            AppMethodBeat.o(124358);
            return;
        }
        // Android 9 (API 28) and later get 2 dp of extra line spacing and older versions 4 dp,
        // converted by DensityUtils.dp2px; the view's current multiplier is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            huodongTitleTv.setLineSpacing(DensityUtils.dp2px(2.0f), huodongTitleTv.getLineSpacingMultiplier());
        } else {
            huodongTitleTv.setLineSpacing(DensityUtils.dp2px(4.0f), huodongTitleTv.getLineSpacingMultiplier());
        }
        huodongTitleTv.setRichText(attachment.huodongTitle);
        ((YppImageView) findView(holder, ViewIds.ivHuodongIcon)).placeholder(DrawableRes2.defaultHuoDongIcon).error(DrawableRes2.defaultHuoDongIcon).load(attachment.huodongIcon);
        String templateId = attachment.templateId;
        // A null id is replaced because a switch on a null String throws NullPointerException; the
        // empty string then reaches the default case.
        if (TextUtils.isEmpty(templateId)) {
            templateId = "";
        }
        String label = "";
        String des = "";
        // Template ids 840 and 841 share the same texts; unknown ids fall back to the default texts
        int templateType;
        // Ids are matched as exact strings, so for example " 838" or "0838" map to -1 and get the
        // default texts.
        switch (templateId) {
            case "838":
                templateType = 0;
                break;
            case "839":
                templateType = 1;
                break;
            case "840":
                templateType = 2;
                break;
            case "841":
                templateType = 3;
                break;
            default:
                templateType = -1;
                break;
        }
        switch (templateType) {
            case 0:
                label = ResourceIds.getString(StringIds.labelTemplate838);
                // Templates 838 and 839 differ only in their label and both use the default
                // description.
                des = ResourceIds.getString(StringIds.desDefault);
                break;
            case 1:
                label = ResourceIds.getString(StringIds.labelTemplate839);
                des = ResourceIds.getString(StringIds.desDefault);
                break;
            case 2:
            case 3:
                label = ResourceIds.getString(StringIds.labelTemplate840);
                des = ResourceIds.getString(StringIds.desTemplate840);
                break;
            default:
                label = ResourceIds.getString(StringIds.labelDefault);
                des = ResourceIds.getString(StringIds.desDefault);
                break;
        }
        // Label and description are set on every bind that gets past the attachment check, even
        // for ids that fall to the default case.
        labelTv.setText(label);
        desTv.setText(des);
        AppMethodBeat.o(124358);
    }
}

/*
 * Shows a skill card with the provider's nickname, avatar, gender and age, the skill name, a
 * formatted price and an optional level, and opens the skill detail page when tapped. Both
 * bindContent and onBubbleClicked read a GodSkillAttachment from the message cast to
 * IMMessageGodSkill. A null attachment makes bind return early, leaving the views as they were,
 * and makes a click do nothing.
 */
package app.chat.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.extension.session.GodSkillAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageGodSkill;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.user.ViewUserAge;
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
import common.NullSafe;
import common.StringHelper;

public class GodSkillMessageViewHolder extends MsgViewHolderBase {
    public GodSkillMessageViewHolder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    public static GodSkillMessageViewHolder create(ChatMessageAdapter adapter) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 457, 0);
        if (dispatch.isSupported) {
            return (GodSkillMessageViewHolder) dispatch.result;
        }
        AppMethodBeat.i(129465);
        GodSkillMessageViewHolder godSkillMessageViewHolder = new GodSkillMessageViewHolder(adapter);
        AppMethodBeat.o(129465);
        return godSkillMessageViewHolder;
    }

    @Override // app.chat.item.MsgViewHolderBase
    public void onBubbleClicked(IMMessageBase message) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{message}, this, false, 457, 2);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129479);
        GodSkillAttachment godSkillAttachment = ((IMMessageGodSkill) message).getGodSkillAttachment();
        // The route opens only when catId is non-empty, and godId and guid are passed as they are,
        // even if empty; guid is sent under the key "uid".
        if (godSkillAttachment != null && StringHelper.isNotEmpty(godSkillAttachment.catId)) {
            ARouter.getInstance().build("/skill/detail").withString("godId", godSkillAttachment.godId).withString("catId", godSkillAttachment.catId).withString("uid", godSkillAttachment.guid).navigation();
        }
        AppMethodBeat.o(129479);
    }

    @Override // app.chat.item.MsgViewHolderBase
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 457, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129475);
        GodSkillAttachment godSkillAttachment = ((IMMessageGodSkill) message).getGodSkillAttachment();
        // The early exit still calls o so the i/o pair stays matched; the views keep whatever a
        // previous bind put there.
        if (godSkillAttachment == null) {
            AppMethodBeat.o(129475);
            return;
        }
        TextView textView = (TextView) findView(holder, ViewIds.godNickName);
        YppImageView yppImageView = (YppImageView) findView(holder, ViewIds.godAvatar);
        TextView textView2 = (TextView) findView(holder, ViewIds.skillName);
        TextView textView3 = (TextView) findView(holder, ViewIds.skillPrice);
        TextView textView4 = (TextView) findView(holder, ViewIds.skillLevel);
        ViewUserAge viewUserAge = (ViewUserAge) findView(holder, ViewIds.userAge);
        String str = godSkillAttachment.godNickName;
        // StringHelper.resolveNickName receives the raw nickname and godToken, and its result
        // passes through NullSafe.text before display.
        str = StringHelper.resolveNickName(str, godSkillAttachment.godToken);
        textView.setText(NullSafe.text(str));
        textView2.setText(NullSafe.text(godSkillAttachment.catName));
        // The format string takes two arguments: the price with the priceUnit string appended, and
        // catUnit. For example, catPrice "20" becomes "20" followed by that unit text.
        textView3.setText(ResourceIds.formatString(StringIds.skillPriceFormat, NullSafe.text(godSkillAttachment.catPrice) + ResourceIds.getString(StringIds.priceUnit), NullSafe.text(godSkillAttachment.catUnit)));
        // Both branches set visibility, so a recycled holder never shows a stale level from
        // another message.
        if (StringHelper.isNotEmpty(godSkillAttachment.catPlayLevel)) {
            textView4.setText(godSkillAttachment.catPlayLevel);
            textView4.setVisibility(View.VISIBLE);
        } else {
            textView4.setVisibility(View.GONE);
        }
        yppImageView.placeholder(DrawableRes2.imagePlaceholder).error(DrawableRes2.imagePlaceholder).load(godSkillAttachment.godAvatar);
        viewUserAge.setGenderAndAge(godSkillAttachment.godGender, godSkillAttachment.godAge);
        AppMethodBeat.o(129475);
    }

    @Override // app.chat.item.MsgViewHolderBase
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.godSkillMessageContent;
    }
}

/*
 * Shows a shared user card. Avatar and name come from the message itself, gender and age come from
 * the card attachment when it is present, and a VIP badge follows vipIsValid. Tapping opens the
 * user-detail route with uid, avatar and nickname from the attachment. When the attachment carries
 * no target uid, a toast is shown instead. Like the sibling holders, each dispatching method
 * returns the PatchDispatcher result when isSupported and otherwise runs between paired
 * AppMethodBeat calls.
 */
package app.chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageCard;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.user.ViewUserAge;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;

import appcontext.AppContextHolder;

import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import app.lux2.LuxToast;

public class MsgViewHolderUserCard extends MsgViewHolderBase {

    public MsgViewHolderUserCard(ChatMessageAdapter  adapter) {
        super(adapter);
    }

    public static MsgViewHolderUserCard create(ChatMessageAdapter  adapter) {
        Object[] dispatch_1_arg = {adapter};
        PatchResult dispatch_1 = PatchDispatcher.dispatch(dispatch_1_arg, null, true, 451, 0);
        if (dispatch_1.isSupported) {
            return (MsgViewHolderUserCard) dispatch_1.result;
        }
        AppMethodBeat.i(129366);
        MsgViewHolderUserCard userCard = new MsgViewHolderUserCard(adapter);
        AppMethodBeat.o(129366);
        return userCard;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        Object[] dispatch_2_arg = {holder, message, new Integer(position)};
        PatchResult dispatch_2 = PatchDispatcher.dispatch(dispatch_2_arg, this, false, 451, 1);
        if (dispatch_2.isSupported) {
            return;
        }
        AppMethodBeat.i(129368);
        final IMMessageCard item = (IMMessageCard) message;
        YppImageView item_cart_avater = (YppImageView) findView(holder, ViewIds.cardAvatar);
        TextView item_cart_nickname = (TextView) findView(holder, ViewIds.cardNickname);
        ViewUserAge item_age = (ViewUserAge) findView(holder, ViewIds.cardAge);
        ImageView item_vip_logo = (ImageView) findView(holder, ViewIds.vipLogo);
        item.getCardAttachment();
        // Avatar and name are read from the message rather than the attachment, so they still
        // display when getCardAttachment returns null.
        item_cart_avater.placeholder(DrawableRes2.defaultImage)
                .load(item.getShareAvatar());
        item_cart_nickname.setText(item.getShareName());
        // With a null attachment the age view is not updated and keeps the gender and age from
        // whatever was bound before.
        if (item.getCardAttachment() != null) {
            item_age.setGenderAge(item.getCardAttachment().getGender(), item.getCardAttachment().getAge());
        }
        
        // Both branches set visibility, so a badge shown for an earlier message is cleared for a
        // non-VIP one.
        if (item.vipIsValid()) {
            item_vip_logo.setVisibility(View.VISIBLE);
        } else {
            item_vip_logo.setVisibility(View.GONE);
        }
        AppMethodBeat.o(129368);
    }

    @Override
    public int getContentLayoutId(IMMessageBase content) {
        return LayoutResIds.userCard;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        Object[] dispatch_4_arg = {message};
        PatchResult dispatch_4 = PatchDispatcher.dispatch(dispatch_4_arg, this, false, 451, 2);
        if (dispatch_4.isSupported) {
            return;
        }
        AppMethodBeat.i(129372);
        final IMMessageCard item = (IMMessageCard) message;
        // Because the cast above is unchecked, only a null message reaches the item check; a
        // message of another type throws ClassCastException first.
        if (item == null || item.getCardAttachment() == null) {
            AppMethodBeat.o(129372);
            return;
        }
        // A null or empty target uid shows the unavailable-user string through the application
        // context and skips navigation.
        if (TextUtils.isEmpty(item.getCardAttachment().getToUid())) {
            LuxToast.showText(AppContextHolder.getContext().getString(StringIds.cardUserUnavailable));
            AppMethodBeat.o(129372);
            return;
        }

        // The detail route receives uid, avatar and nickname from the attachment plus an empty
        // pageFrom extra.
        ARouter.getInstance().build("/user/detail")
                .withString("uid", item.getCardAttachment().getToUid())
                .withString("avatar", item.getCardAttachment().getAvatar())
                .withString("nickname", item.getCardAttachment().getNikename())
                .withString("pageFrom", "")

                .navigation();
        AppMethodBeat.o(129372);
    }
}

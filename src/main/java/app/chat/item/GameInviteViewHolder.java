/*
 * Binds a game invite message into its own layout. It fills the title, avatar, room name and a
 * three-colored player count line from the message's attachment. create builds a plain instance,
 * getContentLayoutId names the layout, and bindContent fills it. Clicking the bubble does nothing.
 */
package app.chat.item;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageGameDriveInvite;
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

@Deprecated
public class GameInviteViewHolder extends MsgViewHolderBase {

    public GameInviteViewHolder(ChatMessageAdapter chatMessageAdapter) {
        super(chatMessageAdapter);
    }

    /**
     * Static factory; when the dispatcher handles the call, its instance is returned instead of a
     * new one.
     */
    public static GameInviteViewHolder create(ChatMessageAdapter adapter) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 440, 0);
        if (patchResult.isSupported) {
            return (GameInviteViewHolder) patchResult.result;
        }
        // The paired i/o trace calls use the same id and bracket the construction.
        AppMethodBeat.i(124313);
        GameInviteViewHolder gameInviteViewHolder = new GameInviteViewHolder(adapter);
        AppMethodBeat.o(124313);
        return gameInviteViewHolder;
    }

    @Override
    public int getContentLayoutId(IMMessageBase messageBase) {
        return LayoutResIds.itemGameInvite;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 440, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(124315);
        TextView tvTitle = (TextView) findView(holder, ViewIds.tvGameTitle);
        YppImageView ivAvatar = (YppImageView) findView(holder, ViewIds.ivGameAvatar);
        TextView tvRoomName = (TextView) findView(holder, ViewIds.tvGameRoomName);
        TextView tvPlayerCount = (TextView) findView(holder, ViewIds.tvGamePlayerCount);

        // The message must be an IMMessageGameDriveInvite; any other type throws
        // ClassCastException here.
        IMMessageGameDriveInvite messageGameDriverInvite = ((IMMessageGameDriveInvite) message);

        // The title joins category, level and play method with middle dots. For example, "Chess",
        // "Gold" and "Ranked" become "Chess·Gold·Ranked".
        tvTitle.setText(String.format("%s·%s·%s", messageGameDriverInvite.getAttachment().getCatName(), messageGameDriverInvite.getAttachment().getLevel(), messageGameDriverInvite.getAttachment().getPlayMethod()));

        // The placeholder is shown until the avatar image loads.
        ivAvatar.placeholder(DrawableRes2.avatarPlaceholder).load(messageGameDriverInvite.getAttachment().getAvatar());
        tvRoomName.setText(messageGameDriverInvite.getAttachment().getRoomName());

        String zonePlayerCount = context.getString(StringIds.playerCountLabel);
        String currentPlayerCount = ((IMMessageGameDriveInvite) message).getAttachment().getCurrentCount();
        // The total part carries its own leading slash and the unit string. With total "5" and
        // unit U, it becomes "/5U".
        String totalPlayerCount = String.format("/%s%s", messageGameDriverInvite.getAttachment().getTotalCount(), context.getString(StringIds.playerCountUnit));

        // The three parts are colored gray, dark and gray. For example, if the label is 8
        // characters and the current count is "3", the spans cover [0,8), [8,9) and [9,end).
        SpannableStringBuilder ssb = new SpannableStringBuilder(zonePlayerCount + currentPlayerCount + totalPlayerCount);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), 0, zonePlayerCount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2F2F2F")), zonePlayerCount.length(), (zonePlayerCount + currentPlayerCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), (zonePlayerCount + currentPlayerCount).length(), (zonePlayerCount + currentPlayerCount + totalPlayerCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPlayerCount.setText(ssb);
        AppMethodBeat.o(124315);
    }

    /**
     * Left empty, so taps on this bubble have no effect.
     */
    @Override
    public void onBubbleClicked(IMMessageBase imMessageAgora) {
    }
}

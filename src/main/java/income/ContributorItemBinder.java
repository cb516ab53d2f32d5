/*
 * Binds one contributor row in a list: avatar and its frame, a display name built from alias and
 * nickname, and the contribution amount formatted through a string resource. The untyped bind
 * override casts the item and routes to bindItem. bindItem calls the parent bind first, then fills
 * the views it looks up by id from the holder, and registers the avatar id with
 * addChildClickViewId.
 */
package income;

import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.LayoutItem;

import com.bx.core.base.list.adapter.BXBaseAdapter;
import com.bx.core.base.list.adapter.BaseHolder;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.wallet.ui.income.model.GodContributorItem;
import com.mt.mtui.user.ViewUserAge;
import com.mt.mtui.widget.BxAvatarView;
import com.velvatra.avenger.base.PatchDispatcher;

import app.meta.StringUtils;

import org.jetbrains.annotations.NotNull;

import res.Ids;
import res.Layouts;
import res.Strings;

public class ContributorItemBinder extends LayoutItem {
    public ContributorItemBinder(BXBaseAdapter adapter) {
        super(Layouts.contributorItem);
    }

    public void bindItem(@NotNull BaseHolder holder, GodContributorItem data, int position) {
        // When the dispatcher reports the call as supported, the whole body is skipped and none of
        // the row's views are filled here.
        if (PatchDispatcher.dispatch(new Object[]{holder, data, new Integer(position)}, this, false, 2501, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(33508);
        super.bind(holder, data, position);
        BxAvatarView bxAvatarView = (BxAvatarView) holder.getView(Ids.avatar);
        TextView userName = (TextView) holder.getView(Ids.userName);
        ViewUserAge viewUserAge = (ViewUserAge) holder.getView(Ids.userAge);
        TextView textViewAmount = (TextView) holder.getView(Ids.amount);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(Ids.itemLayout);
        holder.getView(Ids.extraView);
        bxAvatarView.setAvatarFrame(data.getAvatarFrame());
        bxAvatarView.setAvatar(data.getAvatar());
        // Which of alias and nickname is shown is decided by StringUtils.displayName.
        userName.setText(StringUtils.displayName(data.getAlias(), data.getNickname()));
        data.isExpired();
        // The amount goes in as a format argument of the string resource, so that resource's
        // placeholder decides how the number is shown.
        textViewAmount.setText(textViewAmount.getContext().getString(Strings.contributionAmount, data.getAmount()));
        holder.addChildClickViewId(Ids.avatar);
        AppMethodBeat.o(33508);
    }

    @Override
    public void bind(@NotNull BaseHolder baseHolder, Object data, int position) {
        AppMethodBeat.i(33509);
        // The item arrives as Object; a GodContributorItem is assumed, and any other type fails
        // the cast with a ClassCastException.
        bindItem(baseHolder, (GodContributorItem) data, position);
        AppMethodBeat.o(33509);
    }
}

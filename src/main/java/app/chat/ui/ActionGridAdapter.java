/*
 * Supplies one cell view per action for a grid, showing the action's icon and title, and a badge
 * when the action has a badge id. getCount and getItem read directly from the list given to the
 * constructor. getView reuses the passed-in view when there is one, so the fields it binds are set
 * again on every call, not only when the cell is first inflated.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.im.actions.BaseAction;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lib.reddot.view.BadgeView;

import app.im.LayoutResIds;
import app.im.ViewIds;

import java.util.List;

public class ActionGridAdapter extends BaseAdapter {
    public Context context;

    public List<BaseAction> actions;

    public ActionGridAdapter(Context context, List<BaseAction> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // When the dispatcher reports the call as handled, its boxed result is returned and the
        // action list is never read; every dispatched method below follows this same early-return
        // shape.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 179, 0);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(109433);
        int size = actions.size();
        AppMethodBeat.o(109433);
        return size;
    }

    @Override
    public Object getItem(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 179, 1);
        if (result.isSupported) {
            return result.result;
        }
        AppMethodBeat.i(109434);
        Object item = actions.get(position);
        AppMethodBeat.o(109434);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay valid only while the list order is
        // unchanged.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position), convertView, parent}, this, false, 179, 2);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(109435);
        // The layout is inflated with a null parent, so layout params from the item XML's root are
        // not applied; the lint suppression above covers this.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutResIds.actionGridItem, null);
        }

        BaseAction action = actions.get(position);
        convertView.setTag(action);

        YppImageView iconView = convertView.findViewById(ViewIds.actionIcon);
        int iconResId = action.getIconResId();
        // A positive resource id takes priority; an id of 0 or below falls through to the action's
        // image icon.
        if (iconResId > 0) {
            iconView.load(iconResId);
        } else {
            iconView.load(action.getImageIcon());
        }
        TextView nameText = convertView.findViewById(ViewIds.actionTitle);
        nameText.setText(action.getTitle());
        // With an empty or null badge id, the badge view is left exactly as it was.
        if (!TextUtils.isEmpty(action.getBadgeId())) {
            BadgeView redDotView = convertView.findViewById(ViewIds.badgeView);
            redDotView.setBadgeId(action.getBadgeId());
        }

        AppMethodBeat.o(109435);
        return convertView;
    }
}

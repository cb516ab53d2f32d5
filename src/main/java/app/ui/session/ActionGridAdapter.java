/*
 * Supplies one grid cell per action in its list, setting each cell's icon, title text and title
 * color from the action. ActionPagerAdapter builds one of these per page, passing it that page's
 * slice of actions.
 */
package app.ui.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

import app.res4.IdRes2;
import app.res4.LayoutRes2;

public final class ActionGridAdapter extends BaseAdapter {
    public Context context;
    public List<BaseAction> actions;

    public ActionGridAdapter(Context context, List<BaseAction> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public final int getCount() {
        AppMethodBeat.i(92488);
        int size = actions.size();
        AppMethodBeat.o(92488);
        return size;
    }

    @Override
    public final Object getItem(int i) {
        AppMethodBeat.i(92490);
        BaseAction item = actions.get(i);
        AppMethodBeat.o(92490);
        return item;
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list does not change.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(92494);
        View view = convertView;
        // A recycled cell is reused and only rebound below. A new cell is inflated with a null
        // root, so the layout params declared on the item layout's root are not applied.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes2.actionGridItem, null);
        }
        BaseAction action = actions.get(position);
        ((ImageView) view.findViewById(IdRes2.actionIcon)).setBackgroundResource(action.getIconResId());
        ((TextView) view.findViewById(IdRes2.actionTitle)).setText(context.getString(action.getTitleId()));
        ((TextView) view.findViewById(IdRes2.actionTitle)).setTextColor(action.getActionFontColor());
        AppMethodBeat.o(92494);
        return view;
    }
}

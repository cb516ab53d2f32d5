/*
 * Feeds a list of strings into a list widget: the count follows the list size, and each row is the
 * superclass view for the item_string layout with the string at that index written into its
 * item_text TextView. A null list yields zero rows.
 */
package app.datepicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.AbstractTextAdapter;

import java.util.List;

import res.ResId;
import res.ResLayout;

public class StringListAdapter extends AbstractTextAdapter {

  public List<String> items;

  public StringListAdapter(Context context, List<String> mItems) {
    super(context, ResLayout.item_string, 0);
    AppMethodBeat.i(20653);
    // Keeps the caller's list by reference, not a copy.
    this.items = mItems;
    setTextViewResource(ResId.item_text);
    AppMethodBeat.o(20653);
  }

  @Override
  public int getCount() {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 4057, 0);
    if (patchResult.isSupported) {
      return (int) patchResult.result;
    }
    AppMethodBeat.i(20655);
    int count = items != null ? items.size() : 0;
    AppMethodBeat.o(20655);
    return count;
  }

  @Override
  public CharSequence getItemTitle(int index) {
    // Always empty; the visible row text is set in getView instead.
    return "";
  }

  @Override
  public View getView(int index, View convertView, ViewGroup parent) {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(index), convertView, parent}, this, false, 4057, 1);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    }
    AppMethodBeat.i(20657);
    // The superclass supplies the row view, and only its text is replaced here.
    View view = super.getView(index, convertView, parent);
    TextView tv = (TextView) view.findViewById(ResId.item_text);
    if (items != null) {
      tv.setText(items.get(index));
    }
    AppMethodBeat.o(20657);
    return view;
  }
}

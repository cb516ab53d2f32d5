/*
 * List row for SearchPanel that shows an item's text and highlights the first occurrence of the
 * current query. It takes the query from the adapter's extra value, which SearchPanel sets on each
 * search.
 */
package ui.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.attachment.e;

import androidx.core.content.ContextCompat;
import app.res4.ColorRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import ui.adapter.ItemHolder;

public class SearchResultHolder extends ItemHolder {
  public TextView textView;

  @Override
  public int getLayoutId() {
    return LayoutRes2.searchResultItem;
  }

  @Override
  public void initViews() {
    AppMethodBeat.i(92545);
    textView = (TextView) findView(IdRes2.searchItemText);
    AppMethodBeat.o(92545);
  }

  @Override
  public void bindData(Object data) {
    AppMethodBeat.i(92547);
    e.a item = (e.a) data;

    String keyword = (String) getAdapter().getExtra();
    String str = item.a();

    int keywordColor = ContextCompat.getColor(context, ColorRes2.searchHighlight);
    SpannableString spannableString = new SpannableString(str);

    // Matching ignores case; with no query start is -1 and nothing is highlighted. Example: text
    // "Order help" and query "HELP" give start 6, coloring characters 6 to 10.
    int start = TextUtils.isEmpty(keyword) ? -1 : str.toLowerCase().indexOf(keyword.toLowerCase());
    if (start >= 0) {
      spannableString.setSpan(new ForegroundColorSpan(keywordColor), start, start + keyword.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    textView.setText(spannableString);
    AppMethodBeat.o(92547);
  }
}

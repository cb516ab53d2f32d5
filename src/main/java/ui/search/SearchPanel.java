/*
 * Shows a list of suggestion items under a search input, narrowed to entries that contain the
 * typed query, and reports that query after a delay. init must run first, since it creates the
 * adapter and the main-thread handler that search and setItems use. search reads the session's
 * config, normalizes the query, schedules searchRunnable, then filters the list. searchRunnable
 * reports the latest query through reportKeyword and records it in keyword.
 */
package ui.search;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.e.g_2;
import com.qiyukf.unicorn.attachment.e;
import com.qiyukf.unicorn.f.a.message.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.evaluate.EvaluateHelper;
import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.thread.HandlerManager;
import ui.adapter.MultiTypeAdapter;
import ui.adapter.SingleTypeProvider;

/**
 * 搜索面板
 */
public final class SearchPanel {
  public ListView listView;
  public MultiTypeAdapter<e.a> adapter;
  /**
   * Backing list of the adapter; updateFilter removes entries in place, so setItems must supply
   * the full set again.
   */
  public List<e.a> items = new ArrayList<>();

  public String query;
  /**
   * Last query reported by searchRunnable, or the item text picked in the list; an equal query is
   * not rescheduled.
   */
  public String keyword;
  public Handler handler;
  public String sessionId;

  public interface ItemSelectListener {

    void onItemSelected(e.a item);
  }

  public SearchPanel() {
    AppMethodBeat.i(92516);
    AppMethodBeat.o(92516);
  }

  public final void init(Context context, View rootView, String sessionId, final ItemSelectListener listener) {
    AppMethodBeat.i(92520);
    this.sessionId = sessionId;
    listView = (ListView)rootView.findViewById(IdRes2.searchList);
    adapter = new MultiTypeAdapter<>(context, items, new SingleTypeProvider(SearchResultHolder.class));
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            AppMethodBeat.i(92499);
            if (listener != null) {
              e.a item = (e.a) adapter.getItem(i);
              if (item != null) {
                listener.onItemSelected(item);
                keyword = item.a();
              }
            }
            AppMethodBeat.o(92499);
          }
        });
    handler = HandlerManager.createMainHandler(context);
    AppMethodBeat.o(92520);
  }

  public final void search(String query) {
    AppMethodBeat.i(92524);
    g_2 config = AppUtils2.getInstance().getSessionConfig(this.sessionId);
    if (config == null || !config.a()) {
      // 未开启
      if (items != null && items.size() > 0) {
        items.clear();
        adapter.notifyDataSetChanged();
      }
      AppMethodBeat.o(92524);
      return;
    }

    // An empty query, or one longer than 10 characters, becomes empty, which later clears the list
    // in updateFilter.
    if (TextUtils.isEmpty(query) || query.length() > 10) {
      query = "";
    }

    if (!query.equals(keyword) || items.size() == 0) {
      // Cancelling the pending report first means only the last query in a burst is reported; the
      // runnable reads the query field when it runs.
      handler.removeCallbacks(searchRunnable);
      long sub = System.currentTimeMillis() - lastUpdateTime;
      // 单位秒, 转换为毫秒
      long delay = (long) (config.b() * 1000);
      // Example: config.b() of 1.5 gives 1500 ms; 400 ms after the last report the wait is 1100
      // ms. Before any report lastUpdateTime is 0, so the result goes negative and the 50 ms floor
      // applies.
      delay = Math.min(delay - sub, delay);
      delay = Math.max(delay, 50);
      handler.postDelayed(searchRunnable, delay);
    }

    this.query = query;
    adapter.setExtra(query);
    updateFilter(this.query);
    AppMethodBeat.o(92524);
  }

  public final void setItems(List<e.a> data) {
    AppMethodBeat.i(92527);
    items.clear();
    items.addAll(data);
    updateFilter(query);
    AppMethodBeat.o(92527);
  }

  public final void updateFilter(String query) {
    AppMethodBeat.i(92530);
    if (TextUtils.isEmpty(query)) {
      items.clear();
    } else {
      Iterator<e.a> iterator = items.iterator();
      while (iterator.hasNext()) {
        e.a item = iterator.next();
        // Case-sensitive: drops items whose text lacks the query and items exactly equal to it.
        if (!item.a().contains(query) || item.a().equals(query)) {
          iterator.remove();
        }
      }
    }

    adapter.notifyDataSetChanged();

    if (items.size() == 0) {
      listView.setVisibility(View.GONE);
    } else {
      listView.setVisibility(View.VISIBLE);
    }
    AppMethodBeat.o(92530);
  }

  public long lastUpdateTime = 0;

  public Runnable searchRunnable = new Runnable() {
    @Override
    public void run() {
      AppMethodBeat.i(92500);
      if (!TextUtils.isEmpty(query) && query.length() <= 10) {
        reportKeyword(SearchPanel.this, query);
        keyword = query;

        lastUpdateTime = System.currentTimeMillis();
      }
      AppMethodBeat.o(92500);
    }
  };

  public static void reportKeyword(SearchPanel panel, String keyword) {
    AppMethodBeat.i(92536);
    d message = new d();
    message.a(AppUtils2.getInstance().getSessionKey(panel.sessionId));
    message.a(keyword);
    EvaluateHelper.sendEvaluateNotification(message, panel.sessionId, false);
    AppMethodBeat.o(92536);
  }
}

/*
 * Shows a scrolling list of debug menu entries and keeps it in step with the stored items.
 * onCreate sets up the window and layout, then calls initViews. initViews builds the RecyclerView
 * with a vertical LinearLayoutManager and an adapter, then calls initData, which fills that
 * adapter from DebugItemStore. The items field is shared by the adapter setup, the initial load
 * and the refresh in onActivityResult, so all three work on the list reference held there.
 */
package com.velvatra.debug.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.debug.bean.DebugItem;

import debugitems.DebugItemStore;
import debug.panel.DebugItemAdapter;
import debugres.LayoutRes;
import debugres.ResId;

import java.util.List;

import app.text2.StatusBarUtil;

@Route(path = "/debug/menu")
public class DebugMenuActivity extends AppCompatActivity {

    public DebugItemAdapter adapter;
    public RecyclerView recyclerView;
    public List<DebugItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each method first asks PatchDispatcher about this call, keyed by 3498 and a per-method
        // index. When the result reports supported, the whole body is skipped, including the
        // AppMethodBeat pair.
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3498, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(4939);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullScreen(this);
        ARouter.getInstance().inject(getApplicationContext());

        setContentView(LayoutRes.activity_debug_menu);
        initViews();
        AppMethodBeat.o(4939);
    }

    public final void initViews() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3498, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(4940);
        recyclerView = findViewById(ResId.recycler_view);
        // items has not been assigned yet here, so the adapter is built with a null list. The
        // loaded list reaches it through setItems in initData, which is why initData is called
        // only after the adapter exists.
        adapter = new DebugItemAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initData();
        AppMethodBeat.o(4940);
    }

    public final void initData() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3498, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(4942);
        items = DebugItemStore.loadItems(this);
        adapter.setItems(items);
        AppMethodBeat.o(4942);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 3498, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(4943);
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh the items after a debug page that may have changed them
        if (requestCode == 1001) {
            // Only request code 1001 causes a reload. After refreshItems, the adapter is handed
            // the same items reference again.
            DebugItemStore.refreshItems(items);
            adapter.setItems(items);
        }
        AppMethodBeat.o(4943);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3498, 5).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}

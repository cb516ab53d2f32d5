/*
 * Shows the requests held by the shared RequestRecorder in a vertical list, with a button that
 * clears them. onCreate sets the layout, builds the list and then wires the clear button.
 * onDestroy drops the recorder's listener. Each method first asks PatchDispatcher and returns at
 * once when the result reports the call as supported. Otherwise it brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o, both called with the same number.
 */
package com.velvatra.debug.menu.request;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import requestlog.RequestListAdapter;
import requestlog.RequestRecorder;
import res.R;

@Route(path = "/debug/menu/request")
public class RequestListActivity extends AppCompatActivity {

	public RecyclerView recyclerView;
	public RequestListAdapter adapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3514, 0).isSupported) {
			return;
		}
		AppMethodBeat.i(5122);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_list);
		// Must follow setContentView, because before that findViewById for the list returns null
		// and setLayoutManager would throw.
		initRecyclerView();
		findViewById(R.id.clear).setOnClickListener(view -> {
			if (PatchDispatcher.dispatch(new Object[]{view}, null, true, 3514, 3).isSupported) {
				return;
			}
			AppMethodBeat.i(5130);
			RequestRecorder.getInstance().clear();
			AppMethodBeat.o(5130);
		});
		AppMethodBeat.o(5122);
	}

	public final void initRecyclerView() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3514, 1).isSupported) {
			return;
		}
		AppMethodBeat.i(5125);
		recyclerView = findViewById(R.id.list);
		adapter = new RequestListAdapter(this, RequestRecorder.getInstance().getRequests());
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		AppMethodBeat.o(5125);
	}

	@Override
	public void onDestroy() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3514, 2).isSupported) {
			return;
		}
		AppMethodBeat.i(5127);
		super.onDestroy();
		// The recorder is reached through getInstance rather than owned by this activity, so its
		// listener is cleared once this screen is destroyed.
		RequestRecorder.getInstance().setListener(null);
		AppMethodBeat.o(5127);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (PatchDispatcher.dispatch(new Object[]{hasFocus}, this, false, 3514, 4).isSupported) {
			return;
		}
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}
}

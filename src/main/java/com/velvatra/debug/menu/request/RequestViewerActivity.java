/*
 * Displays one recorded request: its URL, its header text, and the request and response bodies
 * rendered by JSON views. onCreate injects the routed requestItem, sets the layout, finds the
 * views and then binds the data. Binding needs both the injected item and the found views, so that
 * order cannot change. When the intent carried no item, the screen stays empty.
 */
package com.velvatra.debug.menu.request;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.debug.jsonviewer.JsonRecyclerView;

import res.R;

@Route(path = "/debug/request/viewer")
public class RequestViewerActivity extends AppCompatActivity {

	public TextView urlView;
	public TextView headerView;
	public JsonRecyclerView requestView;
	public JsonRecyclerView responseView;

	@Autowired(name = "requestData")
	public RequestItem requestItem;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3517, 0).isSupported) {
			return;
		}
		AppMethodBeat.i(5155);
		super.onCreate(savedInstanceState);
		// Runs the generated injector, so requestItem is read from the "requestData" extra before
		// bindRequestData looks at it.
		ARouter.getInstance().inject(this);
		setContentView(R.layout.activity_request_viewer);
		initView();
		bindRequestData();
		AppMethodBeat.o(5155);
	}

	public final void initView() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3517, 2).isSupported) {
			return;
		}
		AppMethodBeat.i(5163);
		urlView = findViewById(R.id.request_url);
		headerView = findViewById(R.id.request_header);
		requestView = findViewById(R.id.request_body);
		responseView = findViewById(R.id.response_body);
		AppMethodBeat.o(5163);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (PatchDispatcher.dispatch(new Object[]{hasFocus}, this, false, 3517, 3).isSupported) {
			return;
		}
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}

	public final void bindRequestData() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3517, 1).isSupported) {
			return;
		}
		AppMethodBeat.i(5160);
		// No item means nothing to show, and the views keep their layout defaults.
		if (this.requestItem == null) {
			AppMethodBeat.o(5160);
			return;
		}
		final String request = requestItem.request;
		final String response = requestItem.response;
		urlView.setText(requestItem.url);
		headerView.setText(requestItem.header);
		// Only the request body is guarded against null; the response is handed to bindJson as it
		// is.
		if (request != null) requestView.bindJson(request);
		// the response is bound a little later
		responseView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (PatchDispatcher.dispatch(new Object[0], this, false, 3516, 0).isSupported) {
					return;
				}
				AppMethodBeat.i(5148);
				// Runs on the UI thread about 50 ms after bindRequestData returns, using the
				// response captured in the final local above.
				responseView.bindJson(response);
				AppMethodBeat.o(5148);
			}
		}, 50);
		AppMethodBeat.o(5160);
	}
}

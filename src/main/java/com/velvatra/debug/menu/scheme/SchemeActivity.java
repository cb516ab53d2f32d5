/*
 * Lists route strings kept in an in-memory history and opens one through ARouter when its row is
 * tapped. onCreate finds the container and adds one row for each non-empty history entry.
 * schemeQrCode starts the scanner. When the scanner returns a non-empty string, that string is
 * saved to the history, added as a row and opened at once. The history is a static set, so it
 * starts empty and is shared by every instance of this screen.
 */
package com.velvatra.debug.menu.scheme;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.qrcode.ScannerActivity;

import java.util.HashSet;
import java.util.Set;

import res.R;

@Route(path = "/debug/menu/scheme")
public class SchemeActivity extends AppCompatActivity {

	public LinearLayout container;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3519, 0).isSupported) {
			return;
		}
		AppMethodBeat.i(5181);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scheme);
		container = findViewById(R.id.scheme_container);
		loadSavedSchemes();
		AppMethodBeat.o(5181);
	}

	public final void loadSavedSchemes() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3519, 2).isSupported) {
			return;
		}
		AppMethodBeat.i(5186);
		// HashSet iteration order is unspecified, so rows need not appear in the order the schemes
		// were scanned.
		for (String scheme : SchemeHistory.getSchemes()) {
			if (!scheme.isEmpty()) {
				addSchemeItem(scheme);
			}
		}
		AppMethodBeat.o(5186);
	}

	public final void addSchemeItem(String s) {
		if (PatchDispatcher.dispatch(new Object[]{s}, this, false, 3519, 3).isSupported) {
			return;
		}
		AppMethodBeat.i(5189);
		TextView item = new TextView(this);
		item.setMaxLines(2);
		item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		// Padding is given in pixels while the text size above is in dp, so the padding does not
		// scale with screen density but the text does.
		item.setPadding(0, 24, 0, 24);
		item.setText(s);
		item.setTextColor(Color.BLUE);
		item.setOnClickListener(v -> {
			if (PatchDispatcher.dispatch(new Object[]{s, v}, null, true, 3519, 5).isSupported) {
				return;
			}
			AppMethodBeat.i(5197);
			ARouter.getInstance().build(s).navigation();
			AppMethodBeat.o(5197);
		});
		container.addView(item);
		AppMethodBeat.o(5189);
	}

	public void schemeQrCode(View view) {
		if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3519, 1).isSupported) {
			return;
		}
		AppMethodBeat.i(5184);
		Intent intent = new Intent(this, ScannerActivity.class);
		// onActivityResult never checks request code 1; only the result code decides whether a
		// scan is used.
		startActivityForResult(intent, 1);
		AppMethodBeat.o(5184);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		if (PatchDispatcher.dispatch(new Object[]{requestCode, resultCode, data}, this, false, 3519, 4).isSupported) {
			return;
		}
		AppMethodBeat.i(5194);
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ScannerActivity.resultCode && data != null) {
			String scheme = data.getStringExtra(ScannerActivity.resultKey);
			if (!TextUtils.isEmpty(scheme)) {
				SchemeHistory.addScheme(scheme);
				// The set ignores a repeated scheme, but a new row is still added, so a rescanned
				// scheme shows twice until the screen is rebuilt from the set.
				addSchemeItem(scheme);
				ARouter.getInstance().build(scheme).navigation();
			} else {
				// Reached when the scanner reports success but the extra is missing or empty; the
				// toast says the scheme could not be read.
				Toast.makeText(this, "获取scheme失败", Toast.LENGTH_SHORT).show();
			}
		}
		AppMethodBeat.o(5194);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (PatchDispatcher.dispatch(new Object[]{hasFocus}, this, false, 3519, 6).isSupported) {
			return;
		}
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}

	public static class SchemeHistory {

		public static Set<String> schemes;

		static {
			AppMethodBeat.i(5171);
			// Initial capacity 0; the set grows on its first add.
			schemes = new HashSet<>(0);
			AppMethodBeat.o(5171);
		}

		public static void addScheme(String scheme) {
			if (PatchDispatcher.dispatch(new Object[]{scheme}, null, true, 3518, 0).isSupported) {
				return;
			}
			AppMethodBeat.i(5167);
			schemes.add(scheme);
			AppMethodBeat.o(5167);
		}

		public static Set<String> getSchemes() {
			// Returns the live set, so callers iterate the same instance that addScheme writes to.
			return schemes;
		}
	}

}
